/*
 * Builds local tip and notification messages, marks them as sent, optionally stores them through
 * the chat manager, and then passes each one to ChatModel.onAttached. The top-level functions run
 * on MIO and target the conversation they are given. Secretary builds single-chat notify messages
 * for the configured secretary account and does nothing when no secretary is set. SystemMsgUtils
 * builds the message text, except where the caller supplies it directly.
 */
package com.obnetra.gochat.module.message.utils

import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.module.message.model.ChatModel
import com.obnetra.im.sdk.model.MOConversationType
import kotlinx.coroutines.withContext

object MessageDataUtils {

    /**
     * Wraps str in a single white Normal tip through SystemMsgUtils. When isSave is false, the
     * message is not stored but is still attached and returned.
     */
    suspend fun saveTipsNormalMessage(conversationId: Long, conversationType: MOConversationType, str: String, isLastMsg: Boolean = false, isSave: Boolean = true): MOMessage = withContext(MIO) {
        val message = MOMessage.CREATOR.createTipsMessage(conversationId, conversationType, SystemMsgUtils.getNormalMessage(str))
        // The status is set before saving, so the stored copy already carries it.
        message.sendStatus = MOSendStatus.SUCCESS
        if (isSave) {
            MessageClient.getInstance().chatManager().saveDevMessage(message, isLastMsg)
        }
        ChatModel.onAttached(message)
        return@withContext message
    }


    /**
     * Unlike saveTipsNormalMessage, str is used unchanged as the tip content, so the caller
     * supplies the full payload, such as one built by SystemMsgUtils.
     */
    suspend fun saveTipsMessage(conversationId: Long, conversationType: MOConversationType, str: String, isLastMsg: Boolean = false, isSave: Boolean = true): MOMessage = withContext(MIO) {
        val message = MOMessage.CREATOR.createTipsMessage(conversationId, conversationType, str)
        message.sendStatus = MOSendStatus.SUCCESS
        if (isSave) {
            MessageClient.getInstance().chatManager().saveDevMessage(message, isLastMsg)
        }
        ChatModel.onAttached(message)
        return@withContext message
    }

    /**
     * Always saves the message, and returns whatever saveDevMessage returns rather than the
     * message it built.
     */
    suspend fun saveMemberEnterMessage(conversationId: Long, conversationType: MOConversationType, memberName: String, isLastMsg: Boolean = false) = withContext(MIO) {
        val message = MOMessage.CREATOR.createTipsMessage(conversationId, conversationType, SystemMsgUtils.getWelcomeMessage(conversationId, memberName))
        message.sendStatus = MOSendStatus.SUCCESS
        val temp = MessageClient.getInstance().chatManager().saveDevMessage(message, isLastMsg)
        ChatModel.onAttached(message)
        return@withContext temp
    }

    /**
     * Saves with isLastMsg false. The conversation id is also passed as the target id of the gift
     * segment.
     */
    suspend fun saveRtcNoDisturbMessage(conversationId: Long, conversationType: MOConversationType) = withContext(MIO) {
        val message = MOMessage.CREATOR.createTipsMessage(conversationId, conversationType, SystemMsgUtils.getRtcNoDisturb(conversationId))
        message.sendStatus = MOSendStatus.SUCCESS
        val temp = MessageClient.getInstance().chatManager().saveDevMessage(message, false)
        ChatModel.onAttached(message)
        return@withContext temp
    }

    object Secretary {

        /**
         * Runs on the caller's context rather than switching to MIO, and saves with isLastMsg
         * true.
         */
        suspend fun saveNewManGuide() {
            GlobalConfig.getInstance().secretary?.let {
                val id = it.id
                val okMsg = MOMessage.CREATOR.createNotifyMessage(id, conversationType = MOConversationType.SingleChat, text = SystemMsgUtils.getSecretaryNewManGuideMessage())
                okMsg.sendStatus = MOSendStatus.SUCCESS
                MessageClient.getInstance().chatManager().saveDevMessage(okMsg, true)
                ChatModel.onAttached(okMsg)
            }
        }

        suspend fun saveTipsMessage(tips: String) {
            GlobalConfig.getInstance().secretary?.let {
                val id = it.id
                //将提示文案入库
                val okMsg = MOMessage.CREATOR.createNotifyMessage(id, conversationType = MOConversationType.SingleChat, text = tips)
                okMsg.sendStatus = MOSendStatus.SUCCESS
                // The badge flag is set before saving, so the stored notification carries it. The
                // save result is then posted to refreshMsgBadgeEvent.
                okMsg.badge = true
                val temp = MessageClient.getInstance().chatManager().saveDevMessage(okMsg, true)
                ChatModel.onAttached(okMsg)
                EventHelper.refreshMsgBadgeEvent.postValue(temp)
            }
        }
    }
}
