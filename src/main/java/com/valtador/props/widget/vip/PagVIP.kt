/*
 * Shows a VIP medal as a PAG animation, with an optional sound effect and an optional endless loop
 * after the first run. startAnim stores the file path and plays the file once. When that run ends,
 * the listener either rebuilds the same file as an endless loop, if looping is set, or invokes the
 * end callback. The listener reads the loop and voice flags when each event fires, so the setters
 * take effect for any later event. cancelAnimation clears the stored path, which keeps a later end
 * event from starting the loop.
 */
package com.valtador.props.widget.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.obnetra.audio.audio_player.MWAudioPlayer
import com.obnetra.gochat.lib.api.arouter.gcenum.NobleIdType
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.tencent.mars.xlog.Mloger
import com.valtador.props.R
import com.valtador.props.databinding.ViewPagMedalBinding

import org.libpag.PAGFile
import org.libpag.PAGView

class PagVIP constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AbsVIP(context, attrs, defStyle) {

    private var path: String? = null //Pag文件路径
    private var isVoicePlayed: Boolean = false //语音是否已经播放过了

    /**
     * 绑定布局
     */
    internal lateinit var viewBinding: ViewPagMedalBinding

    init {
        //加入布局
        LayoutInflater.from(context).inflate(R.layout.view_pag_medal, this)
        viewBinding = ViewPagMedalBinding.bind(this)
        //监听播放状态
        val pagView = viewBinding.pagView
        pagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationUpdate(pagView: PAGView) {

            }

            // Sound plays only on a non-looping start with voice enabled.
            override fun onAnimationStart(pagView: PAGView) {
                //播放效果声音
                if (!isLoop && isPlayVoice) {
                    playVIPVoice()
                }
            }

            override fun onAnimationEnd(pagView: PAGView) {
                if (isLoop) {//循环播放的话，继续播放循环动画
                    startLoopAnim()
                } else {//不是循环播放的话，回调完成
                    animEnd?.invoke()
                }
            }

            override fun onAnimationRepeat(pagView: PAGView) {

            }

            override fun onAnimationCancel(pagView: PAGView) {

            }
        })
    }

    /**
     * 播放文件
     */
    override fun play() {
        viewBinding.pagView.play()
    }

    override fun startAnim(data: Any) {
        // Kept so startLoopAnim can reload the same file after the first run ends.
        this.path = data.toString()
        mLaunch(mMain) {
            viewBinding.pagView.setComposition(PAGFile.Load(data.toString()))
            // A repeat count of one plays the file once, so onAnimationEnd fires and can hand off
            // to the loop or the callback.
            viewBinding.pagView.setRepeatCount(1)
            viewBinding.pagView.play()
        }
    }

    /**
     * 开启循环播放的动画
     */
    private fun startLoopAnim() {
        // After cancelAnimation the path is null, so an end event arriving afterwards does not
        // restart the animation.
        if (path.isNullOrEmpty()) {
            Mloger.d("PagVIP path isNullOrEmpty $path")
            return
        }

        mLaunch(mMain) {
            val pagFile = PAGFile.Load(path)
            try {
                // Wraps the file in a same-sized composition so its start time can be shifted
                // inside it.
                val composition = PAGFile.Make(pagFile.width(), pagFile.height())
                composition.addLayer(pagFile)
                // PAG times are in microseconds, so an animDuration of 1500 gives -1500000, and
                // the loop starts that far into the file's content.
                pagFile.setStartTime(-animDuration * 1000L)
                viewBinding.pagView.setComposition(composition)
                viewBinding.pagView.setRepeatCount(0)//设置循环播放
                viewBinding.pagView.play()
            } catch (throwable: Throwable) {
                Mloger.E("PagVIP Loop play exception " + throwable.message)
            }
        }
    }

    /**
     * 停止播放语音
     */
    override fun stopPlayVoice() {
        if (isPlayVoice) {
            MWAudioPlayer.getInstance().stop()
        }
    }

    /**
     * 播放VIP语音
     */
    private fun playVIPVoice() {
        val voiceFilePath = getVoiceFilePath()
        // isVoicePlayed is never reset, so the sound plays at most once per view instance.
        if (voiceFilePath.isNullOrEmpty() || isVoicePlayed) {
            return
        }

        isVoicePlayed = true
        val msc = this.getIMediaSource()

        MWAudioPlayer.getInstance().prepare(msc)
        // Rewinds after prepare so the sound always starts from the beginning.
        MWAudioPlayer.getInstance().seekTo(0)
        MWAudioPlayer.getInstance().start()
    }

    override fun getVoiceFilePath(): String {
        // Only this VIP id has a sound; every other id returns empty, so playVIPVoice does
        // nothing.
        return if (vipId == NobleIdType.nit_vip6.value) {
            "file:///android_asset/voice_vip6.mp3"
        } else ""
    }

    /**
     * 是否循环播放
     */
    override fun setIsLoop(isLoop: Boolean) {
        this.isLoop = isLoop
    }

    /**
     * VIP id
     */
    override fun setVIPId(vipId: Int) {
        this.vipId = vipId
    }

    /**
     * 动画播放时长
     */
    fun setPagAnimDuration(animDuration: Int) {
        this.animDuration = animDuration
    }

    /**
     * 结束动画效果
     */
    override fun cancelAnimation() {
        path = null
        viewBinding.pagView.stop()
        viewBinding.pagView.freeCache()
        stopPlayVoice()
    }

    /**
     * 是否播放语音
     */
    override fun setIsPlayVoice(isPlayVoice: Boolean) {
        this.isPlayVoice = isPlayVoice
    }
}
