/*
 * Body that acts as a question or an answer, depending on isQuestion. answerToMsgId and
 * answerIndex stay null unless they are set.
 */
package com.obnetra.gochat.lib.message.chat.model

import com.obnetra.im.sdk.core.bean.Answer

class MOQAMessageBody : MOMessageBody() {
    var id: Long = 0
    var desc: String = ""
    var answers: List<Answer> = emptyList()
    var isQuestion: Boolean = true
    var answerToMsgId: Long? = null
    var answerIndex: Int? = null
}
