/*
 * Accumulates gift combo counts per receiver for one gift id in a process-wide object.
 * recordSendGift clears the list when the gift id changes, then adds or updates the receiver's
 * entry. clearCache drops both the id and the list.
 */
package com.valtador.gift.cache

import com.obnetra.gochat.lib.utils.MTimeUtils
import com.valtador.gift.bean.BeanSendGiftRecord

/**
 * 礼物缓存
 */
object GiftDataCache {

    /**
     * Window in milliseconds: a send within this time of the previous one adds to the combo, and a
     * later send restarts it.
     */
    private const val SEND_GIFT_COMBO_OUT_TIME = 20500

    //记录当前送礼ID，礼物变化时清空记录
    private var nowRecordSendGiftId: Long? = null

    /**
     * 单个送礼列表连击累计，需要记录送礼方送给对方 List
     */
    private var sendGiftRecord: MutableList<BeanSendGiftRecord>? = null

    /**
     * @param userId 收礼人ID
     * @param giftId 礼物ID
     * @param combo 收的连击数
     * @return 之前的连击数与累计后的连击数
     */
    fun recordSendGift(userId: Long, giftId: Long, combo: Int): Pair<Int, Int> {
        // The id is null on the first call and after clearCache.
        if (null == nowRecordSendGiftId || giftId != nowRecordSendGiftId!!) {
            sendGiftRecord?.clear()
        }
        nowRecordSendGiftId = giftId
        if (null == sendGiftRecord) {
            sendGiftRecord = arrayListOf()
        }
        var oldCombo = 0
        var beanSendGiftRecord =
            sendGiftRecord?.firstOrNull { it.userId == userId }
        if (null == beanSendGiftRecord) {
            sendGiftRecord?.add(
                BeanSendGiftRecord(
                    userId,
                    combo,
                    MTimeUtils.currentTimeMillis()
                )
            )
        } else {
            // With a stored combo of 5 and a new combo of 3, a send within the window returns (5,
            // 8), and a send after it returns (0, 3).
            if ((MTimeUtils.currentTimeMillis() - beanSendGiftRecord.sendTime) < SEND_GIFT_COMBO_OUT_TIME) {
                oldCombo = beanSendGiftRecord.combo
                beanSendGiftRecord.combo += combo
            } else {
                beanSendGiftRecord.combo = combo
            }
            beanSendGiftRecord.sendTime = MTimeUtils.currentTimeMillis()
        }
        // A receiver with no entry yet returns (0, combo).
        return Pair(oldCombo, beanSendGiftRecord?.combo ?: combo)
    }

    fun clearCache() {
        nowRecordSendGiftId = null
        sendGiftRecord?.clear()
        sendGiftRecord = null
    }

}
