/*
 * Pairs a start bound and an end bound, both stored as Double values.
 */
package com.jalvavo.officer.aws

data class TimeWindow(val start: Double, val end: Double)
