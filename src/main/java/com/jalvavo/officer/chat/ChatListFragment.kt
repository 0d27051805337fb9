/*
 * Shows an officer's chat channels in a swipe-to-refresh list and opens a chat screen when one is
 * picked. The adapter is first filled with channels parsed from shared preferences, then updated
 * from an activity-scoped ChannelsListViewModel that also reports errors, loading and
 * chat-connection state. A local "ChatConnected" broadcast, registered only between onResume and
 * onPause, clears the connecting state and refreshes if channels are not loaded yet. An optional
 * preselected channel id from the arguments is opened once, by whichever of onViewCreated or a
 * channel update first finds a match. Picking a channel stores its id and name on a shared
 * ChannelViewModel and then shows a ChatFragment.
 */
package com.jalvavo.officer.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalvavo.common.chat.ChannelViewModel
import com.jalvavo.common.chat.ChatFragment
import com.jalvavo.common.conference.Party
import com.jalvavo.common.conference.PartyId
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.chatManager
import com.jalvavo.officer.R
import com.jalvavo.officer.officerObjectMapper

class ChatListFragment : Fragment() {

    /**
     * Taken from saved state on recreation, otherwise from the arguments; here it is only written
     * back into saved state.
     */
    private var officerId: String? = null

    private lateinit var model: ChannelsListViewModel

    private lateinit var channelViewModel: ChannelViewModel

    var chatListAdapter: ChatListAdapter? = null

    /**
     * True while a preselected channel from the arguments is still waiting to be opened;
     * onChannelSelected clears it so the chat opens only once, and it is saved so a recreated
     * fragment does not reopen it.
     */
    private var channelPreselectionRequired = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        officerId =
            if (savedInstanceState != null) {
                savedInstanceState.getString(OFFICER_ID)
            } else {
                requireArguments().getString(OFFICER_ID)
            }

        if (savedInstanceState != null) {
            channelPreselectionRequired = savedInstanceState.getBoolean(PRESELECTION_REQUIRED)
        }

        // Cached channels let the list show content before the first network result arrives.
        val cachedChannels = resolveCachedChannels()

        chatListAdapter = ChatListAdapter(requireContext().applicationContext, cachedChannels)

        // Scoping both models to the activity keeps their state across fragment recreation and
        // shares it with anything else using the same activity's provider.
        model = ViewModelProvider(activity ?: throw Exception("Invalid Activity")).get(ChannelsListViewModel::class.java)
        channelViewModel = ViewModelProvider(activity ?: throw Exception("Invalid Activity")).get(ChannelViewModel::class.java)

