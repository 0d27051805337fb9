/*
 * Task states are saved by name, so renaming a constant breaks reading stored values.
 */
package com.jalvavo.common.tasks

enum class TaskStatus {
  Scheduled,
  InProgress,
  Failed
}
