/*
 * Publishes a moment by turning the chosen text and media into a request body and sending it with
 * MomentsSocketApi.addMoment. postMoment runs on MIO: for a video it saves the first frame as a
 * JPEG, compresses that frame and the video, reads the video's size and duration and uploads the
 * thumbnail, then the video; each photo is then compressed and uploaded in turn. Every upload
 * waits for the one before it, and any failure stops the post. Progress and results go through
 * viewState: Uploading is set by the caller, and Failure or Success is set later on Main.
 */
package com.obnetra.gochat.module.moments.viewmodels

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Environment

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.album.lib.config.PictureMimeType
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia
import com.obnetra.gochat.lib.api.arouter.bean.EventPostMoment
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.api.arouter.bean.VideoItem
import com.obnetra.gochat.lib.api.arouter.gcenum.MomentContentType
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.compressImage
import com.obnetra.gochat.lib.common.compressVideo
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.moments.http.MomentsSocketApi
import com.obnetra.gochat.module.moments.viewmodels.PostMomentState.Failure
import com.obnetra.gochat.module.moments.viewmodels.PostMomentState.Success
import com.obnetra.gochat.module.moments.viewmodels.PostMomentState.Uploading
import com.tencent.mars.xlog.Mloger

import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext

/**
 *  Desc: moment post viewModel
 */
class MomentPostViewModel : StateViewModel<PostMomentState>() {

    /**
     * Starts as Init. Both public entry points assign viewState.value directly, so they must be
     * called on the main thread.
     */
    override val viewState = MutableLiveData<PostMomentState>(PostMomentState.Init)

