/*
 * Holds one gift-giving event in a voice room as Gson-mapped fields: how it was given, the gift,
 * count, combo, target mic users, room and order data, and lucky and blind-box results. The two
 * properties in the class body sit outside the constructor, so the data class's generated equals,
 * hashCode, copy and toString ignore them.
 */
package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.LuckyInfo
import com.obnetra.gochat.lib.api.arouter.bean.MicPosUser

data class BeanVoiceGift(
    @SerializedName("giveType")
    val giveType: Int = 0, //赠送方式(1吧台 2麦位 3聊天室 4房间在线观众)
    @SerializedName("gift")
    val gift: GiftInfo? = null, //礼物信息
    @SerializedName("num")
    val num: Int = 0, //赠送数量
    @SerializedName("combo")
    val combo: Int = 0, //连击
    @SerializedName("rank")
    val rank: Int = 0, // 排行 （1.10，999）
    @SerializedName("bagType")
    val bagType: Int = 0, //利是包 0-普通礼物 1-普通利是 2-拼手气利是 3-相同手气利是
    @SerializedName("order")
    val order: String = "", // 订单编号
    @SerializedName("micUsers")
    val micUsers: List<MicPosUser> = listOf(),  // 如果是麦位赠送 需要这个字段
    @SerializedName("roomId")
    val roomId: Int = 0, // 房间id
    @SerializedName("groupId")
    val groupId: Long = 0L,
    @SerializedName("senderMicAddCharm")
    val senderMicAddCharm: Long = 0L,// 送礼者，麦上增加的经验值
    @SerializedName("giftTargetScope")
    val giftTargetScope: Int = 0,//  1:麦上全员 2:全场在线用户
    @SerializedName("orderNo")
    val orderNo: String? = "",
    @SerializedName("lucky")
    var lucky: List<LuckyInfo>? = listOf(),
    @SerializedName("blindBox")
    var blindBox: List<LuckyInfo>? = listOf()
){
    //每一个中奖的实体
    var luckyInfos: List<LuckyInfo>? = null
    /**
     * As a body property, two gifts that differ only in senderInfo still compare equal.
     */
    var senderInfo: BeanUserInfo? = null
}
