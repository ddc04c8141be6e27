/*
 * Carries the parameters of a report (target type, target ID, reported user, message records and
 * the reported message) as a Parcelable, so it can be passed in an Android Intent or Bundle.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 举报参数
 */
data class ReportParamBean(
    val targetType: Int, //举报类型
    val targetId: Long, //举报上报ID
    val beReportedUserId: Long, //被举报人ID
    val msg: MutableList<ReportMsgBean> = mutableListOf(), //文本消息记录
    val targetMsg: ReportMsgBean? = null //举报的那条消息
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null list read back
     * becomes an empty mutable list, so msg is never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.createTypedArrayList(ReportMsgBean.CREATOR) ?: mutableListOf(),
        parcel.readParcelable(ReportMsgBean::class.java.classLoader)
    )

    /**
     * Any change in field order or type here must be mirrored in the Parcel constructor, or later
     * fields are read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(targetType)
        parcel.writeLong(targetId)
        parcel.writeLong(beReportedUserId)
        parcel.writeTypedList(msg)
        parcel.writeParcelable(targetMsg, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReportParamBean> {
        override fun createFromParcel(parcel: Parcel): ReportParamBean = ReportParamBean(parcel)

        override fun newArray(size: Int): Array<ReportParamBean?> = arrayOfNulls(size)
    }
}
