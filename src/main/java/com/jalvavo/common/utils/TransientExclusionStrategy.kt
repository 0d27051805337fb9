/*
 * Tells Gson to skip fields marked GsonTransient and the backing fields of delegated properties,
 * but never whole classes.
 */
package com.jalvavo.common.utils

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

object TransientExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.getAnnotation(GsonTransient::class.java) != null || f.name.endsWith("\$delegate")
    }

    override fun shouldSkipClass(type: Class<*>): Boolean {
        return false
    }
}
