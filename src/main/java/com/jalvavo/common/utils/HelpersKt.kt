/*
 * Collects shared helpers used across the app: wrappers that swallow or log exceptions, coroutine
 * launchers that move work to Dispatchers.IO and report back on the caller's scope, bridges from
 * AWSMobileClient callbacks to suspend functions, and small Android conveniences for preferences,
 * notifications, snackbars, intents and files. The launch helpers form a chain in which
 * launchWithAlertDialogRetry picks a scope through activityScope and delegates to
 * launchWithTryCatch. That launcher checks failures with isSignedOutException and reports them to
 * applicationResources().onTokensInvalidated. Only deviceInfo keeps file-level state, a lazily
 * built value shared by every caller.
 */
package com.jalvavo.common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.amazonaws.AmazonServiceException
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.results.SignInResult
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoNotAuthorizedException
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException
import com.jalvavo.common.R
import com.jalvavo.common.SignOutReason
import com.jalvavo.common.SnackbarAware
import com.jalvavo.common.ContentViewAware
import com.jalvavo.common.CoroutineContextAware
import com.jalvavo.common.applicationResources
import com.jalvavo.common.context
import com.jalvavo.common.auth.AWSAuthentication
import com.jalvavo.model.Coordinates
import com.jalvavo.model.dynamo.DevicesInfoDO
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.tasks.await

const val HELPER_TAG = "common-helpers"

/**
 * The lambda ignores its argument, so the erased unchecked cast in orEmpty can never fail at
 * runtime for any T.
 */
val emptyProcedure: (Any) -> Unit = {}

@Suppress("UNCHECKED_CAST")
fun <T> ((T) -> Unit)?.orEmpty(): (T) -> Unit = this ?: emptyProcedure as (T) -> Unit

fun <T> runOnce(mode: LazyThreadSafetyMode, runner: () -> T): () -> T {
    return RunOnce(mode, runner)
}

/**
 * Only Exception subclasses are caught, so Errors still propagate. A null returned by operation
 * also yields null, whatever defaultValue is.
 */
inline fun <T> runFunctionQuietly(defaultValue: T? = null, operation: () -> T?): T? {
    return try {
        operation()
    } catch (e: Exception) {
        defaultValue
    }
}

inline fun runQuietly(operation: () -> Unit) {
    try {
        operation()
    } catch (e: Exception) {
    }
}

inline fun runQuietlyWithLogging(operation: () -> Unit,
                                 tag: String,
                                 message: String) {
    try {
        operation()
    } catch (e: Exception) {
        TrackerLog.e(tag, message, e)
    }
}

/**
 * operation runs on Dispatchers.IO, while onSuccess and onFailure run on the scope's own
 * dispatcher. An exception thrown by onSuccess is also caught and reaches onFailure.
 */
fun <R> launchWithTryCatch(
    operation: suspend CoroutineScope.() -> R, logTag: String,
    operationName: String,
    onSuccess: (R) -> Unit = {},
    onFailure: (Throwable) -> Unit = {},
    scope: CoroutineScope) {

    scope.launch {

        try {

            TrackerLog.i(logTag, "Starting operation [$operationName]")
            val result = withContext(Dispatchers.IO) {
                operation()
            }
            TrackerLog.i(logTag, "Finished operation [$operationName]")
            onSuccess(result)
        } catch (e: Throwable) {

            // Only a Cognito "not authenticated" failure triggers the sign-out handling; every
            // other failure is just logged and passed on.
            if (e.isSignedOutException()) {
                applicationResources().onTokensInvalidated(SignOutReason.Unknown)
            }

            TrackerLog.e(logTag, "Failed to perform operation [$operationName]", e)
            onFailure(e)
        }
    }
}

/**
 * On failure, onFailure always runs first, and the dialog is shown only while the activity is
 * running. The builder already has a Cancel button, so onFailureDialogBuilder only adds the title,
 * message and any retry action.
 */
