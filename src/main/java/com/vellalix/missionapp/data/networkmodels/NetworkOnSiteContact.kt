/*
 * Holds one on-site contact (name, call action, phone and note) as a JSON:API resource that can
 * also be passed between Android components as a Parcelable, with every field defaulting to an
 * empty string.
 */
package com.vellalix.missionapp.data.networkmodels

import android.os.Parcel
import android.os.Parcelable
import com.gustavofao.jsonapi.Annotations.Type
import com.gustavofao.jsonapi.Models.Resource
import java.io.Serializable

@Suppress("unused")
@Type("onsite_contacts")
class NetworkOnSiteContact(
        var name: String = "",
        var call_action: String = "",
        var phone: String = "",
        var note: String = ""
) : Resource(), Parcelable, Serializable {

    /**
     * Reads the four strings in the order writeToParcel writes them, and turns a null read into an
     * empty string so no field is ever null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "")

    /**
     * This write order must match the read order in the parcel constructor, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(call_action)
        parcel.writeString(phone)
        parcel.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetworkOnSiteContact> {

        override fun createFromParcel(parcel: Parcel): NetworkOnSiteContact {
            return NetworkOnSiteContact(parcel)
        }

        override fun newArray(size: Int): Array<NetworkOnSiteContact?> {
            return arrayOfNulls(size)
        }
    }
}
