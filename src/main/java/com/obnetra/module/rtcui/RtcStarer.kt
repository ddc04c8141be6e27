/*
 * Holds the one process-wide voice or video call and drives it from setup to teardown. A call
 * starts from startRtc on the calling side, or from receiveRtc or receiveMatchRtc on the called
 * side. Each of these builds an RtcPeerConnection, then runs initRtc to create the timer manager,
 * ringtone and voice or video chat object, and then runs goRtcVoiceChat to start the keep-alive
 * service and open the call screen. Status moves through updateCurStatus. hangUp maps the current
 * status to an end status exported on the chat object, and finishRtc reports the hang-up and
 * resets the per-call fields. Beside that flow it wraps the permission, mobile-data and phone-call
 * checks, ringing and vibration, and the server reports for accepted calls.
 */
package com.obnetra.module.rtcui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanRtcMsg
import com.obnetra.gochat.lib.api.arouter.gcenum.CallType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.mRunBlocking
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.module.agora.http.AgoraSocketApi
import com.obnetra.module.rtcui.listeners.IRtcMsgManager
import com.obnetra.module.rtcui.service.RtcService
import com.obnetra.module.rtcui.ui.VideoCallActivity
import com.obnetra.module.rtcui.ui.VideoMatchActivity
import com.obnetra.module.rtcui.ui.VoiceCallActivity
import com.obnetra.module.rtcui.ui.VoiceMatchActivity
import com.obnetra.module.rtcui.utils.RingtoneUtils
import com.obnetra.module.rtcui.utils.agora.AgoraVideoChat
import com.obnetra.module.rtcui.utils.agora.AgoraVoiceChat
import com.obnetra.module.rtcui.widget.RtcFloatManager
import com.obnetra.module.rtcui.widget.floatwindow.DokitViewManager
import com.obnetra.rtc.core.BeanRoomInfo
import com.obnetra.rtc.core.impl.AbstractRtcChat
import com.obnetra.rtc.core.status.RTCType
import com.obnetra.rtc.core.status.RtcStatus
import com.tencent.mars.xlog.Mloger
import java.util.Stack
import kotlinx.coroutines.delay

/**
语音/视频通话控制
 */
object RtcStarer {
    //是否真正的开启通话(拨打或接受)
    val isInRealRtc:Boolean
        get() = mIsInRealRtc

    //是否匹配通话
    val isInMatchRtc:Boolean
        get() = mIsMatchRtc
    /**
     * Returns the type last set by updateMatchRtcStatus: 3 for a voice match, 4 for video. It
     * starts at 3, and finishRtc does not reset it, so it keeps its last value after a match ends.
     */
    fun matchRtcType(): Int {
        return mMatchRtcType
    }
            //是否打开到activity
    var isOpenActivity = false
        set(value) {
            // Every assignment is logged, including the ones made by goRtcVoiceChat and finishRtc.
            log("isOpenActivity  当前状态  $value")
            field = value
        }
    //是否属于邀请
    var isCallInvite:Boolean? =null
    //点击按钮的时间
    var mClickTime = 0L

    //是否使用耳机
    val isUseHeadset:Boolean
        get() = mUseHeadset

    //是否是我主动的结束
    var isMeInitiativeFinishCall:Boolean = false
    //通话中需要关闭的Activity
    private val needFinishActivities:MutableList<String> = mutableListOf()

    /**
     * Activities whose names were registered with addCallIngNeedFinishActivity are pushed here by
     * addNeedListenerActivity and taken out by removeNeedListenerActivity. killTakePhotoAndVideo
     * finishes them but does not remove them.
     */
    internal var needFinishActivityStack:Stack<Activity>? =null
    /**接听id*/
    var callAcceptId = 0L
    /**已经结束的房间*/
    //不允许重复拨打或者接听
    val finishedRtc:HashSet<String>
        get() = mFinishedRtc
    /**
     * A room is added when updateRealRtcStatus(false) runs while a connection exists. receiveRtc
     * drops any invitation whose room is already here. Nothing in this object clears the set, so
     * it grows across calls.
     */
    private var mFinishedRtc = HashSet<String>()
    /**
     * Reset to false by finishRtc.
     */
    var isNeedReportNotInvite = false
    //关联当前通话的群成员
    private val mGroupMembers = mutableListOf<RtcMemberInfo>()
    /**
     * Exposes the same mutable list, so entries callers add stay until finishRtc clears it.
     */
    val groupMembers:MutableList<RtcMemberInfo>
        get() = mGroupMembers

    /**
     * Null until initRtc creates it, and null again after finishRtc.
     */
    val rtcTimerManager: RtcTimerManager?
        get() = mRtcTimerManager

    //应用上下文
    private var mAppContext: Context? = null

    //通话状态管理者
    private var mRtcChat: AbstractRtcChat? = null
    /**
     * Set by initRtc to the voice or video implementation. It is null before that and after
     * finishRtc, so every use goes through a safe call.
     */
    val rtcChat:AbstractRtcChat?
        get() = mRtcChat

