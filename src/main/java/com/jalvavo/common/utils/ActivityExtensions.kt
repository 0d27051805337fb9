/*
 * Activity helpers for fading a progress view in while the window ignores touches, showing a retry
 * dialog only while the activity is alive, removing a fragment, comparing calendar days and
 * reaching the main thread. showCustomizedProgress picks between toolbar progress and
 * showProgress. The retry dialog and the run helpers are gated by finishingOrDestroyed or
 * isRunning, which always return opposite values. Posting from other threads goes through
 * applicationResources().mainHandler.
 */
package com.jalvavo.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.jalvavo.common.NavigationActivityActions
import com.jalvavo.common.R
import com.jalvavo.common.applicationResources
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar
import java.util.Date

/**
 * Each view's visibility is set at once and again in onAnimationEnd, while alpha fades to 0 or 1
 * over the platform's short animation time.
 */
fun FragmentActivity.showProgress(show: Boolean, progressView: View, viewToHide: View? = null) {
    // Sets the progress visibility.
    val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    viewToHide?.let {
        it.visibility = if (show) View.GONE else View.VISIBLE
        it.animate().setDuration(shortAnimTime).alpha(
            if (show) 0f else 1f
        ).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                it.visibility = if (show) View.GONE else View.VISIBLE
            }
        })
    }

    progressView.visibility = if (show) View.VISIBLE else View.GONE
    progressView.animate().setDuration(shortAnimTime).alpha(
        if (show) 1f else 0f
    ).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            progressView.visibility =
                if (show) View.VISIBLE else View.GONE
        }
    })

    // While progress shows, FLAG_NOT_TOUCHABLE makes the window ignore touches, so hiding must
    // clear it or the screen stays unresponsive.
    if (show)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    else
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
}

/**
 * With no progressView, an activity implementing NavigationActivityActions toggles its toolbar
 * progress. With neither a progressView nor that interface, nothing happens.
 */
fun FragmentActivity.showCustomizedProgress(show: Boolean, progressView: View? = null, viewToHide: View? = null) {
    when {
        progressView == null && this is NavigationActivityActions -> {
            if (show) showToolbarProgress() else hideToolbarProgress()
        }
        progressView != null -> {
            showProgress(show, progressView, viewToHide)
        }
    }
}

fun FragmentActivity.showRetryDialog(@StringRes errorMessageRes: Int, retryOperation: () -> Unit) {

    // This check runs on the calling thread before the post; the posted block checks again before
    // the dialog is built.
    if (finishingOrDestroyed()) return

    runOnUiThread {
        if (finishingOrDestroyed()) return@runOnUiThread
        // Retry dismisses the dialog and then calls retryOperation. Cancel only dismisses.
        val dialogBuilder = MaterialAlertDialogBuilder(this).apply {
            setTitle(getString(R.string.error))
            setMessage(getString(errorMessageRes))
            setPositiveButton(
                getString(R.string.retry)
            ) { dialog, _ ->
                dialog.dismiss()
                retryOperation.invoke()
            }
            setNeutralButton(
                getString(R.string.cancel)
            ) { dialog, _ ->
                dialog.dismiss()
            }
        }
        dialogBuilder.show()
    }
}

fun Activity.finishingOrDestroyed(): Boolean {
    return isFinishing || isDestroyed
}

/**
 * Compares year and day of year in the default time zone, so time of day is ignored: Jan 5 2023
 * and Jan 5 2024 share day 5 but differ in year, giving false.
 */
fun Date.hasSameDay(date: Date): Boolean {
    val day1Cal = Calendar.getInstance()
    day1Cal.time = this

    val day2Cal = Calendar.getInstance()
    day2Cal.time = date

    return day1Cal[Calendar.DAY_OF_YEAR] == day2Cal[Calendar.DAY_OF_YEAR] &&
        day1Cal[Calendar.YEAR] == day2Cal[Calendar.YEAR]
}

fun Activity.isRunning() = !isFinishing && !isDestroyed

/**
 * Returns null without running block when the activity is finishing or destroyed.
 */
fun <A : Activity, R> A.runOnUiThreadWhenActive(block: A.() -> R): R? {
    return if (isRunning()) {
        var res: R? = null
        runOnUiThread {
            res = this.block()
        }
        res
    } else null
}

/**
 * Same gate, but block runs directly on the calling thread.
 */
fun <A : Activity, R> A.runWhenActivityActive(block: A.() -> R): R? {
    return if (isRunning()) block.invoke(this) else null
}

/**
 * commitAllowingStateLoss allows removal after state is saved. No fragment with that id is a
 * no-op, and any exception is swallowed.
 */
fun <A : FragmentActivity> A.removeFragmentById(id: Int) {
    try {
        val fragment = supportFragmentManager.findFragmentById(id)
        fragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    } catch (e: Exception) {
        // ignored
    }
}

fun Activity.findToolbarProgressBar(): ProgressBar {
    return findViewById(R.id.toolbarProgressBar)
}

/**
 * A thread with no Looper gets null from myLooper, so it counts as not main.
 */
fun isOnMainThread() = Looper.myLooper() == Looper.getMainLooper()

/**
 * On the main thread, call finishes before this returns. Elsewhere it is posted and runs later.
 */
fun runOrPostToMainThread(call: () -> Unit) {
    if (isOnMainThread()) {
        call()
    } else {
        applicationResources().mainHandler.post {
            call()
        }
    }
}

fun runOrPostToMainThread(call: Runnable) {
    if (isOnMainThread()) {
        call.run()
    } else {
        applicationResources().mainHandler.post(call)
    }
}
