package com.obnetra.gochat.lib.api.arouter.bean

import java.io.Serializable

/**
 * Serializable, so GiftInfo, MicPosUser and the list contents must be serializable too; combo,
 * roomType, voiceRoomType, tableId and orderNo can change after creation.
 */
data class BeanSendGiftParam (
        val giftType:Int,//礼物类型
        val giftId:Long,
        val num:Int = 1,
        val ids :List<Long> = arrayListOf(),
        val groupId:Long? = null,
        val gift:GiftInfo,
        var combo:Int = 0,
        val needCombo:Int = 0,
        val showToast:Int = 1,
        val roomId:Long = 0,
        val micUsers:List<MicPosUser> = arrayListOf(), // 受赠者（允许一次有多人）
        var roomType:Int = 0,// 房间类型
        var voiceRoomType:Int = 0,
         var tableId:Long? = null,
         // 礼物对象范围
         val giftTargetScope:Int = 0,
         var orderNo :String = ""//订单ID
):Serializable
