/*
 * Run predicate that is true only while the operation is not in progress.
 */
package com.jalvavo.common.operations

object ShouldRunIfNotInProgress : (OperationStateDescriptor<Any>) -> Boolean {
    override fun invoke(operation: OperationStateDescriptor<Any>): Boolean {
        return !operation.inProgress
    }
}
