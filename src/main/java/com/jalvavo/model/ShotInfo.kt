/*
 * Immutable value for one shot: its validation problems, a time and optional brightness, darkness
 * and timing measurements.
 */
package com.jalvavo.model

data class ShotInfo(val validationProblems: List<String>,
                    val time: Double,
                    val brightnessLevel: Double?,
                    val brightnessDetectionTime: Long?,
                    val faceValidationTime: Long? = null,
                    val darknessThreshold: Double?)
