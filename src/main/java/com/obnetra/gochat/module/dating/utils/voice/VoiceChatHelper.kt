/*
 * Keeps the process-wide state of the one voice chat room the user is in, and drives joining,
 * leaving, mic seats, RTC audio and room messages. joinVoiceRoom runs the server join and handles
 * failures by result code. On success it fills info, micList and absVoiceRoom, builds an
 * RTCClient, and on a first join starts listeners, the message channel, a one-second timer and the
 * history load; reset() tears all of this down. Seat notices from the server run as blocks through
 * launchMicLock, which serializes them on micList with a Mutex and then posts VoiceChatEvent
 * refreshes for the UI. Room messages pass through a capacity-1 Channel into a de-duplicated,
 * size-bounded msgList. Flags such as isVoiceChatIng, isInMic, isMuteMicrophone and isFloat are
 * read by the RTC and UI steps, so they are set before the calls that read them.
 */
package com.obnetra.gochat.module.dating.utils.voice

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxRewardData
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGameList
import com.obnetra.gochat.lib.api.arouter.gcenum.RoomMicType
import com.obnetra.gochat.lib.base.app.BaseApp
import com.obnetra.gochat.lib.common.widget.dialog.NormalEditDialog
import com.obnetra.gochat.lib.message.bean.BeanAgoraToken
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankItem
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.gochat.lib.utils.Themis
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import com.obnetra.gochat.module.dating.utils.BoxListCountDownQueue
import com.obnetra.gochat.module.dating.utils.RedListCountDownQueue
import com.obnetra.gochat.module.dating.utils.screen.RoomLuckCoinScreenManager
import com.obnetra.gochat.module.dating.utils.voice.room.AbsVoiceRoom
import com.obnetra.gochat.module.dating.utils.voice.rtc.RTCClient
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.utils.ChatCache
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import android.app.Activity
import com.blankj.utilcode.util.PermissionUtils
import com.obnetra.gochat.lib.common.appImagePermission
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.webview.GcSaveStatusH5GameWebViewActivity
import com.obnetra.gochat.lib.common.webview.GcTransparentWebViewActivity
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.utils.voice.room.NormalVoiceRoom
import com.obnetra.gochat.module.message.ui.chat.media.ChatMediaDetailActivity
import com.obnetra.lib.media.preview.PreviewActivity
import kotlinx.coroutines.withContext
import android.view.inputmethod.EditorInfo
import com.obnetra.gochat.lib.api.arouter.ICallClass
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.dating.ui.voice.impl.MOMusicPlayListenerImpl
import com.obnetra.gochat.module.dating.ui.voice.impl.MOVoiceRoomListenerImpl
import com.valtador.lib.music.utils.MusicHelper
import java.util.concurrent.CopyOnWriteArrayList
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.module.dating.service.KeepAliveManager
import com.valtador.gift.GiftManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.flow.flow
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.module.dating.utils.voice.room.AbsInterVoiceRoom
import org.json.JSONObject
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanSticker
import kotlinx.coroutines.delay
import com.obnetra.gochat.lib.api.arouter.bean.MicPosUser
import com.obnetra.gochat.lib.message.bean.VoiceRoomTopRightReply
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomOnlineUserReply
import com.obnetra.gochat.lib.message.bean.BeanPosInfo
import com.obnetra.gochat.lib.message.bean.VoiceRoomBottomBtn
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankReply
import com.obnetra.gochat.lib.common.R as LibCommonR
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsItem
import com.obnetra.gochat.module.dating.ui.voice.VoiceRoomBanActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.message.MessageClient

//语聊房的工具类
@Suppress("MemberVisibilityCanBePrivate", "unused")
class VoiceChatHelper : RTCClient.IAgoraListener, Observer<Boolean> {
    /**
     * One lazily created helper is shared by the whole process; getInstance() and the instance
     * property return the same object, and the JvmName and JvmStatic annotations expose both to
     * Java callers.
     */
    companion object {
        @JvmStatic
        fun getInstance() = instance

        /**
         * The lazy delegate uses Kotlin's default synchronized mode, so concurrent first reads
         * still create only one helper.
         */
        @get:JvmName("instance")
        val instance: VoiceChatHelper by lazy { VoiceChatHelper() }
    }

    /**Roomlog**/
    private val micFragmentLogTag = "MicFragmentTrace"

    //================================== 语音包厢相关 ==================================
    var absVoiceRoom: AbsVoiceRoom? = null
    /**
     * Rtc Client
     */
    @get:JvmName("agoraClient")
    var agoraClient: RTCClient? = null
        private set
    /**
     * agoraClient is built in joinVoiceRoom and resumeRtcEngine, and set to null by
     * stopAgoraClient and reset. isSocketConnect treats null as "not connected", so seat actions
     * are refused while the RTC channel is down.
     */
    fun getAgoraClient() = agoraClient
    /**
     * This is the last token from a join reply or from receiverChangeRTCEngine. stopAgoraClient
     * leaves it in place, which lets stopOrResumeAgoraClient rebuild the client from it later.
     */
    private var agoraToken: BeanAgoraToken? = null
    /**
     * Created by initListener on a first join and closed and cleared by reset; while it is null,
     * addGiftMsg drops what it is given.
     */
    var giftMsgManager: GiftMsgManager? = null
    /**
     * launchMicLock creates this Mutex on demand. reset unlocks it if it is held and then drops
     * it, so the next block starts with a fresh lock.
     */
    private var micLock: Mutex? = null
    /**
     * Kept after show() so that dismissPwdDialog can close the password prompt once the next join
     * attempt returns.
     */
    private var pwdDialog: NormalEditDialog? = null
    /**
     * initTimerTask starts this one-second ticker on a first join, and reset cancels it.
     */
    private var voiceChatTimer: MTimerTask? = null

    /**
     * This is the roomInfo of the last successful join reply. receiverChangeRTCEngine,
     * updateRoomTotalHot and updateRoomBackground change it in place instead of replacing it.
     */
    @get:JvmName("info")
    var info: BeanVoiceChatInfo? = null
        private set
    fun getInfo() = info
    //当前房间id
    @get:JvmName("voiceChatId")
    var voiceChatId: Long = 0
        private set
    /**
     * The joined room's id; reset puts it back to 0, so the API helpers further down then ask
     * about room 0.
     */
    fun getVoiceChatId() = voiceChatId
    //当前是否在语聊中
    var isVoiceChatIng = false
    //当前是否在麦上
    var isInMic = false
        private set
    //自己当前是否关闭麦克风
    var isMuteMicrophone = false
        private set
    /**
     * reset sets this back to false.
     */
    var isPkDialogShow = false
    /**
     * Copied from roomInfo on every join, including rejoins, and zeroed by reset.
     */
    var micUpgradeNum = 0
    /**语音房游戏相关**/
    @get:JvmName("totalGameList")
    var totalGameList: VoiceGameList? = null
    fun getTotalGameList() = totalGameList
    /**
     * onFront passes this text to the ban screen when roomStatus is 11.
     */
    var banReason: String = ""

    /**
     * initOnlineCount seeds this count, and then otherJoinRoom and otherLeaveRoom move it by
     * exactly one per notice.
     */
    var curOnlineCount = 0//房间里的人数
    /**
     * Holds the password of the last successful join. checkInRoomWithSocket sends it again, so a
     * locked room is rejoined without showing the prompt.
     */
    private var privateToken: String? = null//进入语聊房间时需要密码
    var bannerGameList: VoiceGameList? = null//banner活动
    /**
     * Derived from roomRole on each read. reset sets roomRole to 0, which makes both isOwner and
     * isManager false.
     */
    val isOwner: Boolean get() = roomRole == 1000
    val isManager: Boolean get() = roomRole == 100
    /**
     * Null whenever info is null, for example before the first join.
     */
    @get:JvmName("ownerId")
    val ownerId: Long? get() = info?.ownerId
    fun getOwnerId() = ownerId
    /**
     * A new queue is built for each join and its unreceived list is fetched at once; the
     * one-second timer calls showDownTime on it.
     */
    @get:JvmName("redListCountDownQueue")
    var redListCountDownQueue: RedListCountDownQueue? = null//红包
        private set
    fun getRedListCountDownQueue() = redListCountDownQueue
    /**
     * A new queue is built for each join with the room id, and reset releases it.
     */
    @get:JvmName("boxOpenQueue")
    var boxOpenQueue: BoxListCountDownQueue? = null
    fun getBoxOpenQueue() = boxOpenQueue

    /**
     * addRoomLuckGift creates this manager on demand; reset calls its reset and drops it.
     */
    var roomLuckCoinScreenManager: RoomLuckCoinScreenManager? = null
        private set

    /**
     * reset clears this field.
     */
    var boxGet: GameBoxRewardData? = null

    //自己的房间身份
    @get:JvmName("roomRole")
    var roomRole: Int = 0//当前用户是管理员还是普通用户
    /**
     * Copied from reply.role on every join, rejoins included.
     */
    fun getRoomRole() = roomRole
    /**
     * changeSelfMicRole derives this value from the own seat id: -2 and -1 are kept as they are,
     * any other seat gives 0, and no seat gives -999, which is also the start value.
     */
    @get:JvmName("micRole")
    var micRole: Int = -999
        private set
    fun getMicRole() = micRole
    //当前麦上所有人是否静音
    var isSpeakerMute = false//是否静音
    /**
     * reset puts this back to 0.
     */
    var roomGameLevel = 0
    /**
     * While this is true, voiceRoomMicUp and moveWheat return at once; reset clears it.
     */
    var isJoinRoomIng = false//是否正在加入房间

    /**
     * onFront treats 11 as a room closed by the system; reset restores 1.
     */
    var roomStatus: Int = 1

    /**
     * reset puts this back to 0.
     */
    var createGameTableThreshold: Long = 0
    //当前是否浮窗模式
    var isFloat: Boolean = false//是否为悬浮窗状态
    /**
     * Every assignment is posted to roomMulPk2StatusChangeEvent, even when the value does not
     * change, and that includes the false written by reset.
     */
    var isRoomPK2Playing = false
        set(value) {
            field = value
            VoiceChatEvent.roomMulPk2StatusChangeEvent().postValue(value)
        }
    // 语聊房属性
    @get:JvmName("voiceRoomType")
    var voiceRoomType: Int = 0//语聊房类型
        private set
    /**
     * joinVoiceRoom copies the room type here and changeVoiceRoomType switches it. receiverSticker
     * ignores stickers unless it is 1. refreshSelfMicRtcInfo counts a seat marked leave as
     * occupied only when it is 1.
     */
    fun getVoiceRoomType() = voiceRoomType
    @get:JvmName("family")
    var family: BeanFamily? = null//家族信息
        private set
    /**
     * Copied from reply.ownerFamily on each join.
     */
    fun getFamily() = family

    /**
     * The getter always reads ChatCache, so the backing field is only written; the setter updates
     * both, and the setting persists wherever ChatCache keeps it.
     */
    var isOpenSpecialEffect: Boolean = true
        get() {
            return ChatCache.instance.isOpenSpecialEffect
        }
        set(value) {
            field = value
            ChatCache.instance.isOpenSpecialEffect = value
        }

