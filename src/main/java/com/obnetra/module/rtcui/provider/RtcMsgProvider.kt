/*
 * Receives call signalling for one-to-one and match calls, either parsed from JSON or handed in as
 * BeanRtcMsg, and turns it into RtcStarer actions, rtcEvent values for the open call screen, or
 * listener callbacks for calls that are not current. Incoming call messages are moved onto the
 * main thread. checkCallContinue filters them against the shared RtcStarer state (current room,
 * lock data, finishedRtc set), and receiveCallMake then dispatches them by status. Terminal
 * statuses add the room to RtcStarer.finishedRtc, so later messages for that room are dropped. The
 * provider also answers queries about the current call and starts match calls after permission,
 * ban, auth and balance checks.
 */
package com.obnetra.module.rtcui.provider

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanRtcMsg
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.api.arouter.provider.ICallProvider
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.module.agora.bean.BeanAgoraToken
import com.obnetra.module.agora.http.AgoraSocketApi
import com.obnetra.module.rtcui.R
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.module.rtcui.event.RtcEvent
import com.obnetra.module.rtcui.event.RtcEventEnum
import com.obnetra.module.rtcui.event.RtcEventHelper
import com.obnetra.module.rtcui.ui.VideoCallActivity
import com.obnetra.module.rtcui.ui.VideoMatchActivity
import com.obnetra.module.rtcui.ui.VoiceCallActivity
import com.obnetra.module.rtcui.ui.VoiceMatchActivity
import com.obnetra.rtc.core.status.RTCType
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Rtc 音视频消息通知类
 */
@Route(path = "/i_call/message_pro")
class RtcMsgProvider : ICallProvider {
    /**
     * Set by init. It is dereferenced non-null when an invitation or a type 1 match message is
     * handled, so it must be assigned before those messages arrive.
     */
    var context: Context? = null

    /**
     * Rooms that have already reached dispatch in receiveCallMake. A room already in the set gets
     * a 200 ms delay before dispatch. Entries are only ever added in this class.
     */
    private val mCurChatIds = HashSet<String>()

    /**
     * Hangs up only if this side is the caller and the requested kind matches the current kind
     * (voice with voice, video with video). The listener is told to close options in every case,
     * even when nothing was hung up.
     */
    override fun forceKillRtc(isVoiceRtc: Boolean) {
        if(RtcStarer.isCaller){
            if(isVoiceRtc && RtcStarer.isVoiceRtc || !isVoiceRtc && !RtcStarer.isVoiceRtc) {
                RtcStarer.hangUp()
            }
        }

      RtcStarer.getRtcMsgListener()?.closeRtcOptions(isVoiceRtc)
    }

    /**
     * Maps the voice flag to the RTCType string and handles the message on the main thread, where
     * receiveCallMake posts event values and may suspend.
     */
    override fun receiveCall(chatId:Long,msg: BeanRtcMsg, isVoice: Boolean, sendTime: Long,callType:Int,entrance: Int/*呼叫入口*/) {
        mLaunch(mMain) {
            val type = if(isVoice) RTCType.VOICE.type else RTCType.VIDEO.type
            receiveCallMake(chatId,msg, type, sendTime,callType,entrance)
        }
    }

