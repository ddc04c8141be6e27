// Stand-in for SVGAPlayer (com.opensource.svgaplayer), written from the app's callers. It cannot render SVGA frames:
// the parser reads the file from assets off the main thread and hands the entity back on the main thread.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import kotlin.concurrent.thread

class SVGAParser(context: Context) {
    private val appContext: Context = context.applicationContext ?: context
    private val mainHandler = Handler(Looper.getMainLooper())

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    /** Told the files an animation plays with; nothing here unpacks any, so it is never called. */
    interface PlayCallback {
        fun onPlay(file: List<File>)
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?, playCallback: PlayCallback?) {
        thread(name = "SVGAParser") {
            val bytes = try {
                appContext.assets.open(name).use { it.readBytes() }
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (bytes == null || bytes.isEmpty()) callback?.onError()
                else callback?.onComplete(SVGAVideoEntity(bytes))
            }
        }
    }
}
