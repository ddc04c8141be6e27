/*
 * Holds a question with its answer list, mapped by Gson. It starts flagged as a question, with no
 * answer message id or answer index set.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("id") val id: Long,
    @SerializedName("desc") val desc: String,
    @SerializedName("answers") val answers: List<Answer>,
    @SerializedName("isQuestion") var isQuestion: Boolean = true,
    @SerializedName("answerToMsgId") var answerToMsgId: Long? = null,
    @SerializedName("answerIndex") var answerIndex: Int? = null
)
