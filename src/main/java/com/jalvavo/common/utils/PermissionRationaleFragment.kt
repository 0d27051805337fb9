/*
 * Shows a dialog explaining why a set of permissions is needed, then either starts the permission
 * request or reports the refusal to the host activity. The static show helper packs the permission
 * list and request id into the fragment's arguments. Both the dialog builder and the cancel path
 * read them back from there. The Yes button passes the list to the package-level
 * requestPermissions. The Cancel button and a dialog cancel both route through canceled.
 */
package com.jalvavo.common.utils

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jalvavo.common.Permission
import com.jalvavo.common.PermissionActivity
import com.jalvavo.common.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.Serializable

class PermissionRationaleFragment : DialogFragment() {

    companion object {
        private const val PERM_EXTRA = "perm";
        private const val PERM_REQUEST_ID = "req";
        private const val TAG = "PermissionDialog";
        fun show(activity: FragmentActivity, requestId: Int, permissions: List<Permission>) {
            val fragment = PermissionRationaleFragment();
            val args = Bundle();
            args.putSerializable(PERM_EXTRA, permissions as Serializable);
            args.putInt(PERM_REQUEST_ID, requestId);
            fragment.arguments = args;
            val manager = activity.supportFragmentManager;
            val transaction = manager.beginTransaction();
            // Removing any fragment already under TAG in the same transaction keeps at most one
            // rationale dialog attached.
            val previous = manager.findFragmentByTag(TAG);
            if (previous != null) transaction.remove(previous);
            transaction.add(fragment, TAG);
            // commitAllowingStateLoss lets show run even after the activity saved its state, at
            // the cost of the dialog being dropped if that state is restored.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = context;
        val args = requireArguments();
        val permissions = args.getSerializable(PERM_EXTRA) as List<Permission>;
        val request_id = args.getInt(PERM_REQUEST_ID);
        val rationale_res_ids = ArrayList<Int>()
        permissions.forEach {
            (it.rationaleResId)?.let { id ->
                rationale_res_ids.add(id)
            }
        }
        // toSet keeps first-seen order but drops repeated ids, so permissions A, B and C, where A
        // and C share a rationale, give two lines.
        val rationale = rationale_res_ids.toSet().map { ctx!!.getString(it) }.joinToString("\n")
        return MaterialAlertDialogBuilder(ctx!!).setTitle(R.string.permissions_required)
            .setPositiveButton(R.string.yes) { _, _ ->
                val hostActivity = activity;
                // A detached fragment has no activity, so Yes then requests nothing.
                if (hostActivity != null) {
                    com.jalvavo.common.utils.requestPermissions(permissions, request_id, hostActivity)
                }
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                canceled(permissions, request_id)
            }.setMessage(rationale)
            .create();
    }

    private fun canceled(permissions: List<Permission>, requestId: Int) {
        val hostActivity = activity
        if (hostActivity != null && hostActivity is PermissionActivity) {
            // Each permission lands in exactly one list by its required flag. A host that is not a
            // PermissionActivity hears nothing.
            val required = permissions.filter { it.required }
            val rejected = permissions.filter { !it.required };
            hostActivity.onPermissionsRejected(required, rejected, requestId, false)
        }
    }

    /**
     * A back press or outside tap is reported exactly like the Cancel button.
     */
    override fun onCancel(dialog: DialogInterface) {
        val args = requireArguments();
        val permissions = args.getSerializable(PERM_EXTRA) as List<Permission>;
        val request_id = args.getInt(PERM_REQUEST_ID);
        canceled(permissions = permissions, requestId = request_id)

    }


}
