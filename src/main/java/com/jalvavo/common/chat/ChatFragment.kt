/*
 * Shows one chat channel in a reversed RecyclerView and lets the user type and send messages. All
 * state comes from a ChannelViewModel shared with the hosting activity:
 * subscribeToChatModelUpdates observes its LiveData and passes channel, message, read-receipt,
 * typing, connection and error changes into the ChatAdapter and the views. The input's enabled
 * state combines three conditions, showErrorView, showConnectionView and whether a channel exists,
 * through updateSendButton. onViewCreated builds the adapter before subscribing, because the
 * observers call into it. onResume and onPause pair the channel-visibility calls and the
 * "ChatConnected" broadcast receiver, and officers also get a menu that starts a video call with
 * the party given to newInstance.
 */
package com.jalvavo.common.chat

import android.content.res.Resources
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvavo.common.ChatActions
import com.jalvavo.common.R
import com.jalvavo.common.applicationResources
import com.jalvavo.common.conference.Party
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.objectMapper
import com.jalvavo.common.utils.showToast
import com.jalvavo.common.utils.toJson
import com.jalvavo.model.PartyType
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Parse timestamp
 */
fun Long.toLocalDateTime(): LocalDateTime = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDateTime()

/***
 * Get dp value
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/***
 * Get px value
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

class ChatFragment : Fragment() {
    // Stays null until the view model emits a channel; while it is null, updateView shows the
    // loading indicator and disables the input.
    private var channel: ChatChannel? = null
    private var chatAdapter: ChatAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    // Set only by showErrorView() and displayConnectionView(), and read by updateSendButton to
    // keep the input disabled while a banner is up.
    private var showErrorView = false
    private var showConnectionView = false
    // Scoped to the activity, so the same view model instance outlives this fragment's view and is
    // shared with the activity.
    private val model: ChannelViewModel by activityViewModels()
    // Stops the messages-loaded observer from posting setupScrollListener more than once.
    private var scrollListenerSetUp = false

    companion object {
        private const val CHAT_TAG = "ChatFrag"
        private const val PARTY_ARG = "Party"
        /**
         * The party is stored as JSON in the arguments so it survives fragment recreation; callTo
         * parses it back.
         */
        fun newInstance(chatWith: Party): ChatFragment {
            return ChatFragment().apply {
                arguments = Bundle().apply {
                    putString(PARTY_ARG, chatWith.toJson())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only officer users get the options menu that holds the video call action.
        setHasOptionsMenu(applicationResources().partyType() == PartyType.Officer)
    }

    // Returns null when the argument is missing or blank, in which case startVideoCall does
    // nothing.
    private fun callTo(): Party? {
        val json = arguments?.getString(PARTY_ARG)

        return if (json.isNullOrBlank()) {
            null
        } else {
            objectMapper().fromJson(json, Party::class.java)
        }
    }

    private fun subscribeToChatModelUpdates() {
        // The channel is stored both here and in the adapter, and updateView then shows or hides
        // the loading state for it.
        model.getChannel().observe(viewLifecycleOwner) { channel ->
            TrackerLog.d(CHAT_TAG, "Channel is changed ${channel?.channelId}")
            this.channel = channel
            chatAdapter?.channel = channel
            updateView()
        }
        model.getMessageBlocks().observe(viewLifecycleOwner) { it ->
            TrackerLog.d(CHAT_TAG, "Got new message blocks: $it")
            chatAdapter?.appendBlocks(it)
        }
        model.getMessagesChanged().observe(viewLifecycleOwner) {
            chatAdapter?.notifyDataSetChanged()
            // Each change the fragment observes marks the whole channel as read.
            channel?.markAsRead()
        }

        model.readReceiptChanged.observe(viewLifecycleOwner) {
            // For example, with 25 items the rebound range covers positions 0 through 24; an empty
            // list gets a full refresh instead.
            val count = chatAdapter?.itemCount ?: 0
            if (count == 0) {
                chatAdapter?.notifyDataSetChanged()
            } else {
                // Partial rebind of all items with a payload
                chatAdapter?.notifyItemRangeChanged(0, count, "1")
            }
        }

        model.typingStatusChanged.observe(viewLifecycleOwner) {
            updateTypingText()
        }
        model.getMessagesLoaded().observe(viewLifecycleOwner) {
            if (it) {
                // Jumps to position 0, the newest message. The first time, the scroll listener is
                // attached 100 ms later through a post on the RecyclerView.
                scrollToTop(false)
                if (!scrollListenerSetUp) {
                    scrollListenerSetUp = true
                    view?.findViewById<RecyclerView>(R.id.recycler_chat)
                        ?.postDelayed({ setupScrollListener() }, 100)
                }
            }
        }
        model.getMessageSent().observe(viewLifecycleOwner) {
            if (it) {
                messageSent()
            }
        }
        model.getMessageReceived().observe(viewLifecycleOwner) {
            if (it != null) {
                messageReceived()
            }
        }
        model.getConnectionStatus().observe(viewLifecycleOwner) {
            updateConnectionView(it)
        }

        model.getError().observe(viewLifecycleOwner) {
            if (it == null) {
                showErrorView(show = false, showTryAgain = false)
            } else {
                // Only the two load failures produce a retry lambda. The other branches return
                // from the observer early, so they never reach the try-again button setup below.
                val tryAgainCallback = when (it) {
                    ChannelVMErrors.NewMessageSubscription -> {
                        view!!.findViewById<TextView>(R.id.errorText).text = activity?.getString(R.string.chat_is_down)
                        showErrorView(show = true, showTryAgain = false)
                        return@observe
                    }
                    ChannelVMErrors.TypingStatusUpdates -> {
                        activity?.showToast(getString(R.string.typing_updates_failed))
                        showErrorView(show = false, showTryAgain = false)
                        return@observe
                    }
                    ChannelVMErrors.FailedToLoadChannel -> {
                        view!!.findViewById<TextView>(R.id.errorText).text = activity?.getString(R.string.failed_to_load_chat_channel)

                        val retry: () -> Unit = {
                            model.retryLoadChannel {
                                view?.findViewById<ProgressBar>(R.id.try_again_progressBar)?.visibility = View.INVISIBLE
                            }
                        }
                        retry
                    }
                    ChannelVMErrors.FailedToLoadMessages -> {
                        view!!.findViewById<TextView>(R.id.errorText).text = activity?.getString(R.string.failed_to_load_chat_messages)

                        val retry: () -> Unit = {
                            model.retryLoadMessages {
                                view?.findViewById<ProgressBar>(R.id.try_again_progressBar)?.visibility = View.INVISIBLE
                            }
                        }
                        retry
                    }
                }

                // The listener is replaced on every error, so the button always retries the most
                // recent failure.
                view!!.findViewById<Button>(R.id.chat_try_again).setOnClickListener {
                    view!!.findViewById<ProgressBar>(R.id.try_again_progressBar).visibility = View.VISIBLE
                    tryAgainCallback()
                }
                showErrorView(show = true, showTryAgain = true)
            }
        }
    }

    private fun showErrorView(show: Boolean, showTryAgain: Boolean) {
        // Uses INVISIBLE rather than GONE, so the error views keep their layout space.
        view!!.findViewById<LinearLayout>(R.id.chat_error_view).visibility = if (show) View.VISIBLE else View.INVISIBLE
        view!!.findViewById<TextView>(R.id.errorText).visibility = if (show) View.VISIBLE else View.INVISIBLE
        view!!.findViewById<Button>(R.id.chat_try_again).visibility = if (showTryAgain) View.VISIBLE else View.INVISIBLE

        view!!.findViewById<Button>(R.id.chat_try_again).isEnabled = showTryAgain

        showErrorView = show

        updateSendButton()
    }

    private fun updateSendButton() {
        // Example: with no error, no connection banner and a loaded channel, the field is enabled,
        // but the send button also needs non-empty text.
        val enabled = !showErrorView && !showConnectionView && channel != null
        view!!.findViewById<TextInputLayout>(R.id.message_text).isEnabled = enabled
        view!!.findViewById<MaterialButton>(R.id.button_send).isEnabled =
            enabled && view!!.findViewById<TextInputEditText>(R.id.message_text_input).text.toString().isNotEmpty()
    }

    private fun setupScrollListener() {
        scrollListenerSetUp = true

        view?.findViewById<RecyclerView>(R.id.recycler_chat)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The layout is reversed, so the last adapter position is the oldest message at
                // the top of the screen. With 30 items, reaching position 29 requests the next
                // page. With no items, both sides are -1 (NO_POSITION), so a request is still
                // made.
                val reachedBottom = layoutManager?.findLastVisibleItemPosition() == (chatAdapter?.itemCount ?: 0) - 1

                if (reachedBottom) {
                    model.loadNextMessages()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireActivity()

        // The channel may still be null here; the channel observer later sets it on the adapter.
        chatAdapter = ChatAdapter(context, channel, model.currentUser)
        subscribeToChatModelUpdates()

        view.findViewById<TextInputEditText>(R.id.message_text_input).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val size = s.length
                // Clearing the field ends typing. Typing only starts when the channel reports that
                // it is not typing, so keystrokes do not repeat startTyping. With no channel,
                // neither call is made.
                if (size == 0) {
                    updateTypingStatus(false)
                } else if (channel?.isTyping == false) {
                    updateTypingStatus(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The text is trimmed, so whitespace-only input leaves the button disabled.
                this@ChatFragment.view!!.findViewById<MaterialButton>(R.id.button_send).isEnabled = (s.trim().isNotEmpty())
            }
        })

        view.findViewById<TextInputEditText>(R.id.message_text_input)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage()
                    return@setOnEditorActionListener true
                }
                false
            }

        view.findViewById<MaterialButton>(R.id.button_send).setOnClickListener {
            sendMessage()
        }

        val layoutManager = WrappedLinearLayoutManager(requireActivity())

        // Newest message sits at position 0, at the bottom of the list
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true

        view.findViewById<RecyclerView>(R.id.recycler_chat)?.let {
            it.layoutManager = layoutManager
            it.adapter = chatAdapter
        }

        // Kept in a field so the scroll listener and messageReceived can query visible positions.
        this.layoutManager = layoutManager
        updateView()

        // When the adapter already reports items, the scroll listener is attached now instead of
        // waiting for the messages-loaded event.
        if (chatAdapter?.itemCount != 0) {
            setupScrollListener()
        }
    }

    private fun sendMessage() {
        view!!.findViewById<TextInputEditText>(R.id.message_text_input).text.toString().let {
            // Blank input such as "   " is ignored. Clearing the field afterwards fires
            // onTextChanged with length 0, which ends the typing status.
            if (it.isNotBlank()) {
                sendMessage(it)
                view!!.findViewById<TextInputEditText>(R.id.message_text_input).setText("")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.chat, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_video_call) {
            startVideoCall()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun startVideoCall() {
        // Needs both an attached context and a parsed party; the party id travels as an intent
        // extra.
        context?.let { context ->
            callTo()?.let { party ->
                context.startActivity(
                    Intent(context, VideoChatActivity::class.java)
                        .putExtra(
                            "VideoConferenceTargetPartyId",
                            party.partyId
                        )
                )
            }
        }
    }

    private fun messageSent() {
        // The sent message is at adapter position 0, the newest slot at the bottom, and the list
        // jumps there without animation.
        chatAdapter?.notifyItemInserted(0)
        scrollToTop(false)
    }

    private fun messageReceived() {
        // Only animate the new item in when the list is idle and showing the newest messages
        val isAtNewest = view?.findViewById<RecyclerView>(R.id.recycler_chat)?.let { recyclerView ->
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                (layoutManager?.findFirstVisibleItemPosition() ?: 2) <= 1
            } else {
                false
            }
        } ?: false

        if (isAtNewest) {
            chatAdapter?.notifyItemInserted(0)
        } else {
            // When the user has scrolled away or is scrolling, the whole list is refreshed and not
            // scrolled, so their position is kept.
            chatAdapter?.notifyDataSetChanged()
        }

        if (isAtNewest) {
            scrollToTop(true)
        }
    }

    private fun scrollToTop(animated: Boolean) {
        // Position 0 is the newest message because of reverseLayout; nothing happens on an empty
        // list.
        if ((chatAdapter?.itemCount ?: 0) != 0) {
            if (animated) {
                view?.findViewById<RecyclerView>(R.id.recycler_chat)?.smoothScrollToPosition(0)
            } else {
                view?.findViewById<RecyclerView>(R.id.recycler_chat)?.scrollToPosition(0)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        updateView()

        // Tells ChatActions the channel is on screen; onPause sends the matching invisible call.
        model.getChannelId()?.let {
            ChatActions.channelBecameVisible(it)
        }

        val filter = IntentFilter().apply {
            // Matches the CHAT_CONNECTED constant; the receiver forwards it to
            // model.onChatConnected.
            addAction("ChatConnected")
        }

        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(chatConnectedReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        model.getChannelId()?.let {
            ChatActions.channelBecameInvisible(it)
        }
        // Ends any typing status so it does not stay set after the screen is left.
        updateTypingStatus(false)

        val broadcastManager = LocalBroadcastManager.getInstance(requireActivity())
        // Any exception from unregistering the receiver is ignored.
        try {
            broadcastManager.unregisterReceiver(chatConnectedReceiver)
        } catch (ignored: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TrackerLog.d(CHAT_TAG, "ChatFragment destroyed")
    }

    private fun updateView() {
        // With no channel, the input and send button are forced off; otherwise updateSendButton
        // applies the usual conditions.
        if (channel == null) {
            view!!.findViewById<LinearLayout>(R.id.chat_loading_indicator).visibility = View.VISIBLE
            view!!.findViewById<TextInputLayout>(R.id.message_text).isEnabled = false
            view!!.findViewById<MaterialButton>(R.id.button_send).isEnabled = false
        } else {
            view!!.findViewById<LinearLayout>(R.id.chat_loading_indicator).visibility = View.GONE
            updateSendButton()
        }
    }

    private fun updateTypingStatus(typing: Boolean) {
        if (typing) {
            channel?.startTyping()
        } else {
            channel?.endTyping()
        }
    }

    private fun updateTypingText() {
        // A non-null typingMember is formatted into the typing string; otherwise the label is
        // hidden with GONE.
        channel?.typingMember?.let {
            view!!.findViewById<TextView>(R.id.typing_text).visibility = View.VISIBLE
            val text = getString(R.string.text_typing_users, it)
            view!!.findViewById<TextView>(R.id.typing_text).text = text
            return
        }

        view!!.findViewById<TextView>(R.id.typing_text).visibility = View.GONE
    }

    private val chatConnectedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            model.onChatConnected()
        }
    }

    private fun updateConnectionView(status: ChatConnectionStatus) {
        // STARTED, FAILED and OFFLINE show the banner with their own message, while SUCCEEDED and
        // CONNECTED hide it.
        when (status) {
            ChatConnectionStatus.STARTED -> {
                displayConnectionView(true)
                view!!.findViewById<TextView>(R.id.connectionText).text = activity?.getString(R.string.reconnection_started)
            }
            ChatConnectionStatus.SUCCEEDED,
            ChatConnectionStatus.CONNECTED -> {
                displayConnectionView(false)
            }
            ChatConnectionStatus.FAILED -> {
                displayConnectionView(true)
                view!!.findViewById<TextView>(R.id.connectionText).text = activity?.getString(R.string.reconnection_failed)
            }
            ChatConnectionStatus.OFFLINE -> {
                displayConnectionView(true)
                view!!.findViewById<TextView>(R.id.connectionText).text = activity?.getString(R.string.chat_offline)
            }
            else -> {
            }
        }
    }

    private fun displayConnectionView(show: Boolean) {
        // The flag is updated before updateSendButton so the input state reflects the banner.
        view!!.findViewById<TextView>(R.id.connectionText).visibility = if (show) View.VISIBLE else View.GONE
        showConnectionView = show
        updateSendButton()
    }

    private fun sendMessage(message: String) {
        model.sendMessage(message)
    }
}
