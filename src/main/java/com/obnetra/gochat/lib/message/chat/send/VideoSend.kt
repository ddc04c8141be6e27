/*
 * Sends a video message in up to three steps. If there is no video body, or its remoteUrl is
 * already a network URL, the message is attached and finished straight away. Otherwise the local
 * file gives the body its size and a first-frame cover. The message is then attached as UPLOADING
 * and both paths go to VideoQueueTask, whose callbacks store the cover URL, store the video URL
 * and finish, or report failure.
 */
package com.obnetra.gochat.lib.message.chat.send

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.webkit.URLUtil
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.obnetra.gochat.lib.message.MOChatManager
import com.obnetra.gochat.lib.message.R
import com.obnetra.gochat.lib.message.chat.model.MOVideoMessageBody
import com.obnetra.gochat.lib.message.chat.queue.VideoQueueTask
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.utils.string

/**
 * A cover is cut from the first frame of the video and shown while both files upload through
 * VideoQueueTask (cover first, then the video).
 */
class VideoSend(msg: MOMessage, manager: MOChatManager, config: SendConf) : ISend(msg, manager, config) {
    override suspend fun startMake() {
        val body = msg.body as? MOVideoMessageBody
        val path = body?.remoteUrl ?: ""
        // Until upload, remoteUrl holds the local file path; an http or https value means the file
        // needs no upload, so the message goes out as it is.
        if (body == null || URLUtil.isNetworkUrl(path)) {
            attach()
            end()
            return
        }
        var coverPath = ""
        // Size and cover are read only from an existing file; otherwise coverPath stays empty and
        // the existence check below fails the message.
        if (FileUtils.isFileExists(path)) {
            body.size = FileUtils.getLength(path)
            coverPath = makeCover(path, body)
            body.coverUrl = coverPath
            msg.body = body
        }
        // Attaching comes before the existence check, so a missing file fails a message that is
        // already attached, with code 8309.
        attach(MOSendStatus.UPLOADING)
        if (!FileUtils.isFileExists(path)) {
            fail(8309, "${string(R.string.lib_message_get_file_failed)} $path")
            return
        }
        VideoQueueTask.addFunc(VideoQueueTask.FileTask(path, coverPath, msg.msgId, { cover ->
            body.coverUrl = cover
        }, { video ->
            body.remoteUrl = video
            // Assigning the body again writes the new remoteUrl into the message content before
            // end() sends it.
            msg.body = body
            end()
        }, { code, error ->
            fail(code, error)
        }))
    }

    private fun makeCover(path: String, body: MOVideoMessageBody): String {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            // With no decodable frame the cover is empty and width and height keep their previous
            // values.
            val frame: Bitmap = retriever.frameAtTime ?: return ""
            body.width = frame.width
            body.height = frame.height
            // The current time in milliseconds keeps each cover file name distinct, for example
            // chat_cover_1700000000000.jpg in the app cache.
            val cover = PathUtils.getInternalAppCachePath() + "/chat_cover_" + System.currentTimeMillis() + ".jpg"
            if (ImageUtils.save(frame, cover, Bitmap.CompressFormat.JPEG)) cover else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } finally {
            // Release runs in finally, so the retriever is freed on success, early return and
            // exception alike; errors from release are ignored.
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }
}
