/*
 * Sends a tracking event for each created message whose kind it can label. Text is labelled by its
 * source, and the other listed kinds by content type. Whether the message is the user's own picks
 * the event name.
 */
package com.obnetra.gochat.lib.message.utils

import com.obnetra.gochat.lib.base.utils.BaseTrack
import com.obnetra.gochat.lib.message.core.db.MODBMessage
import com.obnetra.gochat.lib.message.model.MOMessageType

object LibMessageTrack : BaseTrack() {

    fun messageCreate(msg: MODBMessage) {
        var createType = ""
        if (msg.contentType == MOMessageType.TEXT.type) {
            // Source 1 gets a label only for the user's own messages. Any source not listed gets
            // the 私信 label even when the message is received.
            when (msg.source) {
                1 -> {
                    //来源为1时只统计自己发出的消息
                    if (msg.isSelf) {
                        createType = "私信"
                    }
                }
                2 -> {
                    createType = "搭讪"
                }
                3 -> {
                    createType = "常用语"
                }
                4 -> {
                    createType = "破冰语"
                }
                else -> {
                    createType = "私信"
                }
            }
        } else if (msg.contentType == MOMessageType.IMAGE.type) {
            createType = "发送图片"
        } else if (msg.contentType == MOMessageType.GIFT.type) {
            createType = "送礼物"
        } else if (msg.contentType == MOMessageType.VOICE.type) {
            createType = "发送语音"
        } else if (msg.contentType == MOMessageType.VIDEO.type) {
            createType = "发送视频"
        } else if (msg.contentType == MOMessageType.QA.type) {
            createType = "发送问答"
        } else if (msg.contentType == MOMessageType.NOBLE_GIVE.type) {
            createType = "赠送贵族"
        } else if (msg.contentType == MOMessageType.MOMENT_TRANSFER.type) {
            createType = "动态转私信"
        }
        // An empty label sends nothing, as for a received source-1 text or an unlisted content
        // type. A received source-3 text sends the target event with 常用语.
        if (createType.isNotEmpty()) {
            val event =
                if (msg.isSelf) "qxapp_MessageCreate_module_exposure" else "qxapp_TargetMessageCreate_module_exposure"
            trackAction(event) {
                put("create_type", createType)
            }
        }
    }

}
