/*
 * Binds a list of ParoleChatChannel to chat list rows. Each row shows the participant's name, an
 * unread badge and an avatar loaded through Picasso. A tap passes that row's channel to the
 * listener set with setOnItemClickListener.
 */
package com.jalvavo.officer.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvavo.officer.R
import com.jalvavo.officer.applicationResources

/**
 * The cases open for chat: each row shows the participant and the channel's unread messages.
 */
class ChatListAdapter(private val context: Context, private var items: List<ParoleChatChannel>) :
    RecyclerView.Adapter<ChatListAdapter.ChannelViewHolder>() {

    val channels: List<ParoleChatChannel>
        get() = items

    private var onItemClickListener: ((ParoleChatChannel) -> Unit)? = null

    /**
     * Swaps the list that getItemCount and onBindViewHolder read.
     */
    fun setChannels(channels: List<ParoleChatChannel>) {
        items = channels
    }

    fun setOnItemClickListener(listener: (ParoleChatChannel) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = channels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder =
        ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_list_item, parent, false))

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(channels[position])
    }

    inner class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = view.findViewById<ImageView>(R.id.chat_image)
        private val name = view.findViewById<TextView>(R.id.chat_name)
        private val unreadCount = view.findViewById<TextView>(R.id.chat_unread_count)

        fun bind(channel: ParoleChatChannel) {
            name.text = channel.parole.offender.name
            // The count comes from the channel, not from the participant.
            val unread = channel.chatChannel.unreadMessageCount
            unreadCount.text = unread.toString()
            // The badge is hidden for zero: 0 unread shows no badge, while 3 shows "3".
            unreadCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
            // Reset first, so a reused row does not keep the previous channel's avatar while the
            // new one loads.
            image.setImageResource(R.drawable.profile_placeholder)
            // The avatar is requested with an s3 scheme built from avatarName, and the placeholder
            // shows until the image arrives.
            applicationResources().picasso.load("s3://${channel.parole.offender.avatarName}")
                .placeholder(R.drawable.profile_placeholder)
                .into(image)
            // The listener is read at tap time, so one set after binding still takes effect.
            itemView.setOnClickListener { onItemClickListener?.invoke(channel) }
        }
    }
}
