package com.obnetra.gochat.module.dating.utils.voice

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.utils.voice.room.AbsInterVoiceRoom
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 用户上/下麦
 */
internal suspend fun changeMicUpOrDown(
        helper: VoiceChatHelper,
        isUp: Boolean,
        contactId: Long,
        micId: Int,
        extData: JSONObject,
        hot: Long,
) {
    // Going down replaces the seat with a new bean that keeps only micId. This drops the previous
    // user, hot value and sticker.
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

    // The user is already on another seat, so the local list is out of step. A full refresh
    // replaces the patch to avoid a duplicate seat.
    val findMicPosByUserId = helper.findMicPosByUserId(contactId)
    if (findMicPosByUserId != null) {
        Mloger.d("上麦数据异常,麦上已有此人  强刷麦位")
        helper.refreshMic()
        return
    }

    // The seat is checked before the IO contact lookup, so an unknown micId skips the query.
    val pos = helper.findMicPosByMicId(micId) ?: return
    //寻找好友信息
    val info: BeanContactInfo? = withContext(Dispatchers.IO) {
        MessageClient.getInstance().contactManager().getContactById(contactId)
    }

    // extData is merged into the contact info before it is placed on the seat.
    VoiceChatUtils.refreshUserInfo(info, extData)
    helper.micList[pos].let {
        it.info = info?.user
        it.posInfo.let {
            it.id = micId
        }
        it.hot = hot
    }
    helper.absVoiceRoom?.let {
        if (it is AbsInterVoiceRoom) {
            // The room is told only about going up, after the seat is filled.
            it.receiveMicUpOrDown(true, helper.micList[pos])//上麦执行一次
        }
    }
    if (contactId == UserInfoUtils.getInstance().userId) {
        helper.agoraClient?.changeMic(true)
        helper.changeSelfMicState(true, micId)
        VoiceChatEvent.refreshInputViewEvent().postValue(null)
    }
    VoiceChatEvent.refreshMicEvent().postValue(null)
}
