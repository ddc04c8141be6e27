/*
 * Contract for queue insertion rules and for checking which gifts can play.
 */
package com.obnetra.gochat.module.message.giftqueue

import java.util.LinkedList

/**
 * 礼物策略
 */
interface GiftStrategy {

    fun useRules(waitPlayGiftList: LinkedList<VapPlayTask>, vap: VapPlayTask)

    fun isAvailableGift(giftId: Long):Boolean
}
