/*
 * Submits a user's profile to the server and reports the outcome through improveResult. When a
 * local image path is given, the image is compressed and uploaded first, and the returned url is
 * sent with the profile. On success, the locally cached user info is updated to match what was
 * sent.
 */
package com.obnetra.gochat.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.compressImage
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.module.login.http.LoginSocketApi
import kotlinx.coroutines.launch

class ImproveUserInfoViewModel : BaseViewModel() {


    val improveResult = MutableLiveData<ImproveResult>()
    val bindPhoneReply = MutableLiveData<BindPhoneReply>()

    /**
     * An empty url skips the upload and sends the empty url as is. A non-empty url is treated as a
     * local file path to compress at 100 and upload.
     */
    fun improveUserInfo(nickname: String, url: String, sex: Int, birthday: Long, countryCode: String, inviteCode: String) {
        viewModelScope.launch(MIO) {
            if (url.isEmpty()) {
                improve(nickname, url, sex, birthday, countryCode, inviteCode)
            } else {
                // Upload the compressed avatar first, then submit the profile with the uploaded url
                UpLoadClient.with().asCommon().path(compressImage(url,100)).suss {
                    improve(nickname, it.url, sex, birthday, countryCode, inviteCode)
                }.fail {
                    // The upload failure callback posts to the main handler because LiveData.value
                    // may only be set on the main thread; code -1 marks an upload failure.
                    ThreadUtils.getMainHandler().post {
                        improveResult.value = ImproveResult(false, it, -1)
                    }
                }.start()
            }
        }

    }


    data class BindPhoneReply(val isSuccess: Boolean, val msg: String)

    private fun improve(nickname: String, url: String, sex: Int, birthday: Long, countryCode: String, inviteCode: String) {
        /**
         * This launches without MIO, so it runs on viewModelScope's main dispatcher.
         */
        viewModelScope.launch {
            val flow = httpFlow {
                LoginSocketApi.improveUserInfo(nickname, url, sex, birthday, countryCode, inviteCode)
            }
            flow.next {
                if (it.ok) {
                    // 修改本地用户的基本信息
                    val userInfo = UserInfoUtils.getInstance().userInfo
                    // The cache is updated only if a user is already stored. The avatar is kept
                    // when url is empty, and inviteCode is never saved locally.
                    userInfo?.let {
                        it.nickname = nickname
                        if (url.isNotEmpty()) {
                            it.avatar = url
                        }
                        it.gender = sex
                        it.birthDay = birthday
                        it.countryCode = countryCode
                        UserInfoUtils.getInstance().saveInfo(it)
                    }
                    improveResult.value = ImproveResult(true, "", 200)
                } else {
                    // Any negative code, for example -1, gets the localized network error text
                    // instead of the server message.
                    if (it.code < 0) {
                        it.msg = StringUtils.getString(R.string.network_error)
                    }
                    improveResult.value = ImproveResult(false, it.msg, it.code)
                }
            }

        }
    }

    /**
     * Success always carries code 200 and an empty msg.
     */
    data class ImproveResult(
            val success: Boolean,
            val msg: String,
            val code: Int
    )
}
