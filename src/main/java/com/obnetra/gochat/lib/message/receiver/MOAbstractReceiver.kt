/*
 * Base class for the packet receivers. Each subclass implements resolveReceiver, which gets a
 * BeanReceiver with its offline and history flags, and end. Subclasses may also use the helpers
 * that query MessageClient's chatManager about a message.
 */
package com.obnetra.gochat.lib.message.receiver

import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.core.bean.BeanReceiver
import com.obnetra.im.sdk.model.MOConversationType
import kotlinx.coroutines.Dispatchers

abstract class MOAbstractReceiver {

    abstract fun resolveReceiver(data: BeanReceiver, isOffline: Boolean, isHistory: Boolean)

    abstract fun end(offline: Boolean, history: Boolean)

    open fun sendReceiptWithSingle(
        conversationId: Long,
        conversationType: Int,
        msgId: List<Long>
    ) {

    }

    open fun sendReceiptWithGroup(
        conversationId: Long,
        conversationType: Int, msgId: Long, timestamp: Long
    ) {
        mLaunch(Dispatchers.Default) {
        }
    }


    /**
     * True only when chatManager returns a count above zero for this conversation, type and msgId.
     */
    open fun checkMessageIsHav(
        conversationId: Long,
        conversationType: MOConversationType,
        msgId: Long
    ): Boolean {
        val checkMessageIsHav = MessageClient.getInstance().chatManager().checkMessageIsHav(conversationId, conversationType, msgId)
        return checkMessageIsHav > 0
    }

    /**
     * Uses the same count-above-zero test, but through chatManager's
     * checkMessageNotContainDelIsHav query.
     */
    open fun checkMessageNotContainDelIsExist(
        conversationId: Long,
        conversationType: MOConversationType,
        msgId: Long
    ): Boolean {
        val checkMessageIsHav = MessageClient.getInstance().chatManager().checkMessageNotContainDelIsHav(conversationId, conversationType, msgId)
        return checkMessageIsHav > 0
    }
}
