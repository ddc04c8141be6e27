/*
 * Decides whether the user may start a voice or video call with a chat partner, and starts it if
 * so. goCall first runs local gates: account ban, a phone call in progress, and the RTC session
 * state held in RtcStarer. It then fetches the partner's call status from the server. With no call
 * type it shows a picker (showCallDialog), and a pick re-enters goCall with a type; with a type it
 * runs checkRule and then sendCall. Results reach the screen through viewState, with
 * CloseDialogNotice posted on most stops and after each token request.
 */
package com.obnetra.gochat.module.message.viewmodels

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.utils.MessageDataUtils
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.module.agora.bean.BeanFromCallStatus
import com.obnetra.module.agora.http.AgoraSocketApi
import com.obnetra.module.rtcui.RtcStarer
import com.tencent.mars.xlog.Mloger

class CallViewModel:BaseViewModel() {

    /**
     * States the screen observes: SendRtcInviteMsg carries the numeric call type from the
     * service-role path of checkRule, SendGift comes from the cancel button of the
     * lack-of-intimacy dialog, and CloseDialogNotice ends a call attempt.
     */
    sealed class CallViewState : BaseViewState(){
        class SendRtcInviteMsg(val callType:Int):CallViewState(){ }
        object SendGift :CallViewState()
        object CloseDialogNotice:CallViewState()
    }

    /**
     * Written with postValue from coroutine and callback code, and with setValue from checkRule
     * and the intimacy dialog's cancel listener.
     */
    val viewState = MutableLiveData<CallViewState>()

    /**
     * 获取目标状态信息
     * */
     fun getCallStatus(chatId:Long){
        launch {
            httpFlow {
                AgoraSocketApi.checkFromCallStatus(chatId)
            }.next{
                if (it.ok) { }
            }
        }
    }

    /**
     * 发起呼叫
     * @param context 上下文
     * @param chatId 聊天Id
     * @param fromType 指定呼叫类型 ，为null时，触发底部面板弹窗
     * @param  entrance 呼叫进来时的位置
     */
    fun goCall(context: Context,chatId:Long,fromType: MOMessageType?=null,entrance:Int){

        //已被封号则直接退出
        if (AroHelper.Report.appealService.isAccountPartBan()) {
            // Runs before any other check, so a restricted account never reaches the telephony
            // check or the server request.
            viewState.postValue(CallViewState.CloseDialogNotice)
            return
        }

        // 当前呼叫状态
        // 正处在呼叫状态且是语音的，再次发起语音呼叫
        var rtcConsistent = (MsgModelUtils.isCallVoiceType(fromType) && RtcStarer.isVoiceRtc) ||  (MsgModelUtils.isCallVideoType(fromType) && !RtcStarer.isVoiceRtc)
                || fromType == null


        // 正处在呼叫状态且是视频的，再次发起视频呼叫
        RtcStarer.isTelephonyCalling(context){ isTelephonyCalling ->
            launch {
                // 正处在通话状态
                if (isTelephonyCalling) {
                    // A phone call in progress stops the attempt before any RTC or server check.
                    viewState.postValue(CallViewState.CloseDialogNotice)
                    return@launch
                }
                //每次呼叫都需要判断能否正常消息
                if (RtcStarer.isInRealRtc && (RtcStarer.chatId != chatId || !rtcConsistent)) {
                    // Reached when a live RTC session exists and this request targets another chat
                    // or another call kind. rtcConsistent is true when the requested kind matches
                    // RtcStarer.isVoiceRtc, or when fromType is null. Example: a voice request to
                    // the same chatId while a video session runs gives false, so the request lands
                    // here.
                    RtcStarer.checkIsInRtc()
                    viewState.postValue(CallViewState.CloseDialogNotice)
                    return@launch
                }
                // A live session that came from matching blocks every new call, whatever the
                // chatId or type.
                if (RtcStarer.isInRealRtc && RtcStarer.isInMatchRtc) {
                    RtcStarer.checkIsInRtc()
                    viewState.postValue(CallViewState.CloseDialogNotice)
                    return@launch
                }
                // Only requests with a chosen type go through the dating voice-chat dialog. A
                // false result aborts without posting CloseDialogNotice.
                if (fromType != null) {
                    //语音匹配不共享，关闭后，需要重新匹配
                    if (!ProHelper.dating.checkVoiceChatIngDialog(
                            context,
                            context.getString(
                                if (MsgModelUtils.isCallVoiceType(fromType)) R.string.message_call_go_voice_chat else R.string.message_call_go_video_chat
                            ),
                            string(com.obnetra.module.rtcui.R.string.dialog_leve_call)
                        )
                    ) {
                        return@launch
                    }
                }
                //当前正处于通话中，
                if (RtcStarer.isInRealRtc) {
                    // Only reached with a live, non-match session for the same chatId and a
                    // consistent type, so the existing session is reopened instead of a new one
                    // being started.
                    RtcStarer.goRtcVoiceChat()
                    viewState.postValue(CallViewState.CloseDialogNotice)
                    return@launch
                }
                // Status is fetched fresh on every attempt, so rules are checked against current
                // server data rather than anything cached in this class.
                httpFlow {
                   AgoraSocketApi.checkFromCallStatus(chatId)
                }.next{
                    if (it.ok){
                        // A null type opens the picker, and its selection calls goCall again with
                        // a concrete type. That repeats every gate above and this request.
                        if(fromType == null){
                            showCallDialog(context,chatId, it.data!!,entrance)
                        }else{
                            // Several failing checkRule paths have already shown a dialog or saved
                            // a tip message before this notice is posted.
                            if(checkRule(context,chatId,it.data!!,fromType)) {
                                sendCall(context, chatId, fromType, entrance)
                            }else{
                                viewState.postValue(CallViewState.CloseDialogNotice)
                            }
                        }
                    }else{
                        // On an error response the server message is shown and the attempt ends.
                        // No picker or rule check runs.
                        it.msg.toastLong()
                        viewState.postValue(CallViewState.CloseDialogNotice)
                    }
                    // Set after every response, whether ok or not, using server time in
                    // milliseconds.
                    RtcStarer.mClickTime = MTimeUtils.getServerMillis()
                }
            }
        }


    }

