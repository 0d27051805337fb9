/*
 * Pairs a Parole with its ChatChannel in one value object, compared by both fields.
 */
package com.jalvavo.officer.chat

import com.jalvavo.common.chat.ChatChannel
import com.jalvavo.model.Parole

data class ParoleChatChannel(val parole: Parole, val chatChannel: ChatChannel)
