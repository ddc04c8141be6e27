/*
 * Dialog requests emitted by VoiceChatUIViewModel, each carrying what its dialog needs.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.ReceiveLuckyBagReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class VoiceChatUIState : BaseViewState() {

    /**
     * userInfo defaults to null, so a caller can request this dialog with only a userId.
     */
    class ShowPersonalProfileDialog(val userId: Long, val userInfo: BeanUserInfo? = null) : VoiceChatUIState()

    class ShowGiftDialog(val userInfo: BeanUserInfo): VoiceChatUIState()

    class showLuckyBagDialog(val viewPosition: IntArray, val bagId: Long, val luckyBag: ReceiveLuckyBagReply, val isFromMsg: Boolean): VoiceChatUIState()
}
