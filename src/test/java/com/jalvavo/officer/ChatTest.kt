/*
 * Drives the officer app's chat end to end against the backend: sign-in, dashboard, chat list and
 * single conversations. Each test reaches the chat through openDashboard, which waits until the
 * officer is loaded and subscribed and the connection's workers are done, then acts through real
 * views or as a participant through the backend's chatAs. Assertions read the screens and the
 * GraphQL requests the backend recorded, filtered by operation name and conversation id. Screens
 * opened with open are closed by BackendTest after each test.
 */
package com.jalvavo.officer

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import com.jalvavo.common.chat.ChatPreferences
import com.jalvavo.common.chat.ReloadChatCountersWorker
import com.jalvavo.common.chatManager
import com.jalvavo.officer.chat.ChatListActivity
import com.jalvavo.officer.workers.ChatData
import com.jalvavo.officer.workers.ChatDataStore
import com.jalvavo.officer.workers.ChatListDataRefreshWorker
import com.jalvavo.officer.workers.ChatItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatTest : BackendTest() {

    /**
     * officerSubscribed matches this against the userId variable of subscription requests, and the
     * connection test expects the chat manager to treat it as its own.
     */
    private val officerChatUser = "3f6c1b2e-8a4d-4c7e-9b1a-2d5e6f7a8b90"

    /**
     * A getter, so the application is read at each use rather than captured once.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The officer's own subscriptions, which the chat manager makes once it has told the app, by
     * the "ChatConnected" broadcast, that it is connected.
     */
    private fun officerSubscribed() = listOf("SubscribeToNewUserMessages", "SubscribeToUpdateLastUserReadMessageTime")
        .all { operation -> chatCalls(operation).any { it["variables"].asJsonObject["userId"].asString == officerChatUser } }

    /** The workers that the chat's connection starts have joined the channels and announced them. */
    private fun connectionWorkersDone() = listOf("ReloadChatCounters", ChatListDataRefreshWorker.WORKER_NAME)
        .all { workState(it) == WorkInfo.State.SUCCEEDED }

    /**
     * The dashboard once it has loaded the officer, the chat has connected and the connection's
     * workers are done, so that a conversation opened next does not reload its messages when the
     * connection comes or a worker announces its channel as joined.
     */
    private fun openDashboard(): OfficerDashboardActivity {
        val dashboard = open(OfficerDashboardActivity::class.java, signIn()).get()
        // All three must hold; waitUntil keeps the main looper running meanwhile and fails after
        // its default 20 seconds.
        waitUntil { dashboard.currentOfficer != null && officerSubscribed() && connectionWorkersDone() }
        return dashboard
    }

    /** The chat list as the dashboard's drawer opens it. */
    private fun chatListIntent(): Intent {
        val dashboard = openDashboard()
        // Runs the drawer's chat item as a tap would, without opening the drawer; the dashboard
        // then starts the chat list, whose intent nextStarted waits for.
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_chat, 0)
        return dashboard.nextStarted()
    }

    private fun openChatList() = open(ChatListActivity::class.java, chatListIntent()).get()

    /**
     * measure and layout give the RecyclerView a 1000 by 5000 area, so it creates a child for each
     * row that fits; only those children are read, sorted by name to match cases.
     */
    private fun ChatListActivity.rows(): List<Pair<String, String>> {
        val list = findViewById<RecyclerView>(R.id.recyclerList)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.chat_name).text.toString() to it.findViewById<TextView>(R.id.chat_unread_count).text.toString() }
            .sortedBy { it.first }
    }

    private fun ChatListActivity.openConversation(name: String) {
        // rows() lays the list out while waiting, so the row is among the children when it is
        // clicked below.
        waitUntil { rows().any { it.first == name } }
        val list = findViewById<RecyclerView>(R.id.recyclerList)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.chat_name).text.toString() == name }.performClick()
    }

    /** The texts of the conversation's messages, newest first. */
    private fun ChatListActivity.messages(): List<String> {
        // Absent until a conversation has been opened inside the chat list, giving an empty list.
        val list = findViewById<RecyclerView>(R.id.recycler_chat) ?: return emptyList()
        val adapter = list.adapter!!
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }.reversed()
            else -> emptyList()
        }
        // Each position is bound to a fresh view holder rather than read from laid-out children,
        // so messages scrolled out of view count too; only each item's text block is read, its
        // children in reverse order.
        return (0 until adapter.itemCount).flatMap { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            texts(holder.itemView.findViewById(R.id.linear_layout_text_message))
        }
    }

    /** What the layout does once it is pulled down far enough. */
    private fun ChatListActivity.pullToRefresh() {
        // Reads the private mListener field and calls onRefresh directly, doing what a completed
        // pull-down would without a drag gesture.
        val swipe = findViewById<SwipeRefreshLayout>(R.id.swipeList)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Every GraphQL request body the backend received; given a conversationId, only requests whose
     * variables carry that id.
     */
    private fun chatCalls(operation: String, conversationId: String? = null) = backend.received("graphql")
        .filter { it["operationName"].asString == operation && (conversationId == null || it["variables"].asJsonObject["conversationId"].asString == conversationId) }

    /**
     * Both subscriptions for the conversation must have been sent before a participant's message
     * or typing change can reach the open screen.
     */
    private fun subscribed(conversationId: String) =
        listOf("SubscribeToNewMessage", "SubscribeToTypingStateUpdates").all { chatCalls(it, conversationId).isNotEmpty() }

    /** The participant's own app sends this to the chat API. */
    private fun participantSends(userId: String, operation: String, conversationId: String, fill: JsonObject.() -> Unit) {
        // The variables start with conversationId; fill adds the operation's other fields.
        backend.chatAs(userId, operation, JsonObject().apply { addProperty("conversationId", conversationId); fill() })
    }

    private fun participantWrites(userId: String, conversationId: String, text: String) = participantSends(userId, "CreateMessage", conversationId) {
        add("content", JsonObject().apply { addProperty("content", text); addProperty("type", "PlainText") })
    }

    /**
     * Null when the unique work has no entry, or more than one.
     */
    private fun workState(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().singleOrNull()?.state

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Names with their unread-count texts, sorted by name as rows() returns them.
     */
    private val cases = listOf("Alex James Morgan" to "3", "Chris Patel" to "0", "Jordan Blake" to "3", "Sam Rivera" to "2")

    @Test
    fun theListShowsEachCaseOpenForChatWithItsUnreadCountAndComesBackFromItsCache() {
        // The same intent opens the list twice; the first opening fills the cache, then is paused
        // and the backend set to refuse requests.
        val intent = chatListIntent()
        val first = open(ChatListActivity::class.java, intent)
        waitUntil { first.get().rows().size == cases.size }
        assertEquals(cases, first.get().rows())
        first.pause()
        backend.refuse(true)

        // The second opening shows the cached rows at once, toasts that it uses cached channels
        // once its request is refused, and still shows the same rows.
        val list = open(ChatListActivity::class.java, intent).get()
        assertEquals(cases, list.rows())
        waitUntil { ShadowToast.getTextOfLatestToast() == list.getString(R.string.chat_will_use_cache_channels) }
        assertEquals(cases, list.rows())
    }

    @Test
    fun anOpenedConversationShowsItsNewestMessagesMarksThemReadAndAPullRefreshesTheList() {
        val list = openChatList()
        list.openConversation("Jordan Blake")
        waitUntil { list.messages().isNotEmpty() }
        // The first page holds 20 messages, newest first; the hidden connection text and the
        // enabled input show the conversation is usable.
        assertEquals(20, list.messages().size)
        assertEquals("Battery died, I charged it when I got home.", list.messages().first())
        assertEquals(View.GONE, list.findViewById<View>(R.id.connectionText).visibility)
        assertTrue(list.findViewById<View>(R.id.message_text).isEnabled)
        // Opening the conversation reports conv-1005 as read.
        waitUntil { chatCalls("UpdateLastUserReadMessageTime", "conv-1005").isNotEmpty() }

        // Back leaves the conversation for the list; after the refresh its row shows 0 unread.
        list.onBackPressed()
        list.pullToRefresh()
        waitUntil { list.rows().contains("Jordan Blake" to "0") }
    }

    @Test
    fun scrollingToTheOldestMessageLoadsTheOlderPage() {
        val list = openChatList()
        list.openConversation("Jordan Blake")
        waitUntil { list.messages().size == 20 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val recycler = list.findViewById<RecyclerView>(R.id.recycler_chat)
        // The last position holds the oldest message, since the list is newest first; reaching it
        // loads the next page, 4 older messages making 24.
        recycler.smoothScrollToPosition(recycler.adapter!!.itemCount - 1)
        waitUntil { list.messages().size == 24 }
        assertEquals("Where are you right now?", list.messages().last())
        // Two page requests: the first with no after cursor, the second continuing after
        // "conv-1005-m05".
        assertEquals(listOf(null, "conv-1005-m05"), chatCalls("GetChatConversationMessages", "conv-1005")
            .map { it["variables"].asJsonObject["after"].takeUnless { after -> after.isJsonNull }?.asString })
    }

    @Test
    fun aSentMessageAppearsAndReachesTheBackendWithTheTypingAroundIt() {
        val list = openChatList()
        list.openConversation("Chris Patel")
        waitUntil { list.messages().isNotEmpty() }

        val input = list.findViewById<TextInputEditText>(R.id.message_text_input)
        input.setText("Home by ten tonight, please.")
        list.findViewById<View>(R.id.button_send).performClick()
        waitUntil { list.messages().first() == "Home by ten tonight, please." }
        assertEquals("", input.text.toString())
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_chat)
        // A holder made for position 0's view type, the officer's own newest message, has
        // text_read_receipt, which the assertion takes as the sent layout.
        val newest = recycler.adapter!!.createViewHolder(recycler, recycler.adapter!!.getItemViewType(0))
        assertNotNull("the officer's own message has the sent layout", newest.itemView.findViewById(R.id.text_read_receipt))
        val sent = chatCalls("CreateMessage", "conv-1003").single()["variables"].asJsonObject
        assertEquals("Home by ten tonight, please.", sent["content"].asJsonObject["content"].asString)
        // The assertion expects exactly two typing notices for this conversation around the send,
        // true then false.
        waitUntil { chatCalls("NotifyOfTypingChange", "conv-1003").size == 2 }
        assertEquals(listOf(true, false), chatCalls("NotifyOfTypingChange", "conv-1003").map { it["variables"].asJsonObject["typing"].asBoolean })
    }

    @Test
    fun theParticipantsTypingShowsAndTheirMessageArrives() {
        val list = openChatList()
        list.openConversation("Chris Patel")
        // Waits for the conversation's subscriptions too, so the participant's events below reach
        // this screen.
        waitUntil { list.messages().isNotEmpty() && subscribed("conv-1003") }

        val typing = list.findViewById<TextView>(R.id.typing_text)
        participantSends("chat-p-2003", "NotifyOfTypingChange", "conv-1003") { addProperty("typing", true) }
        waitUntil { typing.visibility == View.VISIBLE }
        // The typing text names the participant through the text_typing_users string.
        assertEquals(list.getString(R.string.text_typing_users, "Chris Patel"), typing.text.toString())

        participantWrites("chat-p-2003", "conv-1003", "On my way home now.")
        participantSends("chat-p-2003", "NotifyOfTypingChange", "conv-1003") { addProperty("typing", false) }
        waitUntil { list.messages().first() == "On my way home now." && typing.visibility == View.GONE }
        // No notification is raised for a message in the conversation on screen.
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun aMessageTheBackendDoesNotTakeDoesNotAppear() {
        val list = openChatList()
        list.openConversation("Chris Patel")
        waitUntil { list.messages().isNotEmpty() }
        val shown = list.messages()
        // From here the backend refuses requests, so the send fails; the chat manager logs the
        // error and the shown messages stay as they were.
        backend.refuse(true)

        list.findViewById<TextInputEditText>(R.id.message_text_input).setText("Are you home?")
        list.findViewById<View>(R.id.button_send).performClick()
        waitUntil { ShadowLog.getLogsForTag("jalvavoChatManager").any { it.msg == "sendMessage: error occurred" } }
        assertEquals(shown, list.messages())
    }

    @Test
    fun eachMessageOfAConversationNotOnScreenNotifiesAndTheNotificationOpensIt() {
        val list = openChatList()
        list.openConversation("Alex James Morgan")
        waitUntil { list.messages().isNotEmpty() && subscribed("conv-1001") }
        // Back leaves the conversation, so its messages are no longer on screen and do notify.
        list.onBackPressed()

        participantWrites("chat-p-2001", "conv-1001", "Running late today.")
        // After the second message singleOrNull still finds exactly one notification, now with the
        // newer text, so each message replaces it rather than adding another.
        waitUntil { notifications().singleOrNull()?.extras?.getCharSequence(NotificationCompat.EXTRA_TEXT) == "Running late today." }
        participantWrites("chat-p-2001", "conv-1001", "Be there by noon.")
        waitUntil { notifications().singleOrNull()?.extras?.getCharSequence(NotificationCompat.EXTRA_TEXT) == "Be there by noon." }

        // The tap's intent opens the login screen, which starts the dashboard, which starts the
        // chat list with the conversation open, newest message first.
        val tapped = shadowOf(notifications().single().contentIntent).savedIntent
        val login = open(LoginActivity::class.java, tapped).get()
        val dashboard = open(OfficerDashboardActivity::class.java, login.nextStarted()).get()
        val opened = open(ChatListActivity::class.java, dashboard.nextStarted()).get()
        waitUntil { opened.messages().take(2) == listOf("Be there by noon.", "Running late today.") }
    }

    @Test
    fun theChatConnectsAfterSignInSubscribesTheOfficerAndTellsTheApp() {
        var connected = false
        // Registered before the dashboard opens, so the ChatConnected broadcast cannot come before
        // the receiver exists.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                connected = true
            }
        }, IntentFilter("ChatConnected"))
        openDashboard()
        waitUntil { connected }
        assertTrue(chatManager()!!.isMe(officerChatUser))
    }

    /** The unread counts of the chat manager's joined channels of the four cases. */
    private fun unreadCounts() = listOf("conv-1001", "conv-1003", "conv-1004", "conv-1005").map { id ->
        var count: Int? = null
        // count is read as soon as joinChannel returns, so only a callback run during the call
        // fills it; otherwise the entry is null.
        chatManager()!!.joinChannel(id) { count = it?.unreadMessageCount }
        count
    }

    @Test
    fun theCounterWorkerBringsTheJoinedChannelsUnreadCountsInLineWithTheBackend() {
        openDashboard()
        // With the connection's workers done, no counter reload is pending.
        assertFalse(ChatPreferences.shouldReloadChatCounter())
        // Order follows the ids above: conv-1001, conv-1003, conv-1004, conv-1005.
        assertEquals(listOf(3, 0, 2, 3), unreadCounts())
        participantWrites("chat-p-2003", "conv-1003", "Home now, again.")
        // Index 1 is conv-1003, which goes from 0 to 1 with the participant's new message.
        waitUntil { unreadCounts()[1] == 1 }

        // The backend's data changes while the app does not listen: the stand-in ends the subscriptions and puts its seed data back.
        backend.reset()
        // The worker fetches the officer's conversations again, so conv-1003 returns to the reset
        // count of 0 and a ChatMyUserConversations request is recorded.
        ReloadChatCountersWorker.schedule()
        waitUntil { unreadCounts()[1] == 0 }
        assertTrue(chatCalls("ChatMyUserConversations").isNotEmpty())
    }

    @Test
    fun theRefreshWorkerStoresTheCasesOpenForChatWithTheirJoinedChannels() {
        openDashboard()
        // Each case open for chat is stored with its conversation id, in case order.
        assertEquals(ChatData(listOf(ChatItem("case-1001", "conv-1001"), ChatItem("case-1003", "conv-1003"),
            ChatItem("case-1004", "conv-1004"), ChatItem("case-1005", "conv-1005"))), ChatDataStore.loadData())
        // The refresh also leaves a periodic unique work enqueued for later runs.
        assertEquals(WorkInfo.State.ENQUEUED, workState("PeriodicChatListDataRefrWrkr"))
    }
}
