/*
 * Implements IDatingProvider and registers it under an ARouter path, so other modules can reach
 * the dating module's voice-room features through the interface alone. Most methods pass straight
 * through to the VoiceChatHelper singleton, which holds the current room's state: whether a chat
 * is active, the room id, type, role and seats. Entering your own room works in three steps. The
 * room is fetched from DatingSocketApi, cached in MyDatingRoomUtils, and then either entered or
 * replaced by a newly created room. getMyRoomInfo and goMyVoiceRoom read that cache, so they see
 * nothing until a fetch has stored it. Network calls run in mLaunch coroutines and switch context
 * before showing dialogs or toasts. Floating-screen and TV messages arrive as JSON strings, which
 * are parsed with Gson and handed to FloatingScreenManager or posted on VoiceChatEvent.
 */
package com.obnetra.gochat.module.dating

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserOnlineRoomReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.api.arouter.bean.GameTableCreateConfigReply
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomInfoReply
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomOnlineUserReply
import com.obnetra.gochat.lib.api.arouter.bean.convertToVoiceGameList
import com.obnetra.gochat.lib.api.arouter.provider.IDatingProvider
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.message.bean.TipType
import com.obnetra.gochat.lib.message.bean.TvItem
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.ui.fragment.datingvoice.DatingFamilyRoomFragment
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import com.obnetra.gochat.module.dating.utils.MyDatingRoomUtils
import com.obnetra.gochat.module.dating.utils.StickerUtils
import com.obnetra.gochat.module.dating.utils.screen.FloatingScreenManager
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatFloatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.gochat.module.message.http.VoiceSocketApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Callers look this provider up by the route path string, not by the class, so changing the path
 * breaks every lookup that uses the old string.
 */
@Route(path = "/i_dating//message_pro")
class DatingProvider : IDatingProvider {

    override fun checkVoiceChatIng(): Boolean {
        return VoiceChatHelper.getInstance().isVoiceChatIng
    }
    override fun checkIsOwner(): Boolean {
        return VoiceChatHelper.getInstance().isOwner
    }

    /**
     * The role is consulted only while a voice chat is active. Outside a chat the answer is false
     * whatever roomRole holds.
     */
    override fun checkIsOwnerOrManager():Boolean{
        return if(!VoiceChatHelper.getInstance().isVoiceChatIng){
            false
        }else{
            VoiceChatUtils.isManagerRole(VoiceChatHelper.getInstance().roomRole)
        }
    }



    override fun getNowVoiceRoomType(): Int {
        return VoiceChatHelper.getInstance().voiceRoomType
    }

    override suspend fun checkVoiceChatIngDialog(
        context: Context,
        content: String,
        confirm: String
    ): Boolean {
        return VoiceChatUtils.checkIsVoiceChatIngDialog(
            context,
            content,
            confirm
        )
    }

    override suspend fun leaveNowVoiceRoom(isReq: Boolean) {
        VoiceChatHelper.getInstance().leaveNowVoiceRoom(isReq)
    }

    override fun quitVoiceChat() {
        VoiceChatHelper.getInstance().quitVoiceChat()
    }

    override fun stopAgoraClient() {
        VoiceChatHelper.getInstance().stopAgoraClient()
    }

    override fun goVoiceChat(
        context: Context,
        voiceChatId: Long,
        type: Int,
        token: String?,
        back: ((Int) -> Unit)?
    ) {
        VoiceChatHelper.getInstance().goVoiceChat(context, voiceChatId, type,token, back)
    }

    /**
     * Fetches the current user's own room and caches it. Status 2 or 0, or no room info at all,
     * leads to createRoom. Any other status dismisses the progress dialog and enters the existing
     * room with its own type. A failed request or null data dismisses the dialog and shows a
     * network error toast.
     */
    override fun createDatingRoomWithCheckMyRoom(context: Context) {
        ProgressDialog.getInstance().show(context)
        mLaunch {
            val toUserId = UserInfoUtils.getInstance().userId
            val result = DatingSocketApi.getMyRoomInfo(toUserId)
            withContext(Dispatchers.Main) {
                if (result.ok) {
                    result.data?.let {
                        MyDatingRoomUtils.getInstance()
                            .saveMyDatingVoiceRoomInfo(it.info)
                        it.info?.let { beanVoiceChatInfo ->
                            if (beanVoiceChatInfo.status == 2
                                ||  beanVoiceChatInfo.status == 0) {
                                // The progress dialog is left showing here, because createRoom
                                // dismisses it once its own request finishes.
                                createRoom(context)
                            } else {
                                ProgressDialog.getInstance().dismiss()
                                goVoiceRoom(context, beanVoiceChatInfo)
                            }
                        } ?: run {
                            createRoom(context)
                        }
                    } ?: run {
                        ProgressDialog.getInstance().dismiss()
                        com.obnetra.gochat.lib.common.R.string.network_error.toast(false)
                    }
                } else {
                    ProgressDialog.getInstance().dismiss()
                    com.obnetra.gochat.lib.common.R.string.network_error.toast(false)
                }
            }
        }
    }

