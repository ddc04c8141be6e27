/*
 * Holds one record that Gson maps from JSON by the SerializedName keys. It pairs a sender (the
 * user fields) and a target (the target fields) with gift, count and multiplier data and optional
 * table identifiers, and it turns showType into two display checks.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this class without calling its constructor when keys are missing, so non-null
 * String and object fields may still read null, and the tableId and showType defaults hold only
 * for Kotlin constructor calls.
 */
data class BeanTVScreen(
    @SerializedName("roomId")
    val roomId: Long?,
    @SerializedName("detail")
    val detail: String,
    @SerializedName("giftCoin")
    val giftCoin: Long,
    @SerializedName("giftId")
    val giftId: Long,
    @SerializedName("giftName")
    val giftName: String,
    @SerializedName("num")
    var num: Int,
    @SerializedName("mul")
    var mul: Int,

    @SerializedName("sendLucks")
    var sendLucks: List<LuckyInfo>?,
    @SerializedName("targetIcon")
    val targetIcon: String,
    @SerializedName("targetId")
    val targetId: Long,
    @SerializedName("targetItem")
    val targetItem: BeanPropsItem,
    @SerializedName("targetNickname")
    val targetNickname: String,
    @SerializedName("targetNobleLevel")
    val targetNobleLevel: Int?,
    @SerializedName("tvType")
    val tvType: Int,
    @SerializedName("userIcon")
    val userIcon: String,
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("userNobleLevel")
    val userNobleLevel: Int?,
    @SerializedName("userItem")
    val userItem: BeanPropsItem,
    @SerializedName("userNickname")
    val userNickname: String,

    @SerializedName("jumpType")
    var jumpType: Int,
    //桌子id
    @SerializedName("tableAccount")
    val tableAccount: String?,
    @SerializedName("tableId")
    val tableId: Long = 0,

    /**1：只房间内展示 2：只全房间展示展示 0：都展示*/
    @SerializedName("showType")
    var showType: Int = 0,
) {
    /**
     * For example, a showType of 0 makes both checks true, 1 makes only this one true and 2 makes
     * only showOutRoom true; any other value makes both false.
     */
    fun showInRoom(): Boolean = showType == 1 || showType == 0
    /**
     * This check and showInRoom overlap only at 0, so a caller that tests both shows a record with
     * showType 0 in both places.
     */
    fun showOutRoom(): Boolean = showType == 2 || showType == 0

    /**
     * The text leaves out userNobleLevel, targetNobleLevel and showType, so logged output does not
     * show them.
     */
    override fun toString(): String =
        "BeanTVScreen(roomId=$roomId, detail='$detail', giftCoin=$giftCoin, giftId=$giftId, " +
            "giftName='$giftName', num=$num, mul=$mul, sendLucks=$sendLucks, targetIcon='$targetIcon', " +
            "targetId=$targetId, targetItem=$targetItem, targetNickname='$targetNickname', " +
            "targetNobleLevel=$targetNobleLevel, tvType=$tvType, userIcon='$userIcon', userId=$userId, " +
            "userItem=$userItem, userNickname='$userNickname', jumpType=$jumpType, " +
            "tableAccount='$tableAccount', tableId=$tableId)"
}
