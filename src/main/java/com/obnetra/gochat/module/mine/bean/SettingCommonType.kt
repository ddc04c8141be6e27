package com.obnetra.gochat.module.mine.bean

/**
 * scm_none (0) is the placeholder; real settings use codes 1 to 4.
 */
enum class SettingCommonType(val value: Int) {
    scm_none(0),
    scm_cupid(1),//丘比特
    scm_autoPlay(2),//自动播放
    scm_showIntimacy(3),//显示亲密值
    scm_showPoint(4),//显示点亮
}
