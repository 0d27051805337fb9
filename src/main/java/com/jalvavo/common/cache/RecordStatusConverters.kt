/*
 * Converts RecordStatus to its name and back. An unknown name throws from valueOf.
 */
package com.jalvavo.common.cache

class RecordStatusConverters :
    EnumTypeConverter<RecordStatus>({ RecordStatus.valueOf(it) })
