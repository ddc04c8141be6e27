/*
 * Backs the family create and edit screens. Each public method launches a coroutine, calls
 * FamilySocketApi through httpFlow, and reports the result by posting an EditFamilyViewState to
 * viewState. Local images are uploaded first through uploadImage, which turns the callback-based
 * UpLoadClient into a suspend call. An empty URL from that upload ends the flow before its family
 * request is sent. Create and update failures are both posted as CreateFamilyFail, with code 0
 * when the upload failed.
 */
package com.valtador.hlah.module.family.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.compressImage
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.valtador.hlah.module.family.http.FamilySocketApi
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class EditFamilyViewModel : StateViewModel<EditFamilyViewState>() {
    override val viewState: MutableLiveData<EditFamilyViewState> = MutableLiveData()

    fun getCreateConfig() {
        launch {
            httpFlow { FamilySocketApi.getCreateFamilyConfig() }.next { res ->
                if (res.ok && res.data != null) {
                    viewState.postValue(EditFamilyViewState.GetConfig(res.data!!))
                }
            }
        }
    }

    fun createFamily(avatarUrl: String, name: String) {
        launch {
            val url = uploadImage(avatarUrl)
            // An empty string is how uploadImage signals failure, so it is reported with code 0
            // and the generic network error text.
            if (url.isEmpty()) {
                viewState.postValue(EditFamilyViewState.CreateFamilyFail(0, string(R.string.network_error)))
                return@launch
            }
            httpFlow { FamilySocketApi.createFamily(url, name) }.next {
                if (it.ok && it.data != null) {
                    viewState.postValue(EditFamilyViewState.CreateFamilySuss(it.data!!))
                } else {
                    viewState.postValue(EditFamilyViewState.CreateFamilyFail(it.code, it.msg))
                }
            }
        }
    }

    // Compresses and uploads the image; resumes with the uploaded URL, or "" when the upload fails.
    private suspend fun uploadImage(url: String): String {
        return suspendCancellableCoroutine { continuation ->
            MIO.mLaunch {
                // The image is compressed with compressImage(100) before upload; the caller stays
                // suspended until the suss or fail callback resumes it.
                UpLoadClient.with().asCommon().path(url.compressImage(100)).suss {
                    continuation.resume(it.url)
                }.fail {
                    continuation.resume("")
                }.start()
            }
        }

    }

    fun updateFamilyInfo(familyId: Long, avatar: String, cover: String, name: String, declaration: String) {
        launch {
            // A value starting with "http" counts as an already uploaded URL and is reused;
            // anything else is treated as a local path and uploaded.
            val url = if (avatar.startsWith("http")) {
                avatar
            } else {
                uploadImage(avatar)
            }
            if (url.isEmpty()) {
                viewState.postValue(EditFamilyViewState.CreateFamilyFail(0, string(R.string.network_error)))
                return@launch
            }
            // An empty cover skips the upload and sends "" as coverUrl, but a non-empty cover that
            // fails to upload cancels the whole update.
            val coverUrl = if (cover.isEmpty()) {
                ""
            } else {
                val uploaded = if (cover.startsWith("http")) {
                    cover
                } else {
                    uploadImage(cover)
                }
                if (uploaded.isEmpty()) {
                    viewState.postValue(EditFamilyViewState.CreateFamilyFail(0, string(R.string.network_error)))
                    return@launch
                }
                uploaded
            }

            httpFlow {
                FamilySocketApi.updateFamily(familyId, url, coverUrl, name, declaration)
            }.next {
                if (it.ok) {
                    // Success posts the values that were sent rather than data from the response,
                    // so the screen shows the resolved URLs.
                    viewState.postValue(
                        EditFamilyViewState.UpdateFamilySuss(
                            url,
                            coverUrl,
                            name,
                            declaration
                        )
                    )
                } else {
                    // Update failures reuse the CreateFamilyFail state with the server's code and
                    // message.
                    viewState.postValue(EditFamilyViewState.CreateFamilyFail(it.code, it.msg))
                }
            }
        }
    }

}
