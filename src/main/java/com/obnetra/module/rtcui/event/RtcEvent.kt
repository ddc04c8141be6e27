/*
 * Carries a call event kind with an optional message, an optional send time and an integer code
 * that defaults to 0. toString prints only the kind's name and the message.
 */
package com.obnetra.module.rtcui.event

import com.obnetra.gochat.lib.api.arouter.bean.BeanRtcMsg

/**
 * 音视频事件
 **/
class RtcEvent constructor(
    val event: RtcEventEnum,
    val msg: BeanRtcMsg? = null,
    val sendTime: Long? = null,
    val code: Int = 0) {

    override fun toString(): String {
        return "RtcEvent(event=${event.name}, msg=$msg)"
    }


}
