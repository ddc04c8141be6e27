/*
 * Appends a "shared the room" line to the bubble text that the caller builds with SpanUtils. It
 * names the room type from the share mode and then adds a rounded, clickable tag. Tapping the tag
 * posts a room-share notify event.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomShare
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.voice.message.span.RadiusBackgroundSpan
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding

/**
 * 分享房间
 */
class VCShareMessageItem(imMessage: MOMessage, val beanVoiceRoomShare: BeanVoiceRoomShare?) :
    BaseVCMessageItem(imMessage) {

    override fun showBubble(
        context: Context,
        binding: ItemVoiceChatMsgBinding,
        spanUtils: SpanUtils,
        position: Int
    ) {
        // With no share data, nothing is appended and the caller's text is left unchanged.
        if(beanVoiceRoomShare == null) return
        // Mode 2 and mode 3 have their own room names. Every other mode value falls back to the
        // chat-room name.
        val modelName = when (beanVoiceRoomShare!!.mode) {
            2  ->    string(R.string.dating_paipai_room)
            3 ->   string(R.string.dating_heartbeat_room)
            else -> string(R.string.dating_chat_lts)
        }

        // SpanUtils applies each styling call to the segment appended just before it. So the
        // colour and 13-pixel size belong to the shared text, while the 11-pixel size, rounded
        // background and click handler belong only to the share tag. Reordering these calls would
        // move the styles onto other segments.
        spanUtils.append(string(R.string.dating_share_le) + modelName)
            .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90))
            .setFontSize(ppx(13))
            .appendSpace(ppx(3))
            .append(context.getString(R.string.voice_room_message_share))
            .setFontSize(ppx(11))
            .setSpans(
                RadiusBackgroundSpan(
                    color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90),
                    color(com.obnetra.gochat.lib.common.R.color.white_ffffff_10),
                    ppx(10)
                )
            )
            .setClickSpan(
                color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90),
                false
            ) {
                // The posted value is an empty string; listeners react to the event itself, not to
                // what it carries.
                VoiceChatEvent.voiceRoomShareNotify().postValue("")
            }
            .appendSpace(ppx(0.5f))
    }
}
