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
import kotlinx.coroutines.sync.Mutex

@Suppress("MemberVisibilityCanBePrivate", "unused")
class VoiceChatHelper : RTCClient.IAgoraListener, Observer<Boolean> {
    companion object {
        @JvmStatic
        val instance by lazy { VoiceChatHelper() }
    }

    private val micFragmentLogTag = "MicFragmentTrace"

    private var absVoiceRoom: AbsVoiceRoom? = null
    var agoraClient: RTCClient? = null
        private set
    private var agoraToken: BeanAgoraToken? = null
    private var giftMsgManager: GiftMsgManager? = null
    private var micLock: Mutex? = null
    private var pwdDialog: NormalEditDialog? = null
    private var voiceChatTimer: MTimerTask? = null

    var info: BeanVoiceChatInfo? = null
        private set
    var voiceChatId: Long = 0
        private set
    var isVoiceChatIng = false
    var isInMic = false
        private set
    var isMuteMicrophone = false
        private set
    var isPkDialogShow = false
    var micUpgradeNum = 0
    var totalGameList: VoiceGameList? = null
    var banReason: String = ""

    var curOnlineCount = 0//房间里的人数
    private var privateToken: String? = null//进入语聊房间时需要密码
    var bannerGameList: VoiceGameList? = null//banner活动
    /**
     * Roles are matched exactly, so a user is owner (1000) or manager (100), never both.
     */
    val isOwner: Boolean get() = roomRole == 1000
    val isManager: Boolean get() = roomRole == 100
    val ownerId: Long? get() = info?.ownerId
    var redListCountDownQueue: RedListCountDownQueue? = null//红包
        private set
    var boxOpenQueue: BoxListCountDownQueue? = null

    var roomLuckCoinScreenManager: RoomLuckCoinScreenManager? = null
        private set

    var boxGet: GameBoxRewardData? = null

    var roomRole: Int = 0//当前用户是管理员还是普通用户
    var micRole: Int = -999
        private set
    var isSpeakerMute = false//是否静音
    var roomGameLevel = 0
    var isJoinRoomIng = false//是否正在加入房间

    var roomStatus: Int = 1

    var createGameTableThreshold: Long = 0
    var isFloat: Boolean = false//是否为悬浮窗状态
    var isRoomPK2Playing = false
        set(value) {
            // Every assignment posts the event, even when the value is unchanged, so observers may
            // see repeats.
            field = value
            VoiceChatEvent.roomMulPk2StatusChangeEvent().postValue(value)
        }
    var voiceRoomType: Int = 0//语聊房类型
        private set
    var family: BeanFamily? = null//家族信息
        private set

    var isOpenSpecialEffect: Boolean = true
        get() {
            return ChatCache.instance.getIsOpenSpecialEffect()
        }
        set(value) {
            field = value
            ChatCache.instance.setIsOpenSpecialEffect(value)
        }

    var isGiftSpecialEffect: Boolean = true
        get() {
            // Whichever of the gift or vehicle getters is read first clears the first-read flag
            // and seeds both stored flags from isOpenSpecialEffect. Later reads of either return
            // only its own stored value.
            return if (ChatCache.instance.isFirstReadSpecialEffect()) {
                ChatCache.instance.setIsFirstReadSpecialEffect(false)
                ChatCache.instance.setIsVehicleSpecialEffect(isOpenSpecialEffect)
                ChatCache.instance.setIsGiftSpecialEffect(isOpenSpecialEffect)
                isOpenSpecialEffect
            } else {
                ChatCache.instance.getIsGiftSpecialEffect()
            }
        }
        set(value) {
            field = value
            ChatCache.instance.setIsGiftSpecialEffect(value)
        }

