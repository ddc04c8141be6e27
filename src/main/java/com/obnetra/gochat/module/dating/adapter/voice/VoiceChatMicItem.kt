/*
 * Binds one seat's BeanVoiceChatMic to its views each time convert is called, drawing either an
 * empty or locked seat or the occupant's avatar, name, heat, mute, owner mark, speaking ripple,
 * sticker and offline countdown. The item keeps the last mic, occupant id, sticker url and
 * countdown end time between calls. A repeated convert therefore reloads the avatar, the sticker
 * image or the timer only when that input changed. The avatar click listener is set once in init
 * and reads whichever mic convert stored last.
 */
package com.obnetra.gochat.module.dating.adapter.voice

import android.os.CountDownTimer
import android.view.View
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatWheatBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

/**
 * 单个麦位的视图：头像、昵称、热值、静音、锁麦、房主标识、说话波纹、麦上表情和离线倒计时。
 * view 是麦位的根视图，用来取麦位在屏幕上的位置。
 */
class VoiceChatMicItem(private val binding: ItemVoiceChatWheatBinding) {

    val view: View get() = binding.root

    /** 麦位布局类型(RoomMicType 的值) */
    var micItemStyle: Int = 0

    /**
     * Called with the mic last given to convert; clicks before the first convert do nothing.
     */
    var onItemClickListener: ((BeanVoiceChatMic) -> Unit)? = null

    private var mic: BeanVoiceChatMic? = null
    /**
     * Null while the seat is empty, so the next occupant always triggers an avatar and ripple
     * load.
     */
    private var userId: Long? = null
    private var stickerUrl: String = ""
    private var countDownTimer: CountDownTimer? = null
    /**
     * End time of the running countdown, 0 when none; setCountDown compares against it to avoid
     * restarting the timer.
     */
    private var countDownEndTime = 0L

    init {
        binding.cusAvatar.setOnDebouncedClickListener {
            mic?.let { onItemClickListener?.invoke(it) }
        }
    }

    fun convert(mic: BeanVoiceChatMic) {
        this.mic = mic
        val posInfo = mic.posInfo
        setPosition(posInfo.id)
        val info = mic.info
        if (info == null) {
            // 空麦位：锁麦或空位图标
            userId = null
            // 离开遮罩只用于麦上用户暂离
            binding.cusAvatar.setMicStatus(true)
            binding.cusAvatar.setPendantHide()
            binding.cusAvatar.hideTop()
            binding.cusAvatar.loadAvatarRes(if (posInfo.lock) R.drawable.icon_mic_lock_white else R.drawable.icon_mic_normal_empty)
            binding.ivLock.visibility = if (posInfo.lock) View.VISIBLE else View.GONE
            binding.tvName.setText(posInfo.id.toString())
            binding.tvHot.gone()
            binding.ivMicrophone.gone()
            binding.ivRoomMaster.gone()
            binding.soundRipple.setSoundVisibility(false)
            setSticker("")
            // Passing 0 cancels any timer left from a previous occupant and hides the countdown.
            setCountDown(0)
            return
        }
        binding.ivLock.gone()
        binding.cusAvatar.setMicStatus(!posInfo.leave)
        // 换人时才重新加载头像和波纹
        if (userId != info.id) {
            userId = info.id
            binding.cusAvatar.loadAvatarAndPendant(info)
            binding.soundRipple.setSoundRipple(info)
        }
        val topThree = VoiceChatHelper.getInstance().getTopRightThree()
        // indexOfFirst gives -1 for a user outside the top three, so level is 0; the first entry
        // gives 1, the third gives 3.
        val level = topThree.indexOfFirst { it.userId == info.id } + 1
        binding.cusAvatar.setTopDecoration(level, info.item?.micCap)
        binding.tvName.setNicknameText(info)
        binding.tvHot.visible()
        binding.tvHot.text = mic.hot.toString()
        binding.ivRoomMaster.visibility = if (VoiceChatHelper.getInstance().ownerId == info.id) View.VISIBLE else View.GONE
        // 静音时显示闭麦图标，不播说话波纹
        if (posInfo.isMicMute) {
            binding.ivMicrophone.visible()
            binding.ivMicrophone.setImageResource(R.drawable.icon_voice_chat_wheat_microphone_stop)
        } else {
            binding.ivMicrophone.gone()
        }
        // The ripple plays only for a speaker who is neither muted nor away; otherwise it is
        // stopped and hidden.
        if (posInfo.isSpeaking && !posInfo.isMicMute && !posInfo.leave) {
            binding.soundRipple.setSoundVisibility(true)
            binding.soundRipple.playSoundWaveAnim()
        } else {
            binding.soundRipple.stopSoundWaveAnim()
            binding.soundRipple.setSoundVisibility(false)
        }
        setSticker(mic.stickerUrl)
        setCountDown(if (posInfo.offline) posInfo.offlineCountdownEndTime else 0)
    }

