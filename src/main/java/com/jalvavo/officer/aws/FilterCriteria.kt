package com.jalvavo.officer.aws

/**
 * One condition of an EventFilterFunction request: the events whose field has this value.
 */
data class FilterCriteria(val field: String, val value: String)