    /**
     * Creates a room with type 1 named from the user's nickname. The name stays an empty string
     * when no user info is cached. It then enters the new room with type 1.
     */
    fun createRoom(context: Context) {
            var roomName = ""
            val userInfo: BeanUserInfo? = UserInfoUtils.getInstance().userInfo
            userInfo?.let {
                roomName = StringUtils.getString(R.string.dating_who_room, it.nickname)
            }

        mLaunch {
                val roomInfoDeferred = httpFlow {
                    DatingSocketApi.createRoom(1,roomName)
                }
                roomInfoDeferred.next { result ->
                    withContext(mMain) {
                        // The dismiss comes first so the dialog opened by
                        // createDatingRoomWithCheckMyRoom closes on every outcome. An ok result
                        // with null data closes it without a toast or navigation.
                        ProgressDialog.getInstance().dismiss()
                        if (result.ok) {
                            result.data?.let {
                                // Listeners learn about the new room before navigation to it
                                // starts.
                                EventHelper.notifyMyRoomCreate().postValue(Any())
                                VoiceChatHelper.getInstance().goVoiceChat(context, it.id,1)
                            }
                        } else {
                            com.obnetra.gochat.lib.common.R.string.network_error.toast(false)
                        }
                    }
                }
            }

    }
    private fun goVoiceRoom(context: Context, it: BeanVoiceChatInfo) {
        VoiceChatHelper.getInstance().goVoiceChat(context, it.id, it.type)
    }

    /**
     * Returns the cached room only when its status is neither 2 nor 0, the same statuses that make
     * createDatingRoomWithCheckMyRoom create a new room. The return inside also exits the whole
     * function, so the final null is reached only when nothing is cached.
     */
    override fun getMyRoomInfo(): BeanVoiceChatInfo? {
        val myDatingVoiceRoomInfo =
            MyDatingRoomUtils.getInstance().myDatingVoiceRoomInfo?.also {
               return it.takeIf {
                    it.status != 2
                            && it.status != 0
               }
            }
        return null
    }



    /**
     * Caches the result only when userId is the signed-in user's id, so looking up another user's
     * room never overwrites the user's own cached room. The result is returned unchanged either
     * way.
     */
    override suspend fun requestMyRoomInfo(userId: Long): BeanResult<VoiceRoomInfoReply> {
        val result = DatingSocketApi.getMyRoomInfo(userId)
        if(result.ok&&result.data!=null&&userId==UserInfoUtils.getInstance().userId){
            MyDatingRoomUtils.getInstance().saveMyDatingVoiceRoomInfo(result.data?.info)
        }
        return result
    }

    /**
     * A failed request or null data leaves the saved game list as it was.
     */
    override suspend fun requestGameList() {
        val result = DatingSocketApi.getGameV2(4,0L)
        if (result.ok) {
            result.data?.let {
                MyDatingRoomUtils.getInstance().saveDatingGameList(
                    it.convertToVoiceGameList()
                )
            }
        }
    }

    override suspend fun checkUserInRoom(userId: Long): BeanResult<BeanUserOnlineRoomReply> {
        return VoiceSocketApi.getCurrentVoiceRoom(userId)
    }

    override suspend fun getRoomOnlineMember(roomId: Long): BeanResult<VoiceRoomOnlineUserReply> {
        return VoiceChatHelper.getInstance().getVoiceOnlineUser()
    }

    override suspend fun upWheat(micId: Int?, showLoading: Boolean, errorCallback: (() -> Unit)?) {
        VoiceChatHelper.getInstance().voiceRoomMicUp(micId,showLoading,errorCallback)
    }

    /**
     * The second argument is always true from this entry point.
     */
    override fun stopOrResumeRTCClient(enable: Boolean) {
        VoiceChatHelper.getInstance().stopOrResumeAgoraClient(enable, true)
    }

    override fun getFamilyRoomFragment(familyId: Long): Fragment {
        return DatingFamilyRoomFragment.newInstant(familyId)
    }

    override fun interruptKeyboardListen(type: Boolean) {
        VoiceChatEvent.interruptKeyboardListen().postValue(type)
    }

    /**
     * Builds a fresh list on every call. Seats whose info is null are skipped, so three seats with
     * the middle one empty give two ids. If micData is null the list is empty.
     */
    override fun getMicUserIdList(): List<Long> {
        return ArrayList<Long>().also {
            VoiceChatHelper.getInstance().micData?.let { micList ->
                for (micBean in micList) {
                    micBean.info?.let { voiceUserInfo ->
                        it.add(voiceUserInfo.id)
                    }
                }
            }
        }
    }

    /**
     * The elvis branch runs only when getMyRoomInfo returns null. When a room is cached but there
     * is no top activity, the let block still yields Unit, so nothing happens. The create path
     * needs a non-null top activity.
     */
    override fun goMyVoiceRoom() {
        val topActivity = ActivityUtils.getTopActivity()
        val myRoomInfo = getMyRoomInfo()
        myRoomInfo?.let {
            if(topActivity!=null)
            goVoiceChat(topActivity,it.id,0)
        }?:
        createDatingRoomWithCheckMyRoom(topActivity!!)

    }

