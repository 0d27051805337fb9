package com.jalvavo.common
