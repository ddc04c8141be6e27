/*
 * Edits the user's profile. Each change is sent with MineSocketApi.editProfile inside httpFlow,
 * and the result is published as an EditMineDataViewState on viewState. Image paths are first
 * uploaded with UpLoadClient on the MIO dispatcher. An uploaded avatar's URL is then saved as a
 * profile field, while an introduce photo only reports its URL. Upload callbacks set state through
 * the main handler, and successful saves also post change events so other observers can refresh.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ThreadUtils
import com.obnetra.gochat.lib.api.arouter.bean.ProfileReply
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.compressImage
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.module.mine.http.EditProfileType
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import kotlinx.coroutines.launch

class EditMineDataViewModel : StateViewModel<EditMineDataViewState>() {

    override val viewState: MutableLiveData<EditMineDataViewState> = MutableLiveData()

    var profile: ProfileReply? = null

    /**
     * Sends one field edit. On success it posts the field id to userProfileChangeEvent and reports
     * EditProfileSuccess with a null userInfo. On failure it reports the server's msg and code
     * together with the field, so the UI knows which edit failed.
     */
    fun editProfile(filed: Int, value: String) {
        viewModelScope.launch {
            httpFlow {
                MineSocketApi.editProfile(filed, value)
            }.next {
                if (it.ok) {
                    MineEventHelper.userProfileChangeEvent.postValue(filed)
                    viewState.value =
                        EditMineDataViewState.EditProfileSuccess(userInfo = null, filed, value)
                } else {
                    viewState.value =
                        EditMineDataViewState.EditProfileErr(it.msg, it.code, filed)
                }
            }
        }
    }

    /**
     * A null or empty path is ignored and no state is emitted. The image is compressed with an
     * argument of 100 before upload, and the returned URL is then saved as the upf_avatar field by
     * uploadAvatar.
     */
    fun editAvatar(path: String?) {
        path?.let {
            if (it.isNotEmpty()) {
                viewModelScope.launch(MIO) {
                    UpLoadClient.with()
                        .asCommon()
                        .path(compressImage(path, 100))
                        .suss {
                            uploadAvatar(EditProfileType.upf_avatar, it.url)
                        }
                        .fail {
                            // The failure callback posts to the main handler so viewState.value is
                            // set on the main thread. It uses -1 as the code because there is no
                            // server reply.
                            ThreadUtils.getMainHandler().post {
                                viewState.value =
                                    EditMineDataViewState.EditProfileErr(it, -1, EditProfileType.upf_avatar)
                            }
                        }.start()
                }
            }
        }
    }


    /**
     * Like editProfile, but on success it posts the new URL to userAvatarChangeEvent and reports
     * EditAvatarSuccess instead.
     */
    private fun uploadAvatar(filed: Int, value: String) {
        viewModelScope.launch {
            httpFlow {
                MineSocketApi.editProfile(filed, value)
            }.next {
                if (it.ok) {
                    EventHelper.userAvatarChangeEvent.postValue(value)
                    viewState.value =
                        EditMineDataViewState.EditAvatarSuccess(value)
                } else {
                    viewState.value =
                        EditMineDataViewState.EditProfileErr(it.msg, it.code, filed)
                }

            }
        }
    }


    fun uploadIntroducePhoto(path: String) {
        // A path starting with "http" is treated as already uploaded and is reported at once, so
        // it is not uploaded again.
        if (path.startsWith("http")) {
            viewState.value = EditMineDataViewState.UploadPhotoSuccess(path)
        } else {
            // Local files are uploaded without the compression used in editAvatar, and both
            // callbacks switch to the main thread before setting state.
            viewModelScope.launch(MIO) {
                UpLoadClient.with()
                    .asCommon()
                    .path(path)
                    .suss {
                        ThreadUtils.getMainHandler().post {
                            viewState.value = EditMineDataViewState.UploadPhotoSuccess(it.url)
                        }
                    }
                    .fail {
                        ThreadUtils.getMainHandler().post {
                            viewState.value = EditMineDataViewState.UploadPhotoErr(it)
                        }
                    }.start()
            }
        }
    }


    /**
     * Saves the introduction text and reports introduction-specific states, so the UI can handle
     * them apart from other field edits.
     */
    fun uploadIntroduction(text: String) {
        viewModelScope.launch {
            httpFlow {
                MineSocketApi.editProfile(EditProfileType.upf_introduction, text)
            }.next {
                if (it.ok) {
                    MineEventHelper.userProfileChangeEvent.postValue(EditProfileType.upf_introduction)

                    viewState.value =
                        EditMineDataViewState.EditIntroductionSuccess(userInfo = null, EditProfileType.upf_introduction)
                } else {
                    viewState.value =
                        EditMineDataViewState.EditIntroductionErr(it.msg, it.code, 19)
                }
            }
        }
    }


}
