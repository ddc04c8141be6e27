package com.obnetra.gochat.module.dating.utils.voice

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用户离开/归来改变麦位状态
 */
internal suspend fun changeMicLeaveOrReturn(
        helper: VoiceChatHelper,
        isLeave: Boolean,
        micId: Int,
        contactId: Long,
) {


    // Leaving keeps the seat's user info and only marks the seat as away and silent.
    if (isLeave) {
        val pos = helper.findMicPosByMicId(micId) ?: return
        val bean = helper.micList[pos]
        bean.posInfo.let {
            it.id = micId
            it.leave = true//麦位离开
            it.speaking = false//麦位说话暂停
        }
        // When the local user steps away, the local mic is turned off and the mute flag and input
        // view are reset.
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
    helper.micList[pos].let {
        it.info = info?.user
        it.posInfo.let {
            it.id = micId
            it.leave = false
            it.offline = false
            it.speaking = false
            it.micMute = false
        }
    }
    if (contactId == UserInfoUtils.getInstance().userId) {
        // A returning user starts unmuted. This flag is then sent to the audio engine below.
        helper.isMuteMicrophone = false
        helper.agoraClient?.changeMic(true)
        helper.changeSelfMicState(true, micId)
        helper.agoraClient?.setEnableSpeakerphone()//打开扬声器
        helper.agoraClient?.muteLocalAudioStream(helper.isMuteMicrophone)//按当前状态设置麦克风静音
        VoiceChatEvent.refreshInputViewEvent().postValue(null)
    }

    VoiceChatEvent.refreshMicEvent().postValue(null)
}
