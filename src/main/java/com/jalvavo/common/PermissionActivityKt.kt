/*
 * Shortcut builders for Permission values that set the required flag for the caller.
 */
@file:JvmName("PermissionActivityKt")

package com.jalvavo.common

fun requiredPermission(perm: String, rationaleResId: Int? = null, explanationBeforeAskingResId: Int? = null) = Permission(perm, true, rationaleResId, explanationBeforeAskingResId)
/**
 * Optional permissions never carry an explanation-before-asking resource.
 */
fun optionalPermission(perm: String, rationaleResId: Int? = null) = Permission(perm, false, rationaleResId)
