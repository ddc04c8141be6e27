/*
 * Files a user report, optionally after uploading local images, and publishes progress and outcome
 * through viewState. report takes one of two paths: with no images it sends the request at once
 * with a null image list; otherwise it emits upload states, waits for uploadImages, and sends the
 * request with the returned server URLs only if every upload succeeded. uploadImages compresses
 * and uploads files one at a time through uploadSingleImg, which turns the upload client's
 * callbacks into a suspend call returning a URL or null.
 */
package com.obnetra.lib.report.viewmodels

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.ReportMsgBean
import com.obnetra.gochat.lib.common.compressImage
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.lib.report.http.ReportSocketApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ReportViewModel : StateViewModel<ReportState>() {
    /**
     * Observers receive the upload and report states in the order report emits them.
     */
    override val viewState: MutableLiveData<ReportState> = MutableLiveData()

    fun report(
        reasonId: Long,
        targetType: Int,
        targetId: Long,
        beReportedUserId: Long,
        desc: String = "",
        localImages: List<String>,
        msgs: List<Parcelable> = arrayListOf(),
        targetMsg: ReportMsgBean?
    ) {
        launch {
            if (localImages.isEmpty()) {
                //不需要上传图片
                httpFlow {
                    ReportSocketApi.reqReport(
                        reasonId,
                        targetType,
                        targetId,
                        beReportedUserId,
                        desc,
                        null,
                        msgs,
                        targetMsg
                    )
                }.next {
                    // Success depends only on it.ok; on failure the server's code and msg are
                    // passed unchanged into ReportFailure.
                    if (it.ok) {
                        viewState.value = ReportState.ReportSuccess()
                    } else {
                        viewState.value = ReportState.ReportFailure(it.code, it.msg)
                    }
                }
            } else {
                //需要图片上传
                viewState.postValue(ReportState.UploadImageStart)
                // Suspends until all images are uploaded or one fails; for example, with three
                // images where the second fails, this is null and the third is never uploaded.
                val serverImages = uploadImages(localImages)
                if (serverImages == null) {
                    // A failed upload ends the flow here, so no report request is sent.
                    viewState.postValue(ReportState.UploadImageFailure)
                } else {
                    viewState.postValue(ReportState.UploadImageSuccess)
                    httpFlow {
                        ReportSocketApi.reqReport(
                            reasonId,
                            targetType,
                            targetId,
                            beReportedUserId,
                            desc,
                            serverImages,
                            msgs,
                            targetMsg
                        )
                    }.next {
                        if (it.ok) {
                            viewState.value = ReportState.ReportSuccess()
                        } else {
                            viewState.value = ReportState.ReportFailure(it.code, it.msg)
                        }
                    }      //上传真正的举报数据
                }
            }
        }

    }


    /**
     * 上传图片列表：
     * 1.压缩
     * 2.list逐个上传
     */
    suspend fun uploadImages(imgs: List<String>): List<String>? = suspendCoroutine {
        // URLs are added in the same order as imgs.
        val serverImages = arrayListOf<String>()
        // The loop runs in its own coroutine on MIO; the outer continuation is resumed once,
        // either at the first failure or after the loop.
        mLaunch(MIO) {
            for (img in imgs) {
                // The compressed path, not the original, is what gets uploaded.
                val compressed = compressImage(img)
                val uploadImg = uploadSingleImg(compressed)
                if (uploadImg == null) {
                    it.resume(null)
                    return@mLaunch
                } else {
                    serverImages.add(uploadImg)
                }
            }
            it.resume(serverImages)
        }

    }

    /**
     * 上传本地图片
     */
    suspend fun uploadSingleImg(localImg: String) = suspendCoroutine<String?> { singleCoroutine ->
        UpLoadClient.with().asMoment().path(localImg).suss { rs ->
            if (rs.isSuss) {
                // An unsuccessful result or the fail callback resumes with null, which
                // uploadImages treats as an upload failure.
                singleCoroutine.resume(rs.url)
            } else {
                singleCoroutine.resume(null)
            }
        }.fail {
            singleCoroutine.resume(null)
        }.start()
    }
}
