/*
 * A view that plays a looping animation for a Long id, using the same setup and download flow as
 * the VIP player. Here AniPlayerUtils looks up the cached file by the id itself, and a finished
 * download resumes on the main dispatcher through mLaunch(mMain). It plays only if the id is still
 * current. Lifecycle handling goes further than the VIP player: onResume marks the view visible
 * and reloads currentId, and onStop clears the flag and stops playback. Playback therefore runs
 * only between those two events, and onDestroy stops it for good.
 */
package com.obnetra.gochat.lib.common.widget.prop.aniplayer

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.tencent.mars.xlog.Mloger
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

class VehicleAnimPlayer(
    context: Context, val attrs: AttributeSet? = null
) : AnimView(context, attrs), DefaultLifecycleObserver {
    private var isVisible = false


    /**
     * 当前id
     */
    internal var currentId: Long? = 0

    //播放监听
    private fun initPlayListener() {
        apply {
            enableVersion1(true)
            this.setScaleType(ScaleType.CENTER_CROP)
            setLoop(9999) //循环播放

            this.setAnimListener(object : IAnimListener {
                override fun onFailed(errorType: Int, errorMsg: String?) {

                    Mloger.e("播放失败:code:${errorType} msg:${errorMsg}")

                }

                override fun onVideoComplete() {
                    Mloger.i("播放结束")
                    // Replays the current id after each run, but only while the owner is between
                    // onResume and onStop.
                    if (isVisible) loadAnimFile(currentId)

                }

                override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

                }

                override fun onVideoStart() {


                }

                override fun onVideoDestroy() {


                }

            })
        }
    }

    /**
     * 设置并播放
     */
    fun setUpWithPlay(id: Long?) {
        // Use 0L, not 0, because a Long? cannot be compared with an Int literal. As in the VIP
        // player, moving between two different non-zero ids stops playback before the new id loads.
        val hasPlaying = (id != currentId) && (currentId != 0L)
        currentId = id

        Mloger.d("set up vehicle id $id ")

        if (hasPlaying) {
            cancelAnimation()
        }
        loadAnimFile(id)
    }

    fun cancelAnimation() {
        stopPlay()
    }

    /**
     * 播放
     */
    fun loadAnimFile(id: Long?) {
        // A null id returns here without playing anything.
        id ?: return


        // A null path means the id has no local file yet, so it is downloaded. Any other path is
        // played directly.
        AniPlayerUtils.getLocalAniFilePath(id).also {
            if (it == null) {
                AniPlayerUtils.downAniFile(id, {
                    // The result is handled in a main-thread coroutine and played only if id is
                    // still currentId, so a download for an id that has since been replaced is
                    // ignored.
                    mLaunch(mMain) {
                        if (id == currentId) {
                            playAnim(it)
                        }
                    }

                }, {

                })
            } else {
                playAnim(it)
            }
        }
    }

    private fun playAnim(filePath: String) {
        val file = File(filePath)
        // A path that has no file on disk is logged instead of played.
        if (FileUtils.isFileExists(file)) {
            startPlay(file)
        } else {
            Mloger.e("要播放文件，但是未成功下载")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isVisible = true
        // Each resume reloads currentId, restarting the animation that onStop halted.
        loadAnimFile(currentId)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isVisible = false
        // Stops playback while the owner is stopped; onResume starts it again.
        cancelAnimation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopPlay()
        super.onDestroy(owner)
    }

    init {
        // Resets currentId to 0 and configures the view and its listener before any id is set.
        currentId = 0
        initPlayListener()
    }
}