    override fun floatVoiceRoom() {
        // Shows the floating window only if a chat is active and a VoiceChatActivity is still
        // tracked by AppManager.
        if(checkVoiceChatIng()&& AppManager.getInstance().containsActivity(VoiceChatActivity::class.java)) {
            VoiceChatFloatHelper.init()
            VoiceChatFloatHelper.show()
        }
    }

    /**
     * Unsubscribing asks for confirmation and sends the request only from the confirm listener.
     * Subscribing sends it at once. Both paths call the private overload below.
     */
    override fun subscribeLivePreview(
        context: Context,
        id: Long,
        unSubscribe: Boolean,
        successCallback: ((id: Long, unSubscribe: Boolean) -> Unit)?
    ) {
        if (unSubscribe) {
            ConfirmCancelDialog()
                .setTitle(string(R.string.dating_live_preview_unsubscribe))
                .setContent(string(R.string.dating_live_preview_unsubscribe_hint_content))
                .setConfirm(string(R.string.dating_live_preview_unsubscribe))
                .setCancel(string(R.string.dating_live_preview_no_unsubscribe))
                .setConfirmListener {
                    subscribeLivePreview(id, unSubscribe, successCallback)
                }
                .show(context)
        } else {
            subscribeLivePreview(id, unSubscribe, successCallback)
        }
    }

    /**
     * Invokes the callback only when cfg is non-empty and its first entry has a non-empty tickets
     * list. For example, an ok reply with an empty cfg list shows the server message instead. Any
     * failure also shows the server message.
     */
    override fun getGameTableCreateConfig(
        roomId: Long,
        successCallback: ((data: GameTableCreateConfigReply) -> Unit)?
    ) {
        mLaunch {
            httpFlow {
                DatingSocketApi.getGameTableCreateConfig(roomId)
            }.next { result ->
                withContext(Dispatchers.Main) {
                    if (result.ok && result.data != null) {
                        if (result.data!!.cfg.isNullOrEmpty().not()
                            && result.data!!.cfg!![0].tickets.isNullOrEmpty().not()
                        ) {
                            successCallback?.invoke(result.data!!)
                        } else {
                            result.msg.toastShort()
                        }
                    } else {
                        result.msg.toastShort()
                    }
                }
            }
        }
    }

    /**
     * The success toast appears only when subscribing. The event with Pair(id, unSubscribe) is
     * posted before the callback runs, so observers and the caller both hear about every
     * successful change.
     */
    private fun subscribeLivePreview(
        id: Long,
        unSubscribe: Boolean,
        successCallback: ((id: Long, unSubscribe: Boolean) -> Unit)?
    ) {
        mLaunch {
            httpFlow {
                DatingSocketApi.subscribeLivePreview(id, unSubscribe)
            }.next { result ->
                withContext(Dispatchers.Main) {
                    if (result.ok) {
                        if (!unSubscribe) {
                            string(R.string.dating_live_preview_subscribe_success).toastShort()
                        }
                        EventHelper.notifyLiveSubscribeEvent().postValue(Pair(id, unSubscribe))
                        successCallback?.invoke(id, unSubscribe)
                    } else {
                        // A failure shows only the server message: no event is posted and the
                        // callback is not invoked.
                        result.msg.toastShort()
                    }
                }
            }
        }
    }

    /**
     * Empty content or JSON that fails to parse yields null, and the message is dropped after the
     * stack trace is printed. Type TVScreen goes to addFloatingScreen and NewTVScreen goes to
     * addRoomLuckGift. Any other type is ignored even when parsing succeeded.
     */
    override fun addFloatScreen(content: String, type: Int) {
        val screen: BeanTVScreen? =
            if (TextUtils.isEmpty(content)) null else try {
                Gson().fromJson<BeanTVScreen>(
                    content,
                    object : TypeToken<BeanTVScreen>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        if (screen != null) {
            if (type == TipType.TVScreen.type) {
                FloatingScreenManager.getInstance().addFloatingScreen(screen)
            } else if (type == TipType.NewTVScreen.type) {
                FloatingScreenManager.getInstance()
                    .addRoomLuckGift(
                        screen
                    )
            }
        }
    }

    override fun addTvScreen(content: String) {
        // Parsing follows the same rules as addFloatScreen: empty or malformed content posts
        // nothing, and a parsed item is posted for the voice chat UI to observe.
        val item: TvItem? = if (TextUtils.isEmpty(content)) null else try {
            Gson().fromJson<TvItem>(
                content, object : TypeToken<TvItem>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (item != null) {
            VoiceChatEvent.addTvScreen().postValue(item)
        }
    }

    override fun getNowVoiceRoomId(): Long {
        // The id comes from VoiceChatHelper's live state, not from the cached own-room info that
        // getMyRoomInfo returns.
        return VoiceChatHelper.getInstance().voiceChatId
    }

    override fun clearSticker() {
        StickerUtils.reset()
    }

    override fun createFamilyVoiceChatRoom(context: Context, familyId: Long) {

    }

    override fun init(context: Context?) {
    }
}
