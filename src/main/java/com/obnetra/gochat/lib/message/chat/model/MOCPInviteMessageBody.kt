/*
 * Invite message body whose shown text depends on isInvite. An invite shows desc. A reply shows
 * answer, or, if answer is empty, a formatted string built from the chosen entry in answers. The
 * companion builds the two default answers from the string resources named message_accept and
 * message_reject.
 */
package com.obnetra.gochat.lib.message.chat.model

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.message.R
import com.obnetra.gochat.lib.utils.string
import com.obnetra.im.sdk.core.bean.Answer

class MOCPInviteMessageBody : MOMessageBody() {
    var intimacy: Long = 0
    var isInvite: Boolean = true
    var isFromGift: Boolean = false
    var answers = emptyList<Answer>()
    var answerIndex: Int? = null
    var answerToMsgId: Long? = null
    var desc = ""
    var answer = ""

    fun getItemText(): String {
        return if (isInvite) desc else answer.ifEmpty { answerText }
    }

    val answerText: String
        get() {
            // A null answerIndex, or an index outside answers, throws here, and the catch turns
            // that into an empty string. For example, index 2 with two answers gives an empty
            // string.
            return try {
                string(R.string.message_couple_invite_answer, answers[answerIndex!!].answer)
            } catch (e: Exception) {
                ""
            }
        }

    companion object {
        fun answerList(): List<Answer> = listOf(
            Answer(StringUtils.getString(ResourceUtils.getStringIdByName("message_accept"))),
            Answer(StringUtils.getString(ResourceUtils.getStringIdByName("message_reject")))
        )
    }

}
