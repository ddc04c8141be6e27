/*
 * Groups prop decorations by slot. Each slot is an optional BeanAvatarFrame that Gson fills from
 * its own JSON key, and a slot whose key is absent stays null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so Java serialization also writes each non-null slot. Only frame is
 * read-only, and every other slot can be reassigned.
 */
data class BeanPropsItem(

    @SerializedName("frame")
    val frame:BeanAvatarFrame?=null,

    @SerializedName("join")
    var join:BeanAvatarFrame?=null,

    //坐骑
    @SerializedName("vehicle")
    var vehicle:BeanAvatarFrame?=null,
    //名片
    @SerializedName("info")
    var info:BeanAvatarFrame?=null,
    //背景
    @SerializedName("background")
    var background:BeanAvatarFrame?=null,
    //气泡
    @SerializedName("bubble")
    var bubble:BeanAvatarFrame?=null,
    //涟漪
    @SerializedName("ripple")
    var ripple:BeanAvatarFrame?=null,
    //名片背景
    @SerializedName("cardBack")
    var cardBack:BeanAvatarFrame?=null,
    //麦帽
    @SerializedName("micCap")
    var micCap:BeanAvatarFrame?=null,

    ):Serializable
