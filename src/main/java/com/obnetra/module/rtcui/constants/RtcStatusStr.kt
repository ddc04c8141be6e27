/*
 * Holds one globally shared string field, EMPTY, which any code can reassign.
 */
package com.obnetra.module.rtcui.constants

/**
 * Rtc 通话状态
 **/
object RtcStatusStr {
    var EMPTY: String = ""
}
