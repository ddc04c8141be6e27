package com.obnetra.gochat.module.mine.bean

/**
 * Notification switches use codes 1 to 7; 0 marks none.
 */
enum class SettingNtyType(val value: Int) {
    snty_none(0),
    snty_newMsg(1),//新消息提醒
    snty_topMsg(2),//弹窗提醒消息
    snty_msgDetail(3),//消息通知详情
    snty_voice(4),//声音提示
    snty_shake(5),//震动提醒
    snty_coin(6),//余额提醒
    snty_audioVideo(7)//音视频通话提醒
}
