/*
 * Round-trips a Parcelable through a byte array. The creator must match the type that was written,
 * and the bytes are only meaningful to the same Parcelable layout.
 */
package com.jalvavo.common.notifications

import android.os.Parcel
import android.os.Parcelable

fun Parcelable.toByteArray(): ByteArray {
    val parcel = Parcel.obtain()
    writeToParcel(parcel, 0)
    val bytes = parcel.marshall()
    parcel.recycle()
    return bytes
}

fun <T> toParcelable(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
    val parcel = Parcel.obtain()
    parcel.unmarshall(bytes, 0, bytes.size)
    // Rewinds after unmarshall; otherwise createFromParcel would start reading at the end of the
    // data.
    parcel.setDataPosition(0)
    val result = creator.createFromParcel(parcel)
    parcel.recycle()
    return result
}
