/*
 * Turns appeal actions into AppealState values published on viewState. Status checks and appeal
 * submission run a request through httpFlow and map its ok flag to a success state, or to a
 * failure state carrying code and msg. When images are attached, appeal first uploads each local
 * file in order through uploadImages, which compresses it and awaits uploadSingleImg. It then
 * sends the returned urls with the appeal. Any failed upload stops the appeal with
 * UploadImageFailure.
 */
package com.obnetra.lib.report.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.common.compressImage
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.lib.report.http.ReportSocketApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppealViewModel : BaseViewModel() {

    /**
     * One stream carries the results of every call, so observers tell them apart by the state
     * subtype.
     */
    val viewState = MutableLiveData<AppealState>()

    /**
     * 查看房间申诉状态
     * @param roomId Long
     */
    fun checkRoomAppealStatus(roomId: Long) {
        launch {
            httpFlow {
                ReportSocketApi.checkRoomStatus(roomId)
            } next {
                if (it.ok) {
                    viewState.value = AppealState.CheckRoomAppealStatusSuccess(it.data)
                } else {
                    viewState.value = AppealState.CheckRoomAppealStatusFailure(it.code, it.msg)
                }
            }
        }
    }

    /**
     * 查看账号申诉状态
     */
    fun checkAccountAppealStatus() {
        launch {
            httpFlow {
                ReportSocketApi.checkAccountStatus()
            } next {
                if (it.ok) {
                    viewState.value = AppealState.CheckAccountAppealStatusSuccess(it.data)
                } else {
                    viewState.value = AppealState.CheckAccountAppealStatusFailure(it.code, it.msg)
                }
            }
        }
    }

    /**
     * 进行申诉
     * @param localImages List<String>
     * @param reason String
     * @param type Int
     */
    fun appeal(localImages: List<String>, reason: String, type: Int) {
        launch {
            // With an empty list the request sends null for images rather than an empty list.
            if (localImages.isNullOrEmpty()) {
                httpFlow {
                    ReportSocketApi.appeal(reason, type, null)
                } next {
                    if (it.ok) {
                        viewState.value = AppealState.AppealSuccess()
                    } else {
                        viewState.value = AppealState.AppealFailure(it.code, it.msg)
                    }
                }
            } else {
                // postValue queues the start state for the main thread, while the other states are
                // set directly through value.
                viewState.postValue(AppealState.UploadImageStart)
                val netImgs = uploadImages(localImages)
                // Null means at least one image failed, so no appeal request is sent.
                if (netImgs == null) {
                    viewState.value = AppealState.UploadImageFailure
                    return@launch
                }
                viewState.value = AppealState.UploadImageSuccess
                httpFlow {
                    ReportSocketApi.appeal(reason, type, netImgs)
                } next {
                    if (it.ok) {
                        viewState.value = AppealState.AppealSuccess()
                    } else {
                        viewState.value = AppealState.AppealFailure(it.code, it.msg)
                    }
                }
            }
        }
    }

    /**
     * 批量上传图片
     * @param imgs List<String>
     * @return List<String>
     */
    suspend fun uploadImages(imgs: List<String>): List<String>? {
        // Bridges the background upload loop into a suspend result, resumed once with null at the
        // first failure or with the full list.
        return suspendCoroutine {
            mIO.mLaunch {
                val result = arrayListOf<String>()
                // Uploads run one after another, so the result keeps the input order. For example,
                // with three images where the second fails, the result is null after two attempts,
                // and the third image is never compressed.
                imgs.forEach { img ->
                    val zip = img.compressImage()
                    val token = uploadSingleImg(zip)
                    if (token == null) {
                        it.resume(null)
                        return@mLaunch
                    } else {
                        result.add(token)
                    }
                }
                it.resume(result)
            }
        }
    }

    /***
     * 上传单张图片
     */
    suspend fun uploadSingleImg(localImg: String): String? {
        // Resumes with the url only when the success callback reports isSuss; a non-success result
        // and the fail callback both give null.
        return suspendCoroutine {
            UpLoadClient.with()
                    .asMoment()
                    .path(localImg)
                    .suss { result ->
                        if (result.isSuss) {
                            it.resume(result.url)
                        } else {
                            it.resume(null)
                        }
                    }
                    .fail { _ ->
                        it.resume(null)
                    }
                    .start()
        }
    }
}
