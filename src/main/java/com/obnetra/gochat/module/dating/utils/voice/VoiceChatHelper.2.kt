package com.obnetra.gochat.module.dating.utils.voice

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.common.appImagePermission
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.webview.GcSaveStatusH5GameWebViewActivity
import com.obnetra.gochat.lib.common.webview.GcTransparentWebViewActivity
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanAgoraToken
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.utils.BoxListCountDownQueue
import com.obnetra.gochat.module.dating.utils.RedListCountDownQueue
import com.obnetra.gochat.module.dating.utils.voice.room.AbsVoiceRoom
import com.obnetra.gochat.module.dating.utils.voice.room.NormalVoiceRoom
import com.obnetra.gochat.module.dating.utils.voice.rtc.RTCClient
import com.obnetra.gochat.module.message.ui.chat.media.ChatMediaDetailActivity
import com.obnetra.lib.media.preview.PreviewActivity
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.withContext

class VoiceChatHelper : RTCClient.IAgoraListener,Observer<Any?> {

    companion object {
        @JvmStatic
        val instance: VoiceChatHelper by lazy { VoiceChatHelper() }
    }

    var absVoiceRoom:AbsVoiceRoom? = null

    private var agoraClient: RTCClient? = null
    private var agoraToken: BeanAgoraToken? = null
    private var boxOpenQueue: BoxListCountDownQueue? = null
    private var redListCountDownQueue: RedListCountDownQueue? = null

    private val micList :MutableList<BeanVoiceChatMic> = mutableListOf()
    private var currentMicType = 0


    // 语聊房属性
    var voiceRoomType = 0
    private var voiceChatId = 0L
    private var privateToken : String ? = null
    var isVoiceChatIng = false
    private var isFloat = false
    private var isSpeakerMute = false
    private var roomRole = 0
    var micUpgradeNum = 0
        private set
    private var info : BeanVoiceChatInfo? = null

    var family : BeanFamily? = null


    fun goVoiceChatByScreen(context: Context,roomId:Long){
        requestExtranal {
            var cc : Context = context
            // A web view screen is finished first; the filter skips it because finish() does not
            // remove it from the activity list at once.
            if(context is GcSaveStatusH5GameWebViewActivity || context is GcTransparentWebViewActivity){
                (context as Activity).finish()


                val list = ActivityUtils.getActivityList().filter {
                    it !is GcSaveStatusH5GameWebViewActivity && it !is GcTransparentWebViewActivity
                }
                list?.let {
                    if(it.isNotEmpty()){
                        cc = it.first()
                    }else{
                        cc = ActivityUtils.getTopActivity()
                    }
                }

            }
            // Only when in a room and not floating does the busiest room get picked; otherwise the
            // given room opens.
            if (isVoiceChatIng && !isFloat){
                goHeadLinesRoom(cc,roomId)
            }else{
                goVoiceChat(cc,roomId,0)
            }
        }
    }





    /**
     * back runs only when every requested permission is granted.
     */
    private fun requestExtranal(back:()->Unit){
        PermissionUtils.permission(*appWriteReadPermission)
            .callback { all, _, _, _ ->
                if (all) {
                    back()
                } else {
                    showPermissionReject(
                        ActivityUtils.getTopActivity(),
                        appImagePermission
                    )
                }
            }.request()

    }


    fun goHeadLinesRoom(context: Context,roomId:Long){
        // 带入房间 如果当前在房间，则与自己不同的房间
        mLaunch {
            // 获取当前最热门房间
            DatingSocketApi.getVoiceChatOffen()
                .doIfSuccess {
                    withContext(mMain) {
                        it?.run {
                            if (useStatus) {
                                // If the busiest room is the one already joined, go to the
                                // requested room instead; no data, an unused result or a failed
                                // call also fall back to the requested room.
                                if (this.id == voiceChatId) {
                                    goVoiceChat(context, roomId)
                                } else {
                                    goVoiceChat(context, this.id)
                                }
                            } else {
                                goVoiceChat(context,roomId)
                            }
                        } ?: goVoiceChat(context,roomId)
                    }
                }
                .doIfFailure {
                    it.msg.toastLong()
                    goVoiceChat(context,roomId)

                }
        }
    }


    private var isReJoinRoom = false
    suspend fun openVoiceRoom(context: Context, config: GoVoiceChatConfig) {
        // Same room already joined: open its screen without another join request and mark it as a
        // rejoin.
        if(isVoiceChatIng && config.roomId == voiceChatId) {
            isReJoinRoom = true
            withContext(mMain) {
                goVoiceChat(context)
            }
        }else {
            if(joinVoiceRoom(config, false, {
                    withContext(mMain) {
                        goVoiceChat(context)
                    }
                })) {
                return
            }
        }
        // Reached on a rejoin or a successful join; failures already reported their own code.
        config.back?.invoke(0)
    }


    fun finishOtherActivity(){
        ActivityUtils.finishActivity(PreviewActivity::class.java)
        ActivityUtils.finishActivity(ChatMediaDetailActivity::class.java)
    }







