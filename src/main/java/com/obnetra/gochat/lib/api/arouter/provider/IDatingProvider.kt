/*
 * Declares an ARouter service for voice chat rooms. It covers joining, leaving and querying the
 * current room, owner and manager checks, screen effects, game-table setup and live previews.
 * Calls that return BeanResult, and the dialog check, are suspend functions, so they must run
 * inside a coroutine. Lookups such as getNowVoiceRoomId and getMyRoomInfo are plain calls.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserOnlineRoomReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.api.arouter.bean.GameTableCreateConfigReply
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomInfoReply
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomOnlineUserReply
import com.obnetra.gochat.lib.framework.https.BeanResult

import java.util.ArrayList

interface IDatingProvider:IProvider {
    fun checkVoiceChatIng(): Boolean

    /**
     * The dialog check suspends and returns a Boolean, so the caller waits for the outcome before
     * going on.
     */
    suspend fun checkVoiceChatIngDialog(
        context: Context,
        content: String,
        confirm: String
    ): Boolean

    /**
     * isReq defaults to true, so a bare call passes true.
     */
    suspend fun leaveNowVoiceRoom(isReq: Boolean = true)
    fun quitVoiceChat()
    fun getNowVoiceRoomId(): Long
    fun getNowVoiceRoomType(): Int
    fun goMyVoiceRoom()

    suspend fun checkUserInRoom(userId: Long): BeanResult<BeanUserOnlineRoomReply>

    /**
     * token and back are optional. When back is given, it receives an Int type.
     */
    fun goVoiceChat(context: Context, voiceChatId: Long, type: Int, token: String? = null, back:((type: Int)->Unit)?=null)
    suspend fun getRoomOnlineMember(roomId: Long,):BeanResult<VoiceRoomOnlineUserReply>

    suspend fun requestMyRoomInfo(userId: Long): BeanResult<VoiceRoomInfoReply>

    /**
     * The return type is nullable, so callers must handle a null room info.
     */
    fun getMyRoomInfo(): BeanVoiceChatInfo?

    fun checkIsOwner(): Boolean

    fun checkIsOwnerOrManager(): Boolean

    fun interruptKeyboardListen(type: Boolean)

    fun clearSticker()

    fun createFamilyVoiceChatRoom(context: Context, familyId: Long)
    fun stopAgoraClient()
    fun stopOrResumeRTCClient(enable: Boolean)

    /**
     * 浮窗后退到聊天房间界面
     */
    fun floatVoiceRoom()
    fun createDatingRoomWithCheckMyRoom(context: Context)

    /**
     * 获取麦上用户id
     */
    fun getMicUserIdList(): List<Long> = ArrayList()
    fun addFloatScreen(content:String, type:Int)
    fun addTvScreen(content:String)
    /**
     * The function returns Unit, so the optional successCallback is the only way a
     * GameTableCreateConfigReply reaches the caller.
     */
    fun getGameTableCreateConfig(
        roomId: Long, successCallback: ((data: GameTableCreateConfigReply) -> Unit)? = null
    )

    suspend fun requestGameList()
    /**
     * All three parameters are optional. errorCallback defaults to null, so a bare call gets no
     * error notice.
     */
    suspend fun upWheat(micId: Int? = null, showLoading: Boolean = true,errorCallback:(()->Unit)?=null)
    /**
     * This is not a suspend function. The result comes back only through successCallback, as the
     * id and an online flag.
     */
    fun subscribeLivePreview(context: Context,
                             id: Long,
                             unSubscribe: Boolean,
                             successCallback: ((id: Long, online: Boolean) -> Unit)? = null)
    fun getFamilyRoomFragment(familyId: Long): Fragment
}