    /**
     * Seeding happens on the first read while ChatCache's first-read flag is set. That read copies
     * the master switch into both the gift and the vehicle flag, clears the first-read flag and
     * returns the master value; later reads return ChatCache's gift flag. Example: master false,
     * first read, then both flags are false and false is returned.
     */
    var isGiftSpecialEffect: Boolean = true
        get() {
            return if (ChatCache.instance.isFirstReadSpecialEffect) {
                ChatCache.instance.isFirstReadSpecialEffect = false
                ChatCache.instance.isVehicleSpecialEffect = isOpenSpecialEffect
                ChatCache.instance.isGiftSpecialEffect = isOpenSpecialEffect
                isOpenSpecialEffect
            } else {
                ChatCache.instance.isGiftSpecialEffect
            }
        }
        set(value) {
            field = value
            ChatCache.instance.isGiftSpecialEffect = value
        }

    /**
     * The seeding is the same as in isGiftSpecialEffect, so whichever of the two getters runs
     * first seeds both flags and the other then reads plain ChatCache values.
     */
    var isVehicleSpecialEffect: Boolean = true
        get() {
            return if (ChatCache.instance.isFirstReadSpecialEffect) {
                ChatCache.instance.isFirstReadSpecialEffect = false
                ChatCache.instance.isVehicleSpecialEffect = isOpenSpecialEffect
                ChatCache.instance.isGiftSpecialEffect = isOpenSpecialEffect
                isOpenSpecialEffect
            } else {
                ChatCache.instance.isVehicleSpecialEffect
            }
        }
        set(value) {
            field = value
            ChatCache.instance.isVehicleSpecialEffect = value
        }

    /**
     * Holds the room's seat count. A first join sets it from roomInfo.micNum, and
     * onVoiceRoomMicNumChange compares against it and updates it.
     */
    var currentMicType: Int = RoomMicType.rmt_none.type

    //是否重新加入房间
    var isReJoinRoom = false//标志是否重新进入房间

    /**
     * initMsgChannel replaces this channel. reset cancels it and sets it to null, and a consumer
     * that still sees a message then leaves its loop on the null check.
     */
    private var msgChannel: Channel<MOMessage>? = null
    /**
     * A CopyOnWriteArrayList lets the consumer on Dispatchers.Default append while the UI iterates
     * messageList, without ConcurrentModificationException.
     */
    private val msgList: MutableList<BaseMessageItem> = CopyOnWriteArrayList()//消息得队列
    //当前已经上麦的列表
    val micList: MutableList<BeanVoiceChatMic> = arrayListOf()
    //申请上麦的用户列表
    val applyMicList: MutableList<Long> = arrayListOf()
    /**
     * 加锁，并发数据
     */
    private val applyMicLock = Mutex()

    //右上角的排行
    private var topRightThreeList: MutableList<VoiceRoomRankItem> = arrayListOf()

    //每周贡献值
    private var topWeekThreeList: MutableList<VoiceRoomRankItem> = arrayListOf()

    //豪礼消息
    var roomLuckGift: Channel<BeanTVScreen>? = null

    /**
     * Themis measures the device once, on first read, and the level is cached for the life of the
     * process.
     */
    val deviceLevel: Int by lazy { Themis.judgeDeviceLevel(BaseApp.instance().applicationContext) }

    /**
     * Acts only while in a room. It rejoins the same room with isRe true and the stored password.
     * A false result from joinVoiceRoom means success, so the seats and the input bar are
     * refreshed. A true result means the join failed or stopped early, so the room is closed and
     * VoiceChatActivity finished.
     */
    fun checkInRoomWithSocket() {
        if (!isVoiceChatIng) {
            return
        }
        logMicFragment("checkInRoomWithSocket start voiceChatId=$voiceChatId micType=$currentMicType micListSize=${micList.size}")
        mLaunch {
            Mloger.d("重新进入房间")
            // Copied into a local before the suspend call, so the rejoin targets the room that was
            // current when it started.
            val voiceChatId = this@VoiceChatHelper.voiceChatId
            val type = voiceRoomType
            val success = joinVoiceRoom(GoVoiceChatConfig(
                voiceChatId,
                type,
                true,
                privateToken
            ), true)
            // Note the inverted meaning: joinVoiceRoom returns false on success and true on
            // failure or early return.
            if (!success) {
                VoiceChatEvent.refreshMicEvent().postValue("checkInRoomWithSocket")
                VoiceChatEvent.refreshInputViewEvent().postValue(Any())
                return@mLaunch
            }
            // closeRoom resets all state first, so the activity finishes against a helper that has
            // already left the room.
            closeRoom()
            Mloger.D("关闭房间")
            ActivityUtils.finishActivity(VoiceChatActivity::class.java)
        }
    }

    /**
     * 进入语聊房的多个入口
     */

    fun goVoiceChat(
        context: Context, voiceChatId: Long, type: Int, token: String?,
        back: ((Int) -> Unit)? = null
    ) {
        // Carries the password through to the join. isRe keeps its default of false.
        goVoiceChat(context) {
            roomId = voiceChatId
            roomType = type
            pwd = token
            this.back = back
        }
    }

    /**
     * Builds the same config with no password, so a locked room answers 602 and the password
     * prompt appears.
     */
    fun goVoiceChat(
        context: Context,
        voiceChatId: Long,
        type: Int = 0,
        back: ((Int) -> Unit)? = null
    ) {
        goVoiceChat(context) {
            roomId = voiceChatId
            roomType = type
            isRe = false
            this.back = back
        }
    }

    /**
     * Calls under the "goVoice" key are debounced for 2000 ms. A second tap inside that window is
     * dropped silently and back is never called. The storage permission request comes next, and
     * only when all permissions are granted does the config's check run in a coroutine.
     */
    fun goVoiceChat(
        context: Context,
        configApply: GoVoiceChatConfig.() -> Unit
    ) {
        if (!DebouncingUtils.isValid("goVoice", 2000)) {
            return
        }
        // A default config is built and the caller's lambda then sets roomId, roomType, pwd, isRe
        // and back on it.
        val config = GoVoiceChatConfig()
        configApply(config)
        Mloger.d("进入语聊房   voiceRoomId:${config.roomId}   roomType:${config.roomType}")
        requestExternal {
            mLaunch {
                // 校验通过后打开语聊房页面
                config.goVoiceChatAfterCheck(context, this@VoiceChatHelper)
            }
        }
    }



