/*
 * Reads a video's duration and grabs single frames through MediaMetadataRetriever. Each call
 * creates its own retriever and releases it in a finally block, so it is freed even when
 * setDataSource throws.
 */
package com.obnetra.gochat.lib.album.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import java.io.File

class MediaVideoUtils {
    companion object {


        /**
         * Returns the duration in milliseconds, or null when the optional file check fails or the
         * container reports no duration.
         */
        fun getVideoTotalTime(videoFilePath: String, checkFileExist: Boolean = false): Long? {
            if (checkFileExist && !File(videoFilePath).exists()) return null
            val retr = MediaMetadataRetriever()
            try {
                retr.setDataSource(videoFilePath)
                val time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                return time?.toLong()
            } finally {
                retr.release()
            }
        }

        // timeAt 微妙
        fun getVideoThumbnail(videoFile: File, timeAt: Long): Bitmap? {
            if (!videoFile.exists()) return null
            val retr = MediaMetadataRetriever()
            try {
                retr.setDataSource(videoFile.absolutePath)
                return retr.getFrameAtTime(timeAt)
            } finally {
                retr.release()
            }
        }

    }

}
