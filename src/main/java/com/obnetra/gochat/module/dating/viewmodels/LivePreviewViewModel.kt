/*
 * Drives a live-preview screen and reports every outcome by setting viewState. It uploads a cover
 * image and then creates a preview, pages through a preview list, and caches whether new
 * activities exist. Creation is a chain of steps: the image is saved to a temp JPEG or taken from
 * url, compressed and uploaded. Only the URL returned by the upload is passed to the create
 * request. Paging depends on mIndex and stage, which each successful list reply replaces, and a
 * refresh resets both to zero first.
 */
package com.obnetra.gochat.module.dating.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomActivityListReply
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.common.compressImage
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.bean.BeanMulPk2DetailReply
import com.obnetra.gochat.module.dating.bean.VoiceRoomActivityHasNewReply
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.utils.DatingCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LivePreviewViewModel: StateViewModel<LivePreviewViewState>() {
    override val viewState: MutableLiveData<LivePreviewViewState> = MutableLiveData()

    /**
     * mIndex and stage are cursors sent with each list request and replaced by the values in the
     * reply, while pageSize stays fixed at 20.
     */
    private var mIndex = 0L
    private val pageSize = 20L
    private var stage = 0L

    fun startCreateLivePreview(desc: String,bitmap: Bitmap? = null, url: String? = null,startTime:Long, endTime: Long){
        launch(MIO) {
            // A given url is used as the path as is, and if a bitmap is also passed it is written
            // over that path; otherwise a temp name is built from the server time in milliseconds.
            var localPath = url ?: (AppDirsManager.getImageTempPath() + "/" + MTimeUtils.getServerMillis() + ".jpg")
            // With no bitmap nothing is saved and the step counts as success, so the file already
            // at localPath is uploaded.
            val saveResult = bitmap?.let {
                withContext(Dispatchers.IO) {
                    ImageUtils.save(it, localPath, Bitmap.CompressFormat.JPEG)
                }
            } ?: true

            // A failed save sets an error with code -1 and ends before any upload starts.
            if (!saveResult) {
                viewState.value = LivePreviewViewState.Error(string(com.obnetra.im.sdk.R.string.net_work_error), -1)
                return@launch
            }

            // The upload returns one URL, which is wrapped in a single-element list for the create
            // request.
            UpLoadClient.with()
                .asCommon().path(localPath.compressImage(100)).suss { res ->
                    val arr = ArrayList<String>()
                    arr.add(res.url)
                    createLivePreview(desc,arr,startTime, endTime)
                }.fail { msg ->
                    ThreadUtils.getMainHandler().post {
                        viewState.value = LivePreviewViewState.Error(msg, -1)
                    }
                }.start()
        }
    }
    private fun createLivePreview(desc: String,image: ArrayList<String>,startTime: Long,endTime: Long){
        launch {
            httpFlow<BeanMulPk2DetailReply> {
                DatingSocketApi.createLivePreview(desc,image,startTime,endTime)
            }.next {
                if (it.ok){
                    viewState.value = LivePreviewViewState.CreateLivePreviewSuccess()
                }else{
                    // A reply that is not ok passes the server's message and code through
                    // unchanged.
                    viewState.value = LivePreviewViewState.Error(it.msg, it.code)
                }
            }
        }
    }

    fun refreshLivePreviewList(type: Int) {
        // Both the position and the stage are reset here so the first page is requested.
        mIndex = 0L
        stage = 0L
        requestList(type)
        checkVoiceRoomActivityHasNew()
    }

    fun loadLivePreviewList(type: Int) {
        requestList(type, false)
    }

    /**
     * isRefresh picks which success state is emitted, and a failure carries it so the view knows
     * whether a refresh or a load-more failed.
     */
    fun requestList(type: Int, isRefresh: Boolean = true) {
        launch {
            httpFlow<VoiceRoomActivityListReply> {
                DatingSocketApi.getLivePreviewList(type, mIndex, pageSize,stage)
            }.next {
                // The cursors move only on an ok reply with data, so after a failure the next load
                // asks for the same page again.
                if (it.ok && it.data != null) {
                    mIndex = it.data!!.nextPos
                    stage = it.data!!.nextStage
                    // A null item list is treated as empty, and each item is stamped with the
                    // server time at which the reply arrived.
                    for (item in it.data!!.items.orEmpty()){
                        item.timeStamp = MTimeUtils.getServerMillis()
                    }
                    viewState.value =
                        if (isRefresh) {
                            LivePreviewViewState.RefreshLivePreviewListSuccess(
                                it.data!!,
                                type,
                                it.data!!.hasNext
                            )
                        } else {
                            LivePreviewViewState.LoadLivePreviewListSuccess(it.data!!, type, it.data!!.hasNext)
                        }
                } else {
                    viewState.value = LivePreviewViewState.GetListError(it.msg, it.code, isRefresh)
                }
            }
        }
    }

    fun checkVoiceRoomActivityHasNew() {
        launch {
            httpFlow<VoiceRoomActivityHasNewReply> {
                DatingSocketApi.checkVoiceRoomActivityHasNew()
            }.next {
                if (it.ok && it.data != null) {
                    // The result goes only to DatingCache and never to viewState, and a failed
                    // check is ignored.
                    DatingCache.saveVoiceRoomNewActivity(it.data!!)
                }
            }
        }
    }
}
