/*
 * Drives the bottom button bar of a voice chat room. Visibility, selection and spacing of its
 * buttons follow the music player state and a bottom-button state that the shared VoiceChatHelper
 * hands to a callback. Clicks are passed on to mChatView, so it must be set before taps open
 * anything. refreshViewState recomputes the whole bar on each call.
 */
package com.obnetra.gochat.module.dating.widget.voice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.databinding.ViewVoiceChatBottomBinding
import com.obnetra.gochat.module.dating.utils.DatingTrack
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.message.widgets.voicechat.VoiceChatView
import com.valtador.lib.music.utils.MusicHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener

class VoiceChatBottomView(context: Context, attr : AttributeSet?) : LinearLayout(context, attr) {

    private val voiceChatHelper by lazy {
        VoiceChatHelper.getInstance()
    }

    private val binding = ViewVoiceChatBottomBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Receives every button action; while it is null, taps do nothing except the gift tracking
     * event.
     */
    var mChatView:VoiceChatView? = null

    val ivGameMore by lazy {
        binding.ivGameMore
    }

    init {
        initClick()
        //输入框支持表情
        EmojixUtils.wrapView(binding.btContent)
    }

    fun refreshViewState(){
        //统计可见按钮数量,用于决定按钮间距
        var visibleCount = 0
        // Background is white while the player panel is shown and gray otherwise; the button also
        // stays visible while music plays with the panel hidden.
        binding.fltMusic.setBackgroundResource(if (MusicHelper.isShowMusicPlayer()) R.drawable.oval_white else R.drawable.oval_gray_3d4d49_50)
        binding.fltMusic.visibleOrGone(MusicHelper.isShowMusicPlayer() || MusicHelper.isNowPlay())
        // The static icon and the playing animation are shown exclusively, both chosen by
        // isNowPlay.
        binding.ivMusic.visibleOrGone(!MusicHelper.isNowPlay())
        binding.lottieMusic.visibleOrGone(MusicHelper.isNowPlay())
        visibleCount +=if (binding.fltMusic.isVisible) 1 else 0
        // The total already holds the music button, and the margin is applied inside this
        // callback, so it also counts the microphone flag and the shown mic-apply container.
        voiceChatHelper.getBottomBtnState {
            binding.ivMicrophone.visibleOrGone(it.microphoneVisible)
            binding.ivMicrophone.isSelected = it.microphoneSelect
            visibleCount +=if (it.microphoneVisible) 1 else 0

            // fltMicApply's visibility is not changed in this method, so whatever state it already
            // has is counted.
            visibleCount +=if (binding.fltMicApply.isVisible) 1 else 0

            binding.tvMicApplyCount.visibleOrGone(it.micApplyCount>0)
            // Counts above 99 become null so the elvis gives "99+": 150 shows "99+", 42 shows
            // "42", and 0 hides the badge.
            binding.tvMicApplyCount.text = (if (it.micApplyCount>99) {null} else it.micApplyCount)?.toString()?:"99+"

            binding.ivMute.visible()
            binding.ivMute.isSelected = it.speakerMuteSelect
            binding.ivGift.visible()
            binding.ivFace.visibleOrGone(it.faceVisible)

            // With all three of music, microphone and mic-apply visible the gap is 4, otherwise 6
            // (for 0 to 2 visible), before ppx conversion.
            val marginStart = if (visibleCount == 3) 4 else 6
            binding.fltMusic.setMarginStart(marginStart.ppx())
            binding.ivMicrophone.setMarginStart(marginStart.ppx())
            binding.fltMicApply.setMarginStart(marginStart.ppx())
            binding.ivMute.setMarginStart(marginStart.ppx())
            binding.ivGift.setMarginStart(marginStart.ppx())
        }
    }
    //动态设置marginStart
    fun View.setMarginStart(margin:Int){
        // The cast resolves to LinearLayout.LayoutParams and throws if the child's params are
        // another type; reassigning them makes the view lay out again.
        val layoutParams = layoutParams as LayoutParams
        layoutParams.marginStart = margin
        this.layoutParams = layoutParams
    }


    private fun initClick(){
        //点击送礼
        binding.ivGift.setOnDebouncedClickListener {
            // Tracking runs before the null-safe call, so it is recorded even without a chat view.
            DatingTrack.sendGiftBtnClick(voiceChatHelper.currentProgress(),voiceChatHelper.voiceRoomType)
            mChatView?.showGiftDialog()
        }
        //点击mic按钮
        binding.ivMicrophone.setOnDebouncedClickListener {
            mChatView?.changeMicrophoneState()
        }
        //点击弹窗输入内容
        binding.btContent.setOnClickListener {
            mChatView?.showSoftInput()
        }
        //上麦申请
        binding.tvWheatApply.setOnDebouncedClickListener {
            mChatView?.showApplyUpMicDialog()
        }
        //静音
        binding.ivMute.setOnDebouncedClickListener {
            mChatView?.setSpeakerMute()
        }
        //点击音乐
        binding.fltMusic.setOnDebouncedClickListener {
            mChatView?.showMusicPlayer()
        }
        //点击表情
        binding.ivFace.setOnDebouncedClickListener {
            mChatView?.showStickerDialog()
        }
    }
    //设置初始的显示内容
    fun setText(str:String){
        binding.btContent.text = str
    }
}
