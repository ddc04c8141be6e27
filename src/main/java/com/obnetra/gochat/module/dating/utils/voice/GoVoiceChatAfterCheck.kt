/*
 * Opens the voice room through helper.openVoiceRoom only when VoiceChatUtils.checkIsCallIngDialog
 * returns true; otherwise it passes 0 to the optional back callback.
 */
package com.obnetra.gochat.module.dating.utils.voice

import android.content.Context

suspend fun VoiceChatHelper.GoVoiceChatConfig.goVoiceChatAfterCheck(
    context: Context, helper: VoiceChatHelper
) {
    if (!VoiceChatUtils.checkIsCallIngDialog(context)) {
        back?.invoke(0)
        return
    }
    helper.openVoiceRoom(context, this)
}
