/*
 * Deserializes Lambda responses, parsing GsonList subclasses itself and passing every other class
 * to the base LambdaJsonBinder.
 */
package com.jalvavo.common.aws

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaJsonBinder
import com.amazonaws.util.StringUtils
import com.jalvavo.common.utils.TrackerLog
import com.jalvavo.common.utils.objectMapper
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader

class CustomLambdaJsonBinder : LambdaJsonBinder() {
    /**
     * Caches one ListOfJson per list class, so each class is instantiated only once to learn its
     * item type.
     */
    private val gsonListClassToType =
        mutableMapOf<Class<GsonList<Any>>, ListOfJson<Any, GsonList<Any>>>()

    override fun <T> deserialize(content: ByteArray, clazz: Class<T>): T {
        return if (GsonList::class.java.isAssignableFrom(clazz)) {
            @Suppress("UNCHECKED_CAST")
            val listClass = clazz as Class<GsonList<Any>>

            val listType = gsonListClassToType.getOrPut(listClass) {
                TrackerLog.i("gson", "clazz=${clazz.name}")
                // Needs a no-argument constructor; for EventList this yields ListOfJson(EventList,
                // EventsDO), which describes EventList<EventsDO>.
                val itemClass = listClass.newInstance().itemClass()
                ListOfJson(listClass, itemClass)
            }

            // Reads the bytes as UTF-8 and lets objectMapper() build the list from the
            // parameterized type.
            val reader = BufferedReader(InputStreamReader(ByteArrayInputStream(content), StringUtils.UTF8))
            objectMapper().fromJson(reader, listType)
        } else {
            super.deserialize<T>(content, clazz)
        }
    }

}
