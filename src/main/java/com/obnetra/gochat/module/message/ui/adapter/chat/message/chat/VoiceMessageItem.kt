/*
 * Shows a voice chat message in a list row. It builds an AudioView inside the bubble, sends taps
 * to the shared AudioOrderPlayer and redraws the play or stop state in place. init reads the voice
 * body, and copyContentFrom carries audioStatus and localPath over from an older item. show sets
 * the status indicators, showBubble creates and wires the AudioView, and checkPayload updates that
 * view for a "refresh_voice_status" payload without rebuilding it. onStopPlay, onCompletePlay and
 * setProgress act on whichever AudioView showBubble last stored in avBubble.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.obnetra.audio.audio_player.MWAudioPlayer
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.chat.model.MOVoiceMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.utils.AudioOrderPlayer
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout
import com.obnetra.gochat.module.message.widgets.chat.audio.AudioView
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger
import com.valtador.props.utils.PropsManager
import kotlinx.coroutines.Dispatchers

/**
 * @Description      描述:聊天记录语音消息
 */
class VoiceMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {
    /**
     * The status values are distinct powers of two, but audioStatus is only compared by equality,
     * so it holds one of them at a time.
     */
    companion object {
        /* 语音索引，未读或者已读 */
        const val AUDIO_HAS_READ = "audio_has_read"
        /**
         * 0 正常
         * VOICE_DOWNLOAD 下载中
         */
        const val VOICE_NORMAL = 0

        const val VOICE_DOWNLOAD = 0X01

        /* 播放中 */
        const val VOICE_PLAYING = 0X02

        /* 失败 */
        const val VOICE_FAIL=0X04

    }

    /**
     * show reads this to set the status indicators, and checkPayload and showBubble read it to
     * decide whether the wave animation runs.
     */
    var audioStatus: Int = VOICE_NORMAL
        set(value) {
            field = value
            Mloger.D("语音动画 $this" + "状态" + value)
        }
    private var avBubble: AudioView? = null

    /**
     * This holds a second path for isPlaying to check. It is set only when remoteUrl is not a
     * network URL.
     */
    private var localPath: String? = null

    var messageBody: MOVoiceMessageBody? = null

    /**
     * setProgress updates this and onCompletePlay resets it to 0. onStopPlay alone leaves it as it
     * is.
     */
    var durationProgress: Long = 0L

    init {
        messageBody = imMessage.body as? MOVoiceMessageBody
        localPath = if (!URLUtil.isNetworkUrl(messageBody?.remoteUrl)) messageBody?.remoteUrl else null

    }



    override fun copyContentFrom(old: BaseMessageItem) {
        super.copyContentFrom(old)
        // Only another VoiceMessageItem has status and path to copy, so the playing state and
        // local path carry over to the new item.
        if (old is VoiceMessageItem) {
            audioStatus = old.audioStatus
            Mloger.D("old.localPath   ${old.localPath}")
            localPath = old.localPath
        }
    }

    override fun show(holder: ViewHolder) {
        super.show(holder)
        // Status views are fetched only for rows where isTo is false. Otherwise ivStatus is null
        // and every branch below skips its views.
        val ivStatus = if (!isTo) {
            holder.getView(R.id.iv_status) as ImageView
        } else null
        val flStatus = holder.getView(R.id.fl_status) as FrameLayout
        val pbSending = holder.getView(R.id.pb_sending) as ProgressBar?
        when (audioStatus) {
            // While downloading, the status frame shows the spinner in place of the status icon.
            VOICE_DOWNLOAD -> {
                if (!isTo) {

                    flStatus.visible()
                    pbSending?.visible()

                    ivStatus?.gone()
                }
            }

            VOICE_PLAYING -> {
                if (!isTo) {
                    pbSending?.gone()
                    flStatus.gone()
                    ivStatus?.gone()
                }
            }
            // Normal and failed states only hide the spinner and leave flStatus and ivStatus
            // untouched here.
            VOICE_NORMAL, VOICE_FAIL ->{
                if (!isTo) {
                    pbSending?.gone()
                }  }
        }
        val clBubble = holder.getView(R.id.cl_bubble) as ChatBubbleLayout
        val ivBubble = holder.getView(R.id.iv_bubble) as ImageView
        val ivLeftTop = holder.getView(R.id.iv_decor_left_top) as ImageView
        val ivLeftBottom = holder.getView(R.id.iv_decor_left_bootom) as ImageView
        val ivRightTop = holder.getView(R.id.iv_decor_right_top) as ImageView
        val ivRightBottom = holder.getView(R.id.iv_decor_right_bottom) as ImageView

        // With propsReply set, the background resource is cleared so the decoration images loaded
        // by PropsManager form the bubble.
        if (propsReply != null){
            clBubble.setBackgroundResource(0)
            PropsManager.instance.loadMessageBubble(ivBubble,ivLeftTop,ivRightTop,ivLeftBottom,ivRightBottom,propsReply,isTo)
        }else{
            setDefaultBubble(clBubble,ivBubble,ivLeftTop,ivLeftBottom,ivRightTop,ivRightBottom)
        }

    }

