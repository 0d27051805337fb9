/*
 * Defines two constants, each carrying a fixed category string given in its constructor.
 */
package com.jalvavo.officer.aws

enum class MessageType(val category: String) {

  CHECK_IN_NOW("CheckIn"),
  LOCATE_NOW("LocateNow")
}
