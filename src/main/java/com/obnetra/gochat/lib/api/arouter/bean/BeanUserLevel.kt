package com.obnetra.gochat.lib.api.arouter.bean

data class BeanUserLevel(
    val exp: Long = 0L,
    val level: Int = 0,
    val name: String = "",
    val nextLevelExp: Long = 0L,
    val type: Int = 0,
    val id: Int = 0,
    val speedRatio: String = "",
    val rectIcon:Int = 0,
    val bgColor:Int = 0,
    val textColor:Int = 0,
    val text:String = "",
    val levelColor:Int = 0
) : java.io.Serializable
