/*
 * Declares an ARouter service for RTC calls. It starts and matches calls, takes incoming call
 * events keyed by chatId, and queries, ends or force-stops the current call. Boolean isVoice flags
 * split voice calls from other calls throughout.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.BeanRtcMsg

interface ICallProvider:IProvider {
    fun goRtcVoiceChat()
    fun goRtcMatch(context: Context, isVoice: Boolean = true)
    fun forceKillRtc(isVoiceRtc: Boolean)
    /**
     * isVoice defaults to null rather than true or false, so a bare call passes neither call kind.
     * isRtcCallMatch uses the same nullable default.
     */
    fun isRtcCallIng(isToast: Boolean = true, isVoice: Boolean? = null): Boolean
    fun isVoiceCallByNow(): Boolean
    fun stopNowCall()
    fun accountBanNotice()
    fun receiveRtc(chatId: Long, content: String)

    /**
     * receiveCall takes the message already parsed into BeanRtcMsg, plus the send time, call type
     * and entrance. receiveRtc and receiveMatchCall take a raw content String instead.
     */
    fun receiveCall(
        chatId: Long,
        msg: BeanRtcMsg,
        isVoice: Boolean,
        sendTime: Long,
        callType: Int,
        entrance: Int
    )
    fun receiveCallError(chatId: Long, status: Int, code: Int)
    fun receiveMatchCall(chatId: Long, content: String, isVoice: Boolean)
    fun isCallActivity(activity: Activity): Boolean
    fun finishCallActivity()
    fun getNowCallType(): Int
    fun rtcCallMatchType(): Int
    fun isRtcCallMatch(isVoice: Boolean? = null): Boolean
    fun goBeautyOptions(context: Context)
}
