/*
 * Holds a reply: the quoted original message's sender, time, type, id and text, alongside the
 * reply text and an at target.
 */
package com.obnetra.gochat.lib.message.chat.model

class MOReplyMessageBody : MOMessageBody() {

    var top = false
    var senderId: Long = 0
    var sendTime: Long = 0
    var sendType: Int = 0
    var replyType: Int = 0
    var sendMsgId:  Long = 0
    //原消息文本
    var sendContent: String = ""
    //回复文本
    var replyContent: String = ""
    //at对应的user_id
    var atId = ""
}