    /**
     * A non-null value means a call exists. It is assigned inside main-thread coroutines and read
     * from any thread through the accessors, and Volatile makes every reader see the latest
     * assignment.
     */
    @Volatile
    private var mPeerConnection: RtcPeerConnection? = null
    /**
     * The JvmName stops this getter from clashing on the JVM with getChatStatus() further down,
     * which returns the same value.
     */
    val chatStatus:RtcPeerConnection?
        @JvmName("chatStatusProperty") get() = mPeerConnection
    //待处理消息管理器
    private var mRtcMsgManager: IRtcMsgManager? = null
    /**
     * Renamed on the JVM so it does not collide with getRtcMsgListener().
     */
    val rtcMsgListener:IRtcMsgManager?
        @JvmName("rtcMsgListenerProperty") get() = mRtcMsgManager
    //保存对方呼叫的房间号数据
    private var mTemporalData: RtcPeerConnection? = null
    /**
     * checkLockCall matches this data by chatId and may clear it.
     */
    val lockCallData:RtcPeerConnection?
    get() = mTemporalData
    //权限请求弹窗
    private var mPermissionRequestDialog: ConfirmCancelDialog? = null
    //通话时长定时器
    private var mRtcTimerManager: RtcTimerManager? = null
    //是否使用耳机
    private var mUseHeadset: Boolean = false
    //开启通话的保活服务
    private var mRtcService: RtcService? = null
    //是否呼叫成功
    private var mIsInRealRtc:Boolean = false
    /**
     * Set by updateMatchRtcStatus and cleared by checkIsMatchCallAndEnd and stopMatchCall.
     * finishRtc clears it only when no match screen remains or on logout.
     */
    private var mIsMatchRtc:Boolean = false
    //匹配通话类型 3:语音 4:视频
    private var mMatchRtcType = 3
    /**
     * Until this runs, notifications, busy replies, history updates and resets to the manager are
     * skipped through safe calls.
     */
    fun init(manager: IRtcMsgManager) {
        mRtcMsgManager = manager
    }
    /**
     * Leaving real-call state records the current room as finished, so a later receiveRtc for that
     * room is ignored. With no connection, nothing is recorded.
     */
    fun updateRealRtcStatus(isIn:Boolean) {
        mIsInRealRtc = isIn
        if(!isIn) {
            chatStatus?.run {
                mFinishedRtc.add(room)
            }
        }
    }

    /**
     * A null isVoice changes only the flag and keeps the previous type. For example,
     * updateMatchRtcStatus(true, false) sets type 4 and the flag to true.
     */
    fun updateMatchRtcStatus(isIn:Boolean,isVoice:Boolean?=null) {
        isVoice?.let {
            mMatchRtcType = if(it) 3 else 4
        }
        mIsMatchRtc = isIn
    }

    /**
     * 是否在通话中
     */
    fun isNowInRtc(): Boolean {
        // True as soon as a connection is built, which is before the chat object exists or the
        // call is answered. isInRealRtc is a separate flag that changes only through
        // updateRealRtcStatus.
        return mPeerConnection != null
    }
    //当前房间状态
    fun getCurStatus(): RtcStatus? {
        return mPeerConnection?.curStatus
    }
    //当前房间信息
    fun getRoomInfo(): BeanRoomInfo {
        // With no call, both fields are empty strings.
        return BeanRoomInfo(mPeerConnection?.room ?: "", mPeerConnection?.targetToken ?: "")
    }
    //当前通话对方的联系人信息
    suspend fun getCalleeInfo(): BeanContactInfo? {
        // The connection is read inside the block, so with no call the result is null and no
        // contact lookup is made.
        return mRunBlocking(mIO) {
            val connection = mPeerConnection ?: return@mRunBlocking null
            ProHelper.message.getContactInfo(connection.chatId)
        }
    }
    //当前通话类型
    fun getCurRtcType(): RTCType {
        // Defaults to VOICE when no call exists.
        return if (isNowInRtc()) mPeerConnection!!.rtcType else RTCType.VOICE
    }

    fun lastRtcStatus(): RtcStatus {
        // Defaults to UNKNOWN when no call exists.
        return if (isNowInRtc()) mPeerConnection!!.lastStatus else RtcStatus.UNKNOWN
    }
    fun getCallType(): Int {
        // Defaults to 1 with no call. A callType of -1, the receiveRtc default, is returned as
        // stored.
        return mPeerConnection?.callType?: 1
    }
    fun isInEnergyRtc():Boolean {
        // True only for call types 11 and 12. With no call, getCallType gives 1, so this is false.
        return getCallType()==12 || getCallType() == 11
    }

    fun getRoom():String {
        // An empty room means no connection. startRtc and receiveRtc test this to decide whether
        // to wait before building a new one.
        return mPeerConnection?.room ?: ""
    }

    /**
     * Defaults to 0 with no call.
     */
    fun getChatId():Long {
        return mPeerConnection?.chatId?: 0L
    }

    /**
     * False with no call, so callAccept and callPing send nothing then.
     */
    fun isCaller():Boolean {
        return mPeerConnection?.isCaller ?: false
    }
    fun isVoiceRtc():Boolean {
        // Defaults to true, so with no call the state reads as voice, for example in checkIsInRtc.
        return mPeerConnection?.isVoiceRtc ?: true
    }

    // Property forms of the accessors above, for callers that read them as properties.
    val curStatus: RtcStatus?
        @JvmName("curStatusProperty") get() = getCurStatus()

    /**
     * Each JvmName gives the property getter a JVM name different from the function of the same
     * meaning, because both would otherwise compile to the same signature. For example, roomInfo
     * and getRoomInfo() would both become getRoomInfo().
     */
    val roomInfo: BeanRoomInfo
        @JvmName("roomInfoProperty") get() = getRoomInfo()

    val curRtcType: RTCType
        @JvmName("curRtcTypeProperty") get() = getCurRtcType()

    val callType: Int
        @JvmName("callTypeProperty") get() = getCallType()

    val room: String
        @JvmName("roomProperty") get() = getRoom()

    val chatId: Long
        @JvmName("chatIdProperty") get() = getChatId()

    val isCaller: Boolean
        @JvmName("isCallerProperty") get() = isCaller()

    val isVoiceRtc: Boolean
        @JvmName("isVoiceRtcProperty") get() = isVoiceRtc()

    val isNowInRtc: Boolean
        @JvmName("isNowInRtcProperty") get() = isNowInRtc()

    val isInEnergyRtc: Boolean
        @JvmName("isInEnergyRtcProperty") get() = isInEnergyRtc()

