/*
 * Holds one voice chat room's details as parsed from JSON, with each property bound to its wire
 * key through Gson's SerializedName so a Kotlin name can change without changing the format.
 * Properties declared var can be edited after parsing, while val ones stay as received. The class
 * implements Serializable for Java serialization.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and keys
 * missing from the JSON keep these defaults; an absent "micNum" yields 12, and an absent
 * "serviceType" or "chatPerm" yields 1. Because mic sits in the class body, equals, hashCode,
 * toString, copy and the component functions ignore it: two rooms differing only in mics compare
 * equal, and copy() returns mic as null.
 */
data class BeanVoiceChatInfo(
    @SerializedName("createTime")
    val createTime: Long = 0,
    @SerializedName("creatorId")
    val creatorId: Int = 0,
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("ownerId")
    var ownerId: Long = 0,
    @SerializedName("owner")
    var owner: BeanUserInfo? = null,
    @SerializedName("perm")
    var perm: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("bgPos")
    var bgPos: Int = 0,
    @SerializedName("announcement")
    var announcement: String? = "",
    @SerializedName("hot")
    var hot: Long=0,
    @SerializedName("familyId")
    val familyId: Long=0,
    @SerializedName("type")
    var type: Int=0,
    @SerializedName("joinPerm")
    var joinPerm: Int=0,
    @SerializedName("micPerm")
    var micPerm: Int=0,
    @SerializedName("progress")
    var progress: Int=0,
    @SerializedName("cover")
    var cover: String? = "", // 房间封面
    @SerializedName("introduction")
    var introduction: String? = "",
    @SerializedName("item")
    var item: BeanPropsItem? = null,
    @SerializedName("account")
    var account: String = "",
    @SerializedName("prettyAccount")
    var prettyAccount: String = "",
    @SerializedName("serviceType")
    var serviceType: Int = 1,
    @SerializedName("gameRate")
    var gameRate: String = "",
    @SerializedName("createGameTable")
    var createGameTable: Int = 0,
    @SerializedName("gameTableNum")
    var gameTableNum: Long = 0,
    @SerializedName("gameOn")
    var gameOn: Boolean = false,
    @SerializedName("gameTableLevel")
    val gameTableLevel: Int = 0, // 游戏等级
    @SerializedName("micNum")
    val micNum: Int = 12,
    @SerializedName("micUpgradeNum")
    val micUpgradeNum: Int = 0,
    @SerializedName("chatPerm")
    var chatPerm: Int = 1,
) : Serializable {
    /** The room's mics as sent with the room info; their distanceHot is cleared with the mic heat. */
    @SerializedName("mic")
    var mic: MutableList<com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic>? = null
}
