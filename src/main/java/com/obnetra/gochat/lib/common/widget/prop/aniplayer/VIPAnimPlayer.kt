/*
 * A view that plays a looping animation for a numeric id. setUpWithPlay records the id and stops
 * any playback of an earlier non-zero id. loadAnimFile then turns the id into a resource URL
 * through UniversalBadgeUtils and uses that URL's file name as the cache key in AniPlayerUtils. It
 * plays a cached file at once, or downloads it first and plays it only if the id is still current.
 * As a lifecycle observer, the view counts itself visible between onResume and onStop, replays the
 * current id after each finished run only while visible, and stops playback in onDestroy.
 */
package com.obnetra.gochat.lib.common.widget.prop.aniplayer

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils
import com.tencent.mars.xlog.Mloger
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

class VIPAnimPlayer(
    context: Context, val attrs: AttributeSet? = null
) : AnimView(context, attrs), DefaultLifecycleObserver {
    /**
     * Set in onResume and cleared in onStop; it gates the replay in onVideoComplete, so nothing
     * restarts while the owner is stopped.
     */
    private var isVisible = false


    /**
     * 当前id
     */
    private var currentId: Int? = 0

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
                    // Each finished run reloads the same id, so playback keeps repeating for as
                    // long as the owner stays resumed.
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
    fun setUpWithPlay(id: Int?) {
        // A switch from one non-zero id to a different one stops the current playback first.
        // The new id is then loaded in every case: 0→5 plays 5, 5→5 replays 5, 3→5 stops 3 and
        // plays 5.
        val hasPlaying = (id != currentId) && (currentId != 0)
        currentId = id

        Mloger.d("set up VIP id $id ")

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
    fun loadAnimFile(id: Int?) {
        // A null id plays nothing, although setUpWithPlay has already stored null as currentId.
        id ?: return

        UniversalBadgeUtils.getNobleAnimRes(id).also {
            Mloger.d("VIP Res url $it")
            // The URL's file name without its extension is the cache key: a URL ending in "x.mp4"
            // gives "x". An empty name means no lookup and no playback.
            val name = FileUtils.getFileNameNoExtension(it)

            if (!name.isNullOrEmpty()) {
                val filePath = AniPlayerUtils.getLocalAniFilePath(name)
                if (filePath == null) {
                    if (!it.isNullOrEmpty()) {
                        // The success callback is posted to the view's thread and plays only if id
                        // still equals currentId. A download that finishes after a switch to
                        // another id is dropped, and a failure is only logged.
                        AniPlayerUtils.downAniFileByUrl(name, it, onSuss = {
                            post { if (id == currentId) playAnim(it) }

                        }, onFail = {
                            Mloger.d("VIP Res download failed")
                        })
                    }
                } else {
                    playAnim(filePath)
                }

            }
        }
    }

    private fun playAnim(filePath: String) {
        val file = File(filePath)
        // The file is checked on disk before playing; a path that does not exist is logged and
        // skipped.
        if (FileUtils.isFileExists(file)) {
            startPlay(file)
        } else {
            Mloger.e("要播放文件，但是未成功下载")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isVisible = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isVisible = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopPlay()
        super.onDestroy(owner)
    }

    /**
     * Resets currentId to 0 and installs the scale type, loop count and listener, so they are in
     * place before any setUpWithPlay call.
     */
    init {
        currentId = 0
        initPlayListener()
    }
}