    /**
     * 显示服务号聊天页，点击加号可以触发
     * */
    private fun loadServiceRoleInfo(context: Context,chatId:Long){
        // Fetches the partner's status and then shows the service-role list. An error response
        // only shows the server message.
        launch {
            httpFlow {
                AgoraSocketApi.checkFromCallStatus(chatId)
            }.next{
                if(it.ok){
                    showServiceRoleDialog(context,chatId,it.data!!)
                }else{
                    it.msg.toastLong()
                }
            }
        }
    }


    /**
     * 显示服务号聊天页，点击加号可以触发
     * */
    private fun showServiceRoleDialog(context: Context,chatId:Long,status: BeanFromCallStatus){
        // List order is video first, shown only when GlobalConfig allows video, then voice.
        // isServiceSelVoice depends on this order.
        val rt:ArrayList<String> = ArrayList()
        // Under a shared guard the income shown is "0" whatever the server returns.
        val audioPrice = if(status.isTogetherGuard) "0" else status.audioCallPerMinutePointIncome
        val videoPrice = if(status.isTogetherGuard) "0" else status.videoCallPerMinutePointIncome
        if(GlobalConfig.instance.isShowVideoCall){
            rt.add(string(R.string.message_call_video_inv_income,videoPrice))
        }
        rt.add(string(R.string.message_call_voice_inv_income,audioPrice))
        NiceListDialog(true)
            .setTitle(string(com.obnetra.gochat.lib.common.R.string.tv_more))
            .setContent(*rt.toTypedArray())
            .setOnItemListener { position, text ->
                 checkRule(context!!,chatId,status,if (isServiceSelVoice(rt,position)) MOMessageType.CALLVOICE else MOMessageType.CALLVIDEO,true)
                 if(isServiceSelVoice(rt,position)){
                     MessageTrack.messageDetailBtnCk(context.getString(R.string.message_call_voice_inv))
                 }else{
                     MessageTrack.messageDetailBtnCk(context.getString(R.string.message_call_video_inv))
                 }
            }
            .show(context)
    }
    /**
     * 判断是否是选中语音
     * */
    private fun isServiceSelVoice(rt:ArrayList<String>,position:Int):Boolean{
        // Maps a row index to voice. With two rows, video sits at 0 and voice at 1; with one row
        // only voice exists at 0. Example: size 2, position 0 gives false, meaning video.
        return (rt.size == 1 && position == 0) || (rt.size > 1 && position == 1)
    }
    private fun showCallIcon(status: BeanFromCallStatus,isVoice:Boolean):Int{
        // Returns 0 (no icon) when a guard is shared, the chosen kind is in DND, or isCall is
        // true. Otherwise it returns the lock drawable. Example: voice, isCall false, no DND, no
        // guard gives the lock.
        return if(status.isTogetherGuard || ((isVoice && status.audioIsDnd) || (!isVoice && status.videoIsDnd) || status.isCall)){
            0
        }else{
            com.obnetra.module.rtcui.R.drawable.rtc_ui_ic_lock
        }
    }
    private fun showCallTip(status: BeanFromCallStatus,context: Context,isVoice: Boolean):String{
        // The label starts with the call kind, then adds at most one suffix. The DND note wins. A
        // call that isCall and the guard do not allow adds nothing. Otherwise a positive
        // per-minute coin cost adds a coin suffix unless a guard is shared.
        val sb = StringBuffer()
        sb.append(if(isVoice) string(R.string.message_rtc_voice_chatting) else string(R.string.message_rtc_video_chatting))
        if (isVoice && status.audioIsDnd) {
            sb.append(context.getString(R.string.message_call_dnd))
        } else if (!isVoice && status.videoIsDnd) {
            sb.append(context.getString(R.string.message_call_dnd))
        } else if (!status.isCall && !status.isTogetherGuard) {
            sb.append("")
        } else if (isVoice && status.audioCallPerMinuteCostCoin > 0 && !status.isTogetherGuard) {
            sb.append(string(R.string.message_call_coin_min,GoChatUtlis.toWalletLongStr(status.audioCallPerMinuteCostCoin)))
        } else if (!isVoice && status.videoCallPerMinuteCostCoin > 0 && !status.isTogetherGuard) {
            sb.append(string(R.string.message_call_coin_min,GoChatUtlis.toWalletLongStr(status.videoCallPerMinuteCostCoin)))
        }
        return sb.toString()
    }
    /**
     * 显示弹窗
     */
    fun showCallDialog(context: Context,chatId:Long,status:BeanFromCallStatus,entrance:Int) {
        // Each entry pairs a label with an icon id, in the same video-then-voice order as the
        // service list.
        val rt:ArrayList<Pair<String, Int>> = ArrayList()
        if(GlobalConfig.instance.isShowVideoCall){
            rt.add(Pair(showCallTip(status,context,false),showCallIcon(status,false)))
        }
        rt.add(Pair(showCallTip(status,context,true),showCallIcon(status,true)))
        NiceListDialog(true)
            .setTitle(string(com.obnetra.gochat.lib.common.R.string.tv_more))
            .setContent(*rt.toTypedArray())
            .setOnItemListener { position, text ->
                if(status.isCall || status.isTogetherGuard){
                    MessageTrack.messageDetailBtnCk(if(isCallSelVoice(rt,position)) "音频通话" else "视频通话")
                }else{
                    MessageTrack.messageDetailBtnCk(if(isCallSelVoice(rt,position)) "音频被锁" else "视频被锁")
                }
                if(isCallSelVoice(rt,position)){
                    // This checks the status already on hand. If it passes, goCall fetches status
                    // again and runs checkRule once more, so side effects such as dialogs and tip
                    // messages can come from either run.
                    if(checkRule(context!!,chatId,status,MOMessageType.CALLVOICE)){
                        goCall(context, chatId, MOMessageType.CALLVOICE,entrance)
                    }
                }else{
                    if(checkRule(context!!,chatId,status,MOMessageType.CALLVIDEO)){
                        goCall(context, chatId, MOMessageType.CALLVIDEO,entrance)
                    }
                }
            }
            .show(context)
    }
    /**
     * Same index-to-voice mapping as isServiceSelVoice, applied to the label and icon pairs.
     */
    private fun isCallSelVoice(rt:ArrayList<Pair<String, Int>>,position:Int):Boolean{
        return (rt.size == 1 && position == 0) || (rt.size > 1 && position == 1)
    }
    /**
     * Checks run in a fixed order: partner banned, blocks, service-role shortcut, DND, intimacy,
     * friendship, guard, coins, energy. The first failing check produces its side effect and
     * returns false. true means every check passed.
     */
    private fun checkRule(
        context: Context,
        chatId:Long,
        status:BeanFromCallStatus,
        fromType: MOMessageType,
        isServiceRole:Boolean = false
    ):Boolean{
        //对方被禁用
        if (status.targetBaned) {
            // The tip is saved in a separate coroutine, and false is returned without waiting for
            // it.
            mLaunch {
                MessageDataUtils.saveTipsNormalMessage(
                    chatId,
                    MOConversationType.SingleChat,
                    if(MsgModelUtils.isCallVoiceType(fromType))context.getString(R.string.message_call_voice_other_baned) else string(R.string.message_call_video_other_baned)
                )
            }
            trackCall(fromType,false,context.getString(R.string.message_call_other_error))
            return false
        }
        //互相拉黑
        if (status.blockedMe || status.blockedTarget) {
            // When both block flags are set, the blockedMe message is the one saved.
            mLaunch {
                MessageDataUtils.saveTipsNormalMessage(
                    chatId,
                    MOConversationType.SingleChat,
                    context.getString(if(status.blockedMe)R.string.message_call_send_fail_block_1 else R.string.message_call_send_fail_block_2)
                )
            }
            trackCall(fromType,false,context.getString(R.string.message_call_other_error))
            return false
        }

        if(isServiceRole){
            // Posted synchronously with setValue. The false return keeps callers from starting a
            // call themselves.
            viewState.setValue(CallViewState.SendRtcInviteMsg(MsgModelUtils.getCallType(fromType)))
            //点击加号的发送
            return false
        }

        //正处于免打扰的状态下不能呼叫
        if ((MsgModelUtils.isCallVoiceType(fromType) && status.audioIsDnd) || (MsgModelUtils.isCallVideoType(
                fromType
            ) && status.videoIsDnd)
        ) {
            // Unlike the other tip messages, this one is saved in the view model's own coroutine
            // scope.
            launch {
                MessageDataUtils.saveRtcNoDisturbMessage(chatId, MOConversationType.SingleChat)
            }
            trackCall(fromType,false,context.getString(R.string.message_call_other_error))
            return false
        }

        //亲密度不够的情况下发起呼叫
        if (!status.isCall && !status.isTogetherGuard) {
            // The threshold is converted for display and passed into the dialog text along with
            // the call-kind label.
            val limitPrice = GoChatUtlis.toIntimate(status.intimacyThreshold)
            val typeStr = string( if (MsgModelUtils.isCallVideoType(fromType)) com.obnetra.module.rtcui.R.string.rtc_ui_video_call else com.obnetra.module.rtcui.R.string.rtc_ui_voice_call)

            // The audit environment gets a confirm-only dialog. Elsewhere the dialog also offers
            // sending a gift.
            if(GlobalConfig.instance.isAuditEnv){
                //审核环境
                showAuditEnvLackIntimacyDialog(context,limitPrice,typeStr)
            }else{
                showNormalLackIntimacyDialog(context,limitPrice,typeStr)
            }
            trackCall(fromType,false,"亲密度不足")
            return false
        }
        //非关注用户不能呼叫
        if (!status.isFriend) {
            // Runs after the intimacy check, so a shared guard still requires isFriend before the
            // guard shortcut below.
            mLaunch {
                MessageDataUtils.saveTipsNormalMessage(
                    chatId,
                    MOConversationType.SingleChat,
                    context.getString(R.string.message_call_voice_other_not_follows)
                )
            }
            trackCall(fromType,false,context.getString(R.string.message_call_other_error))
            return false
        }
        //守护状态，不用去判断金币和能量
        if (status.isTogetherGuard) {
            // A shared guard skips both the coin and the energy checks.
            return true
        }
        if (fromType == MOMessageType.CALLVOICE) {
            // Fails only when cost exceeds balance. Example: a cost of 60 with a balance of 60
            // passes, and a balance of 59 opens the recharge dialog. The code passed depends on
            // status.useFake.
            if (status.audioCallPerMinuteCostCoin > status.coinAsset) {
                AroHelper.Mine.walletProvider.showRechargeWithCodeDialog(
                    context,
                    RechargeDialogSource.rds_chat_voice,
                    if(status.useFake) 807 else 803
                )
                return false
            }
        } else if (fromType == MOMessageType.CALLVIDEO) {
            if (status.videoCallPerMinuteCostCoin > status.coinAsset) {
                AroHelper.Mine.walletProvider.showRechargeWithCodeDialog(
                    context,
                    RechargeDialogSource.rds_chat_video,
                    if(status.useFake) 807 else 803
                )
                return false
            }
        }
        // Only the energy call types are checked here. Plain CALLVOICE and CALLVIDEO were handled
        // by the coin branch and cannot fail this test.
        if ((fromType == MOMessageType.CALLVOICE_ENERGY && status.audioCallPerMinuteCostEnergy > status.energyAsset) || (fromType == MOMessageType.CALLVIDEO_ENERGY && status.videoCallPerMinuteCostEnergy > status.energyAsset)) {
            context.getString(R.string.message_call_energy_nout).toastLong()
            trackCall(fromType,false,"能量不足")
            return false
        }
        // Every rule passed, so the caller may send the call.
        return true
    }
    /**
     * 发送呼叫
     */
    fun sendCall(
        context: Context,
        chatId:Long,
        callType: MOMessageType,
        entrance: Int
    ) {
            // The second argument is true only when RtcStarer.isNowInRtc is false. A false result
            // in the callback ends the attempt at the else branch.
            RtcStarer.checkNetWorkData(context, !(RtcStarer.isNowInRtc)){
                if (it) {
                    // The cast requires context to be an AppCompatActivity, otherwise a
                    // ClassCastException is thrown.
                    RtcStarer.checkPermission2 (
                        context as AppCompatActivity,
                        {
                            launch {
                                // Requests a channel and tokens for the numeric call type derived
                                // from callType.
                                val result = AgoraSocketApi.getAgoraToken(chatId, MsgModelUtils.getCallType(callType))
                                if (result.ok) {
                                    Mloger.d("Rtc data = ${result.data?.channelName}, msg = ${result.msg}")
                                    val data = result.data
                                    // An ok result with null data starts nothing, but the close
                                    // notice below is still posted.
                                    if (data != null) {
                                        RtcStarer.startRtc(
                                            context,
                                            chatId,
                                            data.channelName,
                                            data.token,
                                            data.targetToken,
                                            MsgModelUtils.getCallType(callType),
                                            entrance,data.serviceType
                                        )
                                        trackCall(callType,true,"")
                                    }
                                } else {
                                    Mloger.d("Rtc code ${result.code}, errMsg = ${result.msg}")
                                    result.msg.toastLong()
                                    // Only code 805 also stores the server message as a tip in the
                                    // conversation. Every failure shows it as a toast.
                                    if (result.code == 805) {
                                        MessageDataUtils.saveTipsNormalMessage(
                                            chatId,
                                            MOConversationType.SingleChat,
                                            result.msg,
                                        )
                                    }
                                }
                                // Posted after every token response, success or failure, so the
                                // screen's dialog always closes here.
                                viewState.postValue(CallViewState.CloseDialogNotice)
                            }

                    },
                        isVoice = MsgModelUtils.isCallVoiceType(callType)
                    )
                } else {
                        // The network check failed, so the attempt ends without a permission or
                        // token request.
                        viewState.postValue(CallViewState.CloseDialogNotice)
                }
            }

    }

