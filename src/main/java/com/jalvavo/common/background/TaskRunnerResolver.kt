/*
 * Maps an integer work type to its runner, or to null when none exists.
 */
package com.jalvavo.common.background

interface TaskRunnerResolver {
    fun resolve(workType: Int): BackgroundTaskRunner?
}
