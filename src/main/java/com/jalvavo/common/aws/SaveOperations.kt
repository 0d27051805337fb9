/*
 * Defines saving a Record with a Context; saveRecords saves each record in list order through
 * saveRecord.
 */
package com.jalvavo.common.aws

import android.content.Context

import com.jalvavo.model.Record

interface SaveOperations {
    fun saveRecord(record: Record, context: Context)

    fun saveRecords(records: List<Record>, context: Context) {
        records.forEach {
            saveRecord(it, context)
        }
    }
}
