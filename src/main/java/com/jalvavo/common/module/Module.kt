/*
 * Base for a feature that can be switched on and off. Subclasses supply name, tag and the two
 * perform hooks, and may override isEnabled and the lifecycle callbacks. activate and deactivate
 * guard the hooks with a three-state flag, so each hook runs only when the state really changes.
 */
package com.jalvavo.common.module

import com.jalvavo.common.utils.TrackerLog

abstract class Module {
    /**
     * Null means unknown, so the first activate or deactivate always runs its hook;
     * clearActivationState sets it back to null.
     */
    private var activated: Boolean? = null

    abstract fun name(): String

    abstract fun tag(): String

    open fun onBootCompleted() {}

    open fun onAppReinstalledOrBootComplete(reboot: Boolean) {}

    open fun onAppReinstalled() {}

    open fun onAppCreated() {}

    open fun onSignedOut() {}

    open fun isEnabled(): Boolean {
        return true
    }

    protected fun applyCurrentStatus() {
        if (isEnabled()) activate() else deactivate()
    }

    fun clearActivationState() {
        this.activated = null
    }

    protected fun activateIfEnabled() {
        if (isEnabled()) activate()
    }

    fun activate() {
        if (this.activated != true) {
            TrackerLog.i(tag(), "Performing activation of module ${name()}")
            performActivation()
            // Set only after the hook returns, so a hook that throws leaves the state unchanged
            // and runs again on the next call.
            this.activated = true
        }
    }

    fun deactivate() {
        if (this.activated != false) {
            TrackerLog.i(tag(), "Performing deactivation of module ${name()}")
            performDeActivation()
            this.activated = false
        }
    }

    protected abstract fun performActivation()

    protected abstract fun performDeActivation()
}
