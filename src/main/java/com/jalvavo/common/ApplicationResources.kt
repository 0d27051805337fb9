/*
 * Base class for application-wide state that ties AWS sign-in state to local app state. It listens
 * for AWSMobileClient user-state changes, records raw events, and reacts to invalid tokens by
 * either scheduling a token-recovery worker or signing out. Sign-out tears down chat, modules,
 * notifications, default shared preferences and "workflow"-tagged work, and is guarded by a flag
 * so it runs once until onSignedIn resets it. Subclasses supply the login activity, notification
 * decoration, save operations, raw event service and party-specific values.
 */
package com.jalvavo.common

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.AuthenticatedInJVMProcessState
import com.amazonaws.mobile.client.BackgroundAuthenticator
import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.client.UserStateListener
import com.jalvavo.common.auth.AWSAuthenticationManager
import com.jalvavo.common.aws.AWSCognitoConfig
import com.jalvavo.common.aws.AuthenticatedLambdaFunctions
import com.jalvavo.common.aws.NonAuthenticatedLambdaFunctions
import com.jalvavo.common.aws.SaveOperations
import com.jalvavo.common.aws.suspendAuthenticationOrFail
import com.jalvavo.common.background.BackgroundTaskInForegroundService
import com.jalvavo.common.chat.ChatManager
import com.jalvavo.common.chat.ChatPreferences
import com.jalvavo.common.chat.ReloadChatCountersWorker
import com.jalvavo.common.events.BaseRawEventService
import com.jalvavo.common.events.rawEventService
import com.jalvavo.common.notifications.CommonChannelDescriptors
import com.jalvavo.common.notifications.CustomNotificationBuilder
import com.jalvavo.common.notifications.NotificationHelper
import com.jalvavo.common.notifications.commonOldChannels
import com.jalvavo.common.notifications.highPriorityNotification
import com.jalvavo.common.notifications.repeatedNotificationSound
import com.jalvavo.common.password.PasswordRule
import com.jalvavo.common.password.resolvePasswordRules
import com.jalvavo.common.utils.CommonConstants
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.deleteFirebaseTokenAsync
import com.jalvavo.common.utils.setLauncherIcon
import com.jalvavo.common.workers.ReanimateInvalidatedTokensWorker
import com.jalvavo.common.workers.workManagerInstance
import com.jalvavo.common.module.Module
import com.jalvavo.model.PartyType
import com.jalvavo.model.RawEvent
import com.jalvavo.model.RawEventType
import com.squareup.picasso.Picasso

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

abstract class ApplicationResources(val context: Context) : UserStateListener {
    @Inject
    lateinit var authenticatedLambdaFunctions: AuthenticatedLambdaFunctions

    @Inject
    lateinit var nonAuthenticatedLambdaFunctions: NonAuthenticatedLambdaFunctions

    lateinit var picasso: Picasso

    var chatManager: ChatManager? = null

    /**
     * Subclasses can override this to add channels; LazyThreadSafetyMode.NONE means the
     * initializer is not synchronized across threads.
     */
    open val oldNotificationChannels: Array<String> by lazy(LazyThreadSafetyMode.NONE) { commonOldChannels }

    /**
     * Set to true by signOut and back to false only by onSignedIn. While it is true, signOut
     * returns false and onTokensInvalidated skips its AuthenticationExpired event.
     */
    private var signoutProcessed = false

    /**
     * The listener is registered only if the companion flag is still true, so
     * disableAwsMobileClient takes effect only for instances created after it is called.
     */
    init {
        if (awsMobileClientEnabled) {
            AWSMobileClient.getInstance().addUserStateListener(this)
        }
    }

    internal val notificationHelper = NotificationHelper(context)

    /**
     * Throws NullPointerException if applicationLogManager is null when this is read.
     */
    internal val logManager: LogManager get() = applicationLogManager!!

    /**
     * Built by the subclass on first access through asyncSaveOperations().
     */
    private val asyncSaveOperations: SaveOperations by lazy { createAsyncSaveOperations() }

    abstract fun createAsyncSaveOperations(): SaveOperations

    val mainHandler: Handler by lazy {
        Handler(context.mainLooper)
    }

    abstract fun loggedIn(): Boolean

    /**
     * Clears the sign-out guard so a later signOut runs again. It also removes any
     * authentication-expired notification, which uses the same id that
     * showAuthenticationExpiredNotification posts under.
     */
    open fun onSignedIn(context: Context) {
        signoutProcessed = false
        AuthenticatedInJVMProcessState.authenticated()
        // Id of the authentication expired notification
        notificationHelper.hideNotification(CommonConstants.Notifications.AUTHENTICATION_EXPIRED)
    }

    /**
     * Will be called after sign out process
     */
    open fun onSignedOut() {
        deleteFirebaseTokenAsync()
        chatManager?.logoutFromChat()
        // After this, chatManager?. calls are no-ops until a new manager is assigned.
        chatManager = null
        AuthenticatedInJVMProcessState.signedOut()
    }