fun <R> launchWithAlertDialogRetry(
    operation: suspend CoroutineScope.() -> R,
    logTag: String,
    operationName: String,
    onSuccess: (R) -> Unit,
    activity: Activity,
    onFailureDialogBuilder: MaterialAlertDialogBuilder.() -> Unit,
    onFailure: (Throwable) -> Unit = {}) {

    val scope = activityScope(activity)

    launchWithTryCatch(
        operation,
        logTag,
        operationName,
        onSuccess,
        {
            onFailure(it)

            if (activity.isRunning()) {
                val builder = MaterialAlertDialogBuilder(activity)
                    .setNegativeButton(activity.getString(R.string.cancel), null)
                    .let {
                        onFailureDialogBuilder(it)
                        it
                    }
                builder
                    .create()
                    .show()
            }

        },
        scope)
}

/**
 * The fallback is a fresh main-thread scope with no parent job, so its coroutines are not
 * cancelled along with the activity.
 */
fun activityScope(activity: Activity): CoroutineScope {
    return if (activity is CoroutineContextAware) {
        activity.coroutineScope()
    } else {
        CoroutineScope(Dispatchers.Main)
    }
}

/**
 * The block runs for the three not-authorized kinds, including any AmazonServiceException whose
 * errorCode is "AccessDeniedException". Any other throwable is ignored without being rethrown, and
 * sign-out is triggered only when isSignedOutException also holds.
 */
inline fun Throwable.notAuthorizedCatch(handleSignout: Boolean = true, block: () -> Unit) {
    if (this is CognitoNotAuthorizedException
        || this is NotAuthorizedException
        || (this is AmazonServiceException && errorCode == "AccessDeniedException")) {
        if (handleSignout && isSignedOutException()) {
            applicationResources().onTokensInvalidated(SignOutReason.Unknown)
        }
        block()
    }
}

fun Throwable.isSignedOutException(): Boolean {
    // A null message is treated as empty, so it yields false.
    return this is CognitoNotAuthorizedException && (message ?: "").contains("not authenticated")
}

fun SharedPreferences.getFloatOrNull(key: String): Float? {
    // The contains check separates a missing key from a stored 0.0, so the 0.0 default is never
    // returned for a present key.
    return if (contains(key)) {
        getFloat(key, 0.0f)
    } else null
}

fun SharedPreferences.getLongOrNull(key: String): Long? {
    return if (contains(key)) {
        getLong(key, 0)
    } else null
}

/**
 * extractor is called only when the key exists, so it may use any default it likes without that
 * default leaking out for absent keys.
 */
fun <T> SharedPreferences.getValueOrNull(key: String, extractor: SharedPreferences.() -> T?): T? {
    return if (contains(key)) {
        extractor()
    } else null
}

fun formatCoordinate(coordinate: Number): String {
    // Locale.ENGLISH forces a dot as the decimal separator whatever the device locale, for example
    // 12.3456 becomes "12.346".
    return String.format(Locale.ENGLISH, "%.3f", coordinate)
}

fun runOnBuildVersionGte(buildVersion: Int, code: () -> Unit) {
    if (Build.VERSION.SDK_INT >= buildVersion) {
        code()
    }
}

fun NotificationCompat.Builder.setContentTextAndLongText(charSequence: CharSequence): NotificationCompat.Builder {
    // The collapsed notification shows one line of charSequence, and BigTextStyle shows the full
    // text when expanded.
    return setContentText(charSequence).setStyle(NotificationCompat.BigTextStyle().bigText(charSequence))
}

fun NotificationCompat.Builder.setLauncherIcon(): NotificationCompat.Builder {
    return setSmallIcon(applicationResources().getLauncherNotificationIcon())
        .setColor(ContextCompat.getColor(context(), R.color.launcher_notification_color))
}

/**
 * A non-null icon replaces only the small icon, while null falls back to setLauncherIcon, which
 * also sets the accent color.
 */