    /** 加入语聊房 */
    suspend fun joinVoiceRoom(
        config: GoVoiceChatConfig, isRe: Boolean = false, reqSuss: (suspend () -> Unit)? = null
    ): Boolean {
        mLaunch(mMain) {
            joinVoiceRoomStart()
        }

        // Returns true when the caller should stop (error, duplicate open or empty reply) and
        // false once the room state is fully set.
        val result = DatingSocketApi.joinVoiceRoom(config.roomId, config.pwd, isRe)
        dismissPwdDialog()
        mLaunch(mMain) {
            joinVoiceRoomDismissed()
        }
        if (!result.ok) {
            when (result.code) {
                602 -> {
                    // Clears a rejected password so the dialog starts empty; with no password
                    // given, the dialog opens without the error toast.
                    if (!config.pwd.isNullOrEmpty()) {
                        R.string.room_voice_join_pwd_error.toastShort()
                        config.pwd = ""
                    }
                    inputPwdDialog(config, isRe, reqSuss)
                }

                702 -> {
                    // 踢出
                    mLaunch(mMain) {
                        joinVoiceRoomKicked(config, result)
                    }
                }

                else -> {
                    // 其他情况不参与
                    result.msg.toastLong()
                }
            }
            // The caller gets the server code for every failed join.
            config.back?.invoke(result.code)
            return true
        }




        Mloger.d("当前房间状态 isVoiceChatIng $isVoiceChatIng")
        // Leaving the previous room must happen before the new room state is written; any error
        // from closing is swallowed so the join still goes ahead.
        if(isVoiceChatIng) {
            if(config.roomId != voiceChatId) {
                try {
                    closeRoom()
                } catch(error: Throwable) {

                }
            }
        }

        // Reached only after a successful join; a repeat open of the room already joined stops
        // here unless this is a reconnect.
        if(isVoiceChatIng && config.roomId == voiceChatId && !isRe) {
            // 当前相同房间重复打开，不继续执行
            Mloger.e("当前相同房间重复打开，不继续执行")
            return true
        }

        mLaunch{
            joinVoiceRoomSucceeded()
        }

        // A success with no body reports code 100 to the caller.
        val reply = result.data ?: run {
            config.back?.invoke(100)
            return true
        }

        logMicFragment("joinVoiceRoom success isRe=$isRe roomId=${reply.roomInfo.id} micNum=${reply.roomInfo.micNum} micListSize=${reply.micList.size}")


        // Room state is written before reqSuss runs, so the screen it opens sees the new room id
        // and type.
        isVoiceChatIng = true

        voiceRoomType = reply.roomInfo.type
        voiceChatId = reply.roomInfo.id
        info = reply.roomInfo

        family = reply.ownerFamily

        privateToken = config.pwd

        micUpgradeNum = reply.roomInfo.micUpgradeNum

        reqSuss?.invoke()

        absVoiceRoom = NormalVoiceRoom(this)

        micList.clear()
        micList.addAll(reply.micList)
        absVoiceRoom?.initRoom(reply)
        // 重连时按当前麦位数刷新麦位
        if(isRe) {
            onVoiceRoomMicNumChange(reply.roomInfo.micNum, true)
        } else {
            // A first join only records the mic count; the refresh above is for reconnects.
            currentMicType = reply.roomInfo.micNum
        }

        agoraToken = reply.agoraToken
        // A reconnect reuses the live RTC client; a first join always builds a new one and carries
        // over the current speaker mute state.
        if(!isRe || agoraClient == null) {
            agoraClient = RTCClient(reply.roomInfo.serviceType,reply.agoraToken.useLegacyMode).apply {
                joinChannel(reply.agoraToken.token, reply.agoraToken.channelName, reply.agoraToken.uid)
                setPlaybackSignal(isSpeakerMute)
                setAgoraListener(this@VoiceChatHelper)
            }
        }
        refreshSelfMicRtcInfo()

        roomRole = reply.role

        // Listeners, the message channel, timers and history load are set up only on a first join,
        // so a reconnect does not register them twice.
        if(!isRe) {
            initListener()
            initMsgChannel()
            initTimerTask()
            getHistoryMsg(reply)
        }
        // The red packet and box queues are rebuilt on every join, including reconnects, keyed by
        // the joined room id.
        redListCountDownQueue = RedListCountDownQueue(reply.roomInfo.id).apply {
            unReceiveList
        }
        boxOpenQueue = BoxListCountDownQueue(reply.roomInfo.id)
        return false
    }



    private suspend fun joinVoiceRoomSucceeded() {
    }

    private suspend fun joinVoiceRoomKicked(
        e: GoVoiceChatConfig,
        result: BeanResult<BeanVoiceRoomJoinReply>
    ) {
    }

    private suspend fun joinVoiceRoomStart() {
    }

    private suspend fun joinVoiceRoomDismissed() {
    }
}
