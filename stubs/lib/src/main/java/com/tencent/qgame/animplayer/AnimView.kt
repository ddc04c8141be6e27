// Stand-in for VAP (com.tencent.qgame.animplayer), written from the app's callers. It cannot decode or render the
// video: it takes the file, reports start, and reports completion after the video's length times the loop count.
package com.tencent.qgame.animplayer

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

open class AnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    private var animListener: IAnimListener? = null
    private var loop = 1
    /**
     * The mute, version-1 and scale settings here are stored and never read, while VAP applies
     * them to playback; nothing is played here.
     */
    private var mute = false
    private var version1 = false
    private var scaleType = ScaleType.CENTER_CROP
    private var running = false
    /**
     * VAP calls onVideoRender for each frame it draws; this stub never does, so a listener hears
     * only of start, completion, teardown and failure.
     */
    private val completion = Runnable {
        running = false
        animListener?.onVideoComplete()
        animListener?.onVideoDestroy()
    }

    fun setAnimListener(listener: IAnimListener?) {
        animListener = listener
    }

    /** Plays the animation this many times in a row. */
    fun setLoop(playLoop: Int) {
        loop = playLoop
    }

    fun setMute(isMute: Boolean) {
        mute = isMute
    }

    fun enableVersion1(enable: Boolean) {
        version1 = enable
    }

    fun setScaleType(type: ScaleType) {
        scaleType = type
    }

    fun isRunning(): Boolean = running

    fun startPlay(file: File) {
        if (running) stopPlay()
        if (!file.isFile || !file.canRead()) {
            animListener?.onFailed(ERROR_TYPE_FILE, "file not readable: ${file.path}")
            return
        }
        running = true
        animListener?.onVideoStart()
        val loops = loop.coerceAtLeast(1).toLong()
        handler.postDelayed(completion, (durationMs(file) * loops).coerceAtMost(Int.MAX_VALUE.toLong()))
    }

    fun stopPlay() {
        handler.removeCallbacks(completion)
        if (running) {
            running = false
            animListener?.onVideoDestroy()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlay()
    }

    /** The video's length as the platform reads it, or DEFAULT_DURATION_MS when it cannot tell. */
    private fun durationMs(file: File): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                ?.takeIf { it > 0 } ?: DEFAULT_DURATION_MS
        } catch (e: Exception) {
            DEFAULT_DURATION_MS
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        const val ERROR_TYPE_FILE = 10007
        private const val DEFAULT_DURATION_MS = 1000L
    }
}
