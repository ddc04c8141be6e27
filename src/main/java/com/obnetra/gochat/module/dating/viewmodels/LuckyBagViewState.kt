/*
 * Sealed view states pairing the receive, create and receive-detail requests for lucky bags with
 * one success and one error case each. Every error carries both a message and a code.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.LuckyBagReceiveReply
import com.obnetra.gochat.lib.api.arouter.bean.ReceiveLuckyBagReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class LuckyBagViewState : BaseViewState() {

    class ReceiveLuckyBagError(val msg: String, val code: Int) : LuckyBagViewState()

    class CreateLuckyBagError(val msg: String, val code: Int) : LuckyBagViewState()

    class ReceiveLuckyBagSuccess(val reply: ReceiveLuckyBagReply) : LuckyBagViewState()

    /**
     * This carries no data, and as a plain class each instance is distinct under equality.
     */
    class CreateLuckyBagSuccess() : LuckyBagViewState()

    class RequestLuckyBagReceiveDetailSuccess(val reply: LuckyBagReceiveReply) :
        LuckyBagViewState()

    class RequestLuckyBagReceiveDetailError(val msg: String, val code: Int) : LuckyBagViewState()

}