    /**
     * Reads need all three conditions in isInRoom. Writes go through setInRoom and are dropped
     * when no connection exists.
     */
    var isInRoom: Boolean
        @JvmName("isInRoomProperty") get() = isInRoom()
        @JvmName("setInRoomProperty") set(value) = setInRoom(value)

    /**
     * Another name for isCallInvite: both read and write the same field, which finishRtc resets to
     * null.
     */
    var callInvite: Boolean?
        @JvmName("getCallInviteProperty") get() = isCallInvite
        @JvmName("setCallInviteProperty") set(value) {
            isCallInvite = value
        }

    /**
     * Another name for isNeedReportNotInvite.
     */
    var needReportNotInvite: Boolean
        @JvmName("getNeedReportNotInviteProperty") get() = isNeedReportNotInvite
        @JvmName("setNeedReportNotInviteProperty") set(value) {
            isNeedReportNotInvite = value
        }

    /**
     * Another name for isMeInitiativeFinishCall, which finishRtc resets to false.
     */
    var meInitiativeFinishCall: Boolean
        @JvmName("getMeInitiativeFinishCallProperty") get() = isMeInitiativeFinishCall
        @JvmName("setMeInitiativeFinishCallProperty") set(value) {
            isMeInitiativeFinishCall = value
        }

    /**
     * The var isOpenActivity already compiles to setOpenActivity(Boolean), so this function takes
     * a different JVM name.
     */
    @JvmName("setOpenActivityFun")
    fun setOpenActivity(open: Boolean) {
        isOpenActivity = open
    }

    /**
     * Java-style getter for the same value as the property.
     */
    fun getRtcMsgListener(): IRtcMsgManager? = rtcMsgListener

    fun getChatStatus(): RtcPeerConnection? = chatStatus

    /**
     * Does nothing when no call exists.
     */
    fun updateCurStatus(status: RtcStatus) {
        mPeerConnection?.run {
            val lastStatus = lastStatus
            val curStatus = curStatus
            log("lastStatus0   $lastStatus  $curStatus")
            // The current status moves into lastStatus before the new one is stored, so lastStatus
            // always holds the status before the latest update. For example, CALLEE_RINGING
            // followed by updateCurStatus(RTC_CONNECTING) leaves lastStatus at CALLEE_RINGING and
            // curStatus at RTC_CONNECTING.
            this.lastStatus = this.curStatus

            val lastStatus1 = this.lastStatus
            val curStatus1 = this.curStatus
            log("lastStatus1   $lastStatus1   $curStatus1")
            this.curStatus = status

            val lastStatus2 = this.lastStatus
            val curStatus2 = this.curStatus

            log("lastStatus2   $lastStatus2    $curStatus2")
        }

    }