    /**
     * If the context is one of the two web view screens, that screen is finished and the first
     * other activity in the stack becomes the context, or the top activity when none is left.
     * While in a room and not floating it goes through goHeadLinesRoom; otherwise it goes straight
     * to roomId with type 0.
     */
    fun goVoiceChatByScreen(context: Context,roomId:Long){
        requestExternal {
            var cc : Context = context
            if(context is GcSaveStatusH5GameWebViewActivity || context is GcTransparentWebViewActivity){
                (context as Activity).finish()


                // The finished web view may still be listed, so screens of both web view types are
                // filtered out by class.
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
            if (isVoiceChatIng && !isFloat){
                goHeadLinesRoom(cc,roomId)
            }else{
                goVoiceChat(cc,roomId,0)
            }
        }
    }





    /**
     * back runs only when every requested permission is granted; otherwise a rejection notice is
     * shown on the top activity.
     */
    private fun requestExternal(back:()->Unit){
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


    /**
     * Asks the server for its offered room. If that room is usable and differs from the current
     * one, the user goes there; if it is the current room, or it is unusable or missing, the user
     * goes to roomId. A failure toasts and also goes to roomId. Example: current room 5, offer 9
     * in use, so room 9 opens; offer 5, so roomId opens.
     */
    fun goHeadLinesRoom(context: Context,roomId:Long){
        // 带入房间 如果当前在房间，则与自己不同的房间
        mLaunch {
            // 获取当前最热门房间
            DatingSocketApi.getVoiceChatOffen()
                .doIfSuccess {
                    withContext(mMain) {
                        it?.run {
                            if (useStatus) {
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


    /**
     * If the same room is already joined, isReJoinRoom is marked and the page is just reopened on
     * the main thread. Otherwise it joins and passes a callback that opens the page during the
     * join, once the room state is set. back(0) is reached only for the reopen case and for a join
     * that returns false.
     */
    suspend fun openVoiceRoom(context: Context, config: GoVoiceChatConfig) {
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
        config.back?.invoke(0)
    }


    /**
     * Closes media preview screens so that they do not stay above the room page.
     */
    fun finishOtherActivity(){
        ActivityUtils.finishActivity(PreviewActivity::class.java)
        ActivityUtils.finishActivity(ChatMediaDetailActivity::class.java)
    }







    /** 加入语聊房 */
    suspend fun joinVoiceRoom(
        config: GoVoiceChatConfig, isRe: Boolean = false, reqSuss: (suspend () -> Unit)? = null
    ): Boolean {
        // The progress dialog is launched on the main thread and not awaited, so the join request
        // can start before it shows.
        mLaunch(mMain) {
            joinVoiceRoomStart()
        }

        // The join request carries roomId, the password (null or empty if none) and the isRe flag.
        val result = DatingSocketApi.joinVoiceRoom(config.roomId, config.pwd, isRe)
        // Any open password prompt is closed whatever the result, and a 602 below opens a new one.
        dismissPwdDialog()
        mLaunch(mMain) {
            joinVoiceRoomDismissed()
        }
        // Failures return true after handling by code: 602 opens the password prompt, 702 opens
        // the ban screen, and any other code toasts the server message. back then receives the
        // server code.
        if (!result.ok) {
            when (result.code) {
                602 -> {
                    // A non-empty pwd means the user already tried one, so a wrong-password toast
                    // is shown and pwd is cleared. Example: "1234" rejected, so a toast appears,
                    // pwd becomes "" and the prompt reopens. A first 602 with no password goes
                    // straight to the prompt.
                    if (!config.pwd.isNullOrEmpty()) {
                        R.string.room_voice_join_pwd_error.toastShort()
                        config.pwd = ""
                    }
                    inputPwdDialog(config, isRe, reqSuss)
                }

                702 -> {
                    // 踢出
                    mLaunch(mMain) {
                        // The ban screen is built from the result on the main thread.
                        joinVoiceRoomKicked(config, result)
                    }
                }

                else -> {
                    // 其他情况不参与
                    result.msg.toastLong()
                }
            }
            config.back?.invoke(result.code)
            return true
        }




        Mloger.d("当前房间状态 isVoiceChatIng $isVoiceChatIng")
        // Joining another room while in one closes the current room first. Errors are swallowed so
        // that the new join still continues.
        if(isVoiceChatIng) {
            if(config.roomId != voiceChatId) {
                try {
                    closeRoom()
                } catch(error: Throwable) {

                }
            }
        }

        // After leaving a different room, isVoiceChatIng is false, so only reopening the same room
        // without isRe stops here, before any state is rebuilt.
        if(isVoiceChatIng && config.roomId == voiceChatId && !isRe) {
            // 当前相同房间重复打开，不继续执行
            Mloger.e("当前相同房间重复打开，不继续执行")
            return true
        }

        // The device info upload runs in its own coroutine and the join does not wait for it.
        mLaunch{
            joinVoiceRoomSucceeded()
        }

        // A successful reply with no data calls back(100) and returns true, so callers treat it
        // like a failure.
        val reply = result.data ?: run {
            config.back?.invoke(100)
            return true
        }

        logMicFragment("joinVoiceRoom success isRe=$isRe roomId=${reply.roomInfo.id} micNum=${reply.roomInfo.micNum} micListSize=${reply.micList.size}")


        // These fields are set before reqSuss runs, so a page opened by reqSuss already sees the
        // new room id, type and info.
        isVoiceChatIng = true

        voiceRoomType = reply.roomInfo.type
        voiceChatId = reply.roomInfo.id
        info = reply.roomInfo

        family = reply.ownerFamily

        privateToken = config.pwd

        micUpgradeNum = reply.roomInfo.micUpgradeNum

        // reqSuss runs before absVoiceRoom, micList and the RTC client are set up for this join.
        reqSuss?.invoke()

        // Every join, rejoins included, starts with a fresh NormalVoiceRoom, which initRoom then
        // fills from the reply.
        absVoiceRoom = NormalVoiceRoom(this)

        // The server's seat list replaces the local one as a whole before initRoom and the RTC
        // setup read it.
        micList.clear()
        micList.addAll(reply.micList)
        absVoiceRoom?.initRoom(reply)
        // 重连时按当前麦位数刷新麦位
        if(isRe) {
            // On a rejoin the seat count goes through onVoiceRoomMicNumChange. An unchanged count
            // only posts events; a changed count resizes the seats under the mic lock.
            onVoiceRoomMicNumChange(reply.roomInfo.micNum, true)
        } else {
            currentMicType = reply.roomInfo.micNum
        }

        agoraToken = reply.agoraToken
        // A first join always builds a new client. A rejoin keeps a running client and builds one
        // only when none exists; agoraToken is updated either way.
        if(!isRe || agoraClient == null) {
            agoraClient = RTCClient(reply.roomInfo.serviceType,reply.agoraToken.useLegacyMode).apply {
                joinChannel(reply.agoraToken.token, reply.agoraToken.channelName, reply.agoraToken.uid)
                setPlaybackSignal(isSpeakerMute)
                setAgoraListener(this@VoiceChatHelper)
            }
        }
        // Runs after both micList and agoraClient are set, so the own seat decides whether the new
        // client publishes and whether it is muted.
        refreshSelfMicRtcInfo()

        roomRole = reply.role

        // Listeners, the message channel, the timer and the history load are set up only on a
        // first join, so a rejoin keeps the existing message flow and list.
        if(!isRe) {
            initListener()
            initMsgChannel()
            initTimerTask()
            getHistoryMsg(reply)
        }
        // Both queues are rebuilt on every join, rejoins included, for the reply's room id.
        redListCountDownQueue = RedListCountDownQueue(reply.roomInfo.id).apply {
            getUnReceiveList()
        }
        boxOpenQueue = BoxListCountDownQueue(reply.roomInfo.id)
        // false means the join succeeded.
        return false
    }



    /**
     * Called in a coroutine launched after a successful join, right before the reply is read.
     */
    private suspend fun joinVoiceRoomSucceeded() {
        uploadDeviceInfoOnJoin()
    }

    private suspend fun joinVoiceRoomKicked(
        e: GoVoiceChatConfig,
        result: BeanResult<BeanVoiceRoomJoinReply>
    ) {
        e.showVoiceRoomBan(result)
    }

    private suspend fun joinVoiceRoomStart() {
        showJoinProgress()
    }

    private suspend fun joinVoiceRoomDismissed() {
        dismissJoinProgress()
    }

    /**
     * With isDelay it waits 3 s first, and it skips everything if the room was left in the
     * meantime. It fetches the seat list from the room strategy; a failed or null result changes
     * nothing. A list that arrives replaces micList under the mic lock through refreshMicBlock.
     */
    fun refreshMic(isDelay: Boolean = false) {
        mLaunch {
            logMicFragment("refreshMic start isDelay=$isDelay micListSize=${micList.size}")
            if (isDelay) mDelay(3_000)
            if (isVoiceChatIng.not()) return@mLaunch
            val micListResult = absVoiceRoom?.getVoiceRoomMicList()
            if (micListResult == null || micListResult.ok.not()) {
                return@mLaunch
            }
            micListResult.data?.items?.run { launchMicLock { refreshMicBlock(this@VoiceChatHelper, this@run) } }
        }
    }

    internal fun refreshSelfMicRtcInfo() {
        // The own seat counts only if it has a user matching the own id and, outside room type 1,
        // is not marked leave. Example: type 2, own seat with leave true, so it is treated as no
        // seat and publishing stops.
        micList.firstOrNull { it.info != null && it.info?.id == UserInfoUtils.getInstance().userId && (voiceRoomType == 1 || !it.posInfo.leave) }
            .run {
                if (this != null) {
                    // When a seat is found, publishing starts, the mute state follows the seat's
                    // isMicMute, and micRole comes from the seat id.
                    agoraClient?.changeMic(true)
                    isMuteMicrophone = posInfo.isMicMute
                    agoraClient?.muteLocalAudioStream(isMuteMicrophone)
                    changeSelfMicState(true, posInfo.id)
                } else {
                    // With no seat the local mute flag is cleared and micRole becomes -999.
                    isMuteMicrophone = false
                    agoraClient?.changeMic(false)
                    changeSelfMicState(false, null)
                }
            }
    }

    /**
     * Runs on the main thread and is hosted by the first listed activity that is not an
     * ICallClass; when there is none, no prompt appears. The prompt takes up to 6 digits.
     */
    private fun inputPwdDialog(config: GoVoiceChatConfig, re: Boolean, reqSuss: (suspend () -> Unit)?) {
        mLaunch(mMain) {
            ActivityUtils.getActivityList().firstOrNull { it !is ICallClass }?.run {
                val dialog = NormalEditDialog()
                    .setTitle(string(com.obnetra.gochat.module.dating.R.string.dating_locked_password))
                    .setSubtitle(string(com.obnetra.gochat.module.dating.R.string.dating_please_enter_room_password))
                    .setHintText(string(com.obnetra.gochat.lib.common.R.string.common_input_hint))
                    .setCancelText(string(com.obnetra.gochat.lib.common.R.string.tv_cancel))
                    .setConfirmText(string(com.obnetra.gochat.lib.common.R.string.tv_queren))
                    .setMaxLength(6)
                    .setInputType(EditorInfo.TYPE_CLASS_NUMBER)
                    .setConfirmCallback { password ->
                        if (password.isEmpty()) {
                            // An empty entry only toasts, and the prompt stays open.
                            toast(string(com.obnetra.gochat.module.dating.R.string.dating_please_enter_room_password))
                            return@setConfirmCallback
                        }
                        // The entered password is written into the same config, and a new
                        // coroutine retries joinVoiceRoom with it.
                        config.pwd = password
                        mLaunch(block = inputPwdDialogBlock(this@VoiceChatHelper, config, re, reqSuss))
                        dismissPwdDialog()
                    }
                // Stored before show() so that dismissPwdDialog can find it.
                this@VoiceChatHelper.pwdDialog = dialog
                pwdDialog?.show(this@run)
            }
        }
    }

    /**
     * The prompt is closed only while it exists and is not hidden; the dismissal and clearing run
     * on the main thread.
     */
    private fun dismissPwdDialog() {
        pwdDialog?.run {
            if (this != null && !pwdDialog!!.isHidden) mLaunch(mMain) { pwdDialog?.dismiss(); pwdDialog = null }
        }
    }

    /**
     * Sets the process-wide IM voice-room and music listeners, replacing any earlier ones; reset
     * clears the IM listener.
     */
    private fun initListener() {
        giftMsgManager = GiftMsgManager()
        MOIMManager.getInstance().mVoiceRoomListener = MOVoiceRoomListenerImpl()
        MusicHelper.musicPlayListener = MOMusicPlayListenerImpl()
        // Joins run off the main thread; LiveData observers must be added on it (as reset() removes them).
        mLaunch(mMain) { EventHelper.getCallStatusEvent().observeForever(this@VoiceChatHelper) }
    }

    /**
     * True from the call-status event stops the RTC client and false rebuilds it.
     * stopOrResumeAgoraClient ignores both outside a room or when logged out.
     */
    override fun onChanged(b: Boolean) {
        Mloger.D("===========监听音视频来点状态 当前语聊房状态 :${isVoiceChatIng}    当前来电状态:${b}    当前登录状态 ${UserInfoUtils.getInstance().isLogin}")
        stopOrResumeAgoraClient(b)
    }

    /**
     * Every 1000 ms, after a first delay of 1000 ms, it updates the red-packet countdown. While
     * any occupied seat is offline it also posts a seat refresh every tick, so that countdowns
     * redraw.
     */
    private fun initTimerTask() {
        voiceChatTimer = MTimerTask().apply {
            interval(1000, 1000) {
                redListCountDownQueue?.showDownTime() //显示定红包时间
                runCatching {
                    // The scan runs over a copy of micList, and runCatching keeps an exception in
                    // it from escaping the tick.
                    CopyOnWriteArrayList(micList).find { it.posInfo.offline && it.info != null }?.run {
                        VoiceChatEvent.refreshMicEvent().postValue("initTimerTask")
                    }
                }
            }
        }
    }

    /**
     * isInMic and micRole change together here. resumeRtcEngine later reads isInMic to decide
     * whether a rebuilt client publishes.
     */
    internal fun changeSelfMicState(isMic: Boolean, micId: Int?) {
        isInMic = isMic
        changeSelfMicRole(micId)
    }

    /**
     * Examples: seat 3 gives 0, seat -2 gives -2, and null gives -999.
     */
    private fun changeSelfMicRole(newMicId: Int?) {
        micRole = if (newMicId != null && newMicId == -2) -2
        else if (newMicId != null && newMicId == -1) -1
        else if (newMicId != null) 0
        else -999
    }

    //变更麦位数量 可用于重连
    fun onVoiceRoomMicNumChange(micNum: Int, isReconnect: Boolean = false) {
        // On a reconnect with an unchanged count only the type-change and input-bar events are
        // posted. Otherwise the new count is recorded, and the id of the last seat stands for the
        // current count when resizing under the mic lock. An empty micList resizes nothing.
        logMicFragment("onVoiceRoomMicNumChange micNum=$micNum isReconnect=$isReconnect currentMicType=$currentMicType micListSize=${micList.size}")
        if (isReconnect && micNum == currentMicType) {
            logMicFragment("onVoiceRoomMicNumChange earlyReturn sameMicType")
            VoiceChatEvent.notifyMicTypeChangeEvent().postValue(micNum)
            VoiceChatEvent.refreshInputViewEvent().postValue(null)
            return
        }
        currentMicType = micNum
        //获取最后一个麦的id
        getMicData().lastOrNull()?.posInfo?.id?.run {
            // The id of the last seat is passed as the current count. Example: last id 8 and
            // micNum 12, so seats 9 to 12 are added.
            launchMicLock(onVoiceRoomMicNumChangeBlock(micNum, this, this@VoiceChatHelper))
        }
    }

    /**
     * Under the mic lock, each uid is matched to a seat by user id and isSpeaking is updated from
     * isSpeak at the same index. runCatching absorbs an index past the end of isSpeak. A seat
     * refresh is posted even when nothing changed.
     */
    override fun onSpeakIng(uids: List<Int>, isSpeak: List<Boolean>) {
        launchMicLock {
            runCatching {
                uids.forEachIndexed { index, uid ->
                    val micUser = it.firstOrNull { mic -> mic.info?.id == uid.toLong() }
                    if (micUser != null) {
                        if (micUser.posInfo.isSpeaking != isSpeak[index]) {
                            micUser.posInfo.isSpeaking = isSpeak[index]
                        }
                    }
                }
            }.onFailure {
                Mloger.w("onSpeakIng Failure ${it.message}")
            }
            VoiceChatEvent.refreshMicEvent().postValue(null)
        }
    }

    @get:JvmName("micData")
    val micData: MutableList<BeanVoiceChatMic> get() = getMicData()

    /**
     * Returns a new list on each call. Adding to or removing from it leaves micList alone, but the
     * seat objects are shared, so changing a seat's fields changes micList too.
     */
    fun getMicData(): MutableList<BeanVoiceChatMic> = CopyOnWriteArrayList(micList)



    /**
     * Returns the live message list, not a copy.
     */
    val messageList: MutableList<BaseMessageItem>
        get() = msgList

    //清除多余的message消息，避免内存过度浪费
    fun clearMoreMessageList() {
        // Keeps only the newest 100 items. Example: 130 items, so the first 30 are removed.
        // runCatching absorbs a failure if the list shrinks in between.
        runCatching {
            if (msgList.size > 100) {
                msgList.subList(0, msgList.size - 100).clear()
            }
        }
    }

    @Synchronized
    fun addMessage(msg: MOMessage) {
        // Each message is sent from its own coroutine on Dispatchers.Default, so the caller never
        // suspends on the capacity-1 channel. While no channel exists, the send does nothing.
        mLaunch(Dispatchers.Default) {
            sendMsgChannel(msg)
        }
    }

    /**
     * Closes any earlier channel and clears the list before a new channel and its single consumer
     * start. That consumer is the only code that appends to msgList.
     */
    private fun initMsgChannel(){
        msgChannel?.cancel()
        msgChannel?.close()
        msgList.clear()
        // With capacity 1, one message waits in the buffer while the consumer is busy, and further
        // senders suspend.
        msgChannel = Channel(capacity = 1)
        mLaunch(Dispatchers.Default) {
            msgChannel?.consume {
                for (msg in this) {
                    // Ends the loop if a message still arrives after reset has cleared the field.
                    if (msgChannel == null) {
                        break
                    }
                    //同一条消息只插入一次
                    val find = msgList.findLast { it.imMessage.msgId == msg.msgId && it.imMessage.from == msg.from }
                    if (find == null) {
                        val item = VoiceChatUtils.createVoiceChatMessageItem(msg)
                        if (item != null) {
                            // Above 200 items the oldest 100 are dropped before the new one is
                            // added. Example: 201 items, then 101 left, then 102 after the add.
                            if (msgList.size > 200) {
                                msgList.subList(0, 100).clear()
                            }
                            msgList.add(item)
                            // Each new item is also posted under the "voice_chat_message" key. A
                            // message for which no item can be built is neither stored nor posted.
                            LiveEventBus.get().with("voice_chat_message", BaseMessageItem::class.java).postValue(item)
                        }
                    }
                }
            }
        }
    }

    internal suspend fun sendMsgChannel(msg:MOMessage){
        msgChannel?.send(msg)
    }

    /**
     * Runs on Dispatchers.IO inside the first join, so the join does not return before the history
     * has been collected. The scroll-to-bottom event is posted only after collection ends.
     */
    private suspend fun getHistoryMsg(bean:BeanVoiceRoomJoinReply) = withContext(Dispatchers.IO){
        val result = absVoiceRoom?.getVoiceRoomHistory()
        flow<MOMessage> {
            HistoryMsgBlock(result, this@VoiceChatHelper, bean)(this)
        }.collect(HistoryMsgSender(this@VoiceChatHelper))
        VoiceChatEvent.performScrollToBottomEvent().postValue(Any())
    }
    /**
     * Sets the status on every game with a matching id; with no game list, nothing happens.
     */
    fun refreshGameData(gameId:Int,status:Int){
        totalGameList?.games?.forEach {
            if(it.id == gameId){
                it.status = status
            }
        }
    }
    /**
     * Game id 6 is held back while the wheel plays, and the game with url "vote" while the pk
     * plays. Every other game is kept unless its recommend is 2. Held games go to the front, with
     * the lower rank first and pk first on a tie. Example: wheel rank 1 and pk rank 3 give [wheel,
     * pk, ...rest].
     */
    fun moveWheelOrPkToTop(wheelPlaying:Boolean,pkPlaying:Boolean):ArrayList<VoiceGame> {
        val mTotalGameList = ArrayList<VoiceGame>()
        var wheelGame:VoiceGame?=null
        var pkGame:VoiceGame?=null
        totalGameList?.games?.forEach {
            if (it.id == 6 && wheelPlaying) {
                wheelGame = it
            } else if (it.url == "vote" && pkPlaying) {
                pkGame = it
            } else if(it.recommend != 2) {
                mTotalGameList.add(it)
            }
        }
        if(wheelGame!= null && pkGame!= null){
            // Each insert at 0 pushes the earlier one back, so the game added second ends up
            // first.
            if(wheelGame!!.rank < pkGame!!.rank){
                mTotalGameList.add(0, pkGame!!)
                mTotalGameList.add(0, wheelGame!!)
            }else{
                mTotalGameList.add(0, wheelGame!!)
                mTotalGameList.add(0, pkGame!!)
            }
        }else if(wheelGame!= null){
            mTotalGameList.add(0, wheelGame!!)
        }else if(pkGame!= null){
            mTotalGameList.add(0, pkGame!!)
        }
        return mTotalGameList
    }

    /**
     * Releases the RTC client, music, gifts, channels, timer, queues and every room flag and list.
     * The observer removal and the exit notice run on the main thread.
     */
    fun reset() {
        voiceChatId = 0
        isPkDialogShow = false
        // The client leaves the channel before it is destroyed and dropped.
        agoraClient?.leaveChannel()
        agoraClient?.onDestroy()
        agoraClient = null
        MusicHelper.reset()
        GiftManager.clearCacheWithVoiceChat()
        giftMsgManager?.close()
        giftMsgManager = null
        msgChannel?.cancel()
        msgChannel?.close()
        msgChannel = null
        roomLuckGift?.cancel()
        msgChannel?.close()
        roomLuckGift = null
        roomLuckCoinScreenManager?.reset()
        roomLuckCoinScreenManager = null
        totalGameList = null
        bannerGameList = null
        boxGet = null
        roomStatus = 1
        curOnlineCount = 0
        topRightThreeList.clear()
        topWeekThreeList.clear()
        isVoiceChatIng = false
        isSpeakerMute = false
        isInMic = false
        roomRole = 0
        isMuteMicrophone = false
        MOIMManager.getInstance().mVoiceRoomListener = null
        isFloat = false
        micList.clear()
        msgList.clear()
        applyMicList.clear()
        voiceChatTimer?.cancel()
        voiceChatTimer = null
        // A lock still held is released and dropped. A block that is still running keeps its own
        // reference, and its finally only unlocks while the lock is still locked.
        if (micLock?.isLocked == true) {
            micLock?.unlock()
        }
        micLock = null
        absVoiceRoom = null
        redListCountDownQueue?.reset()
        redListCountDownQueue = null
        boxOpenQueue?.reset()
        boxOpenQueue = null
        isJoinRoomIng = false
        isReJoinRoom = false
        isRoomPK2Playing = false
        createGameTableThreshold = 0L
        roomGameLevel = 0
        micUpgradeNum = 0
        // The games service cache is cleared as well, so room-scoped game data does not carry over
        // into the next room.
        AroHelper.Games.getGamesService().clear()
        // LiveData observer removal must run on the main thread, and the exit notice is posted
        // from there too.
        mLaunch(mMain) {
            KeepAliveManager.stop()
            EventHelper.callStatusEvent.removeObserver(this@VoiceChatHelper)
            EventHelper.notifyExitVoiceRoom().postValue(Any())
        }
    }

    /**
     * 退出包厢
     * @param isReq 是否调用接口
     */
    suspend fun leaveNowVoiceRoom(isReq: Boolean) {
        // Only acts while in a room. isReq false closes locally. isReq true asks the server, and
        // quitVoiceRoom closes the room only when the server agrees. The room page is finished in
        // both cases.
        if (isVoiceChatIng) {
            //不调用接口
            if (!isReq) closeRoom()
            else {
                quitVoiceRoom(voiceChatId)
            }

            ActivityUtils.finishActivity(VoiceChatActivity::class.java)
        }
    }

    /**
     * 退出语音聊天室
     * @param voiceChatId 语音包厢ID
     * @param nextOwnerId 转移目标的用户ID
     */
    suspend fun quitVoiceRoom(voiceChatId: Long, nextOwnerId: Long? = null): Boolean {
        // The request runs on Dispatchers.IO. A null result, which means no room strategy, returns
        // false; a rejected result toasts and returns false; success closes the room and returns
        // true.
        val res =
            withContext(Dispatchers.IO) { absVoiceRoom?.quitVoiceRoom(voiceChatId, nextOwnerId) }
                ?: return false
        if (!res.ok) {
            res.msg.toastLong()
            return false
        }
        closeRoom()
        return true
    }

    /**
     * 退出语音聊天：退出当前包厢后重置状态
     */
    fun quitVoiceChat(back: ((Int) -> Unit)? = null) {
        // Runs on the main thread, and reset is called whatever quitVoiceRoom returns.
        mMain.mLaunch {

            quitVoiceRoom(voiceChatId)
            reset()
        }
    }

    /**
     * Does nothing outside a room. A floating window is closed, and isBan true keeps all room
     * state instead of resetting it.
     */
    suspend fun closeRoom(isBan: Boolean = false) {
        if (!isVoiceChatIng) return
        if (isFloat) VoiceChatFloatHelper.close()
        if (!isBan) reset()
    }

    /**
     *  设置或取消锁麦状态
     * @param micId 目标麦id
     */
    suspend fun setWheatLock(micId: Int) {
        // Needs a live RTC client and a known seat. An unlocked seat gets locked, and a locked one
        // gets unlocked. The local lock flag is not changed here; receiverMicLock is what sets
        // posInfo.lock.
        if (!isSocketConnect()) return
        val pos = findMicPosByMicId(micId) ?: return
        val res =
            (if (!micList[pos].posInfo.lock) absVoiceRoom?.voiceRoomMicLock(micId) else absVoiceRoom?.voiceRoomMicUpLock(
                micId
            ))
                ?: return

        if (!res.ok) {
            res.msg.toastLong()
            return
        }
    }

    /**
     * 改变麦状态
     */
    suspend fun changeWheatState() {
        // Leaving a seat uses the own user id with no seat id, so voiceRoomMicDown runs its pk
        // check first.
        if (!isSocketConnect()) return
        if (isInMic) voiceRoomMicDown(null, UserInfoUtils.getInstance().getUserId())
        else voiceRoomMicUp()
    }

    /**
     * 下麦
     * @param micId 目标麦id
     */
    suspend fun voiceRoomMicDown(micId: Int? = null, userId: Long) {
        //未指定麦位时先检查PK状态
        if (micId == null) if (!checkPk2StatusWhenDownMic()) return
        // The seat id falls back to the own seat, and then to 0. Example: no id given and own seat
        // 4, so seat 4 is left.
        val actMicId = micId
            ?: getNowMicId()
            ?: 0

        val res = absVoiceRoom?.voiceRoomMicDown(actMicId, userId) ?: return
        if (!res.ok) {
            res.msg.toastLong()
            return
        }
    }

    /**
     * @param showLoading 是否显示弹窗
     */
    suspend fun voiceRoomMicUp(
        micId: Int? = null, showLoading: Boolean = false, errorCallback: (() -> Unit)? = null
    ) {
        Mloger.D("是否正在加入房间  " + "${isJoinRoomIng}")
        // Refused while a join is in progress, or when the top activity's permission check fails.
        if (isJoinRoomIng) {
            return
        }
        val context = ActivityUtils.getTopActivity()
        if (!VoiceChatUtils.checkPermission(context)) {
            return
        }

        // The loading dialog is shown from a coroutine on the main thread.
        if (showLoading) {
            mLaunch(MMain) {
                ProgressDialog.getInstance().show(ActivityUtils.getTopActivity())
            }
        }
        val result = absVoiceRoom?.voiceRoomMicUp(micId)
        // The loading dialog is dismissed only when a result arrives. Without a room strategy a
        // fixed failure text is toasted and errorCallback runs.
        if (result != null) {
            ProgressDialog.getInstance().dismiss()
            if (!result.ok) {
                result.msg.toastLong()
            }
        } else {
            mLaunch(MMain) {
                ("加入房间失败").toastLong()
            }
            errorCallback?.invoke()
        }
    }


    suspend fun changeMicrophoneState(micId: Int? = null, userId: Long) {
        if (!isSocketConnect()) {
            return
        }
        // The seat comes from the given id or else the own seat. Its current isMicMute decides
        // whether mute or unmute is requested. With no seat found nothing is sent.
        var id = micId
        if (id == null) {
            id = getNowMicId()

        }
        val mic = micList.find {
            it.posInfo.id == id
        }
        if (null == id) {
            return
        }
        if (mic?.posInfo == null) {
            return
        }
        val result =
            if (mic.posInfo.isMicMute) absVoiceRoom?.voiceRoomMicUpMute(id, userId)
            else absVoiceRoom?.voiceRoomMicMute(id, userId)
        if (result == null) {

            return
        }
        if (!result.ok) {
            result.msg.toastLong()
        }
    }

    /**
     * 是否是公麦房
     */
    fun isMicPublic(): Boolean {
        // micPerm 1 marks a public-mic room; with no info this is false.
        return info?.micPerm == 1
    }

    /**
     * 是否是帮上麦未处理状态
     */
    fun isPendingApproval(): Boolean {


        // Only an AbsInterVoiceRoom strategy answers; any other strategy, or none, gives false.
        return (absVoiceRoom as? AbsInterVoiceRoom)?.hasAppliedMic ?: false
    }

    fun getMicApplyNum(): Int {
        // Returns 0 unless the strategy is an AbsInterVoiceRoom.
        return (absVoiceRoom as? AbsInterVoiceRoom)?.micApplyNum ?: 0
    }

    /**
     * 当前第几轮帮上麦
     */
    fun currentProgress(): Int {
        // Returns 0 unless the strategy is an AbsInterVoiceRoom.
        return (absVoiceRoom as? AbsInterVoiceRoom)?.currentProgress ?: 0
    }

    /**
     * Does nothing unless the strategy is an AbsInterVoiceRoom.
     */
    fun voiceRoomNextProcess() {
        (absVoiceRoom as? AbsInterVoiceRoom)?.nextProcess()
    }

    /**
     * Does nothing unless the strategy is an AbsInterVoiceRoom.
     */
    fun voiceRoomEndProcess() {
        (absVoiceRoom as? AbsInterVoiceRoom)?.endProcess()
    }


    /**
     * 移动麦位
     */
    suspend fun moveWheat(micId: Int) {
        // Refused during a join or without an RTC client. A user with no seat is seated at micId
        // directly; otherwise a move from the current seat is requested.
        Mloger.D("是否正在加入房间  " + "${isJoinRoomIng}")
        if (isJoinRoomIng) {
            return
        }
        if (!isSocketConnect()) {
            return
        }
        val preId = getNowMicId()
        if (null == preId) {
            voiceRoomMicUp(micId)
            return
        }
        // The loading dialog is closed once the server result is back, and a rejected move is
        // toasted.
        ProgressDialog.getInstance().show(ActivityUtils.getTopActivity())

        val result =
            absVoiceRoom?.voiceRoomMicMove(preId, micId) ?: return


        if (result != null) {
            ProgressDialog.getInstance().dismiss()
            if (!result.ok) {
                result.msg.toastLong()
            }
        }
    }

    /**
     * 申请方上麦
     */
    suspend fun voiceRoomInviteMic(userId: Long, guestPos: Int = 0): BeanResult<Any> {
        // absVoiceRoom!! throws when called outside a room.
        return absVoiceRoom!!.voiceRoomInviteMic(userId, guestPos)
    }

    /**
     * 被申请方上麦
     */
    suspend fun voiceRoomAcceptMic(guestPos: Int = 0, isReject: Boolean = false): BeanResult<Any> {
        // absVoiceRoom!! throws when called outside a room.
        return absVoiceRoom!!.voiceRoomAcceptMic(guestPos, isReject)
    }

    //获取用户当前所在麦位
    fun getNowMicId(): Int? {
        // Finds the first seat holding the own user id; null when the user has no seat.
        return micList.find {
            it.info?.id == UserInfoUtils.getInstance().userId
        }?.posInfo?.id
    }

    /**
     * 用户接收通知更新麦位
     */
    fun receiverChangeMicUpOrDown(
        contactId: Long, micId: Int, familyRole: Int, hot: Long, up: Boolean, extData: JSONObject
    ) {
        // The notice is queued behind any other seat change through the mic lock and handled by
        // changeMicUpOrDown.
        launchMicLock(receiverChangeMicUpOrDownBlock(up, this, contactId, micId, extData, hot))
    }

    /**
     * 用户接收通知离开麦或返回麦
     */
    fun receiverChangeMicLeaveOrReturn(
        contactId: Long, micId: Int, isLeave: Boolean, extData: JSONObject
    ) {
        // The notice is queued through the mic lock and handled by changeMicLeaveOrReturn.
        launchMicLock(
            receiverChangeMicLeaveOrReturnBlock(
                isLeave, this, micId, contactId
            )
        )

    }

    /**
     * 移动麦位
     */
    fun receiverMicPosMove(senderId: Long, oldMicId: Int, newMicId: Int) {
        // Runs under the mic lock. The target seat is found by its new id and the sender's seat by
        // user id; if either is missing, the whole list is fetched again. The sent oldMicId is
        // only logged, and the local seat's real id is used instead.
        launchMicLock {
            val newPos = findMicPosByMicId(newMicId)
            val orgPos = findMicPosByUserId(senderId)
            Mloger.d("移动麦位 转换后的 麦位位置   $orgPos    $newPos")
            if (orgPos == null || newPos == null) {
                Mloger.d("移动麦位   麦位异常,强刷麦位")
                //本地麦位异常,强刷麦位
                refreshMic()
            } else {
                val realMicId = micList[orgPos].posInfo.id
                Mloger.d("移动麦位    旧麦位UserId:${micList[orgPos].info?.id} 实际旧麦位Id:${realMicId}    旧麦位Id:${oldMicId}")
                // The sender's seat is copied to the target with the new id and hot reset to 0,
                // and the old slot becomes an empty seat that keeps its id. Example: user on seat
                // 2 moves to 5, so slot 5 holds the user and slot 2 an empty seat 2.
                val newClone = micList[orgPos].copy().apply {
                    posInfo.id = newMicId
                    hot = 0
                }
                micList[newPos] = newClone
                micList[orgPos] = BeanVoiceChatMic().apply {
                    posInfo.id = realMicId
                }
                absVoiceRoom?.apply {
                    receiverMicPosMove(realMicId, newMicId)
                }
                VoiceChatEvent.refreshMicEvent().postValue(null)
            }

            // For the own user micRole follows the new id even when the local list had to be
            // fetched again.
            if (senderId == UserInfoUtils.getInstance().userId) {
                changeSelfMicRole(newMicId)
                VoiceChatEvent.refreshInputViewEvent().postValue(null)
            }
        }
    }

    /**
     * 根据麦位id查找麦位位置
     * @param micId Int
     * @return Int?
     */
    fun findMicPosByMicId(micId: Int): Int? {
        // indexOfFirst gives -1 when there is no match, and that is turned into null.
        val find = micList.indexOfFirst { m ->
            m.posInfo.id == micId
        }
        return if (find == -1) null else find
    }

    /**
     * 根据麦上人员id查找麦上位置
     * @param userId Long
     * @return Int?
     */
    fun findMicPosByUserId(userId: Long): Int? {
        // Matches the first seat whose user id is equal; empty seats have no info and never match.
        val find = micList.indexOfFirst { m ->
            m.info?.id == userId
        }
        return if (find == -1) null else find
    }


    /**
     * 根据麦上人员id查找麦上位置信息
     * @param userId Long
     * @return BeanVoiceChatMic?
     */
    fun findMicPosInfoByUserId(userId: Long): BeanVoiceChatMic? {
        // Returns the seat object itself, so changes to it change micList.
        return micList.find { m ->
            m.info?.id == userId
        }
    }


    /**
     * 麦位 禁/解 麦
     * @param micId Int
     * @param isMute Boolean 是否 禁麦
     */
    fun receiverMicMute(micId: Int, isMute: Boolean) {
        // Under the mic lock it sets the seat's mute flag. When the seat holds the own user, the
        // local flag and the RTC outgoing stream follow, and the input bar is refreshed.
        launchMicLock {
            val find = findMicPosByMicId(micId)
            if (find != null) {
                it[find].posInfo.isMicMute = isMute
                it[find].info?.apply {
                    if (id == UserInfoUtils.getInstance().userId) {
                        isMuteMicrophone = isMute
                        agoraClient?.muteLocalAudioStream(isMuteMicrophone)
                        VoiceChatEvent.refreshInputViewEvent().postValue(null)
                    }
                }
                VoiceChatEvent.refreshMicEvent().postValue(null)
            }
        }
    }

    /**
     * 麦位 锁/解麦位
     * @param micId Int
     * @param lock Boolean
     */
    fun receiverMicLock(micId: Int, lock: Boolean) {
        // Updates only the local lock flag under the mic lock; an unknown seat id is ignored.
        launchMicLock {
            val find = findMicPosByMicId(micId)
            if (find != null) {
                it[find].posInfo.lock = lock
                VoiceChatEvent.refreshMicEvent().postValue(null)
            }
        }
    }

    /**
     * 用户麦位 离线/在线
     * @param micId Int
     * @param endTime Long
     */
    fun receiverUserMicConnectState(micId: Int, endTime: Long) {
        // endTime above 0 marks the seat offline and stores the countdown end, while 0 or less
        // marks it online. The one-second timer keeps redrawing while any occupied seat is
        // offline.
        launchMicLock {
            val find = findMicPosByMicId(micId)
            if (find != null) {
                it[find].posInfo.offlineCountdownEndTime = endTime
                it[find].posInfo.offline = endTime > 0
                VoiceChatEvent.refreshMicEvent().postValue(null)
            }
        }
    }

    /**
     * 更换RTC引擎
     * @param data BeanAgoraToken
     */
    fun receiverChangeRTCEngine(data: BeanAgoraToken) {
        // An unchanged serviceType is ignored. Otherwise the client is stopped, and after 500 ms
        // the new type and token are recorded and a client for that engine is built.
        var pos = info?.serviceType
        Mloger.D("当前房间RTC引擎使用   ${pos}   请求结果   ${data.serviceType}")
        mLaunch {
            if (info?.serviceType == data.serviceType) {
                return@mLaunch
            }
            stopAgoraClient()
            delay(500)
            info?.serviceType = data.serviceType
            agoraToken = data
            resumeRtcEngine(data)
        }
    }

    /**
     * 收到贴纸消息
     * @param senderId Long
     * @param payload String
     */
    fun receiverSticker(senderId: Long, payload: String) {
        // Stickers count only in room type 1. An empty or unparsable payload is dropped, and a
        // parsed sticker is applied under the mic lock.
        mLaunch {
            if (getVoiceRoomType() != 1) {
                return@mLaunch
            }
            val gson = Gson()
            val sticker: BeanSticker? = if (TextUtils.isEmpty(payload)) {
                null
            } else {
                try {
                    gson.fromJson<BeanSticker>(payload, object : TypeToken<BeanSticker>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            sticker?.apply {
                launchMicLock {
                    changeSticker(senderId, this)
                }
            }
        }
    }

    // Runs the block on the mic list while holding the mic lock
    fun launchMicLock(block: suspend (MutableList<BeanVoiceChatMic>) -> Unit) {
        mLaunch {
            // The Mutex is created on first use and after each reset.
            if (micLock == null) {
                micLock = Mutex()
            }
            // A local copy lets this block unlock the Mutex it locked even if reset clears micLock
            // meanwhile.
            val lock = micLock
            lock?.lock()
            try {
                // The block receives the live micList, not a copy.
                block(micList)
            } finally {
                // reset may already have unlocked it, and unlocking an unlocked Mutex throws
                // IllegalStateException.
                if (lock?.isLocked == true) {
                    lock.unlock()
                }
            }
        }
    }

    /**
     * absVoiceRoom!! throws when called outside a room.
     */
    suspend fun voiceRoomCleanHot() = absVoiceRoom!!.voiceRoomCleanHot()

    /**
     * The current list is emptied and then replaced by the caller's object. The cast needs that
     * object to be mutable at runtime, and later coin updates change the caller's items.
     */
    fun initTopRightThree(list: List<VoiceRoomRankItem>) {
        topRightThreeList.clear()
        topRightThreeList = list as MutableList<VoiceRoomRankItem>
    }

    /**
     * Same swap as initTopRightThree(list), for the weekly list.
     */
    fun initTopWeekThree(list: List<VoiceRoomRankItem>) {
        topWeekThreeList.clear()
        topWeekThreeList = list as MutableList<VoiceRoomRankItem>
    }

    /**
     * Copies items into the existing lists; a null part leaves its list empty. It then posts a
     * seat refresh and the auction top-three event.
     */
    fun initTopRightThree(data: VoiceRoomTopRightReply) {
        topRightThreeList.clear()
        data.topThree?.let {
            topRightThreeList.addAll(it)
        }
        topWeekThreeList.clear()
        data.weekTopThree?.let {
            topWeekThreeList.addAll(it)
        }
        VoiceChatEvent.refreshMicEvent().postValue(Any())
        VoiceChatEvent.refereshAuctionTop3BiddersEvent().postValue(Any())
    }

    /**
     * The getter returns the live list.
     */
    @get:JvmName("topRightThree")
    val topRightThree: MutableList<VoiceRoomRankItem> get() = getTopRightThree()

    fun getTopRightThree() = topRightThreeList
    /**
     * The getter returns a copy of the weekly list.
     */
    @get:JvmName("topWeekThree")
    val topWeekThree: List<VoiceRoomRankItem> get() = getTopWeekThree()

    fun getTopWeekThree(): List<VoiceRoomRankItem> = CopyOnWriteArrayList(topWeekThreeList)

    /**
     * The same coin amount goes into both the overall and the weekly ranking.
     */
    fun updateRoomTopThree(coin: Long) {
        updateTopRightThree(topRightThreeList, coin)
        updateTopRightThree(topWeekThreeList, coin)
    }

    /**
     * An empty list or a missing own entry always asks the server to recount. An existing own
     * entry has the coin added in place, and the server is asked only if the user now passes the
     * entry ranked above. Example: [500, 300, 200] with self third, plus 150, gives 350 > 300, so
     * the server is asked.
     */
    private fun updateTopRightThree(list: List<VoiceRoomRankItem>, coin: Long) {
        if (list.isEmpty()) {
            notifyServerUpdateTopRightThree()
            return
        }
        // Without a logged-in user, nothing changes and nothing is sent.
        val user = UserInfoUtils.getInstance().userInfo ?: return
        var isExist = false

        var secondCoin = 0L
        var thirdCoin = 0L
        var selfCoin = 0L
        var selfPos = -1

        for (i in list.indices) {
            if (list[i].userId == user.id) {
                isExist = true
                val item = list[i].apply { this.coin += coin }
                selfCoin = list[i].coin
                selfPos = i
            }
            // Index 0 is skipped; index 1 sets secondCoin, and every later index overwrites
            // thirdCoin.
            when (i) {
                0 -> {}
                1 -> secondCoin = list[i].coin
                else -> thirdCoin = list[i].coin
            }
        }

        if (!isExist) {
            if (list.size >= 3 && coin > thirdCoin) {
                notifyServerUpdateTopRightThree()
            } else {
                notifyServerUpdateTopRightThree()
            }
        } else {
            // In a two-entry list, only self at index 1 passing index 0 asks the server; a
            // one-entry list with self never does.
            if (list.size == 2) {
                if (selfPos != 0 && selfCoin > list[0].coin) {
                    notifyServerUpdateTopRightThree()
                }
            } else if (list.size == 3) {
                if (selfPos != 0) {
                    if (selfPos == 1) {
                        if (selfCoin > list[0].coin) {
                            notifyServerUpdateTopRightThree()
                        }
                    } else if (selfPos == 2) {
                        if (selfCoin > list[1].coin) {
                            notifyServerUpdateTopRightThree()
                        }
                    }
                }
            }
        }
    }


    /**
     * Does nothing outside a room. A null result is ignored and a rejected one is toasted.
     */
    fun notifyServerUpdateTopRightThree() {
        mLaunch {
            val audioRoom = absVoiceRoom ?: return@mLaunch
            audioRoom.notifyServerUpdateTopRightThree()?.let {
                if (!it.ok) {
                    it.msg.toastShort()
                }
            }
        }
    }


    fun otherLeaveRoom(contactId: Long) {
        // The count drops first. Every seat held by that user then loses its occupant, while the
        // seat id and flags stay.
        curOnlineCount--
        launchMicLock { mics ->
            mics.filter { it.info?.id == contactId }.forEach { it.info = null }
            VoiceChatEvent.refreshMicEvent().postValue(null)
        }
    }

    /**
     * Overwrites the count that otherJoinRoom and otherLeaveRoom adjust.
     */
    fun initOnlineCount(count: Int) {
        curOnlineCount = count
    }

    /**
     * Moves the count up by one, with no seat change.
     */
    fun otherJoinRoom() {
        curOnlineCount++

    }


    /**
     * Does nothing outside a room or without a client. Music is stopped too, and agoraToken is
     * kept so the client can be rebuilt.
     */
    fun stopAgoraClient() {
        Mloger.d("断开,当前房间信息  $isVoiceChatIng   $agoraClient")
        if (!isVoiceChatIng) return
        if (agoraClient == null) return
        MusicHelper.stop()
        agoraClient?.leaveChannel()
        agoraClient?.onDestroy()
        agoraClient = null
    }


    /**
     * Ignored outside a room or when logged out. Stopping also stops the floating window unless
     * ignoreFloat is set. Resuming does nothing if a client exists or no token is stored;
     * otherwise it rebuilds and reshows the window in float mode.
     */
    fun stopOrResumeAgoraClient(isStop: Boolean, ignoreFloat: Boolean = false) {
        if (!isVoiceChatIng) return
        if (UserInfoUtils.getInstance().isLogin().not()) return
        if (isStop) {
            stopAgoraClient()
            if (!ignoreFloat)
                VoiceChatFloatHelper.stop()
        } else {
            if (agoraClient != null) {
                Mloger.d("通道已经恢复,不需要继续 $agoraClient")
                return
            }
            agoraToken?.let {
                resumeRtcEngine(it)
                if (isFloat) {
                    VoiceChatFloatHelper.show()
                }
            }

        }
    }




    /**
     * Builds a client for info's serviceType, or null when info is null, and joins with the stored
     * token. Publishing follows isInMic, mute is applied only while publishing, and the speaker
     * mute is applied last.
     */
    private fun resumeRtcEngine(it: BeanAgoraToken) {
        agoraClient = with(info) {
            RTCClient(this?.serviceType, it.useLegacyMode)
        }
        agoraClient?.joinChannel(it.token, it.channelName, it.uid)
        agoraClient?.setAgoraListener(this)
        if (isInMic) {
            agoraClient?.changeMic(true)
            agoraClient?.muteLocalAudioStream(isMuteMicrophone)
        } else {
            agoraClient?.changeMic(false)
        }
        agoraClient?.setPlaybackSignal(isSpeakerMute)
    }


    /**
     * absVoiceRoom!! throws when called outside a room.
     */
    suspend fun tickOutVoiceRoom(userId: Long, block: Boolean) =
        absVoiceRoom!!.tickOutVoiceRoom(userId, block)

    /**
     * Under the mic lock, each seat whose user is a gift receiver gains that receiver's
     * micAddCharm. The change is bracketed by hotUpadateBegin and hotUpadateEnd on an
     * AbsInterVoiceRoom. Example: seat user 7 with hot 100 and receiver 7 with charm 20 gives 120.
     */
    fun updateMicHot(giftReceivers: List<MicPosUser>) {
        launchMicLock { mics ->
           (absVoiceRoom as? AbsInterVoiceRoom)?.hotUpadateBegin()
            // The receiver id list is rebuilt for each seat that is tested.
            var list = mics.filter { it.info?.id in giftReceivers.map { it.userId } }
            list.forEach { destMic ->
                giftReceivers.find { destMic.info?.id == it.userId }?.let {
                    destMic.hot += it.micAddCharm
                }
            }
            (absVoiceRoom as? AbsInterVoiceRoom)?.hotUpadateEnd()
            VoiceChatEvent.refreshMicEvent().postValue(null)
        }
    }

    /**
     * Null unless the current strategy is an AbsInterVoiceRoom.
     */
    private val interVoiceRoom get() = absVoiceRoom as? AbsInterVoiceRoom

    /**
     * Uses the current voiceChatId, which is 0 after reset.
     */
    suspend fun getVoiceOnlineUser(): BeanResult<VoiceRoomOnlineUserReply> =
        DatingSocketApi.getVoiceOnlineUser(voiceChatId)

    /**
     * Asks for the ranking of the current room, passing type and position through unchanged.
     */
    suspend fun getVoiceRankList(type:Int,curPos:Long): BeanResult<VoiceRoomRankReply> {
        return DatingSocketApi.getVoiceRankList(voiceChatId,type,curPos)
    }

    /**
     * Asks for the top-right ranking of the current room.
     */
    suspend fun getVoiceRoomTopRight(): BeanResult<VoiceRoomTopRightReply> =DatingSocketApi.getVoiceRoomTopRight(voiceChatId)


    /**
     * 幸运麦位热度
     */
    fun updateLuckyMicHot(
        senderId: Long,
        coin: Long,
        num: Int,
        giftReceivers: List<MicPosUser>,
        senderMicAddCharm: Long
    ) {
        // Works like updateMicHot: only the receivers' micAddCharm changes seat heat, and a
        // receiver with no entry adds 0.
        launchMicLock {
            interVoiceRoom?.hotUpadateBegin()
            val receiverIds = giftReceivers.map { it.userId }
            it.filter { mic -> mic.info?.id in receiverIds }
                .forEach {
                    val user = giftReceivers.find { receiver -> receiver.userId == it.info?.id }
                    it.hot += (user?.micAddCharm ?: 0L)
                }
            interVoiceRoom?.hotUpadateEnd()
            VoiceChatEvent.refreshMicEvent().postValue(null)
        }
    }

    /**
     * A missing RTC client counts as disconnected; istoast false skips the network-error toast.
     */
    fun isSocketConnect(istoast: Boolean = true): Boolean {
        if (agoraClient == null) {
            if (istoast) toast(LibCommonR.string.network_error)
            return false
        }
        return true
    }

    /**
     * Heat is zeroed in every copy the room holds: the local mic stat, the mic user list,
     * distanceHot on the info mics and, last, the mic list (CleanAllMicHotAction, which also redraws
     * the seats).
     */
    fun cleanAllMicHot() {
        // All steps run under the mic lock, so no seat notice is handled between them.
        launchMicLock {
            interVoiceRoom?.hotUpadateBegin()
            interVoiceRoom?.localMicStat?.hot = 0

            interVoiceRoom?.micUserList?.forEach { user -> user.hot = 0 }
            interVoiceRoom?.hotUpadateEnd()
            info?.mic?.forEach { mic -> mic.distanceHot = 0 }
            CleanAllMicHotAction()(it)
        }
    }


    /**
     * The event is posted even when there is no info to hold the value.
     */
    fun updateRoomTotalHot(hot: Long) {
        info?.hot = hot
        VoiceChatEvent.updateVoiceRoomHotEvent().postValue(hot)
    }

    /**
     * Toggles playback mute for the whole room. The toast and events show the new state, and the
     * value is applied again whenever a client is built.
     */
    fun updateRoomSpeaker() {
        isSpeakerMute = !isSpeakerMute
        VoiceChatEvent.voiceRoomMuteEvent().postValue(isSpeakerMute)
        toastLong(
            if (isSpeakerMute) string(R.string.voice_room_sound_close)
            else string(R.string.voice_room_sound_open)
        )
        agoraClient?.setPlaybackSignal(isSpeakerMute)
        VoiceChatEvent.refreshInputViewEvent().postValue(null)
    }

    /**
     * Replaces the list and posts its new size. This runs without applyMicLock.
     */
    fun refreshApplyMicList(applyList: List<Long>) {
        applyMicList.clear()
        applyMicList.addAll(applyList)
        VoiceChatEvent.refereshVoiceRoomApplyMicEvent().postValue(applyMicList.size)
    }

    /**
     * 从申请上麦列表中移除此id
     */
    fun removeApplyMic(userId: Long) {
        // userId is a Long, so remove() drops the element equal to it, not an index.
        launchApplyMicLock {
            applyMicList.remove(userId)
            VoiceChatEvent.refereshVoiceRoomApplyMicEvent().postValue(applyMicList.size)
        }
    }

    @get:JvmName("voiceChatRoomBg")
    val voiceChatRoomBg: Int get() = getVoiceChatRoomBg()

    /**
     * Returns 0 when no room strategy exists.
     */
    fun getVoiceChatRoomBg(): Int = absVoiceRoom?.voiceChatRoomBg ?: 0

    @get:JvmName("voiceChatRoomBgUrl")
    val voiceChatRoomBgUrl: String? get() = getVoiceChatRoomBgUrl()

    /**
     * A non-empty customSrc wins. Otherwise the prop catalog picture for the background id is
     * used, and null is returned when there is no background or no catalog entry.
     */
    fun getVoiceChatRoomBgUrl(): String? {
        val background = info?.item?.background
        return if (!background?.customSrc.isNullOrEmpty()) {
            background?.customSrc
        } else {
            background?.let { ProHelper.prop.getPropInfo(it.id)?.pic }
        }
    }

    @get:JvmName("voiceChatRoomBgItem")
    val voiceChatRoomBgItem: BeanAvatarFrame? get() = getVoiceChatRoomBgItem()

    /**
     * Returns the background straight from info's item, so changing it changes info.
     */
    fun getVoiceChatRoomBgItem(): BeanAvatarFrame? = info?.item?.background

    /**
     * Does nothing unless the strategy is an AbsInterVoiceRoom.
     */
    fun changeMicApplyData(applyNum: Int, self: Boolean?) {
        interVoiceRoom?.setMicApplyChange(applyNum, self)
    }

    /**
     * Each block runs while holding applyMicLock, so apply-list edits made through this path do
     * not overlap.
     */
    private fun launchApplyMicLock(block: suspend (List<Long>) -> Unit) {
        mLaunch {
            applyMicLock.lock()
            block(applyMicList)
            applyMicLock.unlock()
        }
    }

    /**
     * Does nothing unless the strategy is an AbsInterVoiceRoom.
     */
    fun updateProgress(progress: Int) {
        interVoiceRoom?.currentProgress = progress
    }

    /**
     * Under the mic lock, seat refresh events are paused for 500 ms while the seats change. The
     * apply counts are read first, and the casts throw if the strategy is not an
     * AbsInterVoiceRoom.
     */
    fun changeVoiceRoomType(type: Int) {
        launchMicLock { micList ->
            VoiceChatEvent.refreshMicEvent().pause()
            delay(500)
            val micApplyNum = (absVoiceRoom as AbsInterVoiceRoom).micApplyNum
            val hasAppliedMic = (absVoiceRoom as AbsInterVoiceRoom).hasAppliedMic
            val s = string(R.string.dating_chat_lts)
            // Type 1 removes seats -2 and -1, adds seats 9 to 12 when fewer than 12 remain, and
            // switches to a new NormalVoiceRoom. Example: 10 seats including -1 and -2 leave 8,
            // and adding four gives 12.
            if (type == 1) {
                micList.removeAll { it.posInfo.id == -2 || it.posInfo.id == -1 }
                if (micList.size < 12) {
                    micList.add(BeanVoiceChatMic(posInfo = BeanPosInfo(9)))
                    micList.add(BeanVoiceChatMic(posInfo = BeanPosInfo(10)))
                    micList.add(BeanVoiceChatMic(posInfo = BeanPosInfo(11)))
                    micList.add(BeanVoiceChatMic(posInfo = BeanPosInfo(12)))
                }
                absVoiceRoom = NormalVoiceRoom(this)
            }
            voiceRoomType = type
            VoiceChatEvent.refreshMicEvent().resume()
            // The counts read before the switch are handed to the current strategy, and a
            // room-type announcement goes into the chat.
            interVoiceRoom?.changeRoomType(micApplyNum, hasAppliedMic)
            VoiceChatEvent.changeRoomEvent().postValue(Any())
            addMessage(VoiceChatUtils.createNormalAnnouncementMsg(string(R.string.dating_room_type_has_change) + s))
        }
    }

    /**
     * Without a room strategy back is never called.
     */
    fun getBottomBtnState(back: (VoiceRoomBottomBtn) -> Unit) {
        absVoiceRoom?.getBottomBtnState(back)
    }





    //下麦时若pk2存在邀请信息则弹窗提示，否则直接返回true
    suspend fun checkPk2StatusWhenDownMic(): Boolean = suspendCancellableCoroutine { c ->
        val pk2 = totalGameList?.games?.find { it.gt == 2 && it.url == "pk" }
        // Only a game with gt 2 and url "pk" whose ext parses to params with inviteInfo opens the
        // tips dialog. The coroutine then resumes with the dialog's choice; every other case
        // resumes with true.
        if (pk2!=null) {
            val ext = pk2.ext
            val gson = Gson()
            var extParams: BeanPk2ExtParams? = null
            if (!TextUtils.isEmpty(ext)) {
                try {
                    extParams = gson.fromJson(ext, object : TypeToken<BeanPk2ExtParams>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (extParams!=null){
                if (extParams.inviteInfo!=null){
                    val topActivity = ActivityUtils.getTopActivity()
                    if (topActivity!=null){
                        AroHelper.Games.getGamesService().showDownMicPk2InviteTipsDialog(topActivity) { result -> c.resume(result) }
                    }
                }else{
                    c.resume(true)
                }
            }else{
                c.resume(true)
            }
        }else{
            c.resume(true)
        }
    }


    /**
     * The list is cleared before the announcement is sent. The announcement goes through the
     * channel, so it lands in the emptied list.
     */
    fun clearHistoryMsg() {
        msgList.clear()
        VoiceChatEvent.clearVoiceMessage().postValue(Any())
        addMessage(VoiceChatUtils.createNormalAnnouncementMsg(string(R.string.dating_voice_room_clear_history)))
    }


    /**
     * An existing item gets the new background; otherwise a new item holding only the background
     * is set. Without info nothing changes.
     */
    fun updateRoomBackground(data: BeanAvatarFrame?) {
        if (info?.item!=null){
            info?.item?.background = data
        }else{
            info?.item = BeanPropsItem(background = data)
        }
    }

    /**
     * Only records the mode; the floating window itself is opened and closed elsewhere.
     */
    fun changeFloat(isFloat: Boolean) {
        this.isFloat = isFloat
    }

    /**
     * Mutable on purpose: a 602 clears pwd and the password prompt writes the new one. back
     * receives the server code on failure, 100 when the reply has no data, and 0 from
     * openVoiceRoom.
     */
    data class GoVoiceChatConfig(var roomId: Long = 0, var roomType: Int = 0, var isRe: Boolean = false, var pwd: String? = null, var back:((code: Int) -> Unit)? = null)



    /**
     * Messages are dropped while no gift manager exists.
     */
    fun addGiftMsg(message: MOMessage) {
        giftMsgManager?.send(message)
    }


    /**房间被系统关闭时回到前台：跳转封禁页并关闭房间**/
    fun onFront() {
        // Acts only in a room with roomStatus 11 and when the ban screen is not already on top, so
        // returning to the foreground again does not stack screens. closeRoom then resets the
        // room.
        if (isVoiceChatIng && roomStatus == 11 && ActivityUtils.getTopActivity() !is VoiceRoomBanActivity) {
            VoiceRoomBanActivity.go(ActivityUtils.getTopActivity(),voiceChatId,banReason)
            mLaunch {
                closeRoom()
            }
        }
    }

    /**
     * Every line carries micFragmentLogTag so the seat trail can be filtered.
     */
    private fun logMicFragment(message: String) {
        Mloger.d("$micFragmentLogTag $message")
    }
    /**
     * Works only for the current room. Each luck entry with mul of at least 100 becomes its own
     * copy with num and mul set and sendLucks cleared. Example: entries with mul 50 and 200 give
     * one item. It returns true for the current room even when no entry passes.
     */
    suspend fun addRoomLuckGift(data: BeanTVScreen): Boolean {
        if (data.roomId == voiceChatId && isVoiceChatIng) {
            if (roomLuckGift == null) {
                roomLuckGift = Channel()
            }
            if (roomLuckCoinScreenManager == null) {
                roomLuckCoinScreenManager = RoomLuckCoinScreenManager()
            }
            val dataList = data.sendLucks?.filter { it.mul >= 100 }

            dataList?.forEach { luck ->
                val nData = data.copy()
                nData.sendLucks = null
                nData.num = luck.count
                nData.mul = luck.mul
                // The channel is created with no buffer, so each send runs in its own coroutine
                // and waits there for a receiver.
                mLaunch {
                    roomLuckGift?.send(nData)
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * 用户上/下麦
     */
    suspend fun changeMicUpOrDown(
            helper: VoiceChatHelper,
            isUp: Boolean,
            contactId: Long,
            micId: Int,
            extData: JSONObject,
            hot: Long,
    ) {
        // Leaving a seat replaces it with an empty seat of the same id. For the own user,
        // publishing stops and the mute flag and seat state clear; seat -2 also shows a notice.
        if (isUp.not()) {
            helper.findMicPosByMicId(micId)?.let {
                val mic = BeanVoiceChatMic()
                        .apply {
                            posInfo.let {
                                it.id = micId
                            }
                        }
                helper.micList[it] = mic
            }
            if (contactId == UserInfoUtils.getInstance().userId) {
                helper.agoraClient?.changeMic(false)
                helper.isMuteMicrophone = false
                helper.changeSelfMicState(false, null)
                VoiceChatEvent.refreshInputViewEvent().postValue(null)
                if (micId == -2) {
                    string(R.string.dating_has_be_down_guest).toastLong()
                }
            }
            VoiceChatEvent.refreshMicEvent().postValue(null)
            return
        }

        // A user who already holds a seat means the local list is out of step, so it is fetched
        // again instead of being changed.
        val findMicPosByUserId = helper.findMicPosByUserId(contactId)
        if (findMicPosByUserId != null) {
            Mloger.d("上麦数据异常,麦上已有此人  强刷麦位")
            helper.refreshMic()
            return
        }

        // An unknown seat id ends the handling before the contact lookup.
        val pos = helper.findMicPosByMicId(micId) ?: return
        //寻找好友信息
        val info: BeanContactInfo? = withContext(Dispatchers.IO) {
            // The contact lookup runs on Dispatchers.IO; if it yields no contact, the seat's info
            // becomes null.
            MessageClient.getInstance().contactManager().getContactById(contactId)
        }

        VoiceChatUtils.refreshUserInfo(info, extData)
        // The seat keeps its object and gets the user, the id and the sent heat.
        helper.micList[pos].let {
            it.info = info?.user
            it.posInfo.let {
                it.id = micId
            }
            it.hot = hot
        }
        // An AbsInterVoiceRoom is told once about the new occupant.
        helper.absVoiceRoom?.let {
            if (it is AbsInterVoiceRoom) {
                it.receiveMicUpOrDown(true, helper.micList[pos])//上麦执行一次
            }
        }
        // For the own user, publishing starts and micRole follows micId.
        if (contactId == UserInfoUtils.getInstance().userId) {
            helper.agoraClient?.changeMic(true)
            helper.changeSelfMicState(true, micId)
            VoiceChatEvent.refreshInputViewEvent().postValue(null)
        }
        VoiceChatEvent.refreshMicEvent().postValue(null)
    }

    /**
     * 用户离开/归来改变麦位状态
     */
    suspend fun changeMicLeaveOrReturn(
            helper: VoiceChatHelper,
            isLeave: Boolean,
            micId: Int,
            contactId: Long,
    ) {


        // Leaving keeps the occupant in the seat but marks it leave and not speaking. For the own
        // user, publishing stops and the mute flag clears.
        if (isLeave) {
            val pos = helper.findMicPosByMicId(micId) ?: return
            val bean = helper.micList[pos]
            bean.posInfo.let {
                it.id = micId
                it.leave = true//麦位离开
                it.isSpeaking = false//麦位说话暂停
            }
            if (contactId == UserInfoUtils.getInstance().userId) {
                helper.agoraClient?.changeMic(false)
                helper.isMuteMicrophone = false
                helper.changeSelfMicState(false, null)
                VoiceChatEvent.refreshInputViewEvent().postValue(null)
            }

            VoiceChatEvent.refreshMicEvent().postValue(null)
            return
        }

        //寻找好友信息
        val info: BeanContactInfo? = withContext(Dispatchers.IO) {
            MessageClient.getInstance().contactManager().getContactById(contactId)
        }
        val pos = helper.findMicPosByMicId(micId) ?: return
        // A returning user fills the seat with every flag cleared, mute included.
        helper.micList[pos].let {
            it.info = info?.user
            it.posInfo.let {
                it.id = micId
                it.leave = false
                it.offline = false
                it.isSpeaking = false
                it.isMicMute = false
            }
        }
        // For the own user, publishing starts unmuted and the speakerphone is turned on.
        if (contactId == UserInfoUtils.getInstance().userId) {
            helper.isMuteMicrophone = false
            helper.agoraClient?.changeMic(true)
            helper.changeSelfMicState(true, micId)
            helper.agoraClient?.setEnableSpeakerphone()//打开扬声器
            helper.agoraClient?.muteLocalAudioStream(helper.isMuteMicrophone)//按当前状态设置麦克风静音
            VoiceChatEvent.refreshInputViewEvent().postValue(null)
        }

        VoiceChatEvent.refreshMicEvent().postValue(null)
    }

    /**
     * Example: currentMicNum 8 and micNum 10 append seats 9 and 10. micNum 6 removes every seat
     * with an id above 6, and negative ids stay.
     */
    fun applyMicNumChange(micNum: Int, currentMicNum: Int) {
        if (micNum > currentMicNum) {
            for (i in (currentMicNum + 1)..micNum) {
                micList.add(
                    BeanVoiceChatMic(posInfo = BeanPosInfo(id = i))
                )
            }
        } else if (micNum < currentMicNum) {
            micList.removeIf { it.posInfo.id > micNum }
        }
        VoiceChatEvent.notifyMicTypeChangeEvent().postValue(micNum)
        // refreshMic's own locked block waits until this block releases the mic lock and then
        // replaces the list with the server's.
        refreshMic(false)
        VoiceChatEvent.refreshInputViewEvent().postValue(null)
    }

    suspend fun inputPwdJoinVoiceRoom(
        config: VoiceChatHelper.GoVoiceChatConfig, re: Boolean, reqSuss: (suspend () -> Unit)?
    ) {
        // Retries the join with the entered password; the result is not used.
        joinVoiceRoom(config, re, reqSuss)
    }

    /**
     * 其他用户选择贴纸
     */
    fun receiveSticker(
            helper: VoiceChatHelper,
            contactId: Long,
            content: BeanSticker,
            list: List<BeanVoiceChatMic>,
    ) {
        //寻找麦位上该用户
        val findMicPosByUserId = helper.findMicPosByUserId(contactId)
        if (findMicPosByUserId != null) {
            list[findMicPosByUserId].stickerUrl = content.url
            VoiceChatEvent.refreshMicEvent().postValue(null)
        }
    }

    /**
     * The lambda's list argument is ignored; the work goes through the helper that is passed in.
     */
    private fun receiverChangeMicUpOrDownBlock(
        isUp: Boolean, helper: VoiceChatHelper, contactId: Long, micId: Int, extData: JSONObject, hot: Long
    ): suspend (List<BeanVoiceChatMic>) -> Unit = {
        changeMicUpOrDown(helper, isUp, contactId, micId, extData, hot)
    }

    /**
     * The lambda's list argument is ignored here as well.
     */
    private fun receiverChangeMicLeaveOrReturnBlock(
        isLeave: Boolean, helper: VoiceChatHelper, micId: Int, contactId: Long
    ): suspend (List<BeanVoiceChatMic>) -> Unit = {
        changeMicLeaveOrReturn(helper, isLeave, micId, contactId)
    }

    /**
     * 麦位数变化：按新麦位数增删麦位
     * @param lastMicId 当前最后一个麦位的id
     */
    private fun onVoiceRoomMicNumChangeBlock(
        micNum: Int, lastMicId: Int, helper: VoiceChatHelper
    ): suspend (List<BeanVoiceChatMic>) -> Unit = {
        helper.applyMicNumChange(micNum, lastMicId)
    }

    /**
     * The dialog's retry is launched with this block.
     */
    private fun inputPwdDialogBlock(
        helper: VoiceChatHelper, config: GoVoiceChatConfig, re: Boolean, reqSuss: (suspend () -> Unit)?
    ): suspend CoroutineScope.() -> Unit = {
        helper.inputPwdJoinVoiceRoom(config, re, reqSuss)
    }

    /**
     * 其他用户选择贴纸
     */
    private fun changeSticker(contactId: Long, content: BeanSticker) {
        receiveSticker(this, contactId, content, micList)
    }

    /**
     * 用服务端的麦位列表替换本地麦位，再按自己的麦位刷新 RTC 状态
     */
    private fun refreshMicBlock(helper: VoiceChatHelper, items: List<BeanVoiceChatMic>) {
        helper.micList.clear()
        helper.micList.addAll(items)
        // Runs after the list is replaced, so the RTC publishing and mute state follow the
        // server's seats.
        helper.refreshSelfMicRtcInfo()
        VoiceChatEvent.refreshMicEvent().postValue(null)
        VoiceChatEvent.refreshInputViewEvent().postValue(null)
    }

    /**
     * 打开语聊房页面(已在房间内或进房成功后)
     */
    private fun goVoiceChat(context: Context) {
        // Used once the user is in the room or a join has set the room state.
        goToVoiceChatActivity(context)
    }

    /**
     * Any open room page is finished first. FLAG_ACTIVITY_NEW_TASK lets a context that is not an
     * activity start the page, and media preview screens are then closed.
     */
    fun goToVoiceChatActivity(context: Context) {
        ActivityUtils.finishActivity(VoiceChatActivity::class.java)
        val intent = Intent(context, VoiceChatActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        finishOtherActivity()
    }
}
