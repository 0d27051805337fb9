/*
 * Maps a Record to an Apollo mutation, paired with a function that takes that mutation and returns
 * an InputFieldMarshaller; the whole result is nullable.
 */
package com.jalvavo.common.aws

import com.apollographql.apollo.api.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.jalvavo.model.Record

import kotlin.Pair

interface RecordToMutationTransformer {

    fun recordToMutationWithMarshaller(record: Record)
            : Pair<Mutation<Operation.Data, Operation.Data, Operation.Variables>, (Mutation<Operation.Data, Operation.Data, Operation.Variables>) -> InputFieldMarshaller>?
}
