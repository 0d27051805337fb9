/*
 * Wrapper so Gson stores the list under a paroles field.
 */
package com.jalvavo.officer

import com.jalvavo.model.Parole

import java.io.Serializable

internal data class ParolesList(val paroles: List<Parole>) : Serializable
