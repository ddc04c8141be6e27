/*
 * Carries a gift message whose receivers are the micUsers list, and combo and giftNumber are
 * worked out from that list on each read, so reassigning micUsers changes both. fromUser,
 * beanVoiceGift and roomTop are declared in the body, so they are left out of the data class
 * equals, copy and toString.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.MicPosUser
import com.obnetra.gochat.lib.message.bean.BeanVoiceGift

data class MOMsgGift(
    @SerializedName("gift")
    val gift: GiftInfo? = null,
    @SerializedName("giveType")
    val giveType: Int,
    @SerializedName("num")
    val num: Int,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("order")
    val order: String = "",
    @SerializedName("groupId")
    val groupId: Long = 0L,
    @SerializedName("micUsers")
    var micUsers: List<MicPosUser>? = emptyList()
) {
    /** The form with micPosUsers for the receivers (micUsers). */
    constructor(gift: GiftInfo?, giveType: Int, num: Int, rank: Int, userId: Long, micPosUsers: List<MicPosUser>?) :
            this(gift = gift, giveType = giveType, num = num, rank = rank, userId = userId, micUsers = micPosUsers)

    var fromUser: Long = 0L;
    var beanVoiceGift: BeanVoiceGift? = null
    var roomTop: Int? = null

    /**
     *
     * الحصول على combo أول مستلم، أو 1 إن لم يوجد
     */
    val combo: Int
        get() = micUsers?.firstOrNull()?.combo ?: 1
    /**
     *
     * الحصول على مجموع combo لكل المستلمين
     */
    val giftNumber: Int
        get() = micUsers?.map {
            // A null combo counts as 0 and a null list gives 0, so combos 3, null and 2 sum to 5.
            it.combo?: 0
        }?.sum()?:0

    //الحصول على أول مستخدم
    fun getReceiverUser(): MicPosUser? {
        return micUsers?.firstOrNull()
    }
}
