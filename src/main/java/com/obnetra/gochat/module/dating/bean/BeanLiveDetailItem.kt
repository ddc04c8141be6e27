/*
 * Holds one row: a section title, a room or a user, each null by default.
 */
package com.obnetra.gochat.module.dating.bean

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo

data class BeanLiveDetailItem(
    var title: String? = null,  //在线主播、推荐房间
    val roomInfo: BeanVoiceChatInfo? = null,
    val user: BeanUserInfo? = null
)
