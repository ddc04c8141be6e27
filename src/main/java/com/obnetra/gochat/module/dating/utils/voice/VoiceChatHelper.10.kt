package com.obnetra.gochat.module.dating.utils.voice

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsItem
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGameList
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.ui.voice.VoiceRoomBanActivity
import com.obnetra.gochat.module.dating.utils.screen.RoomLuckCoinScreenManager
import com.obnetra.gochat.module.dating.utils.voice.rtc.RTCClient
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class VoiceChatHelper : RTCClient.IAgoraListener, Observer<Any> {

    companion object {
        @JvmStatic
        val instance: VoiceChatHelper by lazy { VoiceChatHelper() }
    }

    var isVoiceChatIng = false
    var voiceChatId: Long = 0
    var info: BeanVoiceChatInfo? = null
    private val msgList: MutableList<BaseMessageItem> = arrayListOf()

    /**语音房游戏相关**/
    var totalGameList: VoiceGameList? = null



    var roomLuckGift: Channel<BeanTVScreen>? = null
    var roomLuckCoinScreenManager: RoomLuckCoinScreenManager? = null



    //下麦时若pk2存在邀请信息则弹窗提示，否则直接返回true
    suspend fun checkPk2StatusWhenDownMic(): Boolean = suspendCancellableCoroutine { c ->
        val pk2 = totalGameList?.games?.find { it.gt == 2 && it.url == "pk" }
        // Resumes with true when no game has gt 2 and url "pk". A dialog is shown only when that
        // game's ext parses to params with a non-null inviteInfo and a top activity exists. Blank
        // or unparsable ext also resumes with true.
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
                        // The coroutine stays suspended until the dialog callback delivers its
                        // result.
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


    fun clearHistoryMsg() {
        // The list is cleared and the event posted before the notice is added, so the notice is
        // the only message left.
        msgList.clear()
        VoiceChatEvent.clearVoiceMessage().postValue(Any())
        addMessage(VoiceChatUtils.createNormalAnnouncementMsg(string(R.string.dating_voice_room_clear_history)))
    }


    fun updateRoomBackground(data: BeanAvatarFrame?) {
        // Does nothing while info is null.
        if (info?.item!=null){
            info?.item?.background = data
        }else{
            info?.item = BeanPropsItem(background = data)
        }
    }

    var isFloat = false
    fun changeFloat(isFloat: Boolean) {
        this.isFloat = isFloat
    }

    data class GoVoiceChatConfig(var roomId: Long = 0, var roomType: Int = 0, var isRe: Boolean = false, var pwd: String? = null, var back:((code: Int) -> Unit)? = null)



    var giftMsgManager: GiftMsgManager? = null
    fun addGiftMsg(message: MOMessage) {
        giftMsgManager?.send(message)
    }


    /**房间被系统关闭时回到前台：跳转封禁页并关闭房间**/
    private var roomStatus: Int = 0
    private var banReason: String? = null
    fun onFront() {
        // Skips when the ban page is already on top, so it is not opened twice.
        if (isVoiceChatIng && roomStatus == 11 && ActivityUtils.getTopActivity() !is VoiceRoomBanActivity) {
            VoiceRoomBanActivity.go(ActivityUtils.getTopActivity(),voiceChatId,banReason)
            mLaunch {
                closeRoom()
            }
        }
    }

    /**Roomlog**/
    private val micFragmentLogTag = "MicFragment"
    private fun logMicFragment(message: String) {
        Mloger.d("$micFragmentLogTag $message")
    }
    suspend fun addRoomLuckGift(data: BeanTVScreen): Boolean {
        if (data.roomId == voiceChatId && isVoiceChatIng) {
            if (roomLuckGift == null) {
                roomLuckGift = Channel()
            }
            if (roomLuckCoinScreenManager == null) {
                roomLuckCoinScreenManager = RoomLuckCoinScreenManager()
            }
            // Only entries with mul of at least 100 are forwarded. For mul values 50, 100 and 500,
            // two items are sent.
            val dataList = data.sendLucks?.filter { it.mul >= 100 }

            // Each kept entry becomes its own copy with sendLucks cleared and num and mul taken
            // from that entry.
            dataList?.forEach { luck ->
                val nData = data.copy()
                nData.sendLucks = null
                nData.num = luck.count
                nData.mul = luck.mul
                // A Channel() with no capacity suspends send until a receiver takes the item, so
                // each send runs in its own coroutine.
                mLaunch {
                    roomLuckGift?.send(nData)
                }
            }
            // Returns true for the current room even when no entry passes the filter.
            return true
        } else {
            return false
        }
    }
}
