/*
 * Holds a couple-invite chat message mapped by Gson, which is either the invite itself or a reply
 * to one. getItemText picks the text to show: the invite's desc, the reply's stored answer, or
 * else a localized line built from the fixed accept/reject options and answerIndex.
 */
package com.obnetra.im.sdk.core.bean

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.message.R
import com.obnetra.gochat.lib.utils.string

/**
 * The JSON key isQuestion fills isInvite.
 */
data class MOMsgCoupleInvite(
    @SerializedName("desc")
    val desc: String = "",

    @SerializedName("answers")
    val answers: List<Answer>,

    @SerializedName("answer")
    val answer: String? = "",

    @SerializedName("isQuestion")
    var isInvite: Boolean = true,

    @SerializedName("answerToMsgId")
    var answerToMsgId: Long? = null,

    @SerializedName("answerIndex")
    var answerIndex: Int? = null,

    @SerializedName("intimacy")
    var intimacy: Long = 0,

    @SerializedName("isFromGift")
    var isFromGift: Boolean = false,
) {
    companion object {
        /**
         * A new two-item list is built on each call, with accept at index 0 and reject at index 1.
         */
        fun answerList(): List<Answer> {
            return listOf(
                Answer(StringUtils.getString(ResourceUtils.getStringIdByName("message_accept"))),
                Answer(StringUtils.getString(ResourceUtils.getStringIdByName("message_reject")))
            )
        }
    }


    fun getItemText(): String {
        return if (isInvite) {
            desc
        } else {
            // A null or empty answer falls back to the text derived from answerIndex.
            answer?.takeIf { it.isNotEmpty() } ?: getAnswerText()
        }
    }

    /** itemText: the same as getItemText(). */
    val itemText: String @JvmName("itemText") get() = getItemText()

    fun getAnswerText(): String {
        return try {
            // A null answerIndex, or one outside 0..1, throws here, and the catch turns that into
            // an empty string.
            string(
                R.string.message_couple_invite_answer, answerList()[answerIndex!!].answer
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /** answerText: the same as getAnswerText(). */
    val answerText: String @JvmName("answerText") get() = getAnswerText()
}