    /**
     * 呼叫埋点统计事件
     */
     fun trackCall(callType: MOMessageType,isSuss:Boolean,reason:String = "") {
        // Only the energy call types are tracked. Example: CALLVOICE yields an empty string, so
        // nothing is recorded.
        val str = if (callType == MOMessageType.CALLVOICE_ENERGY) { "拨打语音" }else if (callType == MOMessageType.CALLVIDEO_ENERGY) { "拨打视频" }else{""}
        if (str.isNotEmpty()) {
            MessageTrack.hotChatUsePowerBtnCk(str, isSuss, reason)
        }
    }

    private fun showAuditEnvLackIntimacyDialog(context: Context,intimacy:String,callTypeStr:String) {
        // Shows the audit-environment notice with a single confirm button and no listener.
        ConfirmDialog()
            .setTitle(string(com.obnetra.gochat.lib.common.R.string.tv_warm_tip))
            .setContent( context.getString(R.string.message_call_dialog_intimacy_audit_env,intimacy,callTypeStr))
            .setConfirm( context.getString(com.obnetra.gochat.lib.common.R.string.tv_confirm))
            .show(context)
    }

    private fun showNormalLackIntimacyDialog(context: Context,intimacy:String,callTypeStr:String) {
        // The cancel button, labelled for sending a gift, posts SendGift. The confirm button has
        // no listener set here.
        ConfirmCancelDialog()
            .setTitle(string(com.obnetra.gochat.lib.common.R.string.tv_warm_tip))
            .setContent(context.getString(R.string.message_call_dialog_intimacy,intimacy,callTypeStr))
            .setCancel(context.getString(R.string.message_call_send_gift))
            .setConfirm(context.getString(R.string.message_call_send_text))
            .setCancelListener {
                viewState.setValue(CallViewState.SendGift)
            }
            .show(context)
    }
}
