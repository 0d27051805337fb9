/*
 * Feeds a RecyclerView one row per MessageBlock and picks a sent or received layout by whether the
 * block's first message came from currentUserId. appendBlocks swaps in a copy of the block list
 * and redraws every row. onCreateViewHolder inflates a layout for each view type. onBindViewHolder
 * fills the shared TextMessageHolder part, which builds one card bubble per message, and then the
 * extras of the subclass: a receipt label for sent rows and an author name for received ones. A
 * bind with a non-empty payload list refreshes only the receipt label of sent rows.
 */
package com.jalvavo.common.chat

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalvavo.common.R
import com.google.android.material.card.MaterialCardView
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class ChatAdapter (
    private val context: Context,
    var channel: ChatChannel?,
    private val currentUserId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row positions index straight into this list, which is replaced wholesale rather than edited.
     */
    private var messageBlocks: List<MessageBlock> = ArrayList()

    fun appendBlocks(blocks: List<MessageBlock>) {

        // Replaces the list with a copy of blocks instead of adding to it, so later changes to the
        // caller's list don't leak in; notifyDataSetChanged then rebinds every row.
        this.messageBlocks = blocks.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Ordinals double as the view type ints returned by getItemViewType and compared in
     * onCreateViewHolder and onBindViewHolder.
     */
    enum class MessageType {
        SENT,
        RECEIVED
    }
    companion object {
        private val MESSAGE_RECEIPT_PAYLOADS = listOf(MESSAGE_RECEIPT_PAYLOAD)
        const val MESSAGE_RECEIPT_PAYLOAD = "1"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View
        val holder: RecyclerView.ViewHolder

        // Any view type other than the SENT ordinal falls through to the received layout.
        if (viewType == MessageType.SENT.ordinal) {
            v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_chat_sent, parent, false)
            holder = SentMessageHolder(v)
        } else {
            v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_chat_received, parent, false)
            holder = ReceivedMessageHolder(v)
        }

        return holder
    }

    override fun getItemCount(): Int {
        return messageBlocks.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind: the base class routes it to the two-argument
        // overload. Otherwise only sent rows refresh their receipt, and the payload contents are
        // not inspected.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val messagePackage = messageBlocks[position]
            if (holder.itemViewType == MessageType.SENT.ordinal) {
               (holder as? SentMessageHolder)?.updateReceipt(
                    messagePackage,
                    channel
                )
            }
        }
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val messagePackage = messageBlocks[position]
        // With no else branch, an unexpected view type leaves the holder unbound.
        when (holder.itemViewType) {
            MessageType.SENT.ordinal -> (holder as SentMessageHolder).bindSent(
                context,
                messagePackage,
                channel
            )
            MessageType.RECEIVED.ordinal -> (holder as ReceivedMessageHolder).bindReceived(
                context,
                messagePackage
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        val messagePackage = messageBlocks[position]
        // Each block needs at least one message, because first() throws NoSuchElementException on
        // an empty list. Only the first sender decides the side: a block whose first message is
        // from currentUserId is SENT even if later messages are from others.
        return if (messagePackage.messages.first().senderId == this.currentUserId) {
            MessageType.SENT.ordinal
        } else {
            MessageType.RECEIVED.ordinal
        }
    }

    /**
     * Base holder shared by both row types; bind rebuilds the bubble column from scratch because
     * the holder is recycled across blocks.
     */
    private open inner class TextMessageHolder
    internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val dateText: TextView = itemView.findViewById(R.id.text_date)
        private val dateRightLine: View = itemView.findViewById(R.id.date_right_line_view)
        private val dateLeftLine: View = itemView.findViewById(R.id.date_left_line_view)
        private val timeText: TextView = itemView.findViewById(R.id.text_time)
        private val linearLayout: LinearLayout = itemView.findViewById(R.id.linear_layout_text_message)

        // Localized medium-style date for the header line, taken from block.time.
        private val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        // 24-hour clock: a message at 9:05 pm shows as 21:05.
        private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        protected fun bind(context: Context, block: MessageBlock) {
            // Header views are made visible on every bind, so the holder does not keep a hidden
            // state from an earlier use.
            this.dateRightLine.visibility = View.VISIBLE
            this.dateLeftLine.visibility = View.VISIBLE
            this.dateText.visibility = View.VISIBLE
            this.dateText.text = dateFormatter.format(block.time)

            // True when the block belongs to the current user; it decides the colour, width,
            // padding and end alignment of every bubble below.
            val added = block.messages.first().senderId == currentUserId
            linearLayout.orientation = LinearLayout.VERTICAL
            // Without this, bubbles from the block this recycled holder showed before would stay
            // on screen.
            linearLayout.removeAllViews()
            for (message in block.messages) {
                val cardView = MaterialCardView(context)
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (added) R.color.chatBubbleSent else R.color.chatBubbleReceived
                    )
                )
                cardView.radius = 12.px.toFloat()
                cardView.elevation = 0.px.toFloat()
                cardView.preventCornerOverlap = false
                cardView.useCompatPadding = true

                val messageText = TextView(context)
                // Sent text wraps its content, while received text fills the parent's width.
                val params: LayoutParams = LayoutParams(
                    if (added) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                messageText.layoutParams = params

                messageText.text = message.text
                messageText.gravity = Gravity.START
                messageText.maxWidth = 260.px
                messageText.minWidth = if (added) 120.px else 80.px
                messageText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (added) R.color.chatTextSent else R.color.chatTextReceived
                    )
                )
                messageText.textSize = 16f
                messageText.setPadding(
                    12.px, if (added) 8.px else 7.px, 12.px,
                    8.px
                )
                // The margins sit on the card, so they space the bubbles apart rather than pad the
                // text.
                val layoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutParams.setMarginStart(8.px)
                layoutParams.setMarginEnd(8.px)
                layoutParams.topMargin = 2.px
                cardView.layoutParams = layoutParams

                cardView.addView(messageText)

                // Sent bubbles are wrapped in a RelativeLayout with END gravity so they line up at
                // the end edge; received bubbles are added directly.
                if (added) {
                    val layout = RelativeLayout(context)
                    layout.gravity = Gravity.END
                    layout.addView(cardView)
                    // Inserting at index 0 reverses the order: messages [A, B, C] end up top to
                    // bottom as C, B, A.
                    linearLayout.addView(layout, 0)
                } else {
                    linearLayout.addView(cardView, 0)
                }
            }
            // The time comes from the first message, which after the index-0 inserts is the bottom
            // bubble.
            timeText.text = timeFormatter.format(block.messages.first().time)
        }
    }

    private inner class SentMessageHolder(itemView: View) : TextMessageHolder(itemView) {
        private val readReceiptText: TextView = itemView.findViewById(R.id.text_read_receipt)

        /**
         * Full bind first, then the receipt label, so a fresh row never shows the layout's default
         * receipt text.
         */
        fun bindSent(context: Context, block: MessageBlock, channel: ChatChannel?) {
            super.bind(context, block)
            updateReceipt(block, channel)
        }

        /**
         * Sets the delivered string whatever the block and channel are. onBindViewHolder also
         * calls it alone for payload updates.
         */
        fun updateReceipt(block: MessageBlock, channel: ChatChannel?) {
            readReceiptText.setText(R.string.text_delivered)
        }
    }

    private inner class ReceivedMessageHolder(itemView: View) : TextMessageHolder(itemView) {
        private val usernameText: TextView = itemView.findViewById(R.id.author)

        fun bindReceived(context: Context, block: MessageBlock) {
            super.bind(context, block)
            val nickname = block.nickname
            // GONE rather than INVISIBLE, so a missing name leaves no gap. The VISIBLE branch
            // restores a view hidden by an earlier bind of this recycled holder.
            if (nickname.isNullOrEmpty()) {
                usernameText.visibility = View.GONE
            } else {
                usernameText.visibility = View.VISIBLE
                usernameText.text = nickname
            }
        }
    }

}
