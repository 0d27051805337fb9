/*
 * Work type codes that BaseTaskRunnerResolver handles before its subclasses.
 */
package com.jalvavo.common.background

object CommonWorkTypes {
    const val SAVE_TO_LOCAL_CACHE = 100
}