    var isVehicleSpecialEffect: Boolean = true
        get() {
            return if (ChatCache.instance.isFirstReadSpecialEffect()) {
                ChatCache.instance.setIsFirstReadSpecialEffect(false)
                ChatCache.instance.setIsVehicleSpecialEffect(isOpenSpecialEffect)
                ChatCache.instance.setIsGiftSpecialEffect(isOpenSpecialEffect)
                isOpenSpecialEffect
            } else {
                ChatCache.instance.getIsVehicleSpecialEffect()
            }
        }
        set(value) {
            field = value
            ChatCache.instance.setIsVehicleSpecialEffect(value)
        }

    var currentMicType: Int = RoomMicType.rmt_none.getType()

    var isReJoinRoom = false//标志是否重新进入房间

    private var msgChannel: Channel<MOMessage>? = null
    private val msgList: MutableList<BaseMessageItem> = arrayListOf()//消息得队列
    private val micList: MutableList<BeanVoiceChatMic> = arrayListOf()
    private val applyMicList: MutableList<Long> = arrayListOf()
    private val applyMicLock = Mutex()

    //右上角的排行
    private var topRightThreeList: MutableList<VoiceRoomRankItem> = arrayListOf()

    //每周贡献值
    private var topWeekThreeList: MutableList<VoiceRoomRankItem> = arrayListOf()

    //豪礼消息
    var roomLuckGift: Channel<BeanTVScreen>? = null

    /**
     * Computed once, from the application context, on first read.
     */
    val deviceLevel: Int by lazy { Themis.judgeDeviceLevel(BaseApp.instance().applicationContext) }

    fun checkInRoomWithSocket() {
        // Nothing to rejoin when not in a room.
        if (!isVoiceChatIng) {
            return
        }
        logMicFragment("checkInRoomWithSocket start voiceChatId=$voiceChatId micType=$currentMicType micListSize=${micList.size}")
        mLaunch {
            Mloger.d("重新进入房间")
            // Room id and type are copied before the suspending join, so the rejoin targets the
            // room current when this was called.
            val voiceChatId = this@VoiceChatHelper.voiceChatId
            val type = voiceRoomType
            val success = joinVoiceRoom(GoVoiceChatConfig(
                voiceChatId,
                type,
                true,
                privateToken
            ), true)
            // A false result keeps the room open and only refreshes the mic and input views. Any
            // other result closes the room and its activity.
            if (!success) {
                VoiceChatEvent.refreshMicEvent().postValue("checkInRoomWithSocket")
                VoiceChatEvent.refreshInputViewEvent().postValue(Any())
                return@mLaunch
            }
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
        goVoiceChat(context) {
            roomId = voiceChatId
            roomType = type
            this.back = back
        }
    }

    fun goVoiceChat(
        context: Context,
        voiceChatId: Long,
        type: Int,
        back: ((Int) -> Unit)? = null
    ) {
        goVoiceChat(context) {
            roomId = voiceChatId
            roomType = type
            // This overload sets isRe to false explicitly; the overload above leaves it at the
            // config default.
            isRe = false
            this.back = back
        }
    }

    fun goVoiceChat(
        context: Context,
        configApply: GoVoiceChatConfig.() -> Unit
    ) {
        // All overloads share the "goVoice" key, so any second entry attempt within 2000 ms is
        // dropped and its back callback is never called.
        if (!DebouncingUtils.isValid("goVoice", 2000)) {
            return
        }
        val config = GoVoiceChatConfig()
        // Defaults from GoVoiceChatConfig() apply to any field the caller's block leaves unset.
        configApply(config)
        Mloger.d("进入语聊房   voiceRoomId:${config.roomId}   roomType:${config.roomType}")
        requestExtranal {
            mLaunch {
                // 校验通过后打开语聊房页面
                joinVoiceRoom(config) { success ->
                    if (!success) return@joinVoiceRoom
                    // The activity opens, and back receives 1, only after the join succeeds; on
                    // failure back is not invoked.
                    context.startActivity(Intent(context, VoiceChatActivity::class.java))
                    config.back?.invoke(1)
                }
            }
        }
    }
}
