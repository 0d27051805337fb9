/*
 * Predicate over an operation state that returns true for every state.
 */
package com.jalvavo.common.operations

object AlwaysRunCondition : (OperationStateDescriptor<Any>) -> Boolean {
    override fun invoke(operation: OperationStateDescriptor<Any>) = true
}
