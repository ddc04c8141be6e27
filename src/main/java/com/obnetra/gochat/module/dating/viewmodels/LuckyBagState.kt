/*
 * Sealed view states for lucky bags: the outcome of receiving a bag, and a receive-detail reply.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.LuckyBagReceiveReply
import com.obnetra.gochat.lib.api.arouter.bean.ReceiveLuckyBagReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class LuckyBagState : BaseViewState() {
    /**
     * The bag id, view position and isFromMsg flag travel with the reply, so the observer knows
     * which bag the result belongs to.
     */
    class ReceiverLuckyBagResult(
        val viewPosition: IntArray,
        val bagId: Long,
        val result: ReceiveLuckyBagReply,
        val isFromMsg: Boolean
    ) : LuckyBagState()

    class ReqLuckyBagDetail( val reply: LuckyBagReceiveReply) : LuckyBagState()
}
