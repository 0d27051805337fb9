package com.jalvavo.common.fragments
