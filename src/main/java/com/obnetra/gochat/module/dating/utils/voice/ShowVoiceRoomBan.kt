/*
 * Opens VoiceRoomBanActivity from the topmost activity, passing the config's roomId and the msg
 * text of the join reply result, so the ban screen can show that server message.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply
import com.obnetra.gochat.module.dating.ui.voice.VoiceRoomBanActivity

internal fun VoiceChatHelper.GoVoiceChatConfig.showVoiceRoomBan(
    result: BeanResult<BeanVoiceRoomJoinReply>
) {
    VoiceRoomBanActivity.go(ActivityUtils.getTopActivity(), roomId, result.msg)
}
