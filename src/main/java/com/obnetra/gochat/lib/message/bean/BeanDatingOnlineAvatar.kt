package com.obnetra.gochat.lib.message.bean

/**
 * 房间在线人数头像：icon 头像，num 人数(0 时不显示)，color 人数遮罩的图片资源
 */
data class BeanDatingOnlineAvatar(
    val icon: String? = null,
    val num: Int = 0,
    val color: Int = 0
)
