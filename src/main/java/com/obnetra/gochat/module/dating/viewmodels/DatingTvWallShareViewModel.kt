/*
 * Uploads a TV wall picture and then posts it as a moment, reporting each stage through one
 * LiveData of TvWallShareViewState. The url, width and height carried by UploadPicSuccess are the
 * same arguments startShareToMoment takes, so a caller can chain the two steps.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R

class DatingTvWallShareViewModel : StateViewModel<TvWallShareViewState>() {

    override val viewState: MutableLiveData<TvWallShareViewState> = MutableLiveData()

    fun uploadTvPicFile(path: String, width: Int, height: Int) {
        // postValue is used here and in the upload callbacks because the upload is started on the
        // MIO context.
        viewState.postValue(TvWallShareViewState.Loading)
        launch(MIO) {
            // Width and height are not sent with the upload; they are passed through unchanged so
            // the moment can later be posted with the picture's size.
            UpLoadClient.with().asMoment().path(path).suss { res ->
                viewState.postValue(TvWallShareViewState.UploadPicSuccess(res.url,width,height))
            }.fail {
                viewState.postValue(
                    TvWallShareViewState.ShareFailed(R.string.dating_tv_wall_dialog_share_failed.string)
                )
            }.start()
        }
    }

    fun startShareToMoment(imageUrl:String,content:String,width:Int,height:Int) {
        launch {
            httpFlow {
                AroHelper.Moment.momentProvider.postMoment(imageUrl,content, w = width, h = height)
            }.next {
                when{
                    it.ok -> {
                        viewState.value = TvWallShareViewState.ShareSuccess
                    }
                    else -> {
                        // Any non-ok response becomes ShareFailed with the server's msg, unlike
                        // upload failures, which use the local string resource.
                        viewState.value = TvWallShareViewState.ShareFailed(it.msg)
                    }
                }
            }
        }
    }

}
