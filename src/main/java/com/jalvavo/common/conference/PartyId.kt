/*
 * Identifies a conference party by an id string plus a PartyTypeV2, and makes it Parcelable. The
 * factory methods fix the type. CREATOR reads back the two strings that writeToParcel writes, in
 * the same order.
 */
package com.jalvavo.common.conference

import android.os.Parcel
import android.os.Parcelable
import com.jalvavo.model.PartyTypeV2

data class PartyId(val partyId: String, val partyType: PartyTypeV2) : Parcelable {
    companion object {
        fun participantPartyId(caseId: String) = PartyId(caseId, PartyTypeV2.Participant)
        fun agentPartyId(userId: String) = PartyId(userId, PartyTypeV2.Agent)

        @JvmField
        val CREATOR = object : Parcelable.Creator<PartyId> {
            override fun createFromParcel(parcel: Parcel) =
                PartyId(parcel.readString(), PartyTypeV2.valueOf(parcel.readString()))

            override fun newArray(size: Int): Array<PartyId?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(partyId)
        out.writeString(partyType.name)
    }
}
