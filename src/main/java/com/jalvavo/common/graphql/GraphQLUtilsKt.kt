/*
 * Turns Apollo input marshallers into readable text through SimpleFieldWriter, and serializes any
 * value to JSON with toJson.
 */
package com.jalvavo.common.graphql

import com.apollographql.apollo.api.InputFieldMarshaller
import com.jalvavo.common.utils.toJson

fun InputFieldMarshaller.marshallToString(): String {
    val fieldWriter = SimpleFieldWriter()
    marshal(fieldWriter)
    return fieldWriter.toString()
}

fun toAWSJson(value: Any?): String? = value.toJson()
