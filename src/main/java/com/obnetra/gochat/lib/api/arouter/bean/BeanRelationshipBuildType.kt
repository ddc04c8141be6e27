/*
 * Serializable Gson bean for a kinship relationship between two named sides, with selection flags,
 * intimacy and the target's id. The secondary constructor builds one from a push's fields, leaving
 * type at 0 and both selection flags false.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

// 亲属关系Bean
data class BeanRelationshipBuildType(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("bothway")
    val isTwoway: Boolean = false,
    @SerializedName("leftName")
    var leftName:String = "",
    @SerializedName("rightName")
    var rightName:String = "",
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
    @SerializedName("preSelected")
    var preSelected: Boolean = false,
    @SerializedName("intimacy")
    var intimacy: Long = 0L,
    @SerializedName("targetId")
    var targetId: Long = 0L,
) : Serializable {
    /** The push's form: bothway is isTwoway. */
    constructor(bothway: Boolean, leftName: String, rightName: String, intimacy: Long, targetId: Long) :
            this(isTwoway = bothway, leftName = leftName, rightName = rightName, intimacy = intimacy, targetId = targetId)

    /** isPreSelected: the same flag as preSelected. */
    var isPreSelected: Boolean
        get() = preSelected
        @JvmName("setIsPreSelected") set(value) { preSelected = value }
}
