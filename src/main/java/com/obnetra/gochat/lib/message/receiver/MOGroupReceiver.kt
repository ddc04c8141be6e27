/*
 * Filters group event packets. It skips history packets and any message that is already stored,
 * then matches the packet's msgType against the group event codes in its companion object.
 */
package com.obnetra.gochat.lib.message.receiver

import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.im.sdk.core.bean.BeanReceiver

class MOGroupReceiver : MOAbstractReceiver() {

    /**
     * Numeric msgType values of group events, compared with BeanReceiver.msgType in
     * resolveReceiver.
     */
    companion object {
        /**
         * 用户被移除群
         */
        const val USER_REMOVED = 506
        /**
         * 解散群
         */
        const val DESTROY_GROUP = 508
        /**
         * 群聊更新名称
         */
        const val UPDATE_GROUP_NAME = 521
        /**
         * 群聊更新公告
         */
        const val UPDATE_GROUP_ANNOUNCEMENT = 522
        /**
         * 群聊扩展消息-计费
         */
        const val UPDATE_GROUP_EXT = 523
        /**
         * 退出群
         */
        const val EXIT_GROUP = 524
        /**
         * 禁言状态变更
         */
        const val UPDATE_MUTE_STATE = 526

        /**
         * 添加管理员
         */

        const val ADD_ADMIN = 527
        /**
         * 移除管理员
         */
        const val REMOVE_ADMIN = 528
        /**
         * 转让群
         */
        const val TRANSFER_OWNER = 529
        /**
         * 创建群组
         */
        const val CREATE_GROUP = 504
    }

    override fun resolveReceiver(data: BeanReceiver, isOffline: Boolean, isHistory: Boolean) {
        // History packets are dropped before any conversion or lookup.
        if (isHistory) return
        val message = MsgModelUtils.getMessageByReceiver(data)
        // A stored message with the same conversationId, conversationType and msgId gives a count
        // above zero, so a packet delivered again stops here.
        val checkMessageIsHav = MessageClient.getInstance().chatManager().checkMessageIsHav(message.conversationId, message.conversationType, message.msgId)
        if (checkMessageIsHav > 0) return
        // The raw data.msgType is matched here, not the converted message. Codes not listed fall
        // through the when without matching a branch.
        when (data.msgType) {
            CREATE_GROUP -> {
                //创建群
            }
            USER_REMOVED -> {
                //移除群
            }

            DESTROY_GROUP -> {
                //解散群

            }
            UPDATE_GROUP_NAME -> {
                //变更名称
            }
            UPDATE_GROUP_ANNOUNCEMENT -> {
                //群聊更新公告
            }
            UPDATE_GROUP_EXT -> {
                //群聊扩展消息-计费
            }
            EXIT_GROUP -> {
                //退出群
            }

            UPDATE_MUTE_STATE -> {
                //禁言状态变更
            }
            ADD_ADMIN -> {
                //添加挂馆理员
            }
            REMOVE_ADMIN -> {
                //移除管理员
            }

            TRANSFER_OWNER -> {
                //转让群
            }
        }
    }

    override fun end(offline: Boolean, history: Boolean) {

    }
}