    /**
     * Saves the frame at time 0 as a JPEG at quality 100 under AppDirsManager.getVideoFirstFrame()
     * and resumes with that file, or with null on any failure. The failure branches use postValue
     * because this runs off the main thread.
     */
    private suspend fun getFirstFrame(path: String): File? = suspendCoroutine<File?> { cont ->
        try {
            val retr = MediaMetadataRetriever()
            val file = File(path)
            if (!file.exists()) {
                viewState.postValue(Failure(0, string(R.string.common_file_no_exit)))
            }
            // The retriever is released before the exception is rethrown so it is not leaked; the
            // outer catch then resumes with null without setting any state.
            try {
                retr.setDataSource(path)
            } catch (e: Exception) {
                retr.release()
                throw e
            }
            // A null frame means nothing could be decoded and is handled by the run branch below.
            val frameAtTime = retr.getFrameAtTime(0)
            retr.release()
            frameAtTime?.let {
                if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                    viewState.postValue(Failure(0, string(R.string.common_storage_permission_no)))
                    // Frees the bitmap's pixels before giving up, since no file will be written.
                    it.recycle()
                    cont.resume(null)
                } else {
                    try {
                        val instance = GregorianCalendar()
                        val format: DateFormat = SimpleDateFormat(
                            "yyyyMMddHHmmss",
                            Locale.getDefault()
                        )
                        // The name is the current time as fourteen digits in yyyyMMddHHmmss order,
                        // followed by .jpg.
                        val imageName: String = format.format(instance.time) + ".jpg"
                        val path: String = AppDirsManager.getVideoFirstFrame()
                        val dir = File(path)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        val imagePath = File(path, imageName)
                        var os: FileOutputStream
                        os = FileOutputStream(imagePath)
                        // use closes the stream even when compress throws; that exception then
                        // reaches the inner catch.
                        os.use { s ->
                            it.compress(Bitmap.CompressFormat.JPEG, 100, s)
                            s.flush()
                        }
                        cont.resume(imagePath)
                    } catch (_: Exception) {
                        viewState.postValue(Failure(0, string(R.string.common_get_img_subnail_failed)))
                        cont.resume(null)
                    }
                }
            } ?: kotlin.run {
                viewState.postValue(Failure(0, string(R.string.common_get_video_subnail_failed)))
                cont.resume(null)
            }

        } catch (_: Exception) {
            cont.resume(null)
        }
    }

    fun postMoment(content: String, medias: List<LocalMedia>) {
        // Set at once, before the background work starts, so observers see progress right away.
        viewState.value = Uploading
        launch(MIO) {
            val body = hashMapOf<String, Any>()
            val hasTxt = content.isNotBlank()
            // Every image is kept, but find takes only the first video.
            val photos = medias.filter { PictureMimeType.eqImage(it.mimeType) }
            val video = medias.find { PictureMimeType.eqVideo(it.mimeType) }
            // The type comes from what is present, for example text plus photos gives
            // MC_textPicture.
            body["contentType"] = momentContentType(hasTxt, video != null, photos.isNotEmpty()).value
            if (hasTxt) {
                body["text"] = content
            }
            if (video != null) {
                val firstFrame = getFirstFrame(video.finalPath)
                // With no thumbnail, the post stops before anything is compressed or uploaded.
                if (firstFrame == null) {
                    withContext(Main) {
                        viewState.value = (Failure(0, string(R.string.common_get_img_subnail_failed)))
                    }
                    return@launch
                }
                val thumbnail = compressImage(firstFrame.path)
                val compressedVideo = compressVideo(video.finalPath)
                // Reads metadata from the compressed file, so the size and duration sent match the
                // uploaded video.
                val videoInfo = getVideoInfo(compressedVideo)
                // The thumbnail is uploaded before the video; a null URL from either one sets a
                // network Failure and ends the coroutine.
                val uploadThumb = syncUpload(thumbnail)
                if (uploadThumb == null) {
                    withContext(Main) {
                        viewState.value = (Failure(0, string(R.string.network_error)))
                    }
                    return@launch
                }
                val uploadVid = syncUpload(compressedVideo)
                if (uploadVid == null) {
                    withContext(Main) {
                        viewState.value = (Failure(0, string(R.string.network_error)))
                    }
                    return@launch
                }
                // The arguments after the URL are width, height and duration, in the order
                // getVideoInfo returns them.
                body["video"] = VideoItem(
                    uploadVid, videoInfo[0].toInt(), videoInfo[1].toInt(), videoInfo[2].toInt(),
                    uploadThumb
                )
            }
            if (photos.isNotEmpty()) {
                val compressImages = arrayListOf<String>()
                photos.forEach {
                    compressImages.add(compressImage(it.finalPath))
                }
                val map = arrayListOf<PictureItem>()
                compressImages.forEach {
                    val opts: BitmapFactory.Options = BitmapFactory.Options()
                    // Reads only the image header, so the width and height are known without
                    // loading the pixels.
                    opts.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(it, opts)
                    val (w, h) = opts.outWidth to opts.outHeight
                    // Photos are uploaded one at a time. If one fails, the post is abandoned, and
                    // photos already uploaded stay on the server.
                    val upload = syncUpload(it)
                    if (upload == null) {
                        withContext(Main) {
                            viewState.value = (Failure(0, string(R.string.network_error)))
                        }
                        return@launch
                    }
                    map += PictureItem(upload, w, h)
                }
                body["pictures"] = map
            }
            // Reached only after every upload has succeeded.
            reqPostMoment(body)
        }
    }

    fun postMomentWithLiveAct(content: String, extStr: String) {
        viewState.value = Uploading
        launch {
            val body = hashMapOf<String, Any>()
            body["text"] = content
            body["ext"] = extStr
            // The text and ext are sent unchanged, with no media handling.
            body["contentType"] = MomentContentType.MC_liveAct.value
            reqPostMoment(body)
        }
    }

    /**
     * The block passed to next reads ok, data, code and msg from the response. On success it sets
     * Success and broadcasts EventPostMoment on Main, and data!! throws if ok arrives with null
     * data. Otherwise the server's code and msg become a Failure.
     */
    private suspend fun reqPostMoment(body: HashMap<String, Any>) {
        httpFlow {
            Mloger.d("请求了发布接口 " + System.currentTimeMillis())
            MomentsSocketApi.addMoment(body)
        }.next {
            val data = data
            if (ok) {
                withContext(Main) {
                    viewState.value = Success(data)
                    EventHelper.postMomentEvent.postValue(EventPostMoment(data!!))
                }
            } else {
                withContext(Main) {
                    viewState.value = (Failure(code, msg))
                }
            }
        }
    }

    private suspend fun getVideoInfo(videoPath: String): Array<Long> {
        val metaRetr = MediaMetadataRetriever()
        metaRetr.setDataSource(videoPath)
        // Keys 18, 19 and 9 are MediaMetadataRetriever's video width, video height and duration,
        // and duration is in milliseconds. A missing value becomes 0.
        val vWidth = metaRetr.extractMetadata(18)?.toLong() ?: 0
        val vHeight = metaRetr.extractMetadata(19)?.toLong() ?: 0
        val vDurationS = metaRetr.extractMetadata(9)?.toLong() ?: 0
        metaRetr.release()
        return arrayOf(vWidth, vHeight, vDurationS)
    }


    /**
     * Turns the callback upload into a suspension that resumes exactly once: with result.url when
     * isSuss is true, otherwise with null. It is used for images as well as videos, whatever the
     * parameter name says.
     */
    private suspend fun syncUpload(compressVideo: String) = suspendCoroutine<String?> {
        UpLoadClient.with()
            .asMoment()
            .path(compressVideo)
            .suss { result ->
                if (result.isSuss) {
                    it.resume(result.url)
                } else {
                    it.resume(null)
                }
            }
            .fail { _ -> it.resume(null) }
            .start()

    }

    /**
     * Text wins first, and a video outranks photos. With neither text nor video the type is
     * MC_picture, even when there are no photos.
     */
    private fun momentContentType(hasText: Boolean, hasVideo: Boolean, hasPhoto: Boolean) =
        if (hasText) {
            if (hasVideo) {
                MomentContentType.MC_textVideo
            } else {
                if (hasPhoto) {
                    MomentContentType.MC_textPicture
                } else {
                    MomentContentType.MC_text
                }
            }

        } else {
            if (hasVideo) {
                MomentContentType.MC_video
            } else {
                MomentContentType.MC_picture
            }
        }
}
