/*
 * Builds a readable text form of Apollo input by acting as the InputFieldWriter that a marshaller
 * calls once per field. Every field passes through one append helper, which writes the separator
 * and name before a lambda writes the value. Nested objects get a fresh SimpleFieldWriter on the
 * same StringBuilder, wrapped in braces. Lists get a SimpleListItemWriter, wrapped in brackets.
 * Because the first flag belongs to each writer instance, separators restart inside every nested
 * object or list. Null scalars print as "null", while null lists and null objects are left out
 * entirely.
 */
package com.jalvavo.common.graphql

import com.apollographql.apollo.api.InputFieldMarshaller
import com.apollographql.apollo.api.InputFieldWriter
import com.apollographql.apollo.api.ScalarType

/**
 * Renders marshalled input fields as "name=value" pairs separated by commas.
 */
class SimpleFieldWriter(private val stringBuilder: StringBuilder = StringBuilder()) :
    InputFieldWriter {
    /**
     * Stays true until a field is written, so the first field gets no leading ", ".
     */
    private var first = true

    /**
     * For example, writing a=1 and then b=2 yields "a=1, b=2".
     */
    private fun append(fieldName: String, valueWriter: (StringBuilder) -> Unit) {
        if (!first) stringBuilder.append(", ")
        first = false
        stringBuilder.append(fieldName).append("=")
        valueWriter(stringBuilder)
    }

    override fun writeString(fieldName: String, value: String?) {
        append(fieldName) { it.append(value) }
    }

    override fun writeInt(fieldName: String, value: Int?) {
        append(fieldName) { it.append(value) }
    }

    override fun writeLong(fieldName: String, value: Long?) {
        append(fieldName) { it.append(value) }
    }

    override fun writeDouble(fieldName: String, value: Double?) {
        append(fieldName) { it.append(value) }
    }

    override fun writeBoolean(fieldName: String, value: Boolean?) {
        append(fieldName) { it.append(value) }
    }

    override fun writeCustom(fieldName: String, scalarType: ScalarType?, value: Any?) {
        append(fieldName) { it.append(value) }
    }

    override fun writeList(fieldName: String, listWriter: InputFieldWriter.ListWriter?) {
        // Returns before append, so neither the field name nor the brackets appear.
        if (listWriter == null) return
        append(fieldName) {
            it.append("[")
            listWriter.write(SimpleListItemWriter(it))
            it.append("]")
        }
    }

    override fun writeObject(fieldName: String, marshaller: InputFieldMarshaller?) {
        if (marshaller == null) return
        append(fieldName) {
            it.append("{")
            // The nested writer shares this builder, so its output lands inline, for example
            // "loc={lat=1.0, lng=2.0}".
            marshaller.marshal(SimpleFieldWriter(it))
            it.append("}")
        }
    }

    /**
     * Includes nested output, because nested writers append to this same builder.
     */
    override fun toString(): String = stringBuilder.toString()

    private class SimpleListItemWriter(val stringBuilder: StringBuilder) :
        InputFieldWriter.ListItemWriter {
        private var first = true

        private fun append(value: Any?) {
            if (!first) stringBuilder.append(", ")
            first = false
            stringBuilder.append(value)
        }

        override fun writeString(value: String?) {
            append(value)
        }

        override fun writeInt(value: Int?) {
            append(value)
        }

        override fun writeLong(value: Long?) {
            append(value)
        }

        override fun writeDouble(value: Double?) {
            append(value)
        }

        override fun writeBoolean(value: Boolean?) {
            append(value)
        }

        override fun writeCustom(scalarType: ScalarType, value: Any?) {
            append(value)
        }

        override fun writeObject(marshaller: InputFieldMarshaller?) {
            if (marshaller == null) return
            // Repeats the separator logic of append because the body comes from a marshaller
            // rather than a single value.
            if (!first) stringBuilder.append(", ")
            first = false
            stringBuilder.append("{")
            marshaller.marshal(SimpleFieldWriter(stringBuilder))
            stringBuilder.append("}")
        }
    }
}
