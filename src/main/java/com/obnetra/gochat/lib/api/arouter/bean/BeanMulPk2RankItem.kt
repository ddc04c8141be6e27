/*
 * Holds one room's ranking entry (room id and name, score, camp and a win flag), read from JSON
 * keys through @SerializedName.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * roomName has no default, so every construction must supply it. win is an Int flag, not a
 * Boolean.
 */
data class BeanMulPk2RankItem(
        /**
         * 房间id
         */
    @SerializedName("roomId")
    var roomId: Long = 0,
        /**
         * 房间name
         */
    @SerializedName("roomName")
    var roomName: String,
        /**
         * 房间得分
         */
    @SerializedName("score")
    var score: Long = 0,
        /**
         * 阵营id
         */
    @SerializedName("camp")
    var camp:Int=0,
        /**
         * 是否胜利
         */
    @SerializedName("win")
    var win:Int=0
):Serializable
