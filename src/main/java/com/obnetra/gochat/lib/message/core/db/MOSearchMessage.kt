/*
 * Mirrors a stored message's columns plus msgCount; toMessage builds a MODBMessage from those
 * fields, wraps it in MOTMessage and copies msgCount into its searchCount.
 */
package com.obnetra.gochat.lib.message.core.db

import com.obnetra.gochat.lib.message.core.chat.MOTMessage
import com.obnetra.im.sdk.model.MOExtData

data class MOSearchMessage(
    var dbId : Long = 0,           //db id
    var msgId : Long = 0,
    var chatId : Long = 0,
    var senderId : Long = 0,    //发送方id
    var content : String = "",
    var contentSimple : String? = null,
    var contentExt : String? = null,
    var contentType : Int  = 0,
    var conversationType : Int  = 0,
    var isSelf : Boolean  = false,
    var readStatus : Int  = 0,
    var sendStatus : Int  = 0,
    var attrbute : MOExtData? = null,
    var timestamp : Long  = 0,
    var isDel : Boolean  = false,
    var isLast : Boolean  = true,
    var badge : Int  = 0,
    var msgCount : Int = 0
) {


    fun toMessage() : MOTMessage{
        // Arguments go by position, so reordering fields here or in MODBMessage would silently
        // shift values between same-typed slots such as the Long ids.
        val message = MOTMessage(
            MODBMessage(
              dbId,
                msgId,
                chatId,
                senderId,
                content,
                contentSimple,
                contentExt,
                contentType,
                conversationType,
                isSelf,
                readStatus,
                sendStatus,
                attrbute,
                timestamp,
                isDel,
                isLast,
                badge,
            )
        )
        // msgCount is not among the MODBMessage arguments, so it is set on the wrapper after
        // construction.
        message.searchCount = msgCount

        return message
    }
}
