/*
 * Gson-mapped holder for one answer string, read from the JSON key "answer".
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName(value = "answer")
    val answer: String
);
