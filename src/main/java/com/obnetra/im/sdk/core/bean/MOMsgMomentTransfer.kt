package com.obnetra.im.sdk.core.bean

//Dynamic transmission messages
data class MOMsgMomentTransfer(
    val text: String = "",
    val momentId: Long = 0L,//动态id
    val pic: String = "",//图片
)
