package com.obnetra.module.rtcui.event

/**
 * Rtc 事件
 **/
enum class RtcEventEnum() {
    // 主叫取消邀请
    ON_CALLER_CANCEL,

    //被叫加入房间
    ON_REMOTE_JOIN_ROOM,

    //被叫拒绝邀请
    ON_CALLEE_REFUSE,

    //被叫已经忙线
    ON_CALLEE_BUSY_LINE,

    //点击接通
    ON_CALLEE_ACCEPT,

    //响铃
    ON_CALLEE_RING,

    //点击静音
    ON_CALLEE_SILENT,

    //点击挂断
    ON_RTC_END,

    //Rtc通话意外中断
    ON_RTC_INTERRUPTED,

    //Rtc错误
    ON_RTC_ERROR,

    //Rtc 钱不够了
    ON_RTC_NO_MONEY,

    //Rtc匹配成功
    ON_RTC_MATCH,

    //Rtc 违规用语
    ON_RTC_VIOLATION,

    //Rtc 违规用语警告
    ON_RTC_VIOLATION_WARN,
}
