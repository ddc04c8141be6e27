/*
 * Builds the list of people a gift can be sent to from an online-user reply and posts it to
 * giftState. Occupied mic seats come first, then VIPs, then ordinary users. An online user is
 * skipped when a mic seat already holds the same id. A failed or empty reply posts the code and
 * message instead.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomOnlineUserReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

internal class GiftUsersResultHandler(
    private val model: VoiceChatViewModel,
    private val giftId: Long?
) : suspend (BeanResult<VoiceRoomOnlineUserReply>) -> Unit {

    override suspend fun invoke(result: BeanResult<VoiceRoomOnlineUserReply>) {
        if (result.ok && result.data != null) {
            val data = ArrayList<BeanVoiceChatMic>()
            //首先添加麦上用户
            val micData = VoiceChatHelper.getInstance().micData
            //移除麦上没有用户的数据
            micData.removeAll { it.info == null }
            data.addAll(micData)
            //添加vip用户（排除重复数据）
            result.data?.vips?.let { beanOnlineUsers ->
                //移除麦上已经存在的用户
                beanOnlineUsers.removeAll { user -> micData.any { it.info?.id == user.id } }
                //生成麦上用户对象
                data.addAll(beanOnlineUsers.map { BeanVoiceChatMic(info = it) })
            }
            //添加普通用户（排除重复数据）
            result.data?.users?.let { beanOnlineUsers ->
                beanOnlineUsers.removeAll { user -> micData.any { it.info?.id == user.id } }
                data.addAll(beanOnlineUsers.map { BeanVoiceChatMic(info = it) })
            }
            // Example: mic seats A, empty and B, with vips [B, C] and users [D], post [A, B, C,
            // D]. giftId is passed through unchanged.
            model.giftState.postValue(GiftState.GetSendUserSuss(data, false, giftId))
        } else {
            model.giftState.postValue(GiftState.GetSendUserFail(result.code, result.msg))
        }
    }
}
