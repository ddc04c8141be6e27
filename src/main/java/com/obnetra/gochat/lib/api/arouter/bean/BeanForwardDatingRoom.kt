/*
 * Carries a dating room's id, avatar, name, mode and token as a Parcelable, where writeToParcel
 * and the Parcel constructor must handle the same fields in the same order.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import android.os.Parcel
import android.os.Parcelable

data class BeanForwardDatingRoom(
    val roomId:Long,
    val avatar:String,
    val name:String,
    val mode:Int,
    val token:String?
):Parcelable {

    // Missing strings in the parcel are read back as empty strings
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    /**
     * The order is long, string, string, int, string, and changing it here without changing the
     * constructor would misread every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomId)
        parcel.writeString(avatar)
        parcel.writeString(name)
        parcel.writeInt(mode)
        parcel.writeString(token)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR lets Android's Parcelable lookup find it, and createFromParcel hands off to
     * the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<BeanForwardDatingRoom> {
        override fun createFromParcel(parcel: Parcel): BeanForwardDatingRoom {
            return BeanForwardDatingRoom(parcel)
        }

        override fun newArray(size: Int): Array<BeanForwardDatingRoom?> {
            return arrayOfNulls(size)
        }
    }
}