    /**
     * 麦位序号：1-20 用序号图，其它(如嘉宾位)用文字
     */
    private fun setPosition(id: Int) {
        // Seat id 1 maps to index 0 and ic_mic_pos_1, and id 20 maps to the last image; id 0 or 21
        // falls outside the list and is shown as text.
        val res = POSITION_RES.getOrNull(id - 1)
        if (res != null) {
            binding.ivPosition.visible()
            binding.ivPosition.setImageResource(res)
            binding.tvPosition.gone()
        } else {
            binding.ivPosition.gone()
            binding.tvPosition.visible()
            binding.tvPosition.text = id.toString()
        }
    }

    private fun setSticker(url: String) {
        // An unchanged url returns early, so Glide does not reload the same sticker on every
        // convert.
        if (url == stickerUrl) return
        stickerUrl = url
        if (url.isEmpty()) {
            binding.ivSticker.stopAnimation()
            binding.ivSticker.setImageDrawable(null)
            binding.ivSticker.gone()
        } else {
            binding.ivSticker.visible()
            GlideApp.with(binding.ivSticker).load(url).into(binding.ivSticker)
        }
    }

    /**
     * 麦上用户离线时显示剩余秒数，到时隐藏
     */
    private fun setCountDown(endTime: Long) {
        // The same end time as the running timer keeps that timer; a new end time cancels the old
        // timer before any new one starts.
        if (endTime == countDownEndTime) return
        countDownEndTime = endTime
        countDownTimer?.cancel()
        countDownTimer = null
        // Remaining time is measured on the server clock. For example, an endTime 30,500 ms ahead
        // shows "30", because the division truncates, and then ticks down each second.
        val left = endTime - MTimeUtils.getServerMillis()
        if (endTime <= 0 || left <= 0) {
            binding.ftDownTime.gone()
            return
        }
        binding.ftDownTime.visible()
        binding.tvDownTime.text = (left / 1000).toString()
        countDownTimer = object : CountDownTimer(left, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvDownTime.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                // countDownEndTime stays set, so a later convert with the same end time does not
                // show the countdown again.
                binding.ftDownTime.gone()
            }
        }.start()
    }

    companion object {
        /**
         * Twenty images, indexed by seat id minus one in setPosition.
         */
        private val POSITION_RES = intArrayOf(
            R.drawable.ic_mic_pos_1, R.drawable.ic_mic_pos_2, R.drawable.ic_mic_pos_3, R.drawable.ic_mic_pos_4,
            R.drawable.ic_mic_pos_5, R.drawable.ic_mic_pos_6, R.drawable.ic_mic_pos_7, R.drawable.ic_mic_pos_8,
            R.drawable.ic_mic_pos_9, R.drawable.ic_mic_pos_10, R.drawable.ic_mic_pos_11, R.drawable.ic_mic_pos_12,
            R.drawable.ic_mic_pos_13, R.drawable.ic_mic_pos_14, R.drawable.ic_mic_pos_15, R.drawable.ic_mic_pos_16,
            R.drawable.ic_mic_pos_17, R.drawable.ic_mic_pos_18, R.drawable.ic_mic_pos_19, R.drawable.ic_mic_pos_20
        ).toList()
    }
}
