package com.obnetra.gochat.lib.api.arouter.gcenum

/**
 * type holds the stored code. It equals the ordinal here, but read type rather than ordinal.
 */
enum class MedalCategory(val type: Int) {
    mc_none(0),  //无
    mc_achievement(1),  //成就勋章
    mc_honor(2),  //荣耀勋章
    mc_custom(3),  //自定义勋章
    mc_function(4),  //功能勋章
}
