package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * showType 0 shows the gift both in and out of the room; any value other than 0, 1 or 2 shows it
 * nowhere.
 */
data class LuckyInfo(@SerializedName("giftId") val giftId: Long,
                     @SerializedName("mul") val mul: Int,
                     @SerializedName("count") val count: Int,
                     @SerializedName("showType") val showType: Int = 0/*0:房间/房间外 1:房间展示 2:房间外展示*/) : Serializable {
  var luckyGiftCoin = 0L

  /*是否在房间内展示*/
  fun showInRoom() = showType == 1 || showType == 0
  /*是否在房间外展示*/
  fun showOutRoom() = showType == 2 || showType == 0
  var realGiftInfo: GiftInfo? = null
}
