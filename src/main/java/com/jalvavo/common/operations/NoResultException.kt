/*
 * Exception with no message or cause; ViewModelOperationRunner.run declares it through @Throws.
 */
package com.jalvavo.common.operations

class NoResultException : Exception() {
}