    /**
     * A write with no connection is dropped. receiveRtc builds its connection with isInRoom
     * explicitly false.
     */
    fun setInRoom(inRoom: Boolean) {
        if(chatStatus!=null) {
            chatStatus?.isInRoom = inRoom
        }
    }
    fun isInRoom():Boolean {
        // All three must hold: a connection exists, its isInRoom flag is set, and
        // updateRealRtcStatus(true) has run.
        if(isNowInRtc() && chatStatus!!.isInRoom && mIsInRealRtc) {
            return true
        }
        return false
    }
    /**
     * 视频/语音 呼叫拨打
     */
    @Synchronized
    fun startRtc(
        context: Context,
        chatId: Long,
        room: String,
        token: String = "",
        targetToken: String = "",
        callType: Int = 0,
        entrance: Int,
        serviceType: Int
    ) {
        synchronized(this) {
            // Voice or video is decided from callType by CallType, not passed in separately.
            val isVoice = CallType.isVoiceType(callType)
            log("开始拨打电话 $callType ")
            // With a real call already running, the existing call screen is reopened and no new
            // connection is built.
            if(isInRealRtc) {
                //已经发起了正式通话不在允许再次拨打
                goRtcVoiceChat();
                return
            }
            //如果当前在匹配模式 则需要结束状态
            checkIsMatchCallAndEnd()
            // Used only for the log line below.
            val status = chatStatus?.curStatus
            log("进入通话初始化 $callType   $status  当前正在执行的房间号:${getRoom()}   将要发起的房间号:$room")
            // The connection is built in a main-thread coroutine, so startRtc returns before
            // mPeerConnection is set, and the lock covers only the checks above.
            mLaunch(mMain) {
                // While a previous room is still recorded, meaning finishRtc has not yet run, wait
                // 2000 ms. After the wait the old connection is replaced whether or not it was
                // finished.
                if(!TextUtils.isEmpty(getRoom())) {//当前仍有房间号时延迟执行
                    log("记录房间好不为空,则延长")
                    mDelay(2000)
                }
                mAppContext = context.applicationContext
                // Built as the calling side (third argument true), starting in CALLER_SEND_INVITE,
                // with the type following isVoice.
                mPeerConnection = RtcPeerConnection(
                    chatId,
                    room,
                    true,
                    isVoice,
                    if(isVoice) RTCType.VOICE else RTCType.VIDEO,
                    RtcStatus.CALLER_SEND_INVITE,
                    false,
                    token = token,
                    targetToken = targetToken,
                    callType =callType,
                    entrance = entrance,
                    serviceType = serviceType
                )
                // initRtc runs first so the chat object and timer manager exist before the call
                // screen is started.
                initRtc()
                goRtcVoiceChat()
            }
        }
    }
    //关闭通话时需要关闭的Activity
    internal fun killTakePhotoAndVideo() {
        // Finishes each activity collected in needFinishActivityStack. An exception from any
        // finish is logged and stops the loop.
        mLaunch(mMain) {
            try {
                //关闭其他Activity
                needFinishActivityStack?.let {
                    for(item in it) {
                        item.finish()
                    }
                }
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Suspends, so it must be called from a coroutine. The timer manager is created once and kept
     * until finishRtc clears it. True is posted on the call-status event here, and finishRtc posts
     * false.
     */
    internal suspend fun initRtc() {
        Mloger.D("================")
        if (mRtcTimerManager == null) {
            mRtcTimerManager = RtcTimerManager()
        }
        EventHelper.callStatusEvent.postValue(true)
        Mloger.D("================2")
        // Waits one second when another voice chat is reported active, before the ringtone and
        // chat object are set up.
        if(ProHelper.dating.checkVoiceChatIng()) { //检查当前是否有语音聊天进行中
            delay(1000)
        }
        Mloger.D("================3")
        mAppContext?.let {
            //初始化铃声
            RingtoneUtils.init(it)
        }
        //更新通话记录
        mRtcMsgManager?.update(getChatId(), getRoom(), getRoom())

        // Chooses the chat implementation from the connection type. serviceType falls back to 1
        // when the connection or its value is null.
        if (isVoiceRtc()) {
            mRtcChat = AgoraVoiceChat(mPeerConnection?.serviceType?: 1)
        } else {
            mRtcChat = AgoraVideoChat(mPeerConnection?.serviceType?: 1)
        }
        Mloger.D("================4  $mRtcChat")
    }


    /**
     * MD5 hex of the user id, chat id and server time joined as one string. Two calls to the same
     * chat at different milliseconds therefore get different ids.
     */
    private fun generateRtcId(chatId: Long): String {
        return EncryptUtils.encryptMD5ToString(
            "${UserInfoUtils.instance.userId}$chatId${MTimeUtils.getServerMillis()}"
        )
    }

    //通过安全界面打开
    fun goRtcVoiceChatWithCheckScreenPwd() {
        // Tagged with extra type 999 and started in a new task. If no call has set mAppContext
        // yet, nothing is started.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("valtador://chatapp.example/blank"))

        intent.setExtraType(999)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        mAppContext?.startActivity(intent)
    }
    /**
     * 跳转通话界面
     */
    fun goRtcVoiceChat() {
        try {
            // When RtcService reports it has not started, an instance is built here and its
            // onCreate is called directly, provided mAppContext exists. Any exception is logged
            // and the screen is still opened.
            val isStart = RtcService.hasStarted()
            if(!isStart) {
                if(mAppContext!=null) {
                    mRtcService = RtcService(mAppContext!!).apply {
                        onCreate()
                    }
                }
            }
        }catch (e:Exception) {
            Mloger.d("================出现异常")
            e.printStackTrace()
        }
        // With no connection, the method stops after the service step.
        mPeerConnection?.run {
            isOpenActivity = true
            val intent: Intent
            if (isVoiceRtc) {
                //语音通话
                intent = Intent(mAppContext, VoiceCallActivity::class.java)
            } else {
                //视频通话
                intent = Intent(mAppContext, VideoCallActivity::class.java)
            }
            // The top activity decides the path. A live call screen on top is kept, and otherwise
            // a new voice or video screen is started from the top activity.
            val topActivity = AppManager.getInstance().topActivity()
            //当前是否在通话界面
            val lInRtcActivity = topActivity is VoiceCallActivity
                    || topActivity is VideoCallActivity
            log("lInRtcActivity 1   $topActivity")
            //不在通话界面时则跳转activity
            if (lInRtcActivity && !(topActivity?.isFinishing?:false) && !(topActivity?.isDestroyed?:false)) {
                //应用在后台时切回前台
                if (!RtcFloatManager.isForeground) {
                    log("lInRtcActivity 1   下")
                    val app: Application = Utils.getApp()
                    ForegroundHelper.moveAppToFront(app) {
                        if (!lInRtcActivity) {
                            topActivity?.run {
                                try {
                                    startActivity(intent)
                                }catch (e:Exception) {
                                    log("获取异常  ${e.message}")
                                    //不拥有当前任务栈
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    mAppContext?.startActivity(intent)
                                }
                            }
                        }
                    }
                }
            } else {
                log("lInRtcActivity 1   上")
              // Starting from the top activity keeps the screen in the same task and allows the
              // slide animation. If that throws, it falls back to the application context with
              // NEW_TASK, which a non-activity context needs. With no top activity, nothing opens.
              topActivity?.run {
                  try {
                      startActivity(intent)
                      overridePendingTransition(com.obnetra.gochat.lib.common.R.anim.slide_in_right,com.obnetra.gochat.lib.common.R.anim.slide_out_left)
                  }catch (e:Exception) {
                      e.printStackTrace()
                      //不拥有当前任务栈
                      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                      mAppContext?.startActivity(intent)
                  }
              }
            }
        }

    }

    /**
     * 作为被呼叫接听
     */
    fun receiveRtc(
        context: Context, chatId: Long, room: String,
        isVoiceRtc: Boolean = true
        , token: String = "", msg: BeanRtcMsg? = null, callType: Int = -1, entrance: Int,serviceType:Int?
    ) {
        // During a real call, the invitation is answered as busy and dropped.
        if(RtcStarer.isInRealRtc) {//正常通话
            mRtcMsgManager?.onRtcBusyLine(
                chatId,
                false,
                room,
                if (isVoiceRtc) RTCType.VOICE.type else RTCType.VIDEO.type,
                callType, entrance
            )
            return
        }
        if(RtcStarer.isInMatchRtc) {//匹配通话
            // During a match, the invitation is busy only while a match screen is on top.
            // Otherwise the match is ended and the invitation goes on.
            if(ActivityUtils.getTopActivity()?.javaClass == VoiceMatchActivity::class.java || ActivityUtils.getTopActivity()?.javaClass == VideoMatchActivity::class.java) {
                mRtcMsgManager?.onRtcBusyLine(
                    chatId,
                    false,
                    room,
                    if (isVoiceRtc) RTCType.VOICE.type else RTCType.VIDEO.type,
                    callType, entrance
                )
                return
            }
            //不在匹配界面时结束匹配
            checkIsMatchCallAndEnd()
        }

        //通知通话内容
        mRtcMsgManager?.notifyInviteRtc(chatId, chatId, JsonUtils.toJsonData(msg), callType)
        mLaunch(mMain) {
            if(!TextUtils.isEmpty(getRoom())) {//当前仍有房间号时延迟执行
                log("记录房间好不为空,则延长")
                mDelay(2000)
            }
            //如果通话的房间号相同 并且结束了的直接拒绝
            if(mFinishedRtc.contains(room)) {
                return@mLaunch
            }

            mAppContext = context.applicationContext
            // Built as the called side (third argument false), starting in CALLEE_RINGING and not
            // in the room.
            mPeerConnection = RtcPeerConnection(
                chatId,
                room,
                false,
                isVoiceRtc,
                if(isVoiceRtc) RTCType.VOICE else RTCType.VIDEO,
                curStatus = RtcStatus.CALLEE_RINGING,
                isInRoom = false,
                token = token,
                callType =callType,
                entrance = entrance,
                serviceType = serviceType
            )
            // Screens registered for closing are finished before the call screen opens.
            killTakePhotoAndVideo()
            initRtc()
            goRtcVoiceChat()
        }

    }

    //收到启动匹配通话
    fun receiveMatchRtc(
        context: Context, chatId: Long, room: String,
        isVoiceRtc: Boolean = true
        , token: String = "", msg: BeanRtcMsg? = null
    ) {
        // Unlike receiveRtc, there is no busy, finished-room or delay check, and any current
        // connection is replaced at once.
        mLaunch(mMain) {
            mAppContext = context.applicationContext
            // callType comes from the match constants and entrance is 0, whatever the invitation
            // carried.
            mPeerConnection = RtcPeerConnection(
                chatId,
                room,
                false,
                isVoiceRtc,
                if(isVoiceRtc) RTCType.VOICE else RTCType.VIDEO,
                curStatus = RtcStatus.CALLEE_MATCH,
                token = token,
                callType = if(isVoiceRtc) CallType.CALLTYPE_VOICE_MATCH else CallType.CALLTYPE_VIDEO_MATCH,
                entrance = 0
            )
            initRtc()
            goRtcVoiceChat()
            // Both sides of a match join its channel at once, with no invite to answer.
            mRtcChat?.exportStatus(RtcStatus.RTC_CONNECTING)
            mRtcChat?.acceptCall(BeanRoomInfo(room, token))
        }
    }

    /**
     * With isDialog false, the check is skipped and true is reported at once. On mobile data, a
     * dialog asks first, and confirm reports true while cancel reports false. Otherwise true is
     * reported. The callback can therefore run either synchronously or later.
     */
    fun checkNetWorkData(context: Context,isDialog:Boolean = true,back:(Boolean)->Unit) {
        //当前已经在通话了
        if(!isDialog) {
            Mloger.d("已经在通话...不需要网络提示")
            back(true)
            return
        }
        if(NetworkUtils.isMobileData()) {
            ConfirmCancelDialog()
                .setContent(string(R.string.rtc_ui_video_net_tig))
                .setCancel(string(com.obnetra.gochat.lib.common.R.string.tv_cancel))
                .setConfirm(string(com.obnetra.gochat.lib.common.R.string.tv_confirm))
                .setConfirmListener {
                    back(true)
                }
                .setCancelListener {
                    back(false)
                }
                .show(context)
        }else {
            back(true)
        }
    }
    /**
     * 检测权限
     */
    fun checkPermission(
        context: Activity,
        permission:Array<String>,
        onGrantedCallback: (() -> Unit)? = null,
        onDenyCallback: (() -> Unit)? = null,
        onPermissionDialogDismiss: (() -> Unit)? = null) {
        // Every requested permission counts as required. Any denial runs onDenyCallback and shows
        // a dialog leading to the app settings page.
        PermissionUtils.permission(*permission).callback { isAllGranted: Boolean, granted: List<String>, deniedForever: List<String>, denied: List<String> ->
            if (isAllGranted) {//权限申请已全部同意
                log(" - 权限申请已全部同意   $onGrantedCallback")
                onGrantedCallback?.invoke()
            } else {
                log("$denied - 权限被永久拒绝")
                onDenyCallback?.invoke()
                // Kept in a field so dismissPermissionRequestDialog can close it. The text names
                // audio when RECORD_AUDIO was denied and camera in every other case.
                mPermissionRequestDialog = ConfirmCancelDialog()
                    .setContent(
                        string(
                            when {
                                denied.contains(android.Manifest.permission.RECORD_AUDIO) -> {
                                    com.obnetra.gochat.lib.common.R.string.common_go_set_audio
                                }
                                else -> {
                                    com.obnetra.gochat.lib.common.R.string.common_go_set_camera
                                }
                            }
                        )
                    )
                    .setCancel(StringUtils.getString(com.obnetra.gochat.lib.common.R.string.tv_cancel))
                    .setConfirm(StringUtils.getString(R.string.rtc_ui_go_setting))
                    .setConfirmListener {
                        AppUtils.launchAppDetailsSettings()
                    }
                    .setCancelListener {
                        onPermissionDialogDismiss?.invoke()
                    }
                // Shown only while the activity is alive, but the field holds the dialog either
                // way.
                if (!context.isFinishing && !context.isDestroyed) {
                    mPermissionRequestDialog?.show(context)
                }
            }
        }.request()
    }

    fun checkPermission2(
        context: Activity,
        onGrantedCallback: (() -> Unit)? = null,
        onDenyCallback: (() -> Unit)? = null,
        onPermissionDialogDismiss: (() -> Unit)? = null,
        isVoice:Boolean = true) {
        // Required permissions are RECORD_AUDIO, plus CAMERA for video calls.
        val mP = if(isVoice) arrayOf(
            android.Manifest.permission.RECORD_AUDIO).toList()
        else arrayOf(
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.CAMERA ).toList()

        log("请求的权限  $isVoice    $mP")
        val listPer = arrayListOf<String>()
        listPer.run {
            addAll(mP)
            // READ_PHONE_STATE, and BLUETOOTH_CONNECT on API 31 and up, are requested but
            // optional. BLUETOOTH_CONNECT is a runtime permission only from API 31.
            add(android.Manifest.permission.READ_PHONE_STATE)
            if (Build.VERSION.SDK_INT >= 31) {
                add(android.Manifest.permission.BLUETOOTH_CONNECT)
            }
        }
        PermissionUtils.permission(*listPer.toTypedArray()).callback { isAllGranted: Boolean, granted: List<String>, deniedForever: List<String>, denied: List<String> ->
            if (isAllGranted) {//权限申请已全部同意
                log(" - 权限申请已全部同意   $onGrantedCallback")
                onGrantedCallback?.invoke()
            } else if (denied.contains(android.Manifest.permission.RECORD_AUDIO) ||
                denied.contains(android.Manifest.permission.CAMERA)) {
                log("$denied - 权限被永久拒绝")
                onDenyCallback?.invoke()
                mPermissionRequestDialog = ConfirmCancelDialog()
                    .setContent(
                        string(
                            when {
                                denied.contains(android.Manifest.permission.RECORD_AUDIO) -> {
                                    com.obnetra.gochat.lib.common.R.string.common_go_set_audio
                                }
                                else -> {
                                    com.obnetra.gochat.lib.common.R.string.common_go_set_camera
                                }
                            }
                        )
                    )
                    .setCancel(StringUtils.getString(com.obnetra.gochat.lib.common.R.string.tv_cancel))
                    .setConfirm(StringUtils.getString(R.string.rtc_ui_go_setting))
                    .setConfirmListener {
                        AppUtils.launchAppDetailsSettings()
                    }
                    .setCancelListener {
                        onPermissionDialogDismiss?.invoke()
                    }
                if (!context.isFinishing && !context.isDestroyed) {
                    mPermissionRequestDialog?.show(context)
                }
            } else {
                // Only optional permissions were denied, so the call still goes ahead. For
                // example, a video call with camera and audio granted but phone state denied runs
                // onGrantedCallback.
                log("$denied - 可选权限被拒绝")
                onGrantedCallback?.invoke()
            }
        }.request()
    }

    /**
     * 关闭权限请求弹窗
     */
    fun dismissPermissionRequestDialog() {
        // Closes the dialog and drops the reference, so the next permission failure builds a fresh
        // one.
        mPermissionRequestDialog?.dismiss()
        mPermissionRequestDialog = null
    }

    //播放开始/结束的铃声提示用户
    private var playEndTime = 0L
    /**
     * Does nothing outside a call.
     */
    fun playInstantRing() {
        if(!isNowInRtc()) return
        val nowTime = MTimeUtils.getServerMillis()
        log("playStartOrEndHintVoice $nowTime")
        // Throttled on server time. Calls at 5000 and 5600 play once, and a call at 6000 plays
        // again because 1000 is not less than 1000. finishRtc resets playEndTime to 0, so the
        // first sound of a new call is never skipped.
        if (nowTime - playEndTime < 1000) {
            return
        }
        playEndTime = nowTime

        if(couldRing()) {
            RingtoneUtils.playRejectSound()
        }
        if(couldVibrate()) {
            RingtoneUtils.playVibrate(false)
        }
    }
    /**
     * Returns true if either sound or vibration started. Only the called side vibrates. For
     * example, a caller with the setting on gets ringing only and true.
     */
    fun startRing():Boolean {
        //当前在响铃
        var isRing  = false
        if(couldRing()) {
            RingtoneUtils.playRingSound()
            isRing = true
        }
        if(!isCaller() && couldVibrate()) {
            RingtoneUtils.playVibrate(true)
            isRing =true
        }
        return isRing
    }
    /**
     * Reads the audioVideo notification setting. A missing setting object, nty or value all count
     * as allowed, and the return inside run leaves the whole function.
     */
    private fun couldRing():Boolean {
        UserInfoUtils.instance.userSetting?.run {
            return this.nty?.audioVideo?:true
        }
        return true
    }

    /**
     * Uses the same audioVideo setting as couldRing, so ringing and vibration are switched
     * together.
     */
    private fun couldVibrate():Boolean {
        UserInfoUtils.instance.userSetting?.run {
            return this.nty?.audioVideo?:true
        }
        return true
    }
    fun stopRing() {
        RingtoneUtils.stopPlay()
        RingtoneUtils.stopVibrate()
    }

    //浮动窗口引导功能
    private val MMKV_ID = "VoiceFloat"
    private val K_SHOW_VOICE_FLOAT_HINT = "k_show_voice_float_hint"
    /**
     * Reads the flag stored under K_SHOW_VOICE_FLOAT_HINT in the VoiceFloat store.
     */
    fun hasShowVoiceRtcFloatHint(): Boolean {
        return MMKVHelper.get(MMKV_ID).getBoolean(K_SHOW_VOICE_FLOAT_HINT)
    }

    fun updateVoiceRtcFloatHintStatus() {
        MMKVHelper.get(MMKV_ID).getBoolean(K_SHOW_VOICE_FLOAT_HINT)
    }

    /*
     * 判断当前是否好拨打电话中
     */
    fun checkIsInRtc(isToast: Boolean = true, isVoice: Boolean? = null): Boolean {
        // True only when a real call is active and, if isVoice is given, its type matches. For
        // example, in a video call, isVoice=true returns false with no toast, and isVoice=null
        // returns true with the video dialing hint when isToast is set.
        var inRtc = isInRealRtc
        if(inRtc) {
            if((isVoice==null) ||(isVoice==true && isVoiceRtc() || isVoice == false && !isVoiceRtc())) {
                if(isToast) {
                    showToastStatusHint(string(if(isVoiceRtc()) R.string.rtc_ui_in_dialing_tip_voice else R.string.rtc_ui_in_dialing_tip_video))
                }
                inRtc =true
            }else {
                inRtc = false
            }
        }

        return inRtc
    }

    /**
     * finishRtc does not reset this flag.
     */
    fun updateAudioDevice(useHeadset: Boolean) {
        mUseHeadset = useHeadset
    }

    /**
     * hangUp exports an end status while the chat and connection still exist. finishRtc then
     * always resets them, and the returned check reads the state after that reset.
     */
    fun forceEndRtc(): Boolean {
        hangUp()
        finishRtc()
        return mRtcChat != null && isNowInRtc()
    }

    @Synchronized
    fun hangUp() {
        log("isNowInRtc() = ${isNowInRtc()}  $mRtcChat")
        // Does nothing outside a call.
        if (!isNowInRtc()) {
            return
        }
        val chatStatus = mPeerConnection
        log("chatStatus = ${chatStatus?.curStatus.toString()}")
        if (chatStatus == null) return

        // The status picks the end event. A caller before answer cancels, and a callee ringing or
        // refused refuses. While connecting or in the room, the event depends on role. Connected
        // calls hang up, and any other status, such as CALLEE_MATCH, finishes directly. In the
        // exported cases, resources stay until finishRtc runs.
        when (chatStatus.curStatus) {
            RtcStatus.CALLER_SEND_INVITE,
            RtcStatus.CALLER_WAITING -> {
                //主叫一方 呼叫但未接听前 可以取消呼叫
                mRtcChat?.exportStatus(RtcStatus.CANCEL_RTC)
            }
            RtcStatus.CALLEE_RINGING,
            RtcStatus.CALLEE_REFUSED -> {
                //被呼叫方 未接听 可以拒绝接听
                log("isNowInRtc() =   $mRtcChat   ")
                if (null != mRtcChat ){
                    // Refusal is exported only when the chat has status listeners. Without
                    // listeners, or without a chat, nothing happens.
                    if(mRtcChat!!.statusListenerCount > 0) {
                        mRtcChat?.exportStatus(RtcStatus.REFUSE_RTC)
                    }
                }
            }
            RtcStatus.RTC_CONNECTING ,
            RtcStatus.RTC_IN_ROOM -> {
                //主叫取消呼叫, 被叫拒绝
                if (isCaller()) {
                    mRtcChat?.exportStatus(RtcStatus.CANCEL_RTC)
                } else {
                    mRtcChat?.exportStatus(RtcStatus.REFUSE_RTC)
                }
            }
            RtcStatus.RTC_CONNECTED -> {
                //通话中挂断
                mRtcChat?.exportStatus(RtcStatus.HANGUP_RTC)
            }
            else -> finishRtc()
        }
    }

    /**
     * Runs under the object lock. Timer, service, chat, connection, call-accept id and per-call
     * flags are reset. Finished rooms, the headset flag, match type, registered activity names,
     * mAppContext and the toast delegate are kept.
     */
    fun finishRtc(isOutLogin:Boolean = false) {
        synchronized(this) {
            log("开始释放资源")
                // The hang-up report runs in its own coroutine with the caller flag and id read
                // before the fields below are reset.
                callHangup()
                RtcFloatManager.removeCallFloat()
                EventHelper.callStatusEvent.postValue(false)
                // Pairs with the direct onCreate in goRtcVoiceChat. When the service had already
                // started elsewhere, mRtcService is null and this is skipped.
                mRtcService?.onDestroy()
                mRtcService = null

                mRtcTimerManager =null
                isOpenActivity = false
                mRtcChat = null
                isMeInitiativeFinishCall = false
                playEndTime = 0L
                callAcceptId =0L
                mIsInRealRtc =false
                isNeedReportNotInvite =false
                // Outside logout, match mode is cleared only when neither match screen exists, so
                // a match screen that is still open keeps it.
                if(checkIsNotMatchActivity() || isOutLogin) {
                    mIsMatchRtc =false
                }
                mGroupMembers.clear()
                DokitViewManager.getInstance().clearDikitViewPosAll()
                mRtcMsgManager?.reset()
                isCallInvite =null
                // Cleared last, so isNowInRtc stays true while the resets above run.
                mPeerConnection = null
                log("结束释放资源")

        }
    }

    fun setToastDelegate(delegate: IActivityToastDelegate) {
        // Setting the same delegate again is ignored, and a different one replaces the old one.
        if (mToastDelegate == delegate)
            return
        mToastDelegate = delegate
    }

    fun resetToastDelegate() {
        mToastDelegate = null
    }

    private var mToastDelegate: IActivityToastDelegate? = null
    /**
     * Empty hints are ignored and a delegate takes precedence. Otherwise a long toast is shown,
     * unless the screen-password activity is on top, in which case the hint is dropped.
     */
    fun showToastStatusHint(hint: String) {
        if (hint.isEmpty()) {
            return
        }
        if (mToastDelegate != null) {
            mToastDelegate!!.show(hint)
        } else if (!isTopScreenActivity(AppManager.getInstance().topActivity())) {
            ToastUtils.showLong(hint, 2000, true)
        }
    }

    fun isTopScreenActivity(activity: Activity?): Boolean {
        // Compares the full class name. A null activity gives a null name, which does not match,
        // so the result is false.
        val className = activity?.componentName?.className
        return TextUtils.equals(
            "com.obnetra.module.setting.ui.safe.screenpwd.ScreenPwdActivity",
            className
        )
    }




    /**
     * Every message is tagged with the "Call" prefix.
     */
    fun log(v:String) {
       Mloger.d("Call   $v")
    }


    /**
     * True when the stored data has the same chatId. With isRes true, a match also clears the
     * data, so the next check returns false. With no stored data, the result is false.
     */
    fun checkLockCall(chatId:Long,isRes:Boolean = false):Boolean {
        mTemporalData?.run {
            if(this.chatId == chatId) {
                if(isRes) {
                    mTemporalData = null
                }
                return true
            }
        }

        return false
    }
    /**
     * 检测当前是否电话中
     */
    fun isTelephonyCalling(context: Context,back:(Boolean)->Unit) {
        //需要电话状态权限才能判断
        PermissionUtils.permission(android.Manifest.permission.READ_PHONE_STATE).callback { isAllGranted: Boolean, granted: List<String>, deniedForever: List<String>, denied: List<String> ->
            if (isAllGranted) {
                // With READ_PHONE_STATE granted, the result is true when the phone is off-hook or
                // ringing, and a toast is shown. A denied permission also yields true.
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                back((TelephonyManager.CALL_STATE_OFFHOOK == telephonyManager.callState || TelephonyManager.CALL_STATE_RINGING == telephonyManager.callState).apply {
                    if(this) {
                        ToastUtils.showLong(string(R.string.rtc_ui_telephony_call))
                    }
                })
            } else {
                back(true)
            }
        }.request()
    }
    /***
     * 添加在通话进行中,
     * 需要关闭的Activit集合
     */
    fun addCallIngNeedFinishActivity(vararg activity:String) {
        // Names are later compared with Activity.localClassName, so they must be given in that
        // form. Duplicates are kept.
        needFinishActivities.addAll(activity)
    }
    /***
     * 添加需要监听生命周期的activity
     */
    internal fun addNeedListenerActivity(activity: Activity) {
        // Only activities with registered names are tracked, and the stack is created on the first
        // match.
        if(needFinishActivities.contains(activity.localClassName)) {
            if(needFinishActivityStack==null) {
                needFinishActivityStack = Stack()
            }
            needFinishActivityStack!!.add(activity)
        }
    }
    /***
     * 删除需要监听生命周期的activity
     */
    internal fun removeNeedListenerActivity(activity: Activity) {
        // Does nothing if the stack was never created.
        needFinishActivityStack?.run {
            this.remove(activity)
        }
    }


    /**
     *1.当前方接听对方的呼叫为异步请求的
     *2.当接听成功 但是当通话被结束需要上报服务器告知已经进行了结束
     * 当通话开始的时候,需要保存当前的id,用户后面告知服务器已经是未通话状态
     *3.单边通话的时候需要定时上报表示当前还在通话
     * */
    fun callAccept() {
        // Only the calling side reports. On success, the id field of the returned object is stored
        // in callAcceptId unless it is missing or 0. A failed result exports RTC_ERROR_DEDUCTION
        // on the chat object. callHangup and callPing use the stored id.
        mLaunch{
            if(!isCaller()) return@mLaunch
            val callResult = AgoraSocketApi.callAccept(getChatId(),getRoom(),getCallType())
            if(callResult.ok) {
                callResult.data?.run {
                    val objAsJsonObj = this.asJsonObject
                    objAsJsonObj?.run {
                        val id = objAsJsonObj.get("id")?.asLong?.run {
                            if(this!=0L) this else null
                        }
                        id?.run {
                            callAcceptId = this
                        }
                    }

                }
                Mloger.D("=====op=   $callAcceptId")
            }else {//失败,看是否因为扣费失败
                mRtcChat?.exportStatus(RtcStatus.RTC_ERROR_DEDUCTION)
            }
        }
    }

    fun callHangup() {
        // isCaller reads the connection that finishRtc sets to null, so the role is captured here
        // before the coroutine runs.
        val caller = isCaller()
        val acceptId = callAcceptId
        mLaunch{
            // Reports once: the id was read above, and finishRtc resets it to 0 right after this call.
            if(caller && acceptId!=0L) {
                AgoraSocketApi.callHangup(acceptId)
            }
        }
    }

    /**
     * 单边通话的时候需要定时上报
     * */
    fun callPing() {
        // State is read inside the coroutine, so after finishRtc has reset the id nothing is sent.
        mLaunch{
            if(isCaller() && callAcceptId!=0L) {
                AgoraSocketApi.callPing(callAcceptId)
            }
        }
    }

    /**
     * The server notice runs asynchronously and the flag is cleared at once. With no match active,
     * nothing is sent.
     */
    fun checkIsMatchCallAndEnd() {
        if(isInMatchRtc) {// 停止匹配
            endRtcCallMatch()
            mIsMatchRtc =false

        }
    }

    fun checkIsNotMatchActivity():Boolean {

        // True when AppManager finds neither the voice nor the video match activity.
        return AppManager.getInstance().findActivity(VoiceMatchActivity::class.java)==null && AppManager.getInstance().findActivity(VideoMatchActivity::class.java) == null
    }
    //通知服务器结束匹配
    private fun endRtcCallMatch() {
        mLaunch{
            AgoraSocketApi.endMatchVoice()
        }
    }
    /**
     * 停止匹配通话状态
     * */
    fun stopMatchCall() {
        // Clears match mode without notifying the server, unlike checkIsMatchCallAndEnd.
        mIsMatchRtc = false
    }

    /**
     * Lets the current screen show status hints itself. showToastStatusHint uses it in place of a
     * toast whenever one is set.
     */
    interface IActivityToastDelegate {
        fun show(text: String)
    }


}
