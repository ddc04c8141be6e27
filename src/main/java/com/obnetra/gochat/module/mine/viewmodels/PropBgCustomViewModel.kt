/*
 * Backs a screen for buying a custom room background by loading products, uploading an image and
 * paying, with every result published to viewState as a PropBgCustomViewState. A bitmap goes
 * through saveBitmap2File, which writes a JPEG and hands the path to uploadBgFile. A GIF path goes
 * through uploadGifFile instead. Both set Uploading first, because uploadBgFile itself does not,
 * and the upload ends in UploadBgSuccess or UploadFinish. payPropProduct moves from Loading to one
 * of three pay results.
 */
package com.obnetra.gochat.module.mine.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.common.compressImage
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.http.StoreSocketApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PropBgCustomViewModel : StateViewModel<PropBgCustomViewState>() {
    override val viewState: MutableLiveData<PropBgCustomViewState> = MutableLiveData()

    fun requestPropProducts(isGif: Boolean) {
        launch {
            httpFlow { StoreSocketApi.getPropCustomProducts() }.next {
                if (it.ok && it.data != null) {
                    val data = it.data
                    // Keeps only products matching isGif and marks the first kept one as checked
                    // by mutating it in place. A null product list becomes an empty list, and a
                    // non-ok response leaves viewState unchanged.
                    val products = data?.products?.filter { p ->
                        p.getIsGifBg(
                            isGif
                        )
                    }?.mapIndexed { i, p ->
                        if (i == 0) p.isCheck = true
                        p
                    }
                        ?: emptyList()
                    viewState.value = PropBgCustomViewState.ReqPropCustomProducts(products.toMutableList())
                }
            }
        }
    }

    fun saveBitmap2File(bitmap: Bitmap) {
        viewState.value = PropBgCustomViewState.Uploading
        launch {
            // The temp file is named by server time in milliseconds.
            val filePath = "${AppDirsManager.imageTempPath}/${MTimeUtils.serverMillis}.jpg"
            // The save runs on the IO dispatcher. A false result ends the flow with UploadFinish
            // and no upload.
            if (withContext(Dispatchers.IO) {
                    ImageUtils.save(
                        bitmap,
                        filePath,
                        Bitmap.CompressFormat.JPEG
                    )
                }) {
                uploadBgFile(filePath)
            } else {
                viewState.value = PropBgCustomViewState.UploadFinish
            }

        }
    }

    fun uploadGifFile(path: String) {
        viewState.value = PropBgCustomViewState.Uploading
        uploadBgFile(path)
    }

    fun uploadBgFile(path: String) {
        // This runs on MIO, so success uses postValue and failure posts to the main handler, since
        // LiveData's setValue must run on the main thread. The success state carries the original
        // path, not the compressed one.
        launch(MIO) {
            UpLoadClient.with()
                .asCommon()
                .path(path.compressImage())
                .suss {
                    viewState.postValue(PropBgCustomViewState.UploadBgSuccess(it.url, path))
                }
                .fail {
                    ThreadUtils.getMainHandler().post {
                        viewState.value = PropBgCustomViewState.UploadFinish
                        it.toastShort()
                    }
                }
                .start()
        }
    }

    fun payPropProduct(productId: Long, src: String) {
        viewState.value = PropBgCustomViewState.Loading
        launch {
            httpFlow { StoreSocketApi.buyCustomRoomBg(productId, 0, false, src) }.next {
                if (it.ok) {
                    viewState.value = PropBgCustomViewState.PropPaySuccess
                } else if (it.code == 807 || it.code == 803) {
                    viewState.value = PropBgCustomViewState.PropPayNoCoin(it.code)
                } else {
                    viewState.value = PropBgCustomViewState.PropPayFailed(it.msg)
                }
            }
        }
    }

    fun setNoneState() {
        viewState.value = PropBgCustomViewState.NoneState
    }

}
