/*
 * Models a relationship invite message and its reply as Gson-mapped fields. The isInvite flag is
 * stored under the JSON key isQuestion. A reply links back through answerToMsgId and picks an
 * option by answerIndex from the two-item list that the companion builds from string resources.
 * The text shown depends on isInvite and on whether answer is set.
 */
package com.obnetra.im.sdk.core.bean

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.message.R
import com.obnetra.gochat.lib.utils.string

data class MOMsgRelationshipInvite(
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("answers")
    val answers: List<Answer>,
    @SerializedName("answer")
    var answer: String? = "",
    @SerializedName("isQuestion")
    var isInvite: Boolean = true,
    @SerializedName("answerToMsgId")
    var answerToMsgId: Long? = null,
    @SerializedName("answerIndex")
    var answerIndex: Int? = null,
    @SerializedName("intimacy")
    var intimacy: Long = 0,
    @SerializedName("type")
    var type: Int = 1
) {

    fun getAnswerText(): String {
        return try {
            // A null or out-of-range answerIndex throws here, and the catch returns an empty
            // string; index 0 gives accept and 1 gives reject.
            val answer = answerList()[answerIndex!!].answer
            string(R.string.message_couple_invite_answer, answer)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /** answerText: the same as getAnswerText(). */
    val answerText: String @JvmName("answerText") get() = getAnswerText()
    fun getItemText(): String{
        // A reply shows the stored answer first, and uses the indexed option only when answer is
        // null or empty.
        return if (isInvite) desc else answer.orEmpty().ifEmpty { getAnswerText() }
    }

    /** itemText: the same as getItemText(). */
    val itemText: String @JvmName("itemText") get() = getItemText()
    companion object{
        fun answerList(): List<Answer> {
            val accept = StringUtils.getString(ResourceUtils.getStringIdByName("message_accept"))
            val reject = StringUtils.getString(ResourceUtils.getStringIdByName("message_reject"))
            return listOf(Answer(accept), Answer(reject))
        }
    }
}
