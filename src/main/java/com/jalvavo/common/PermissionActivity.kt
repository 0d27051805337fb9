package com.jalvavo.common

/**
 * An interface to install in your activities allowing them to have a permission related behavior
 */
interface PermissionActivity {
    /**
     * Whether the permission [permission]'s message was shown, which means that we won't ask the permission in the app anymore
     * @param permission the permission to check
     */
    fun isPermissionMarkedAsNeverAskAgain(permission: String): Boolean
    /**
     * Marks the permission [permission] as permission message shown, meaning we don't need anymore to ask for the permission in the app
     * @param permission the permission to mark
     */
    fun markPermissionAsNeverAskAgain(permission: String)

    /**
     * Whether the never ask the permission message was shown
     */
    fun isNeverAskPermissionMessageShown() : Boolean

    /**
     * Marks the never ask permission message as shown
     */
    fun neverAskPermissionMessageShown()

    /**
     * Marks the never ask permission message as dismissed
     */
    fun neverAskPermissionMessageDismissed()



    /**
     * Called when we know that user has granted a certain request code. It is called for all the permissions granted at the same time
     * with the same request code and doesn't give information on which permission or permissions were allowed, if you need it,
     * just attach a special request code for each permission
     * @param requestCode the request code to check
     */
    fun onPermissionsGranted(requestCode: Int)

    /**
     * Called when we know that user has not allowed some permissions for a certain request code. Contrary to [onPermissionsGranted],
     * it gives information on which permissions were not allowed.
     * @param requiredPermissions a list of all the required permissions that were denied
     * @param optionalPermissions a list of all the optional permissions that were denied
     * @param requestCode the request code for which we know the rejected permissions
     * @param canAskAgain whether you can ask again the rejected permissions
     */
    fun onPermissionsRejected(requiredPermissions: List<Permission>, optionalPermissions: List<Permission>, requestCode: Int, canAskAgain: Boolean)

    /**
     * Tells which method you want this activity to use when it wants to notify the user than he will not be asked again for a permission
     * Defaults to a [ShowNeverAskMessageMethod.snackbar] method
     * @return which method you want to use to notify that, basically survive in the app without the asked for permission
     */
    fun showNeverAskMessageMethod(): ShowNeverAskMessageMethod = ShowNeverAskMessageMethod.snackbar
}
