/*
 * Sealed view states for looking up gift recipients. Success carries the mic user list, and
 * failure carries a code and message.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic

sealed class GiftState : BaseViewState() {

    /**
     * giftId is nullable, so observers must handle a result without one.
     */
    class GetSendUserSuss(val users: List<BeanVoiceChatMic>, val isOnly: Boolean, val giftId: Long?) : GiftState()
    class GetSendUserFail(val code: Int, val msg: String) : GiftState()
}