fun NotificationCompat.Builder.setIconOrDefaultLauncher(icon: Int?): NotificationCompat.Builder {
    if (icon != null) {
        setSmallIcon(icon)
    } else {
        setLauncherIcon()
    }

    return this
}

fun <A : Activity> A.showSnackbar(@StringRes snackStrId: Int, @StringRes actionStrId: Int? = null,
                                  listener: View.OnClickListener? = null,
                                  duration: Int = Snackbar.LENGTH_INDEFINITE,
                                  view: View? = null) {

    showSnackbar(getString(snackStrId), actionStrId, listener, duration, view)
}

fun <A : Activity> A.showSnackbar(snackBarText: CharSequence,
                                  @StringRes actionStrId: Int? = null,
                                  listener: View.OnClickListener? = null,
                                  duration: Int = Snackbar.LENGTH_INDEFINITE,
                                  view: View? = null) {

    // The anchor is chosen in order: the explicit view, then the activity's own content view, then
    // the window's android.R.id.content.
    val targetView = view
        ?: (this as? ContentViewAware)?.contentView()
        ?: findViewById(android.R.id.content)

    Snackbar.make(targetView, snackBarText, duration).let { snackbar ->

        if (actionStrId != null && listener != null) {
            snackbar.setAction(getString(actionStrId)) {
                listener.onClick(it)
                snackbar.dismiss()
            }
        }

        if (this is SnackbarAware) {
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onShown(sb: Snackbar) {
                    currentSnackbar(sb)
                }

                override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                    // The identity check keeps a newer snackbar that was shown before this one was
                    // dismissed from being cleared.
                    if (currentSnackbar() == transientBottomBar) {
                        currentSnackbar(null)
                    }
                }
            })
        }

        snackbar.show()
    }
}

/**
 * The token itself is discarded. A timeout after 20 s throws a CancellationException subclass,
 * which is an Exception, so it is logged like any other failure.
 */
suspend fun obtainFirebaseToken() {
    try {
        withTimeout(20000L) {
            FirebaseMessaging.getInstance().token.await()
        }
    } catch (e: Exception) {
        TrackerLog.e(HELPER_TAG, "Failed to obtain firebase token", e)
    }
}

/**
 * Failures are logged inside the async block, so await() on the result does not rethrow a
 * deleteToken error.
 */
fun CoroutineScope.deleteFirebaseTokenAsync(): Deferred<Any> {
    return async(Dispatchers.IO) {
        try {
            FirebaseMessaging.getInstance().deleteToken().also { it.await() }
        } catch (e: Exception) {
            TrackerLog.e(HELPER_TAG, "Failed to delete firebase token", e)
        }
    }
}

fun deleteFirebaseTokenAsync(): Deferred<Any> {
    // GlobalScope ties the deletion to no caller, so it keeps running after the caller's scope
    // ends.
    return GlobalScope.deleteFirebaseTokenAsync()
}

fun startDial(phone: String, activity: Activity) {
    // ACTION_DIAL only opens the dialer prefilled with the number, so no call permission is
    // needed. startActivity still throws if no app handles it.
    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
    activity.startActivity(intent)
}

fun <K, T, R> ((T) -> R).memoize(cacheSize: Int = 500, keyExtractor: (T) -> K): (T) -> R {
    return Memoize(this, cacheSize, keyExtractor)
}

/**
 * The argument is its own cache key, so hits depend on T's equals and hashCode.
 */
fun <T, R> ((T) -> R).memoize(cacheSize: Int = 500) = memoize(cacheSize) { it }

fun Location.resolveAccuracy(): Float? {
    // hasAccuracy separates "unknown" from a real 0 m accuracy.
    return if (hasAccuracy()) {
        accuracy
    } else null
}

fun Coordinates.toLatLng() = LatLng(latitude, longitude)

