package com.obnetra.gochat.module.mine.bean

/**
 * Privacy hide switches use codes 1 to 6; sptr_none is 0.
 */
enum class SettingPrivacyType(val value: Int) {
    sptr_none(0),
    sptr_hideGuardAngel(1),//隐藏天使
    sptr_hideGuardUser(2),//隐藏守护用户
    sptr_hideWealth(3),//隐藏财富等级
    sptr_hideMedal(4),//隐藏勋章
    sptr_hideGift(5),//隐藏礼物
    sptr_hideDistance(6),//隐藏距离

}