        // Each non-null list replaces the adapter contents, retries a pending preselection and
        // toggles the empty view; requireView() works because LiveData delivers only while the
        // fragment is started, after onViewCreated.
        model.getChannels().observe(this) { channels ->
            run {
                TrackerLog.d(TAG, "ChannelUtils are changed ${channels?.size}")
                channels?.let {
                    chatListAdapter?.setChannels(it)
                    chatListAdapter?.notifyDataSetChanged()
                    if (channelPreselectionRequired) {
                        val preSelectedChannelUrl = arguments?.getString(PRESELECTED_CHANNEL_URL)
                        preSelectedChannelUrl?.let {
                            // Matches on channelId, so an argument "abc" opens the channel whose
                            // chatChannel.channelId is "abc"; with no match the flag stays set and
                            // a later update can still open it.
                            channels.firstOrNull { chatChannel -> chatChannel.chatChannel.channelId == it }?.also {
                                onChannelSelected(it)
                            }
                        }
                    }
                    val emptyView = requireView().findViewById<TextView>(R.id.empty_view)
                    if (channels.isEmpty()) {
                        emptyView.visibility = View.VISIBLE
                    } else {
                        emptyView.visibility = View.GONE
                    }
                }
            }
        }
        // A null error hides the error view; an error with no channels on screen shows it, while
        // an error with channels already listed only shows a toast that cached channels will be
        // used.
        model.getError().observe(this) {
            if (it == null) {
                requireView().findViewById<TextView>(R.id.error_view).visibility = View.INVISIBLE

            } else if (chatListAdapter?.channels.isNullOrEmpty()) {
                when(it) {
                    // Only NetworkError replaces the text; any other error shows the error view
                    // with whatever text it already has.
                    ChannelsListVMErrors.NetworkError -> requireView().findViewById<TextView>(R.id.error_view)
                        .setText(getString(R.string.chat_channel_list_error))
                    else -> {}
                }
                TrackerLog.e(TAG, "Received error: $it")
                requireView().findViewById<TextView>(R.id.error_view).visibility = View.VISIBLE
            } else {
                Toast.makeText(activity, getString(R.string.chat_will_use_cache_channels), Toast.LENGTH_LONG)
                    .show()
            }
        }
        // The spinner stays on while either loading or connecting; each observer reads the other
        // LiveData with !!, so both need a value before either one fires.
        model.loading.observe(this) {
            val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeList)
            swipeRefreshLayout.isRefreshing = it || model.connectingToChat.value!!
        }

        model.connectingToChat.observe(this) {
            val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeList)
            swipeRefreshLayout.isRefreshing = model.loading.value!! || it
        }

        chatListAdapter?.setOnItemClickListener(::onChannelSelected)

        // Set only on first creation so a restored flag is not overwritten; observers registered
        // above get no values until the fragment starts, so they already see this flag.
        if (savedInstanceState == null) {
            channelPreselectionRequired = arguments?.getString(PRESELECTED_CHANNEL_URL) != null
        }
    }

    /**
     * Yields an empty list when nothing is stored or when parsing throws, so a bad cache never
     * stops the fragment from being created.
     */
    private fun resolveCachedChannels(): List<ParoleChatChannel> =
        runCatching {
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString("chat_channels", null)?.let {
                officerObjectMapper().fromJson<List<ParoleChatChannel>>(
                    it,
                    ChatListActivity.CHAT_CHANNEL_LIST_TYPE
                )
            } ?: emptyList()
        }.getOrElse {
            emptyList()
        }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_chat_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeList)
            .setOnRefreshListener {
                // Shows the spinner at once; the loading and connectingToChat observers then
                // decide when it goes away.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeList).isRefreshing = true
                model.refresh()
            }
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerList).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerList).adapter = chatListAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerList).addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        requireView().findViewById<RecyclerView>(R.id.recyclerList).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = chatListAdapter?.itemCount ?: 0

                }
            }
        )

        // Handles the preselection from the cached channels as soon as the view exists;
        // indexOfFirst returns -1 when absent, so scrolling happens only for a real position, and
        // the chat opens only if a matching channel is found.
        if (channelPreselectionRequired) {
            arguments?.getString(PRESELECTED_CHANNEL_URL)?.let { preselectedChannelUrl ->
                chatListAdapter?.channels?.indexOfFirst { channel -> channel.chatChannel.channelId == preselectedChannelUrl }
                    ?.also { index ->
                        if (index != -1) {
                            requireView().findViewById<RecyclerView>(R.id.recyclerList).scrollToPosition(index)
                        }
                    }
                chatListAdapter?.channels?.firstOrNull { channel -> channel.chatChannel.channelId == preselectedChannelUrl }
                    ?.also {
                        onChannelSelected(it)
                    }
            }

        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(OFFICER_ID, officerId)
        // Saving the flag keeps a preselection that is already handled from running again after
        // recreation.
        outState.putBoolean(PRESELECTION_REQUIRED, channelPreselectionRequired)
        super.onSaveInstanceState(outState)
    }

    private fun onChannelSelected(paroleChatChannel: ParoleChatChannel) {
        channelPreselectionRequired = false
        startChat(paroleChatChannel)
    }

    override fun onPause() {
        // Stores the current channels so the next onCreate can show them, and unregisters the
        // receiver that onResume registered.
        model.cacheChannels()
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(chatConnectedReceiver)
        }
        super.onPause()
    }

    private fun startChat(paroleChatChannel: ParoleChatChannel) {
        // The channel id and offender name go to the activity-scoped ChannelViewModel before the
        // chat fragment is shown.
        channelViewModel.setChannelId(paroleChatChannel.chatChannel.channelId)
        channelViewModel.setCallChannelName(paroleChatChannel.parole.offender.name)
        displayChatFragment(paroleChatChannel)
    }

    override fun onResume() {
        super.onResume()
        // Connecting counts as in progress whenever chatManager() returns null; the ChatConnected
        // broadcast later sets it back to false.
        model.connectingToChat.value = chatManager() == null
        activity?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                chatConnectedReceiver,
                IntentFilter("ChatConnected")
            )
        }
    }

    /**
     * Fires only while the fragment is resumed, because it is registered in onResume and
     * unregistered in onPause.
     */
    private val chatConnectedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            model.connectingToChat.value = false

            // Loads channels only if they have not been loaded yet, so a reconnect does not reload
            // a list that is already there.
            if (!model.channelsLoaded()) {
                model.refresh()
            }

        }
    }

    /**
     * The chat party is built from the parole id and offender name; adding the replacement to the
     * back stack lets Back return to the channel list.
     */
    private fun displayChatFragment(chatWith: ParoleChatChannel) {
        val fragment = ChatFragment.newInstance(
            Party(
                PartyId.participantPartyId(chatWith.parole.id),
                chatWith.parole.offender.name
            )
        )

        parentFragmentManager.beginTransaction()
            .replace(R.id.container_channel, fragment as Fragment)
            .addToBackStack(null)
            .commit()
    }

    data class User(val id: String, val name: String)

    companion object {
        private const val OFFICER_ID = "OfficerId"

        private const val TAG = "ChatListF"

        private const val PRESELECTED_CHANNEL_URL = "PreselChannelUrl"

        private const val PRESELECTION_REQUIRED = "presel_required"

        /**
         * The preselection key is put in the arguments only when it is non-null, so without it
         * channelPreselectionRequired starts as false.
         */
        @JvmStatic
        fun newInstance(officerId: String?, preselectedChannelUrl: String? = null) =
            ChatListFragment().also {
                it.arguments = Bundle().apply {
                    putString(OFFICER_ID, officerId)
                    if (preselectedChannelUrl != null) {
                        putString(PRESELECTED_CHANNEL_URL, preselectedChannelUrl)
                    }
                }
            }
    }
}
