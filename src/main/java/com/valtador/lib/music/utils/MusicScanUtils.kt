/*
 * Walks a directory tree depth first and turns each mp3, m4a or aac file that has numeric duration
 * metadata into a BeanMusic. Each result goes to the suspend callback as soon as it is found.
 * Directories whose listFiles returns null are skipped. The title falls back to the file name and
 * the artist to an empty string, and the md5 is computed from the file contents.
 */
package com.valtador.lib.music.utils

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.tencent.mars.xlog.Mloger
import com.valtador.lib.music.bean.BeanMusic
import java.io.File

object MusicScanUtils {


    suspend fun scanAllFiles(root: File, back: suspend (BeanMusic) -> Unit) {
        val files = root.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                scanAllFiles(file, back)
            } else {
                checkMusicFile(file, back)
            }
        }
    }

    private suspend fun checkMusicFile(file: File, back: suspend (BeanMusic) -> Unit) {
        if (isMusic(file)) {
            val music = fileToMusic(file) ?: return
            back(music)
        }
    }


    /**
     * The comparison ignores case, so "Song.MP3" counts as music.
     */
    private fun isMusic(file: File): Boolean {
        with(FileUtils.getFileExtension(file).lowercase()) {
            return this == "mp3" || this == "m4a" || this == "aac"
        }
    }

    /**
     * Returns null for empty files, non-numeric durations and any exception. The retriever is
     * released in finally on every path.
     */
    private fun fileToMusic(file: File): BeanMusic? {
        val mmr = MediaMetadataRetriever()
        try {
            if (file.length() == 0L) return null
            mmr.setDataSource(file.absolutePath)
            val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // "215000" passes, while null or "" does not. A digit string too large for Int throws
            // in toInt, is caught and yields null.
            if (durationStr?.matches("\\d+".toRegex()) == true) {
                val duration = durationStr.toInt()
                val defaultTitle: String = file.name
                val title = extractMetadata(mmr, MediaMetadataRetriever.METADATA_KEY_TITLE, defaultTitle)
                val singer = extractMetadata(mmr, MediaMetadataRetriever.METADATA_KEY_ARTIST, "")
                Mloger.d("扫描------ file to music ${file.absolutePath}")
                return BeanMusic(
                    title,
                    file.absolutePath,
                    file.parent ?: "",
                    singer,
                    FileUtils.getFileMD5ToString(file),
                    duration
                )
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mmr.release()
        }
        return null
    }

    private fun extractMetadata(
        retriever: MediaMetadataRetriever,
        key: Int,
        defaultValue: String
    ): String {
        val value = retriever.extractMetadata(key)
        // A null or empty value gives the default; the trailing ?: "" only makes the result
        // non-null.
        return (if (!TextUtils.isEmpty(value)) value else defaultValue) ?: ""
    }
}
