/*
 * Holds a voice-room user's profile for messages: avatar, name, gender, wealth, charm and noble
 * levels, room role, prop item, medals, family and game data.
 */
package com.obnetra.gochat.lib.message.bean

import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsItem
import com.obnetra.gochat.lib.api.arouter.bean.BeanUseMedal
import com.obnetra.gochat.lib.api.arouter.bean.NewUserMedalInfo

/**
 * Every parameter has a default, so an instance can be built empty; only nickname, roomRole and
 * the nullable extras are var and can change later.
 */
data class BeanSimpleVoiceUserInfo(
    val avatar: String = "",
    var nickname: String = "",
    val gender: Int = 0,
    val wealthLevel: Int = 0,
    val charmLevel: Int = 0,
    val nobleLevel: Int = 0,
    var roomRole: Int = 0,
    var item: BeanPropsItem? = null,
    var medals: List<BeanUseMedal>? = null,
    var familyLv: Int? = null,
    var familyName:String?=null,
    var gameLv: Int? = null,
    var newUserMedalInfo: NewUserMedalInfo? = null
)
