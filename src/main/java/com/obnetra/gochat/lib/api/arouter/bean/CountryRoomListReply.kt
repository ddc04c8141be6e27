package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * @param nextPos 下次请求的起点，
 * @param hasNext 是否有下一页数据
 * @param roomList 房间列表
 * @param total 一共有多少房间
 */
data class CountryRoomListReply(
    @SerializedName("nextPos")
    val nextPos: Long,
    @SerializedName("hasNext")
    val hasNext: Boolean,
    @SerializedName("roomList")
    val roomList: ArrayList<CountryRoom>,
    @SerializedName("total")
    val total: Long,
    @SerializedName("firstRoomTop")
    val firstRoomTop: ArrayList<String>
)
