/*
 * Gift strategy that queues play tasks in arrival order and accepts a gift only if the gift
 * provider knows it and its format is mp4.
 */
package com.obnetra.gochat.module.message.giftqueue

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftFormat
import java.util.LinkedList

object SingleStrategy : GiftStrategy {
    override fun useRules(waitPlayGiftList: LinkedList<VapPlayTask>, vap: VapPlayTask) {
        // Appends at the tail with no reordering, so tasks play first in, first out.
        waitPlayGiftList.add(vap)
    }

    override fun isAvailableGift(giftId: Long): Boolean {
        val gift = AroHelper.Mine.getGiftProvider().getGifts()[giftId]
        return  gift!=null && gift.format==GiftFormat.gf_mp4.value
    }

}
