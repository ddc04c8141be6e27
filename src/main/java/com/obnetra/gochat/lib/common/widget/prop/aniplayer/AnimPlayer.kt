/*
 * Provides an AnimView that plays a prop animation, given a prop id, and hides itself when
 * playback ends or fails. setUpWithPlay or loadAnimFile resolves the file through AniPlayerUtils,
 * either locally or by download. playAnim then makes the view visible and starts it. Two flags are
 * shared across these calls. isNeedPlay gates playAnim at the moment it runs, and isPlaying blocks
 * a second start until the listener reports completion or failure.
 */
package com.obnetra.gochat.lib.common.widget.prop.aniplayer

import android.content.Context
import android.util.AttributeSet
import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.tencent.mars.xlog.Mloger
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

class AnimPlayer(
    context: Context,
    val attrs: AttributeSet? = null
) : AnimView(context, attrs) {

    private var isPlaying = false
    /**
     * Set to true in init and in setUpWithPlay, so playback is allowed unless setNeedPlay(false)
     * is called.
     */
    private var isNeedPlay = false

    init {
        initPlayListener()
        isNeedPlay = true

    }

    private fun initPlayListener() {
        this.apply {
            enableVersion1(true)
            setScaleType(ScaleType.CENTER_CROP)
            // Both the failure and completion callbacks clear isPlaying and post the gone() call
            // onto the mMain dispatcher.
            setAnimListener(object : IAnimListener {
                override fun onFailed(errorType: Int, errorMsg: String?) {
                    Mloger.e("播放失败:code:${errorType} msg:${errorMsg}")
                    isPlaying = false
                    mLaunch(mMain) {
                        gone(this@apply)
                    }
                }

                override fun onVideoComplete() {
                    isPlaying = false
                    Mloger.i("播放结束")
                    mLaunch(mMain) {
                        gone(this@apply)
                    }


                }

                override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
                }

                override fun onVideoStart() {

                }

                override fun onVideoDestroy() {

                }
            })
            setIsClick(true)
        }
    }


    /**
     * 设置播放属性后立马播放
     */
    fun setUpWithPlay(id: Long?) {
        isNeedPlay = true
        // When the view is already running, the call returns without loading. isNeedPlay has still
        // been set to true.
        if (isRunning()) {
            return
        }
        loadAnimFile(id)
    }

    /**
     * 取消播放动画
     */
    fun cancelAnimation() {
        stopPlay()
        gone(this)
    }

    /**
     * 加载播放文件
     */
    fun loadAnimFile(id: Long?) {
        if (id == null) {
            return
        }
        val localFilePath = AniPlayerUtils.getLocalAniFilePath(id)
        // A missing local file triggers a download. Success switches to mMain before playing, and
        // failure does nothing, so the view stays as it was.
        if (localFilePath == null) {
            //动画不存在走网络
            AniPlayerUtils.downAniFile(id, {
                mLaunch(mMain) {
                    playAnim(it)
                }
            }, {
            })
        } else {
            playAnim(localFilePath)
        }
    }

    /**
     * 播放动画文件
     */
    private fun playAnim(filePath: String) {
        // The flag is read at play time, not at load time. Calling setNeedPlay(false) while a
        // download is pending therefore suppresses that download's playback.
        if (!isNeedPlay) {
            return
        }
        val file = File(filePath)
        // The file must exist and nothing may be playing. A call made during playback only logs an
        // error.
        if (FileUtils.isFileExists(file) && !isPlaying) {
            visible(this@AnimPlayer)
            isPlaying = true
            startPlay(file)
        } else {
            Mloger.e("要播放文件，但是未成功下载")
        }
    }


    fun setIsClick(isClick: Boolean) {
        if (isClick) {
            // A click stops playback and hides the view. Passing false installs nothing.
            setOnClickListener { cancelAnimation() }
        }
    }

    /**
     * 设置是否需要播放
     */
    fun setNeedPlay(needPlay: Boolean) {
        this.isNeedPlay = needPlay
    }
}
