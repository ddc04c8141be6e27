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
):Serializable {
    /**
     * The gift panel's form: giftNum is num, targetIds the ids, roomGroupId the groupId, micPosUsers the micUsers,
     * conversationType the roomType, voiceRoomActivityType the voiceRoomType and gameGiftFun the game table id.
     * sendType (1 for a bag gift) is not kept: the gift's own bagId marks a bag gift. The panel's sends ask for the
     * combo (needCombo 1), which its combo button sends again.
     */
    constructor(
        giftType: Int,
        giftId: Long,
        giftNum: Int,
        targetIds: List<Long>,
        roomGroupId: Long? = null,
        gift: GiftInfo,
        sendType: Int = 0,
        conversationType: Int = 0,
        micPosUsers: List<MicPosUser> = arrayListOf(),
        roomId: Long = 0,
        voiceRoomActivityType: Int = 0,
        giftTargetScope: Int = 0,
        gameGiftFun: Long? = null
    ) : this(
        giftType = giftType,
        giftId = giftId,
        num = giftNum,
        ids = targetIds,
        groupId = roomGroupId,
        gift = gift,
        needCombo = 1,
        roomId = roomId,
        micUsers = micPosUsers,
        roomType = conversationType,
        voiceRoomType = voiceRoomActivityType,
        tableId = gameGiftFun,
        giftTargetScope = giftTargetScope
    )

    /** The couple gift panel's form: senderScene is the giftType, materialId the groupId. */
    constructor(
        senderScene: Int,
        giftId: Long,
        giftNumber: Int,
        receiveUserIds: List<Long>,
        materialId: Long?,
        giftInfo: GiftInfo
    ) : this(giftType = senderScene, giftId = giftId, num = giftNumber, ids = receiveUserIds, groupId = materialId, gift = giftInfo)

    /** Sending a gift again from a chat message; isBatch (1 for a bag gift) and scene are carried by the gift itself. */
    constructor(
        giftType: Int,
        giftId: Long,
        num: Int,
        ids: List<Long>,
        gift: GiftInfo,
        isBatch: Int,
        scene: Int
    ) : this(giftType = giftType, giftId = giftId, num = num, ids = ids, groupId = null, gift = gift)
}
