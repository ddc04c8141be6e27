package com.obnetra.gochat.module.mine.bean

/**
 * Codes 1 to 7 are hide or show toggles; snt_none is 0.
 */
enum class SettingNobleType(val value: Int) {
    snt_none(0),
    snt_hideDistance(1),//隐藏距离
    snt_hideVisit(2),//隐藏访问
    snt_hideRank(3),//隐藏排名
    snt_hideInFamily(4),//隐藏家族
    snt_hideLiveRank(5),//隐藏直播排行
    snt_hideGuardRank(6),//守护排行
    snt_track(7),//踪迹显隐
}
