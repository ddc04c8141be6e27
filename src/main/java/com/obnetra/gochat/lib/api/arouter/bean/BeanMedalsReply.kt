/*
 * Holds one medal record mapped from JSON, with each field bound to its key by @SerializedName and
 * given a default, so a missing value reads as 0, an empty string or null. The class is
 * Serializable, so a whole record can be passed on as serialized data.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key content fills lvContent. exp is the only var, so medal progress can be changed on
 * the parsed object.
 */
data class BeanMedalsReply(
        @SerializedName("id")
        val id: Long = 0,
        /**
         * 勋章name
         */
        @SerializedName("name")
        val name: String = "",
        /**
         * 勋章name英文
         */
        @SerializedName("nameEng")
        val nameEng: String = "",
        /**
         * 勋章类型1
         */
        @SerializedName("type1")
        val type1: Int = 0,
        /**
         * 勋章类型2
         */
        @SerializedName("type2")
        val type2: Int = 0,
        /**
         * 勋章子content（多层）
         */
        @SerializedName("content")
        val lvContent: List<BeanMedalLvContent>? = null,
        /**
         * 勋章排名
         */
        @SerializedName("rank")
        val rank: Int = 0,
        /**
         * 勋章进度
         */
        @SerializedName("exp")
        var exp: Long = 0,
        /**
         * 用户限制条件
         */
        @SerializedName("userLimit")
        val userLimit: List<Long>? = null,
        /**
         * 勋章类型3
         */
        @SerializedName("type3")
        val type3: Int = 0,
        /**
         * 勋章类型4
         */
        @SerializedName("type4")
        val type4: Int = 0,
        @SerializedName("guildId")
        val guildId: Long = 0
):Serializable {
    /**
     * Builds a record from just a guild id and a level list, and every other field keeps its
     * default; for example, id stays 0, name stays "" and userLimit stays null.
     */
    constructor(guildId: Long, medalList: List<BeanMedalLvContent>?) : this(lvContent = medalList, guildId = guildId)
}
