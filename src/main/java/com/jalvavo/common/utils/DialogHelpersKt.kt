/*
 * Extension helpers that add, remove, hide or show fragments, each through its own transaction
 * committed with commitAllowingStateLoss, so they can run after state is saved, though such a
 * change may be lost on restore. The dialog helpers log an IllegalStateException under DIALOG_TAG,
 * while the remaining helpers catch any Exception and drop it silently.
 */
@file:JvmName("DialogHelpersKt")

package com.jalvavo.common.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment

const val DIALOG_TAG = "DialogHelpers"

/**
 * add DialogFragment in FragmentTransaction and commitAllowingStateLoss
 * */
fun DialogFragment.showSelf(manager: FragmentManager, tag: String?) {
    try {
        manager.beginTransaction().apply {
            add(this@showSelf, tag)
            commitAllowingStateLoss()
        }
    } catch (ex: IllegalStateException) {
        // The tag may be null, in which case the logged message reads "Failed to show the null".
        TrackerLog.e(DIALOG_TAG, "Failed to show the $tag", ex)
    }
}

/**
 * add DialogFragment in FragmentTransaction unless a fragment with the same tag is already present
 * */
fun DialogFragment.showSelfIfNotPresent(manager: FragmentManager, tag: String) {
    // findFragmentByTag only sees fragments whose transactions have already executed; since
    // commits run asynchronously, two calls made before the first commit runs can both get past
    // this check.
    if (manager.findFragmentByTag(tag) != null) return
    try {
        manager.beginTransaction().apply {
            add(this@showSelfIfNotPresent, tag)
            commitAllowingStateLoss()
        }
    } catch (ex: IllegalStateException) {
        TrackerLog.e(DIALOG_TAG, "Failed to show the $tag", ex)
    }
}

fun Fragment.remove(manager: FragmentManager) {
    try {
        manager.beginTransaction().apply {
            remove(this@remove)
            commitAllowingStateLoss()
        }
    } catch (ex: Exception) {
    }
}

fun FragmentManager.removeWithTag(tag: String) {
    // An unknown tag does nothing, and Fragment.remove already swallows its own exceptions.
    findFragmentByTag(tag)?.let {
        try {
            it.remove(this)
        } catch (ex: Exception) {
        }
    }
}

fun Fragment.hide(manager: FragmentManager) {
    try {
        manager.beginTransaction().apply {
            hide(this@hide)
            commitAllowingStateLoss()
        }
    } catch (ex: Exception) {
    }
}

fun Fragment.show(manager: FragmentManager) {
    try {
        manager.beginTransaction().apply {
            show(this@show)
            commitAllowingStateLoss()
        }
    } catch (ex: Exception) {
    }
}

inline fun <reified F : Fragment> FragmentContainerView.show(manager: FragmentManager) {
    try {
        // findFragment throws IllegalStateException when no fragment is associated with this view,
        // and the catch below turns that into a no-op.
        val fr = findFragment<Fragment>()
        manager.beginTransaction().apply {
            show(fr)
            commitAllowingStateLoss()
        }
    } catch (ex: Exception) {
    }
}

inline fun <reified F : Fragment> FragmentContainerView.hide(manager: FragmentManager) {
    try {
        // Same lookup as in show, so a view with no fragment leaves nothing hidden and reports no
        // error.
        val fr = findFragment<Fragment>()
        manager.beginTransaction().apply {
            hide(fr)
            commitAllowingStateLoss()
        }
    } catch (ex: Exception) {
    }
}
