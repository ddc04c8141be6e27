/*
 * Loads guild and personal data and publishes each result as a state object on one of two LiveData
 * streams that the screen observes. Income and member figures go to guildViewState, and everything
 * else goes to viewState. Changing the avatar takes two steps: the compressed image is uploaded
 * first, then its url is sent to the guild avatar endpoint.
 */
package com.valtador.union.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.compressImage
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.MIO
import com.valtador.union.http.UnionSocketApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuildDetailViewModel : StateViewModel<GuildDetailViewState>() {
    override val viewState: MutableLiveData<GuildDetailViewState> = MutableLiveData()
    val guildViewState: MutableLiveData<GuildDataViewState> = MutableLiveData()

    /**
     * 获取公会详情信息
     */
    fun getGuildInfoData() {
        launch {
            httpFlow {
                // The user's role picks the endpoint: an owner gets the owner info call and anyone
                // else gets the member info call. Both publish the same GetGuildDetailData state.
                if (UserInfoUtils.getInstance().isGuildOwner()) {
                    UnionSocketApi.getGuildOwnerInfo()
                } else {
                    UnionSocketApi.getGuildMemberInfo()
                }
            }.next {
                // postValue may be called from any thread. When data is null nothing is published,
                // so observers keep the last state.
                it.data?.let { data -> viewState.postValue(GuildDetailViewState.GetGuildDetailData(data)) }
            }
        }
    }

    /**
     * 获取个人信息
     */
    fun getPersonalData() {
        launch {
            httpFlow { UnionSocketApi.requestPersonalData() }.next {
                it.data?.let { data -> viewState.postValue(GuildDetailViewState.GetPersonalData(data)) }
            }
        }
    }

    /**
     * 退出公会请求
     */
    fun subOutGuild(reason: String) {
        launch {
            httpFlow { UnionSocketApi.subOutGuild(reason) }.next {
                if (it.ok) {
                    viewState.postValue(GuildDetailViewState.OutGuildSuss)
                } else {
                    // The server's message and code go with the failure, so the screen can show
                    // why leaving was refused.
                    viewState.postValue(GuildDetailViewState.OutGuildFail(it.msg, it.code))
                }
            }
        }
    }

    /**
     * 公会收益信息
     */
    fun getGuildIncomeData() {
        launch {
            httpFlow { UnionSocketApi.getGuildOwnerIncome() }.next {
                // Set at once on the main thread (next runs there): two posted values in one turn of it keep only the last.
                it.data?.let { data -> guildViewState.value = GuildDataViewState.GetIncomeData(data) }
            }
        }
    }

    /**
     * 公会成员数据
     */
    fun getGuildMemberData() {
        launch {
            // Holds this request back 50 ms after the call.
            delay(50)
            httpFlow { UnionSocketApi.getGuildMemberIncome() }.next {
                it.data?.let { data -> guildViewState.value = GuildDataViewState.GetMemberData(data) }
            }
        }
    }

    fun editAvatar(path: String?) {

        // A null or empty path returns before any state is set or any upload starts.
        if (path.isNullOrEmpty()) return

        // Because this sets value directly, editAvatar must be called on the main thread.
        viewState.value = GuildDetailViewState.GuildAvatarUpload

        viewModelScope.launch(MIO) {
            UpLoadClient.with().asGuild()
                    .setOp(3930)
                    .path(compressImage(path, 100))
                    .suss {
                        // Only after the server accepts this url is GuildAvatarSuss published with
                        // it.
                        uploadAvatar(it.url)
                    }
                    .fail {
                        // viewModelScope dispatches to the main thread, so value is set there
                        // whichever thread calls fail.
                        viewModelScope.launch {
                            viewState.value = GuildDetailViewState.GuildAvatarFail(it)
                        }
                    }.start()
        }

    }

    private fun uploadAvatar(cover: String) {
        viewModelScope.launch {
            httpFlow { UnionSocketApi.guildAvtarChange(cover) }.next {
                if (it.ok) {
                    viewState.value = GuildDetailViewState.GuildAvatarSuss(cover)
                } else {
                    viewState.value = GuildDetailViewState.GuildAvatarFail(it.msg)
                }
            }
        }
    }


}
