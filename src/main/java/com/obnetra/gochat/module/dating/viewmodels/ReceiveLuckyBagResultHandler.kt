package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.ReceiveLuckyBagReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.toastShort

internal suspend fun handleReceiveLuckyBagResult(
    result: BeanResult<ReceiveLuckyBagReply>,
    isFromMsg: Boolean,
    model: VoiceChatViewModel,
    bagId: Long,
    viewPosition: IntArray
) {
    // A failure or missing data only toasts msg and leaves luckyBagViewState unchanged.
    if (result.ok && result.data != null) {
        // A bag opened from a message that was not received now shows its receive detail instead
        if (!isFromMsg || result.data?.status == 1){
            model.luckyBagViewState.value = LuckyBagState.ReceiverLuckyBagResult(viewPosition, bagId,result.data!!,isFromMsg)
        } else {
            // No result state is set on this path; only the detail request runs.
            model.requestLuckyBagReceiveDetail(bagId)
        }
    } else {
        result.msg.toastShort()
    }
}
