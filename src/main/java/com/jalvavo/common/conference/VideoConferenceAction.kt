/*
 * Carries one video conference event between an initiator and a recipient as a Parcelable value.
 * writeToParcel writes the plain strings and has each PartyId write itself inline. CREATOR reads
 * everything back in that sequence, using PartyId.CREATOR for both nested ids.
 */
package com.jalvavo.common.conference

import android.os.Parcel
import android.os.Parcelable

data class VideoConferenceAction(
        val action: String,
        val confId: String,
        val confType: String,
        val initiatorId: PartyId,
        val initiatorName: String,
        val recipientId: PartyId,
        val recipientName: String,
        val message: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoConferenceAction> {
            override fun createFromParcel(parcel: Parcel): VideoConferenceAction {
                // The reads match the write order field for field. Parcel keeps no field tags, so
                // swapping two reads would silently mix up values.
                return VideoConferenceAction(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        PartyId.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        PartyId.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<VideoConferenceAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(action)
            writeString(confId)
            writeString(confType)
            // The id is written inline as two strings, with no class name, which is why the reader
            // calls PartyId.CREATOR directly.
            initiatorId.writeToParcel(out, flags)
            writeString(initiatorName)
            recipientId.writeToParcel(out, flags)
            writeString(recipientName)
            writeString(message)
        }
    }
}
