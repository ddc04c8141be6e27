/*
 * Passes a reported message between Android components as a Parcelable, carrying its conversation
 * type, message type, id, send time, sender, receiver and text. The parcel constructor must read
 * the same fields that writeToParcel writes, in the same order and with the same types.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import android.os.Parcel
import android.os.Parcelable

data class ReportMsgBean(
    val conversationType: Int,
    val msgType: Int,
    val msgId: Long,
    val sendTime: Long,
    val from: Long,
    val to: Long,
    val content: String,
) : Parcelable {

    /**
     * If the parcel holds a null string, content becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(conversationType)
        parcel.writeInt(msgType)
        parcel.writeLong(msgId)
        parcel.writeLong(sendTime)
        parcel.writeLong(from)
        parcel.writeLong(to)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, and a companion object with
     * this name compiles to one.
     */
    companion object CREATOR : Parcelable.Creator<ReportMsgBean> {
        override fun createFromParcel(parcel: Parcel): ReportMsgBean {
            return ReportMsgBean(parcel)
        }

        override fun newArray(size: Int): Array<ReportMsgBean?> {
            return arrayOfNulls(size)
        }
    }
}
