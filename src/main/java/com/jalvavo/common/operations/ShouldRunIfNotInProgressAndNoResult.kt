/*
 * Run predicate that is true only when the operation is neither in progress nor already holding a
 * result.
 */
package com.jalvavo.common.operations

object ShouldRunIfNotInProgressAndNoResult : (OperationStateDescriptor<Any>) -> Boolean {
    override fun invoke(operation: OperationStateDescriptor<Any>): Boolean {
        return !operation.inProgress && !operation.hasResult
    }
}
