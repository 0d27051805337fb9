/*
 * Holds a shared counter starting at Int.MIN_VALUE, chat-id accessors and name sanitising.
 */
package com.jalvavo.model

import java.util.concurrent.atomic.AtomicInteger

internal val addressId = AtomicInteger(Int.MIN_VALUE)

fun Officer.chatUserId(): String = chatUserId
fun Parole.chatUserId(): String = chatUserId

/**
 * Spaces become underscores before filtering, so "Jo Ann-Lee" yields "Jo_AnnLee".
 */
fun cleanName(name: String): String = name
    .replace(' ', '_')
    .filter { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' || it == '_' }
