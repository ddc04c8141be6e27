package com.obnetra.gochat.lib.album.lib.tools

import android.content.Context
import android.os.Bundle
import com.obnetra.gochat.lib.album.lib.config.PictureMimeType
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import com.obnetra.gochat.lib.album.lib.observable.ImagesObservable
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.api.arouter.bean.VideoItem

/**
 * Opens the app's media preview for the selector. Picture previews show the list saved in
 * ImagesObservable (or the bundle's "previewSelectList" when that is empty) from "position";
 * a video preview shows the bundle's "mediaKey".
 */
object JumpUtils {
    @JvmStatic
    fun startPicturePreviewActivity(context: Context, isWeChatStyle: Boolean, bundle: Bundle, requestCode: Int) {
        var medias: List<LocalMedia> = ImagesObservable.getInstance().readPreviewMediaData()
        if (medias.isEmpty()) {
            medias = bundle.getParcelableArrayList<LocalMedia>("previewSelectList") ?: emptyList()
        }
        val pictures = ArrayList(medias.filter { !PictureMimeType.eqVideo(it.mimeType) }
            .map { PictureItem(it.finalPath, it.width, it.height) })
        if (pictures.isEmpty()) return
        val position = bundle.getInt("position", 0).coerceIn(0, pictures.size - 1)
        AroHelper.Preview.goPreviewAct(pictures = pictures, index = position)
    }

    @JvmStatic
    fun startPictureVideoPlayActivity(context: Context, bundle: Bundle, requestCode: Int) {
        val media = bundle.getParcelable<LocalMedia>("mediaKey") ?: return
        val video = VideoItem(media.finalPath, media.width, media.height, media.duration.toInt())
        AroHelper.Preview.goPreviewAct(videos = arrayListOf(video), index = 0)
    }
}
