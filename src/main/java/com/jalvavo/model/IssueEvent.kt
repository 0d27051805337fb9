/*
 * Event that may point to an issue; issueId can be null.
 */
package com.jalvavo.model

interface IssueEvent : Event {
    val issueId: String?
}
