/*
 * Sends room edits, follow toggles and page loads to DatingSocketApi, and turns each response into
 * a DatingRoomInfoViewState posted on viewState. Success states echo the submitted field and
 * value, and error states carry the server message and code. Each request launches in
 * viewModelScope and emits its result inside the httpFlow next callback. Editing the cover chains
 * two steps: it uploads a compressed image, then calls updateDatingRoomInfo with field 8 and the
 * returned URL.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ThreadUtils
import com.obnetra.gochat.lib.common.compressImage
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import kotlinx.coroutines.launch

class DatingRoomInfoViewModel : StateViewModel<DatingRoomInfoViewState>() {

    //页面数据
    override val viewState = MutableLiveData<DatingRoomInfoViewState>()


    //编辑房间信息
    fun updateDatingRoomInfo(id: Long, filed: Int, value: String) {
        viewModelScope.launch {
            httpFlow { DatingSocketApi.updateDatingRoomInfo(id, filed, value) }.next { response ->
                viewState.value = if (response.ok) {
                    DatingRoomInfoViewState.UpdateDatingRoomInfoSuccess(filed, value)
                } else {
                    // The error state echoes filed and value so an observer can tell which edit
                    // failed and what was attempted.
                    DatingRoomInfoViewState.UpdateDatingRoomInfoError(
                        response.msg,
                        response.code,
                        filed,
                        value
                    )
                }
            }
        }
    }

    /**
     * 修改房间密码
     */
    fun updateRoomPasswordOnly(id: Long, value: String){
        viewModelScope.launch {
            httpFlow {
                // This uses the same endpoint as updateDatingRoomInfo with the field fixed at 9,
                // but it reports through its own success and error states so observers can handle
                // this result on its own.
                DatingSocketApi.updateDatingRoomInfo(id, 9, value)
            }.next { response ->
                viewState.value = if (response.ok) {
                    DatingRoomInfoViewState.UpdateRoomPasswordOnlySuccess(value)
                } else{
                    DatingRoomInfoViewState.UpdateRoomPasswordOnlyError(
                        response.msg,
                        response.code,
                        value
                    )
                }
            }
        }
    }

    /**
     * 自由创建牌桌
     */
    fun setFreedomCreateTable(id: Long, value: String) {

    }


    /**
     * 编辑背景
     */
    fun editRoomCover(id: Long, path: String) {
        viewModelScope.launch(MIO) {
            UpLoadClient.with().asCommon().path(path.compressImage()).suss {
                // Success goes through the generic update with field 8, so a cover change is
                // reported as UpdateDatingRoomInfoSuccess or UpdateDatingRoomInfoError rather than
                // as a state of its own.
                updateDatingRoomInfo(id, 8, it.url)
            }.fail {
                // The state is set through the main handler because this block starts on MIO. The
                // code is fixed at -1 because an upload failure has no server code.
                ThreadUtils.getMainHandler().post {
                    viewState.value = DatingRoomInfoViewState.EditBackgroundError(it, -1)
                }
            }.start()
        }
    }

    /**
     * 关注房间
     */
    fun followRoom(roomId: Long, unFollow: Boolean) {
        viewModelScope.launch {
            httpFlow { DatingSocketApi.followRoom(roomId, unFollow) }.next { response ->
                viewState.value = if (response.ok) {
                    // Success echoes unFollow so the UI knows which way the toggle went.
                    DatingRoomInfoViewState.FollowRoomSuccess(unFollow)
                } else {
                    DatingRoomInfoViewState.FollowRoomError(response.msg, response.code)
                }
            }
        }
    }

    /**
     * 获取语音房主页面信息
     */
    fun getVoiceRoomPageData(roomId: Long) {
        viewModelScope.launch {
            httpFlow { DatingSocketApi.getVoiceRoomPageData(roomId) }.next { response ->
                if (response.ok) {
                    // A successful response with null data emits nothing, so the previous state
                    // stays in place.
                    response.data?.let {
                        viewState.value = DatingRoomInfoViewState.GetVoiceRoomPageSuccess(it)
                    }
                } else {
                    viewState.value = DatingRoomInfoViewState.GetVoiceRoomPageError(response.msg, response.code)
                }
            }
        }
    }

    //设置明牌台费
    fun setGameFee(id: Long, value: String) {
        viewModelScope.launch {
            // Field 11 goes through the shared update endpoint. Its error state carries only the
            // message, while the other error states also carry the code.
            httpFlow { DatingSocketApi.updateDatingRoomInfo(id, 11, value) }.next { response ->
                viewState.value = if (response.ok) DatingRoomInfoViewState.SetGameFeeSuccess(value)
                else DatingRoomInfoViewState.SetGameFeeTableError(response.msg)
            }
        }
    }
}
