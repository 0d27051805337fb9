/*
 * Supplies the officer app's identity, sign-in state, chat hookups and notification details to the
 * shared application base class. The `OfficerManager` is held in a field that is built on sign-in
 * and cleared on sign-out. `officerManager(context)` hands out that field, re-authenticating first
 * whenever it is missing or the background session has lapsed. Once chat connects, user updates
 * are subscribed to and chat-list refresh workers are scheduled.
 */
package com.jalvavo.officer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.amazonaws.mobile.client.BackgroundAuthenticator
import com.jalvavo.common.SignOutReason
import com.jalvavo.common.aws.SaveOperations
import com.jalvavo.common.aws.suspendAuthenticationOrFail
import com.jalvavo.common.cache.coroutineAsyncSaveOperations
import com.jalvavo.common.chatManager
import com.jalvavo.common.events.BaseRawEventService
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.setContentTextAndLongText
import com.jalvavo.common.workers.JalvaVoChatConnectorWorker
import com.jalvavo.model.PartyType
import com.jalvavo.officer.events.OfficerRawEventService
import com.jalvavo.officer.workers.ChatListDataRefreshWorker
import kotlinx.coroutines.runBlocking

class ApplicationResources(context: android.content.Context) : com.jalvavo.common.ApplicationResources(context) {
    /**
     * Null until a sign-in completes, and reset to null by onSignedOut; officerManager(context) is
     * the accessor that fills it on demand.
     */
    private var officerManager: OfficerManager? = null
    override fun partyType(): PartyType = PartyType.Officer
    override fun entityId(): String? = OfficerManagerUtils.getOfficerSettings(context)?.officerId

    override fun loginActivityClass(): Class<LoginActivity> = LoginActivity::class.java
    override fun logSubFolder(): String = "android/officer"
    override fun getLauncherNotificationIcon(): Int = R.drawable.ic_launcher_notification
    /**
     * Being signed in is judged only by whether officer settings are stored locally, not by the
     * live authentication state.
     */
    override fun loggedIn(): Boolean = OfficerManagerUtils.getOfficerSettings(context) != null


    /**
     * Blocks the calling thread while it authenticates. It returns null instead of throwing when
     * authentication fails.
     */
    fun officerManager(context: Context): OfficerManager? {
        val authenticated = BackgroundAuthenticator.isAuthenticated()
        // The fast path is taken only when a manager exists and the session is still
        // authenticated; either condition failing forces a new authentication.
        return if (officerManager == null || !authenticated) {
            runBlocking {
                try {
                    suspendAuthenticationOrFail(context)
                    // When the manager is missing, onSignedIn is run for its side effect of
                    // setting the field, which is then read back. An existing manager is kept and
                    // returned after re-authentication.
                    officerManager ?: onSignedIn(context).let { officerManager }
                } catch (e: Exception) {
                    TrackerLog.e("ApplicationResources", "Failed to authenticate", e)
                    return@runBlocking null
                }
            }
        } else {
            officerManager
        }
    }

    override fun onSignedIn(context: Context) {
        super.onSignedIn(context)
        // The previous manager, possibly null, is passed to the new one's constructor.
        officerManager = OfficerManager(officerManager)
    }

    override fun onSignedOut() {
        super.onSignedOut()
        officerManager = null
        OfficerManagerUtils.signOut()
    }

    override fun connectToChat(context: Context) {
        val officerSettings = OfficerManagerUtils.getOfficerSettings(context)
        if (officerSettings != null) {
            val officer = OfficerManagerUtils.loadOfficer(context)
            // A missing chat user id is scheduled as an empty string rather than skipping the
            // connection.
            JalvaVoChatConnectorWorker.schedule(officerSettings.chatUserId() ?: "", officer?.name)
        }
    }

    override fun NotificationCompat.Builder.enhanceAuthenticationExpiredNotification(signOutReason: SignOutReason,
                                                                                   message: String?) {
        // Deactivated accounts get their own fallback text. Every other reason shares the generic
        // expiry text.
        val defaultMessage = if (signOutReason == SignOutReason.Deactivated) {
            R.string.authentication_expired_deactivated
        } else {
            R.string.authentication_expired_message
        }
        // A server-supplied message wins unless it is null or blank, so a whitespace-only message
        // still falls back to the string resource.
        val contentText = if (message.isNullOrBlank()) {
            context.getString(defaultMessage)
        } else {
            message
        }
        setContentTitle(context.getString(R.string.authentication_expired))
                .setContentTextAndLongText(contentText)
    }

    override fun afterChatConnected() {
        super.afterChatConnected()
        // The update callback is empty, so the subscription itself is all that is wanted here.
        chatManager()?.subscribeToSpecificUserUpdates { }
        ChatListDataRefreshWorker.scheduleReload()
        ChatListDataRefreshWorker.schedulePeriodicReload()
    }

    override fun enhanceChatNotification(notificationBuilder: NotificationCompat.Builder, channelUrl: String, unreadChatMessages: Int) {
        val intent = Intent(context, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra(NotificationID.CHAT_MESSAGE.intentFlag, true)
            putExtra("channel_url", channelUrl)
        }
        // Keying the request code on the channel gives each channel its own PendingIntent, so a
        // notification for one channel does not overwrite another's tap target.
        val requestId = channelUrl.hashCode()
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, requestId, intent, PendingIntent.FLAG_ONE_SHOT))
    }

    override fun createAsyncSaveOperations(): SaveOperations {
        return coroutineAsyncSaveOperations()
    }

    override fun createRawEventService(): BaseRawEventService {
        return OfficerRawEventService
    }
}
