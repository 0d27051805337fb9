package com.amazonaws.mobile.client

/**
 * A background authentication that did not succeed.
 */
class AuthenticationFailedException : Exception()
