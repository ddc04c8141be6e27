/*
 * Extension functions that bind voice-chat room data to two custom views: cover and item go to the
 * avatar view, account and pretty account go to the ID view.
 */
package com.obnetra.gochat.lib.message.bean

import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView
import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView

/**
 * 设置语聊房房主头像挂饰
 * 和对应的数据
 */
fun CusVoiceRoomAvatarView.setVoiceRoomInfo(info: BeanVoiceChatInfo?) {
    // Null info leaves the avatar view unchanged.
    info ?: return

    this.loadAvatarAndPendant(info.cover,info.item)
}

/**
 * 设置语聊房ID
 */
fun CusPrettyIDView.setVoiceRoomInfo(info: BeanVoiceChatInfo?) {
    // Unlike the avatar binder, this runs even for null info, so the type is still set and both
    // accounts arrive as null.
    setPrettyType(true)

    setPrettyContent(info?.account, info?.prettyAccount)
}
