/*
 * Defines integer call status codes: 0 to 4 for invitation stages, 100 to 108 for end reasons,
 * plus 201, 202, 203 and 205. It also maps a status to display text. getRtcMsgByStatus picks a
 * string resource by status and by whether the current user is the acting side. isShowTime tells
 * which statuses show a time.
 */
package com.obnetra.module.rtcui.constants

import com.blankj.utilcode.util.StringUtils
import com.obnetra.module.rtcui.R

//不同的主体状态文字描述不同
object RtcMsgCons {


    //0=主叫发起音视频邀请
    const val RTC_CALLER_INVITE = 0

    //1=被叫响铃
    const val RTC_CALLEE_RING_STATUS = 1

    //2=被叫接受通话邀请 A
    const val RTC_CALLEE_ACCEPT = 2

    //3=成功加入Rtc房间，开始聊天
    const val RTC_JOINED_ROOM = 3

    //4=开启摄像头 p2p
    const val RTC_CAMERA_ENABLE = 4


    /**
     * 音视频结束公共状态
     */

    //100=通话正常结束
    const val RTC_END_AFTER_CONNECTED = 100


    //101=通话建立失败
    const val RTC_FAILED = 101

    //102=音视频取消
    const val RTC_CANCEL = 102

    //103=被呼叫者拒绝这次通话
    const val RTC_REFUSE = 103

    //104=被叫忙线
    const val RTC_CALLEE_BUSY = 104

    //105=呼叫超时
    const val RTC_INVITE_TIMEOUT = 105

    //106 主叫或被叫不支持通话
    const val RTC_NOT_SUPPORT_VERSION = 106

    //107=Rtc房间异常断开
    const val RTC_INTERRUPTED_BY_ERROR = 107


    //108=Rtc 扣费出现错误
    const val RTC_DEDUCTION_ERROR = 108



    const val RTC_CALL_NO_MONEY = 201

    const val RTC_CALL_VIOLATION = 202

    const val RTC_CALL_SERVICE_END = 203


    const val RTC_CALL_VIOLATION_WARN = 205

    fun getRtcMsgByStatus(status: Int, isSelf: Boolean): String {
        // Cancel and invite timeout share the same strings. Any status without a branch, such as 0
        // to 4, 101, 106, 108 or the 2xx codes, falls back to the voice call label. For example,
        // (103, true) gives rtc_ui_callee_rejected and (103, false) gives rtc_ui_rejected.
        val id = when (status) {
            RTC_END_AFTER_CONNECTED -> R.string.rtc_ui_call_duration
            RTC_CANCEL -> if (isSelf) R.string.rtc_ui_canceled else R.string.rtc_ui_callee_has_canceled
            RTC_REFUSE -> if (isSelf) R.string.rtc_ui_callee_rejected else R.string.rtc_ui_rejected
            RTC_CALLEE_BUSY -> if (isSelf) R.string.rtc_ui_callee_is_busy_for_caller else R.string.rtc_ui_busy_missed_hint
            RTC_INVITE_TIMEOUT -> if (isSelf) R.string.rtc_ui_canceled else R.string.rtc_ui_callee_has_canceled
            RTC_INTERRUPTED_BY_ERROR -> R.string.rtc_ui_connect_time_out
            else -> R.string.rtc_ui_voice_call
        }
        // A null lookup becomes an empty string, so the result is never null.
        return StringUtils.getString(id) ?: ""
    }

    fun isShowTime(status: Int): Boolean {
        return status == RTC_END_AFTER_CONNECTED || status == RTC_DEDUCTION_ERROR
    }
}
