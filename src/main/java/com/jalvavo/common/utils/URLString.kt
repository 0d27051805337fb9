/*
 * Another name for String, marking values that hold a URL; any String is accepted.
 */
package com.jalvavo.common.utils

typealias URLString = String