    override fun checkPayload(
        context: Context, bubbleParent: ChatBubbleLayout,
        position: Int, payloads: List<Any>?,
    ): Boolean {
        // Only the first payload is checked. A "refresh_voice_status" payload updates the existing
        // AudioView and returns false without calling the base method.
        if (!payloads.isNullOrEmpty() && "refresh_voice_status" == payloads[0]) {
            // If the first child is not an AudioView, nothing is changed for this payload.
            val childAt = bubbleParent.getChildAt(0)
            if (childAt is AudioView) {
                val status = audioStatus
                if (status == VOICE_PLAYING) {
                    Mloger.D("语音动画 动画开始$status bubbleParent ${bubbleParent.isShown()}")
                    childAt.viewStart()
                } else {
                    // Every status other than playing, including download and fail, stops the
                    // animation and resets the shown duration.
                    childAt.viewStop()
                    childAt.resetDuration()
                }
            }
            return false
        }
        // Any other refresh drops the stored AudioView before the base handling runs.
        avBubble = null
        return super.checkPayload(context, bubbleParent, position, payloads)
    }

    override fun showBubble(
        context: Context, holder: ViewHolder,
        position: Int, payloads: List<Any>?,
    ) {
        val clBubble = holder.getView(R.id.cl_bubble) as ChatBubbleLayout
        // The colour comes from propsReply, with white as its fallback. Without propsReply it is
        // white when isTo is true and the theme text colour otherwise.
        val bubbleColor = if (propsReply != null) {
            propsReply!!.parseBubbleColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff))
        } else {
            Mloger.d("加载聊天气泡:无 type:${imMessage.msgType}")
            if (isTo) {
                color(com.obnetra.gochat.lib.common.R.color.white_ffffff)
            } else {
                color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1)
            }
        }
        avBubble = AudioView(context, !isTo).apply {
            setWaveColor(bubbleColor)
            setTvProgressColor(bubbleColor)
            isEnabled = true
            setAudioListener(object : AudioView.OnAudioListener {
                override fun onAudioControlClicked(play: Boolean, position: Long) {
                    // Group chats are always tracked. Other conversations are tracked only when
                    // isTo is false.
                    if (imMessage.conversationType == MOConversationType.GroupChat) {
                        MessageTrack.groupMessageDetailMessageContentClick("音频")
                    } else {
                        if (!isTo) {
                            MessageTrack.messageDetailMessageContentClick("音频")
                        }
                    }
                    // A play request is ignored during an RTC call. A stop request halts the
                    // shared player instead of pausing at a position.
                    if (play) {
                        //播放
                        if (ProHelper.getCall().isRtcCallIng()) return
                        playOrResume(position)
                    } else {
                        AudioOrderPlayer.instance.stop()
                    }
                }

            })
            setOnLongClickListener { clBubble.performLongClick() }
        }

        // A new AudioView is appended on each call.
        clBubble.addView(avBubble)
        // If the content cannot be parsed into a voice, neither the size nor the click listener is
        // set.
        val audio = MsgModelUtils.getMessageToVoice(imMessage.content)

        // pass 101: voice message failed review
        audio?.let { voice ->
            if (voice.pass != 101) {
                // A normal voice is 83×46 dp. Its duration in milliseconds is divided down to
                // whole seconds, so 3500 ms shows as 3. The animation runs only when audioStatus
                // is VOICE_PLAYING.
                avBubble!!.refreshNorUI()
                avBubble!!.layoutParams = LinearLayout.LayoutParams(dpx(83f), dpx(46f))
                avBubble!!.setDuration(voice.duration / 1000L)
                avBubble!!.playAnimation(audioStatus == VOICE_PLAYING)
            } else {
                // pass 101 gets a wider 132 dp error view, and taps on it do nothing.
                avBubble!!.layoutParams = LinearLayout.LayoutParams(dpx(132f), dpx(46f))
                avBubble!!.setErrorNot()
            }
            clBubble.setOnClickListener {
                when (voice.pass) {
                    101 -> {
                        return@setOnClickListener
                    }
                    else -> {
                        if (ProHelper.getCall().isRtcCallIng()) return@setOnClickListener
                        // Tapping toggles playback by checking voice.url from the content, while
                        // the AudioView control checks remoteUrl and localPath through isPlaying.
                        if (MWAudioPlayer.instance.isPlayingByPath(voice.url)) {
                            AudioOrderPlayer.instance.stop()
                        } else {
                            AudioOrderPlayer.instance.play(this)
                        }
                    }
                }
            }
        }

        val ivBubble = holder.getView(R.id.iv_bubble) as ImageView
        val ivLeftTop = holder.getView(R.id.iv_decor_left_top) as ImageView
        val ivLeftBottom = holder.getView(R.id.iv_decor_left_bootom) as ImageView
        val ivRightTop = holder.getView(R.id.iv_decor_right_top) as ImageView
        val ivRightBottom = holder.getView(R.id.iv_decor_right_bottom) as ImageView

        if (propsReply!=null){
            PropsManager.instance.loadMessageBubble(ivBubble,ivLeftTop,ivRightTop,ivLeftBottom,ivRightBottom,propsReply,isTo)
        }else{
            setDefaultBubble(clBubble,ivBubble,ivLeftTop,ivLeftBottom,ivRightTop,ivRightBottom)
        }


    }

    /**
     * position is not passed on. isPlaying runs with its default null position, so any playback of
     * either path leads to a stop. A null remoteUrl is checked as "".
     */
    private fun playOrResume(position: Long) {
        val path = messageBody?.remoteUrl ?: ""
        if (isPlaying(path)) {
            //停止
            AudioOrderPlayer.instance.stop()
        } else {
            AudioOrderPlayer.instance.play(this)
        }
    }

    fun onStopPlay() {
        // viewStop is run through Dispatchers.Main instead of on the caller's thread. It does
        // nothing when no AudioView is stored.
        Dispatchers.Main.mLaunch {
            avBubble?.viewStop()
        }
    }

    /**
     * Completing also rewinds the stored progress to 0, which stopping alone does not.
     */
    fun onCompletePlay() {
        onStopPlay()
        durationProgress = 0L
    }

    /**
     * 判断是否正在播放,远程路径或者本地路径相同
     */
    private fun isPlaying(path: String, position: Long? = null): Boolean {
        // The remote path is tried first and then localPath, and the result is false only if
        // neither is playing. When one is playing, a null or nonzero position gives true and a
        // position of 0L gives false.
        val playingPath = MWAudioPlayer.instance.isPlayingByPath(path)
        Mloger.D("判断1 ${path} $playingPath")
        if (!playingPath) {
            val playingLocalPath = MWAudioPlayer.instance.isPlayingByPath(localPath)
            Mloger.D("判断2 ${localPath} $playingLocalPath")
            if (!playingLocalPath) {
                return false
            }
        }
        return position == null || position != 0L
    }

    /**
     * If avBubble is null, either because it was never built or because checkPayload cleared it,
     * the progress is only stored.
     */
    fun setProgress(progress: Long) {
        durationProgress = progress
        avBubble?.setProgress(progress)
    }
}
