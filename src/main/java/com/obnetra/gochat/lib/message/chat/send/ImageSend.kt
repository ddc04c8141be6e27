/*
 * Prepares an image message for the send queue; bodies without an image, or already remote, skip
 * upload. A local image is measured for width, height and byte size, then attached as UPLOADING
 * and uploaded as a chat image. The returned URL overwrites the path before end() hands the
 * message on. A missing file fails with 8309, an upload error with 8210.
 */
package com.obnetra.gochat.lib.message.chat.send

import android.graphics.BitmapFactory
import android.webkit.URLUtil
import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.message.MOChatManager
import com.obnetra.gochat.lib.message.R
import com.obnetra.gochat.lib.message.chat.model.MOImageMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.string

/**
 * The body holds the local path until the upload answers with the remote url. A body that
 * already holds a network url (a forwarded image) is sent as it is.
 */
class ImageSend(msg: MOMessage, manager: MOChatManager, config: SendConf) : ISend(msg, manager, config) {
    override suspend fun startMake() {
        val body = msg.body as? MOImageMessageBody
        val path = body?.remoteUrl ?: ""
        if (body == null || URLUtil.isNetworkUrl(path)) {
            attach()
            end()
            return
        }
        if (FileUtils.isFileExists(path)) {
            val options = BitmapFactory.Options()
            // With this flag, decodeFile only reads the image's dimensions into options and does
            // not load its pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            body.width = options.outWidth
            body.height = options.outHeight
            body.size = FileUtils.getLength(path)
            msg.body = body
        }
        attach(MOSendStatus.UPLOADING)
        if (!FileUtils.isFileExists(path)) {
            fail(8309, "${string(R.string.lib_message_get_file_failed)} $path")
            return
        }
        UpLoadClient.with().asChatImg().path(path).suss { res ->
            body.remoteUrl = res.url
            msg.body = body
            end()
        }.fail { error ->
            fail(8210, error)
        }.start()
    }
}
