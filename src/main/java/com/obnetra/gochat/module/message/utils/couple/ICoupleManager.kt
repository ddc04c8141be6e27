package com.obnetra.gochat.module.message.utils.couple

import com.obnetra.im.sdk.core.bean.MOMsgCoupleInvite

/**
 * Invitations to become a CP (couple): sent from a chat or with a CP gift, and answered.
 */
interface ICoupleManager {
    fun sendCoupleInvite(chatId: Long)

    fun sendCoupleInviteFromGift(chatIds: List<Long>)

    fun answerCoupleInvite(chatId: Long, couple: MOMsgCoupleInvite, onFinishRequest: () -> Unit)
}
