/*
 * Resolves the shared cache-saving work type itself and hands every other type to the subclass; a
 * null result means there is no runner.
 */
package com.jalvavo.common.background

abstract class BaseTaskRunnerResolver : TaskRunnerResolver {
    override fun resolve(workType: Int): BackgroundTaskRunner? {
        return when (workType) {
            CommonWorkTypes.SAVE_TO_LOCAL_CACHE -> SaveToLocalCacheTaskRunner
            else -> resolveByWorkType(workType)
        }
    }

    abstract fun resolveByWorkType(workType: Int): BackgroundTaskRunner?
}
