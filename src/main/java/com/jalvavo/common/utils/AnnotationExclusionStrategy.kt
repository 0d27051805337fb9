/*
 * A Gson ExclusionStrategy that skips any field carrying the Exclude annotation and never skips a
 * whole class.
 */
package com.jalvavo.common.utils

import com.jalvavo.model.Exclude
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class AnnotationExclusionStrategy : ExclusionStrategy {

    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.getAnnotation(Exclude::class.java) != null
    }
}
