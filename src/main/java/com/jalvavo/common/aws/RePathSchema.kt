/*
 * Declares an empty private class, visible only within this file.
 */
package com.jalvavo.common.aws

private class RePathSchema
