/*
 * Describes G<T> to a JSON reader: G as raw type, T as the single type argument.
 */
package com.jalvavo.common.aws

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ListOfJson<T, G : GsonList<T>>(
    val gsonListClass: Class<G>,
    wrapper: Class<T>
) : ParameterizedType {

    private val wrapped = wrapper

    override fun getRawType(): Type = gsonListClass

    /**
     * A null owner marks the type as top-level.
     */
    override fun getOwnerType(): Type? {
        return null
    }

    override fun getActualTypeArguments(): Array<Type> = arrayOf(wrapped)
}
