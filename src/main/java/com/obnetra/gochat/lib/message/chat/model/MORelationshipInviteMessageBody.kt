/*
 * Carries a relationship invite or the reply to one, and picks the text shown for the item. An
 * invite shows its description. A reply shows its stored answer string, or, when that is empty, a
 * line rebuilt from the fixed two-entry answer list.
 */
package com.obnetra.gochat.lib.message.chat.model

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.message.R
import com.obnetra.gochat.lib.utils.string
import com.obnetra.im.sdk.core.bean.Answer

class MORelationshipInviteMessageBody : MOMessageBody() {

    var desc: String = ""
    var isInvite = true
    var type: Int = 0
    var intimacy: Long = 0
    var answerToMsgId: Long? = null
    var answerIndex: Int? = null
    var answers = listOf<Answer>()
    var answer = ""

    val answerText: String
        get() {
            return try {
                // answerIndex selects from the list built by answerList: 0 is the accept entry and
                // 1 is the reject entry. A null or out-of-range index throws, and the catch turns
                // that into an empty string.
                val answerValue = MORelationshipInviteMessageBody.answerList()[answerIndex!!].answer
                string(R.string.message_couple_invite_answer, answerValue)
            } catch (e: Exception) {
                ""
            }
        }
    val itemText: String
        get() {
            return if (isInvite) {
                desc
            } else {
                // An explicit answer wins, and answerText is only the fallback when answer is
                // empty.
                if (answer.isEmpty()) answerText else answer
            }
        }

    companion object {

        /**
         * Builds a new list on every call, looking up the string resources by name at runtime.
         */
        fun answerList(): List<Answer> {
            return listOf(
                Answer(
                    StringUtils.getString(ResourceUtils.getStringIdByName("message_accept")),

                    ),
                Answer(
                    StringUtils.getString(ResourceUtils.getStringIdByName("message_reject")),
                )
            )
        }

    }

}
