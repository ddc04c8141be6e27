/*
 * Shows a notice that a voice room was banned and closes the voice chat screens behind it. go
 * passes the room id and room name as intent extras. initUI builds the styled message from them
 * and shows the appeal button only for the user's own room. It then finishes the voice chat
 * activity and every activity listed ahead of it, except this one.
 */
package com.obnetra.gochat.module.dating.ui.voice

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.extraValue
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ActivityVoiceRoomBanBinding
import com.obnetra.gochat.module.dating.utils.MyDatingRoomUtils
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatFloatHelper
import com.tencent.mars.xlog.Mloger
import org.jetbrains.anko.startActivity

class VoiceRoomBanActivity : BaseActivity<ActivityVoiceRoomBanBinding>() {

    companion object {
        fun go(context: Context, roomId: Long, value: String?) {
            context.startActivity<VoiceRoomBanActivity>("extraId" to roomId, "extraValue" to value)
        }
    }

    override fun initUI() {
        // A missing or non-string name becomes empty, so the message still shows with only its
        // fixed text.
        val roomName: String = (intent.extraValue as? String) ?: ""
        val roomId:Long = intent.extraId as Long
        VoiceChatFloatHelper.close()
        // Builds three spans: a grey prefix and line break, then the room name in the pure text
        // color, then a grey ending.
        SpanUtils.with(binding.tvRoomInfo)
            .append(string(R.string.dating_room_ban_pre) + "\n")
            .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4))
            .append(roomName)
            .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color))
            .append(" " + string(R.string.dating_room_ban_end))
            .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color4))
            .create()

        //只在我的房间显示
        binding.tvAppeal.visibleOrGone(MyDatingRoomUtils.getInstance().myDatingVoiceRoomId == roomId)

        binding.tvAppeal.setOnDebouncedClickListener {
            val appeal = AroHelper.Report.getAppealService()
            // If the appeal service is null, the click does nothing.
            appeal?.goAppealActivity(roomId, "",this,2)
        }

        finishVoiceChat()
    }

    private fun finishVoiceChat() {
        mLaunch(mMain) {
            // Acts only when a VoiceChatActivity is in the activity list. Otherwise no activity is
            // finished.
            ActivityUtils.getActivityList().find { it is VoiceChatActivity }
                ?.also {
                    // Collects the activities listed before the first VoiceChatActivity. This ban
                    // screen is filtered out so it stays open while the others close.
                    val activities = ActivityUtils.getActivityList().takeWhile { it !is VoiceChatActivity }
                    Mloger.D(activities.toString())
                    activities
                        .filter { it !is VoiceRoomBanActivity }
                        .forEach { it.finish() }
                    // Finally finishes the VoiceChatActivity itself by class, after the activities
                    // ahead of it.
                    ActivityUtils.finishActivity(VoiceChatActivity::class.java)
                }
        }
    }
}
