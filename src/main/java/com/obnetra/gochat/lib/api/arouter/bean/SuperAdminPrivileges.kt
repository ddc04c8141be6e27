package com.obnetra.gochat.lib.api.arouter.bean

import java.io.Serializable

/**
 * All flags default to false, so a no-argument instance grants nothing. The numbering skips type3.
 */
data class SuperAdminPrivileges(
    val type0: Boolean = false,//发言
    val type1: Boolean = false,//上座
    val type2: Boolean = false,//清屏
    val type4: Boolean = false,//禁播
    val type5: Boolean = false,//踢房
    val type6: Boolean = false,//上麦
    val type7: Boolean = false,//禁文本
    val type8: Boolean = false//禁麦
):Serializable
