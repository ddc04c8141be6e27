/*
 * Holds one page of rooms, read from the JSON key "list" into roomList.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CountryRoomListReplyV2(
    @SerializedName("list")
    val roomList: ArrayList<CountryRoom>

)
