/*
 * Opens a new VoiceChatActivity after a room join. From another screen, it finishes any open
 * VoiceChatActivity and the activities listed ahead of it. From the room screen itself, it
 * finishes that screen. It then starts a new room screen, has the helper finish other activities
 * and clears the join flag.
 */
package com.obnetra.gochat.module.dating.utils.voice

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import com.tencent.mars.xlog.Mloger

class GoHeadLinesRoomJoinedAction(
    private val context: Context,
    private val helper: VoiceChatHelper,
) {
    suspend operator fun invoke() {
        if (context !is VoiceChatActivity) {
            var targetActivity: Activity? = null
            val list = ActivityUtils.getActivityList()
            for (activity in list) {
                if (activity is VoiceChatActivity) {
                    targetActivity = activity
                    break
                }
            }
            if (targetActivity != null) {
                // Only activities listed before the first VoiceChatActivity are finished; those
                // after it stay open.
                val activitys = ActivityUtils.getActivityList().takeWhile {
                    it !is VoiceChatActivity
                }
                Mloger.D("$activitys")
                activitys.forEach {
                    it.finish()
                }
                //关掉VoiceChatActivity
                ActivityUtils.finishActivity(VoiceChatActivity::class.java)
            }

        } else {
            // The caller is the room screen itself, so it is closed and then replaced by the new
            // one.
            context.finish()
        }
        Intent(context, VoiceChatActivity::class.java).run {
            context.startActivity(this)
        }
        helper.finishOtherActivity()
        helper.isJoinRoomIng = false
    }
}
