package com.amazonaws.mobile.client
