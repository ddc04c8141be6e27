/*
 * Drives guild application by turning three operations into states on a single LiveData that the
 * screen observes: the create-guild and join-guild server requests, and a cover image upload. Each
 * method starts its work in a coroutine through launch and writes one outcome state when the
 * result arrives.
 */
package com.valtador.union.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.MIO
import com.valtador.union.http.UnionSocketApi

class GuildApplyViewModel : StateViewModel<GuildApplyViewState>() {

    /**
     * All three methods share this holder, so an observer sees only the latest outcome of
     * whichever call finished last.
     */
    override val viewState: MutableLiveData<GuildApplyViewState> = MutableLiveData()


    /**
     * 申请创建公会
     */
    fun applyCreateGuild(
        guildName: String,
        realName: String,
        idNumber: String,
        tel: Long,
        intro: String,
        coverPic: String?,
        bdCode: String,
    ) {
        launch {
            httpFlow {
                // A null cover is sent as an empty string, so a guild can be requested without
                // uploading a cover first.
                UnionSocketApi.createGuild(guildName, realName, idNumber, tel, intro, coverPic.orEmpty(), bdCode)
            }.next {
                if (it.ok) {
                    viewState.value = GuildApplyViewState.ReqApplySuccess
                } else {
                    viewState.value = GuildApplyViewState.ReqApplyFailed(it.msg)
                }
            }
        }
    }

    /**
     * 申请加入公会
     */
    fun joinInGuild(guildId: Long, realName: String, idNumber: String, tel: Long, intro: String) {
        // Loading is set synchronously, before the request is launched.
        viewState.value = GuildApplyViewState.Loading
        launch {
            httpFlow {
                UnionSocketApi.joinInGuild(guildId, realName, idNumber, tel, intro)
            }.next {
                if (it.ok) {
                    viewState.value = GuildApplyViewState.ReqApplySuccess
                } else {
                    viewState.value = GuildApplyViewState.ReqApplyFailed(it.msg)
                }
            }
        }
    }


    /**
     * 上传公会头像
     */
    fun uploadGuildCover(filePath: String) {
        viewState.value = GuildApplyViewState.Loading
        launch(MIO) {
            UpLoadClient
                .with()
                .asCommon()
                .path(filePath)
                .suss {
                    // postValue, unlike assigning value, may be called from any thread, so these
                    // callbacks deliver states whichever thread the uploader calls them on.
                    viewState.postValue(GuildApplyViewState.UploadCoverSuccess(it.url))
                }
                .fail {
                    // An upload failure reuses ReqApplyFailed with the uploader's message, so the
                    // screen handles it like a rejected application.
                    viewState.postValue(GuildApplyViewState.ReqApplyFailed(it))
                }
                .start()
        }
    }


}
