package com.obnetra.gochat.lib.api.arouter.gcenum

/**
 * The codes 0 to 4 match the ordinals only because of declaration order. Read type, not ordinal.
 */
enum class MedalType(val type: Int) {
    mt_none(0),  //未定义
    mt_level(1),  //等级勋章
    mt_count(2),  //按次数计算
    mt_normal(3),  //普通
    mt_custom(4),  //自定义
}
