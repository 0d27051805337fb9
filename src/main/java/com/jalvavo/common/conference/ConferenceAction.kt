/*
 * Lists the two conference states, started and ended, as lowercase constants.
 */
package com.jalvavo.common.conference

enum class ConferenceAction { started, ended }
