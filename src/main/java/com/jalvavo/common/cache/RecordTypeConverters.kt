/*
 * Converts RecordType to its name and back through the shared enum converter.
 */
package com.jalvavo.common.cache

import com.jalvavo.model.RecordType

class RecordTypeConverters : EnumTypeConverter<RecordType>({ RecordType.valueOf(it) })
