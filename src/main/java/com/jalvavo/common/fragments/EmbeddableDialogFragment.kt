package com.jalvavo.common.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jalvavo.common.utils.TrackerLog

/**
 * A [DialogFragment] subclass that is able to present itself either in its own window or directly
 * inside the parent activity's layout.
 *
 *
 * At some places, it doesn't make sense to show a dialog in its own window, so this class allows
 * embedding itself into a layout id of the parent activity via [showOrEmbed].
 *
 *
 * Backstack management is a bit trickier for [DialogFragment]'s since they're normally managed by the
 * fragment manager, so we keep track of the backstack id in the class itself, which also enables
 * embedding dialogs directly in an activity that doesn't show them in their own windows.
 */
abstract class EmbeddableDialogFragment : DialogFragment() {

    /**
     * Set by performCreateView. In dialog mode onCreateDialog builds it first, and onCreateView
     * then returns the same instance.
     */
    private lateinit var customView: View

    /**
     * Whether this dialog has been dismissed or not.
     */
    private var dismissed: Boolean = false

    /**
     * Whether the view was destroyed before being shown again.
     */
    private var viewDestroyed: Boolean = false

    /**
     * If embedded, the id of the backstack entry. If has not up to now been embedded in
     * the parent activity, this is -1.
     */
    private var backStackId: Int = -1

    /**
     * A flag about whether to display dialog inside the parent activity layout or as its own dialog.
     *
     * @return `true` if this dialog should be displayed as a dialog with its own layout, `false` to load
     * it into the parent activity's layout.
     */
    protected abstract fun shouldShowAsDialog(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be decided in onCreate, before the fragment manager chooses whether to call
        // onCreateDialog at all.
        showsDialog = shouldShowAsDialog()
        if (savedInstanceState != null) {
            // -1 when nothing was saved, meaning no embedded back stack entry is known.
            backStackId = savedInstanceState.getInt(BACK_STACK_ID, -1)
        }
    }

    /**
     * Builds the dialog around the content [view] when shown in its own window.
     */
    abstract fun createDialog(view: View, savedInstanceState: Bundle?): Dialog

    /**
     * The content view is built here, with no container, so createDialog can place it in the
     * dialog window.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = activity!!.layoutInflater
        return createDialog(performCreateView(layoutInflater, null, savedInstanceState), savedInstanceState)
    }

    /**
     * Creates the content view, used both inside the dialog and when embedded.
     */
    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?,
                                      savedInstanceState: Bundle?): View

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                    savedInstanceState: Bundle?): View? {
        // Dialog mode reuses the view built in onCreateDialog instead of creating a second one.
        return if (showsDialog) {
            customView
        } else {
            performCreateView(inflater, container, savedInstanceState)
        }
    }

    private fun performCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        customView = createView(inflater, container, savedInstanceState)
        return customView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (showsDialog) {
            // Detaches the content view from any parent createDialog gave it, so it has no parent
            // before super runs.
            val parent = view!!.parent
            parent?.let { (it as ViewGroup).removeView(view) }
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Pops only once, only for a known back stack entry, and only while the view is still
        // alive.
        if (backStackId >= 0 && !viewDestroyed && !dismissed) {
            dismissed = true
            try {
                // Inclusive, so the entry that added this fragment is removed too. Failures are
                // logged and ignored.
                requireFragmentManager().popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (e: Exception) {
                TrackerLog.w("EmbeddableDialog", "Could not pop back stack", e)
            }

            // Cleared so a later cancel cannot pop again.
            backStackId = -1
        }
    }

    fun showOrEmbed(transaction: FragmentTransaction, @IdRes layoutId: Int) {
        // commit returns a back stack id only if the caller used addToBackStack. Otherwise it is
        // negative and onCancel pops nothing.
        backStackId = transaction.add(layoutId, this).commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Blocks the back stack pop in onCancel until onStart clears this again.
        viewDestroyed = true
    }

    override fun onStart() {
        super.onStart()
        viewDestroyed = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored only when set; onCreate falls back to -1 when the key is missing.
        if (backStackId != -1) {
            outState.putInt(BACK_STACK_ID, backStackId)
        }
    }

    companion object {
        private val BACK_STACK_ID = "backStackId"
    }
}