    /**
     * The fast path returns the first result if it is non-null and BackgroundAuthenticator reports
     * authenticated. Otherwise it blocks the calling thread while authenticating, then calls the
     * producer again, and a third time after onSignedIn if that is still null. The producer can
     * therefore run up to three times. Any failure returns null.
     */
    @Throws(InterruptedException::class)
    fun <T> signedInWrapper(resultProducer: () -> T?, context: Context): T? {
        val result = resultProducer()
        val authenticated = BackgroundAuthenticator.isAuthenticated()

        if (result != null && authenticated) {
            return result
        }

        return runBlocking {
            try {
                suspendAuthenticationOrFail(context)
            } catch (e: Exception) {
                TrackerLog.e(TAG, "Failed to authenticate", e)
                return@runBlocking null
            }

            try {
                var response = resultProducer()

                // A null result after authentication is treated as local sign-in state not yet
                // being set up, so onSignedIn runs before the last attempt.
                if (response == null) {
                    onSignedIn(context)
                    response = resultProducer()
                }

                return@runBlocking response

            } catch (e: Exception) {
                TrackerLog.e(TAG, "Failed to authenticate", e)
                return@runBlocking null
            }
        }
    }

    /**
     * picasso must already be initialized, or reading it throws. The field points at the new
     * instance before the old one is shut down.
     */
    fun invalidatePicasso(context:Context) {
        val applicationContext = context.applicationContext
        val newPicasso = createPicasso(applicationContext)
        val old = picasso
        picasso = newPicasso
        old.shutdown()
    }

    override fun onUserStateChanged(details: UserStateDetails) {
        val state = details.userState

        // This only reacts to the three signed-out states, and only if some source in wasLoggedIn
        // says a login happened. Other states and fresh installs are ignored.
        if (wasLoggedIn() && state in arrayOf(
                        UserState.SIGNED_OUT_USER_POOLS_TOKENS_INVALID,
                        UserState.SIGNED_OUT_FEDERATED_TOKENS_INVALID,
                        UserState.SIGNED_OUT
                )
        ) {
            TrackerLog.i(TAG, "Tokens became invalid, state is $state")
            rawEventService().saveEvent(RawEvent(
                    type = RawEventType.AuthenticationStateTechSignout.name
            ).apply {
                data = hashMapOf("state" to state)
            }, context)
            // With no stored authentication, there is nothing to recover, so the user is signed
            // out with reason Unknown. Otherwise ReanimateInvalidatedTokensWorker is scheduled
            // instead of signing out.
            if (AWSAuthenticationManager.getAuthentication(context) == null) {
                onTokensInvalidated(SignOutReason.Unknown)
            } else {
                ReanimateInvalidatedTokensWorker.schedule()
            }
        }
    }

    open fun forceDataSync() {}

    /**
     * Any one of three sources is enough. signOut clears all default preferences, which resets the
     * LOGIN_PREFORMED flag.
     */
    fun wasLoggedIn(): Boolean {
        return AuthenticatedInJVMProcessState.authenticated
                || PreferenceManager.getDefaultSharedPreferences(context).getBoolean("LOGIN_PREFORMED", false)
                || loggedIn()
    }

