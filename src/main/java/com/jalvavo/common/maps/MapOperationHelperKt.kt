package com.jalvavo.common.maps