    /**
     * Parses content as BeanAgoraToken; empty or malformed JSON leaves the token null and the
     * message is ignored. Type 1 joins the match channel with the given token and, for a male
     * user, stores callId as callAcceptId. Type 2 stops the match call when RtcStarer reports no
     * match activity, then posts 2 to the match event. Other types do nothing.
     */
    override fun receiveMatchCall(chatId:Long,content: String, isVoice: Boolean) {
        mLaunch(mMain) {
            val gson = Gson()
            var token: BeanAgoraToken? = null
            if(!TextUtils.isEmpty(content)){
                try {
                    token = gson.fromJson<BeanAgoraToken>(content, object : TypeToken<BeanAgoraToken>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            token?.let {
                if(it.type == 1){
                    RtcStarer.receiveMatchRtc(context!!,chatId,it.channelName,isVoice,it.token)
                    if(UserInfoUtils.getInstance().isMale){
                        RtcStarer.callAcceptId = it.callId
                    }
                }else if(it.type == 2){
                    if(RtcStarer.checkIsNotMatchActivity()){
                        RtcStarer.stopMatchCall()
                    }
                    EventHelper.getRtcMatchEvent().setValue(2)
                }
            }
        }
    }

    /**
     * Maps the error status to an event for the call screen. Status 201 carries the code as the
     * event's fourth argument, while 202, 203 and 205 post events without extra data. Any other
     * status is only logged.
     */
    override fun receiveCallError(chatId:Long,status: Int, code: Int) {
        mLaunch(mMain) {
            log("Rtc 收到音视频消息异常消息 ")
            when (status) {
                201 -> {
                    RtcEventHelper.rtcEvent.setValue(RtcEvent(RtcEventEnum.ON_RTC_NO_MONEY,null,null,code))
                }
                202 -> {
                    RtcEventHelper.rtcEvent.setValue(RtcEvent(RtcEventEnum.ON_RTC_VIOLATION))
                }
                203 -> {
                    RtcEventHelper.rtcEvent.setValue(RtcEvent(RtcEventEnum.ON_RTC_END))
                }
                205 -> {
                    RtcEventHelper.rtcEvent.setValue(RtcEvent(RtcEventEnum.ON_RTC_VIOLATION_WARN))
                }
            }
        }
    }

    /**
     * Dispatches one call message after checkCallContinue accepts it. Comparing chatId with
     * RtcStarer.chatId decides whether the open call screen is told through rtcEvent or the
     * message is routed elsewhere. For example, status 103 for chatId 7 while RtcStarer.chatId is
     * 7 posts ON_CALLEE_REFUSE and then marks the room finished.
     */
    private suspend fun receiveCallMake(chatId:Long,msg: BeanRtcMsg, type: String,time: Long,callType:Int,entrance: Int) {
        // 拨打方 或 接收方
        log("Rtc 收到音视频消息 msg = $msg ")
        if(!checkCallContinue(chatId,msg.token, msg.room, msg.status,
                msg.room,type, time,callType,entrance)) {
            log("Rtc 收到音视频消息 不需要继续")
            return
        }

        // 同一房间的消息连续到达时稍作延迟
        if( mCurChatIds.contains(msg.room) ){
            // Only a repeat room is delayed, and delay suspends without blocking the main thread.
            // The first message for a room runs at once.
            delay(200)
        }

        mCurChatIds.add(msg.room)
        log("Rtc check success type = $type")
        when ( msg.status) {
            // All these statuses end the call. The current chat gets ON_RTC_END. Another chat is
            // reported to the listener, including whether this user was the caller, found by
            // comparing callerId with the user id.
            100,205,108,201,202,203 ->{
                log("Rtc 通话过程中结束了通话")
                // 通话中挂断了当前会话
                if(chatId == RtcStarer.chatId){
                    RtcEventHelper.rtcEvent.setValue(RtcEvent(RtcEventEnum.ON_RTC_END))
                }else{
                    RtcStarer.getRtcMsgListener()?.onRtcEnd(chatId,false,msg.callerId == UserInfoUtils.getInstance()!!.userId,msg.time,msg.callTime,RTCType.convert(type),callType,msg.room,time,entrance)
                }
                RtcStarer.finishedRtc.add(msg.room)
            }
            1 -> {
                log("Rtc Callee 已响铃或震动 当前房间")
                // Ring or silent state counts only when both chatId and room match the current
                // call. The mute flag picks between the two events.
                if(chatId == RtcStarer.chatId && TextUtils.equals(msg.room,RtcStarer.room)){
                    //已受理
                    if(msg.isMute){
                        RtcEventHelper.rtcEvent.setValue(RtcEvent(RtcEventEnum.ON_CALLEE_SILENT))
                    }else{
                        RtcEventHelper.rtcEvent.setValue(RtcEvent(RtcEventEnum.ON_CALLEE_RING))
                    }
                }
            }
            2 -> {
                log("Rtc 收到 通话 Callee 同意通话")
                //对方接通了
                if(chatId == RtcStarer.chatId){
                    RtcEventHelper.rtcEvent.setValue(RtcEvent(RtcEventEnum.ON_CALLEE_ACCEPT,msg))
                }
            }
            3 -> {
                //发起者加入RTC房间
                log("Rtc 收到 Caller 已经加入了房间")
                if(chatId == RtcStarer.chatId) {
                    RtcEventHelper.rtcEvent.setValue(RtcEvent(RtcEventEnum.ON_REMOTE_JOIN_ROOM))
                }
            }
            102,105 -> {
                log("Rtc 收到 通话被取消或等待接听超时了")
                if(chatId == RtcStarer.chatId){
                    log("Rtc 收到 通话被取消或等待接听超时了1111")
                    // The receive time is passed as the event's third argument.
                    RtcEventHelper.rtcEvent.setValue(RtcEvent(RtcEventEnum.ON_CALLER_CANCEL,null,time))
                }
                RtcStarer.finishedRtc.add(msg.room)
            }
            103 -> {
                log("Rtc 收到 通话被 Callee 拒绝了")
                if(chatId == RtcStarer.chatId){
                    RtcEventHelper.rtcEvent.setValue(RtcEvent(RtcEventEnum.ON_CALLEE_REFUSE))
                }
                RtcStarer.finishedRtc.add(msg.room)
            }
            104 -> {
                log("Rtc 收到 Callee 处于忙线中的状态")
                if(chatId == RtcStarer.chatId){
                    RtcEventHelper.rtcEvent.setValue(RtcEvent(RtcEventEnum.ON_CALLEE_BUSY_LINE))
                }
                RtcStarer.finishedRtc.add(msg.room)
            }
            // Starts receiving only for the voice or video type, passing the voice flag derived
            // from type. An invitation for the room already in use was rejected earlier by
            // checkCallContinue.
            0 -> {
                log("Rtc 收到 通话邀请")
                if(type == RTCType.VIDEO.type || type == RTCType.VOICE.type){
                    RtcStarer.receiveRtc(context!!,chatId,msg.room,type == RTCType.VOICE.type,msg.token,msg,callType,entrance,msg.serviceType)
                }else{
                    log("没有处理的音视频通话类型 $type")
                }
            }
            // Posts ON_RTC_ERROR whatever the chatId, unlike the other branches.
            107 -> {
                log("Rtc Remote 出现错误")
                RtcEventHelper.rtcEvent.setValue(RtcEvent(RtcEventEnum.ON_RTC_ERROR))
                RtcStarer.finishedRtc.add(msg.room)
            }
            else -> {

            }
        }
    }

    /**
     * Returns false when the message must not reach dispatch. That happens when its room is
     * already finished, or when it is a cancel, refuse or busy status for a room other than the
     * current one, which is then reported to the listener and marked finished here. It also
     * happens for an invitation for the room already in use. Here rtcId carries the room.
     */
    private fun checkCallContinue(chatId:Long,token: String?, room: String?, status:Int, rtcId:String, type:String,time: Long,callType:Int,entrance: Int): Boolean {
        log("Rtc checkCallContinue 已经结束的会话ID = ${RtcStarer.finishedRtc} 当前 RtcID 是否已经存在 ${RtcStarer.finishedRtc.contains(rtcId)} 接收到的 rtcId = $rtcId  ${RtcStarer.finishedRtc.contains(rtcId) && rtcId.length > 0}    calltype=${callType}")
        // An empty rtcId is never treated as finished, so messages without a room go on to the
        // status checks.
        if(RtcStarer.finishedRtc.contains(rtcId) && rtcId.length > 0){
            return false
        }
        if(RtcStarer.isNowInRtc){
            log("Rtc checkCallContinue ${rtcId} ======= ${RtcStarer.room} status = $status")
        }

        when (status) {
            102, 105 -> {
                // A cancel or timeout is handled here only when the room is neither the current
                // room nor the locked call's room, and a null lockCallData counts as no match. For
                // example, room r2 while the current room is r1 and the lock room is r3 calls
                // cancelRtc and returns false.
                if(rtcId != RtcStarer.room && RtcStarer.lockCallData?.room != rtcId){

                    RtcStarer.getRtcMsgListener()?.cancelRtc(chatId,false,rtcId,type,callType,time,entrance)
                    RtcStarer.finishedRtc.add(rtcId)
                    return false
                }

            }
            103 -> {
                if(rtcId != RtcStarer.room){
                    RtcStarer.getRtcMsgListener()?.refuseRtc(chatId,rtcId,type,entrance,callType)
                    RtcStarer.finishedRtc.add(rtcId)
                    return false
                }
            }
            104 -> {//接收方变为忙线
                if(rtcId != RtcStarer.room){
                    RtcStarer.getRtcMsgListener()?.onRtcBusyLine(chatId,true,rtcId,type,callType,entrance)
                    RtcStarer.finishedRtc.add(rtcId)
                    return false
                }
            }
            0 -> {
                // A repeat invitation for the room already in use is dropped.
                if(rtcId == RtcStarer.room){
                    return false
                }
            }
        }
        return true
    }

    override fun isRtcCallIng(isToast: Boolean,isVoice:Boolean?): Boolean {
        return RtcStarer.checkIsInRtc(isToast, isVoice)
    }

    override fun isRtcCallMatch(isVoice: Boolean?): Boolean {
        return RtcStarer.isInMatchRtc
    }

    override fun rtcCallMatchType(): Int {
        return RtcStarer.matchRtcType()
    }

    /**
     * 是否正处于 通话界面
     */
    override fun isCallActivity(activity: Activity): Boolean {
        return activity is VideoCallActivity || activity is VoiceCallActivity
    }

    /**
     * Closes both call screens through AppManager, but only while a call is in progress, checked
     * without a toast.
     */
    override fun finishCallActivity() {
        if(isRtcCallIng(false)){
            AppManager.getInstance().finishActivity(VoiceCallActivity::class.java)
            AppManager.getInstance().finishActivity(VideoCallActivity::class.java)
        }
    }


    override fun goRtcVoiceChat() {
        RtcStarer.goRtcVoiceChat()
    }

    override fun goBeautyOptions(context: Context) {
        if(isRtcCallIng()){
            return
        }
        if(ProHelper.message.checkVoiceChatIng()){
            R.string.toast_now_voice_room.string.toastShort()
            return
        }
    }

    /**
     * Runs after RtcStarer's permission check for the chosen kind. A part-banned account stops
     * here. A live call that is also a match of the same kind (3 for voice, 4 for video) reopens
     * that chat. Any other live call calls isRtcCallIng with its default arguments and stops.
     * Otherwise the server match rule is fetched and applied.
     */
    override fun goRtcMatch(context: Context, isVoice: Boolean) {
        RtcStarer.checkPermission2(context as Activity, {
            //检测当前账号是否封禁
            if(AroHelper.Report.appealService.isAccountPartBan()){
                return@checkPermission2
            }

            val isHasP2PChat = isRtcCallIng(false)
            if(this.isRtcCallMatch() && isHasP2PChat && (if(isVoice) 3 else 4) == RtcStarer.matchRtcType()){
                goRtcVoiceChat()
                return@checkPermission2
            }

            if(isHasP2PChat){
                isRtcCallIng()
                return@checkPermission2
            }

            mLaunch(mMain) {
                // The network call runs on mIO; the result comes back to the main thread, where
                // dialogs and navigation happen.
                val matchRule = withContext(mIO){
                    AgoraSocketApi.checkMatch(isVoice)
                }
                if(matchRule.ok && matchRule.data != null){
                    matchRule.data?.let {data ->
                        //当前是女性 并且 没有真人认证  则 跳转到真人认证 ; PS:男性随便进
                        if(data.realAuth && !data.currentRealAuth && !UserInfoUtils.getInstance().isMale){
                            val socketInfo = if (isVoice) {
                                "语音匹配"
                            } else {
                                "视频速配"
                            }
                            //展示真人认证的弹窗 确认进行认证 触发直接响应
                            ConfirmCancelDialog()
                                .setTitle(com.obnetra.gochat.lib.common.R.string.common_permission_tips.string)
                                .setContent("需要真人认证才可以开始${socketInfo}哦~")
                                .setCancel(com.obnetra.gochat.lib.common.R.string.tv_give_up.string).setConfirm("去真人认证").setConfirmListener { goMyVoiceSignaturePage() }.show(context)
                        }else{
                            // Balance check for male users only. With coin 50 and currentCoin 30,
                            // the recharge dialog opens with code 807 if useFake is set, else 803,
                            // and return@let skips navigation.
                            if(UserInfoUtils.getInstance().isMale && data.coin > data.currentCoin){//当前用户的金额不足
                                val rechargeCode =
                                    if(data.useFake) 807 else 803
                                AroHelper.Mine.walletProvider.showRechargeWithCodeDialog(context,if(isVoice) RechargeDialogSource.rds_match_voice else RechargeDialogSource.rds_match_video,rechargeCode)
                                return@let
                            }

                            // The match screen route receives data.coin as its value.
                            if(isVoice){
                                AroHelper.withValue(AroHelper.get("/i_call/voice_match"), data.coin).navigation()
                            }else{
                                AroHelper.withValue(AroHelper.get("/i_call/video_match"), data.coin).navigation()
                            }
                        }
                    }
                }else{//当前用户失败了
                    // A failed result, or one without data, shows the server message.
                    matchRule.msg.toastLong()
                }
            }
        }, isVoice = isVoice)
    }

    /**
     * Parses content as BeanRtcMsg and starts receiving on the top activity with the voice flag
     * false and entrance 0. Empty or malformed content does nothing.
     */
    override fun receiveRtc(chatId: Long,content: String) {
        val gson = Gson()
        var rtcMsg: BeanRtcMsg? = null
        if(!TextUtils.isEmpty(content)){
            try {
                rtcMsg = gson.fromJson<BeanRtcMsg>(content, object : TypeToken<BeanRtcMsg>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        rtcMsg?.let {
            RtcStarer.receiveRtc(AppManager.getInstance().topActivity()!!,chatId,it.room,false,entrance = 0,serviceType = it.serviceType)
        }
    }

    /**
     * Outside a call, an active match is ended and both match screens are closed. During a call,
     * stopNowCall ends it. Both paths then call isAccountPartBan.
     */
    override fun accountBanNotice(){
       Mloger.D("部分封禁了.....")
        val isCallIng = isRtcCallIng(false)
        if(!isCallIng && RtcStarer.isInMatchRtc){
            RtcStarer.checkIsMatchCallAndEnd()
            AppManager.getInstance().finishActivity(VoiceMatchActivity::class.java)
            AppManager.getInstance().finishActivity(VideoMatchActivity::class.java)
            AroHelper.Report.appealService.isAccountPartBan()
        }else if(isCallIng){
            stopNowCall()
            AroHelper.Report.appealService.isAccountPartBan()
        }
    }

    /**
     * A real call is hung up. Otherwise an active match is ended on the server in a coroutine, and
     * the local match status is cleared after that request returns.
     */
    override fun stopNowCall() {
        if(RtcStarer.isInRealRtc)
            RtcStarer.hangUp()
        else if(RtcStarer.isInMatchRtc){
            mLaunch {
                AgoraSocketApi.endMatchVoice()
                RtcStarer.updateMatchRtcStatus(false)
            }
        }
    }

    override fun getNowCallType(): Int {
        return RtcStarer.callType
    }

    override fun isVoiceCallByNow(): Boolean {
        return RtcStarer.isVoiceRtc
    }

    /**
     * 初始化
     */
    override fun init(context: Context?) {
        this.context = context
    }

    fun log(v:String){
        Mloger.d(v)
    }

    private fun goMyVoiceSignaturePage() {}
}