    fun onTokensInvalidated(reason: SignOutReason, message: String? = null, sendBroadcast:Boolean = true) {
        // The event is skipped when a sign-out has already been processed, so repeated
        // invalidations log it once.
        if (!signoutProcessed) rawEventService()
                .saveEvent(
                        RawEvent(
                                type = RawEventType.AuthenticationExpired.name
                        ).apply {
                            data = hashMapOf("reason" to reason)
                        },
                        context
                )

        // signOut returns false when already processed, so the preferences and broadcast below
        // happen once per sign-in. They are written after signOut has cleared the default
        // preferences, which is why these keys survive the clear.
        if (signOut()) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putBoolean("AUTHENTICATION_EXPIRED", true)
                    .putString("AUTHENTICATION_EXPIRED_REASON", reason.name)
                    .also {
                        // A null message removes any message left from an earlier expiry, so it is
                        // not shown with the new reason.
                        if (message == null) {
                            it.remove("AUTHENTICATION_EXP_MSG")
                        } else {
                            it.putString("AUTHENTICATION_EXP_MSG", message)
                        }
                    }
                    .apply()

            if (sendBroadcast) {
                TrackerLog.d(TAG, "Sending ordered broadcast about authentication expired. Reason: $reason")
                // Setting the package limits the ordered broadcast to this app's own receivers. No
                // receiver permission is required.
                context.sendOrderedBroadcast(
                        Intent("com.oneometrics.AUTHENTICATION_EXPIRED")
                                .putExtra("reas", reason.name)
                                .putExtra("msg", message)
                                .apply {
                                    `package` = context.packageName
                                },
                        null
                )
            }
        }
    }

    /**
     * Builds a high-priority notification that opens the login activity with
     * FLAG_ACTIVITY_CLEAR_TOP. Request code 100 with FLAG_ONE_SHOT means the pending intent can be
     * used only once.
     */
    fun showAuthenticationExpiredNotification(reason: SignOutReason, message: String?) {
        TrackerLog.i(TAG, "Showing an authentication expired notification. Reason $reason")
        val intent = Intent(context, loginActivityClass()).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("com.oneometrics.AUTHENTICATION_EXPIRED", true)
        }

        val pendingIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_ONE_SHOT)
        val channel = CommonChannelDescriptors.Authentication
        notificationHelper.ensureChannelCreated(channel)
        val notVisible = CustomNotificationBuilder(notificationHelper.context, channel.id)
        // setDefaults(-1) turns on all default sound, vibration and light behaviour, and the
        // subclass then decorates the builder.
        notVisible
                .setDefaults(-1)
                .setAutoCancel(true)
                .highPriorityNotification()
                .setLauncherIcon()
                .setContentIntent(pendingIntent)
                .apply {
                    enhanceAuthenticationExpiredNotification(reason, message)
                }
        // The repeated sound is added only when the channel descriptor defines one.
        channel.repeatedNotificationSound?.let {
            notVisible.repeatedNotificationSound(it)
        }
        val notification = notVisible.build()
        notificationHelper.notificationManager.notify(
                CommonConstants.Notifications.AUTHENTICATION_EXPIRED, notification
        )
        // Listeners are told only after the notification has been posted.
        notificationHelper.listeners.forEach { it.shown(notification) }
    }

    protected abstract fun NotificationCompat.Builder.enhanceAuthenticationExpiredNotification(
            signOutReason: SignOutReason, message: String?
    )

    abstract fun loginActivityClass(): Class<out Any>

    abstract fun createRawEventService(): BaseRawEventService

    open fun afterChatConnected() {
        // The flag is unset before the worker is scheduled, so each request to reload the chat
        // counters triggers one schedule.
        if (ChatPreferences.shouldReloadChatCounter()) {
            ChatPreferences.unsetReloadChatCounter()
            ReloadChatCountersWorker.schedule()
        }
    }

    open fun backgroundTaskRunnerService(): Class<out BackgroundTaskInForegroundService>? = null

    abstract fun logSubFolder(): String
    abstract fun entityId(): String?
    open fun temporaryEntityId(): String? = null

    abstract fun connectToChat(context: Context)

    val passwordRules: List<PasswordRule> by lazy(LazyThreadSafetyMode.NONE) { resolvePasswordRules(context) }

    abstract fun partyType(): PartyType

    open fun unreadMessageChanged(channelUrl: String, unreadMessageCount: Int) {
    }

    abstract fun getLauncherNotificationIcon(): Int

    abstract fun enhanceChatNotification(
            notificationBuilder: NotificationCompat.Builder, channelUrl: String, unreadChatMessages: Int
    )

    fun signOut(): Boolean {
        if (signoutProcessed) return false

        fun performSignout() {
            TrackerLog.d(TAG, "Starting Signing out")

            try {
                AWSCognitoConfig.instance?.signOut()
                AWSMobileClient.getInstance().signOut()

                TrackerLog.d(TAG, "Completed Signing out")
            } catch (e: Exception) {
                TrackerLog.e(TAG, "Failed to signout", e)
            }
        }

        // The guard is set before any teardown, so a re-entrant call made during sign-out returns
        // false.
        signoutProcessed = true

        beforeSignout()
        // When the process is not yet authenticated, the AWS sign-out is deferred. performSignout
        // runs on both the success and failure callbacks of BackgroundAuthenticator. The remaining
        // local teardown continues without waiting for it.
        if (AuthenticatedInJVMProcessState.authenticated) {
            performSignout()
        } else {
            TrackerLog.i(TAG, "Added signout completion")
            BackgroundAuthenticator.authenticate(context, ::performSignout, ::performSignout)
        }

        com.jalvavo.common.modules().forEach { it.onSignedOut() }

        NotificationManagerCompat.from(context).run {
            cancelAll()
        }

        // This wipes every default preference, including LOGIN_PREFORMED and any earlier expiry
        // keys.
        PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
            clear()
            apply()
        }

        // Only work tagged "workflow" is cancelled, so other scheduled workers keep running.
        workManagerInstance().cancelAllWorkByTag("workflow")
        onSignedOut()
        afterSignout()
        return true
    }

    protected open fun beforeSignout() {
    }

    protected open fun afterSignout() {
    }

    companion object {
        const val TAG = "ApplicationResources"

        /**
         * This is shared by all instances and only ever goes from true to false.
         */
        private var awsMobileClientEnabled = true

        fun disableAwsMobileClient() {
            awsMobileClientEnabled = false
        }
    }

    /**
     * Returns the single lazily created instance, so every caller shares the same SaveOperations.
     */
    fun asyncSaveOperations(): SaveOperations {
        return asyncSaveOperations
    }

    internal lateinit var modules: List<Module>
}