suspend fun signInSuspended(awsMobileClient: AWSMobileClient,
                            awsAuthentication: AWSAuthentication,
                            validationData: Map<String, String>? = null): SignInResult {
    // suspendCoroutine is not cancellable, so cancelling the caller does not end the wait, which
    // ends only when the SDK calls one of the two callbacks.
    return suspendCoroutine { continuation ->

        awsMobileClient.signIn(awsAuthentication.username, awsAuthentication.password, validationData, object : Callback<SignInResult> {
            override fun onResult(result: SignInResult) {
                continuation.resume(result)
            }

            override fun onError(e: Exception) {
                continuation.resumeWithException(e)
            }
        })
    }
}

suspend fun confirmPasswordSuspended(awsMobileClient: AWSMobileClient, password: String, isCustomChallenge: Boolean): SignInResult {
    return suspendCoroutine { continuation ->

        if (isCustomChallenge) {
            HashMap<String, String>()
                .apply {
                    put("ANSWER", password)
                }
                .let {
                    awsMobileClient.confirmSignIn(it, object : Callback<SignInResult> {
                        override fun onResult(result: SignInResult) {
                            continuation.resume(result)
                        }

                        override fun onError(e: Exception) {
                            continuation.resumeWithException(e)
                        }
                    })
                }
        } else {
            awsMobileClient.confirmSignIn(password, object : Callback<SignInResult> {
                override fun onResult(result: SignInResult) {
                    continuation.resume(result)
                }

                override fun onError(e: Exception) {
                    continuation.resumeWithException(e)
                }
            })
        }
    }
}

// Android log tags may not exceed 23 characters
fun String.toLogTag(): String {
    return take(23)
}

/**
 * For example, 1.5 gives 1500. roundToLong throws IllegalArgumentException for NaN.
 */
fun Double.secondsToMillis(): Long = (this * 1000).roundToLong()

// Built on first request and reused afterwards
private var deviceInfo: DevicesInfoDO? = null

/**
 * The context is used only on the first call, and later calls return the cached value whatever
 * context is passed.
 */
fun deviceInfo(context: Context): DevicesInfoDO {
    return deviceInfo
        ?: DevicesInfoDO(TrackingDeviceBuilder(context).build())
            .also { deviceInfo = it }
}

inline fun Context.startForegroundCompat(intent: Intent,
                                  foregroundRequestedSetter: () -> Unit = {}) {
    // The setter runs before the start call, so the flag is set even if starting the service
    // throws. On O and later, the started service must call startForeground soon afterwards.
    foregroundRequestedSetter()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        startForegroundService(intent)
    } else {
        startService(intent)
    }
}

inline fun SpannableStringBuilder.clickable(crossinline onClick: () -> Unit, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    // onClick is crossinline because it is captured inside this span object instead of being
    // called inline.
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }
    }

    // The span covers exactly the text that builderAction appends. For example, with "Read "
    // (length 5) followed by "terms", it spans 5 to 10. If nothing is appended, the span has zero
    // length.
    val startIndex = length
    builderAction()

    setSpan(clickableSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    return this
}

fun Context.createTemporaryFile(subfolder: String, prefix: String, suffix: String): File {
    val storageDir = File(filesDir, subfolder).apply {
        if (!exists()) {
            mkdirs()
        }
    }

    // The timestamp only makes names readable, and createTempFile adds random characters so that
    // two calls in the same second do not collide.
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())

    return File.createTempFile("${prefix}_${timeStamp}_", suffix, storageDir)
}

/**
 * Only ActivityNotFoundException is caught and logged as a warning before notFound runs, and any
 * other exception still propagates.
 */
inline fun startActivitySafe(start: () -> Unit, notFound: () -> Unit) {
    try {
        start()
    } catch (e: ActivityNotFoundException) {
        Log.w("ACT_NOT_FOUND", "Activity not found", e)
        notFound()
    }
}

fun Context.startActivitySafe(intent: Intent, notFound: () -> Unit) {
    startActivitySafe({
        startActivity(intent)
    }, notFound)
}
