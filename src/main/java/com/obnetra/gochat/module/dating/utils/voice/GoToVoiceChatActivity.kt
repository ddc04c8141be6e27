package com.obnetra.gochat.module.dating.utils.voice

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity

internal fun VoiceChatHelper.goToVoiceChatActivity(context: Context) {
    // Closes any existing VoiceChatActivity so only the new one remains.
    ActivityUtils.finishActivity(VoiceChatActivity::class.java)
    val intent = Intent(context, VoiceChatActivity::class.java)
    // Needed because context may not be an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
    finishOtherActivity()
}
