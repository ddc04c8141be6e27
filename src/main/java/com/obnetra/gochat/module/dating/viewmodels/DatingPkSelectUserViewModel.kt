/*
 * Fetches the online users through VoiceChatHelper, merges VIPs and regular users, drops anyone
 * already in hasPickData, and caches the result in curData before posting it. getSearchData
 * filters only that cached list, so it searches whatever the last successful fetch left there.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanPkCreateParams
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import kotlinx.coroutines.flow.Flow
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

class DatingPkSelectUserViewModel : StateViewModel<DatingPkSelectUserViewState>() {
    override val viewState: MutableLiveData<DatingPkSelectUserViewState> = MutableLiveData()
    /**
     * Replaced as a whole on each successful fetch and left as is on failure; it is the only input
     * to getSearchData.
     */
    var curData: ArrayList<BeanUserInfo> = arrayListOf()

    fun getOnlineMember(roomId: Long, hasPickData: BeanPkCreateParams?) {

        launch {
            val bean = httpFlow {
                VoiceChatHelper.instance.getVoiceOnlineUser()
            }
            next(bean) { data ->
                if (data.ok && data.data != null) {
                    data.data?.let {
                        // VIPs are added before regular users, so they come first in the posted
                        // list.
                        val temp = arrayListOf<BeanUserInfo>()
                        if (!it.vips.isNullOrEmpty()) {
                            temp.addAll(it.vips)
                        }
                        if (!it.users.isNullOrEmpty()) {
                            temp.addAll(it.users)
                        }
                        // Drop users that have already been picked
                        if (!hasPickData?.data.isNullOrEmpty()) {
                            // removeAll matches by id, so every copy of a picked user is dropped,
                            // including one listed in both vips and users.
                            hasPickData?.data?.forEach { info ->
                                temp.removeAll { it.id == info.id }
                            }
                        }
                        curData = temp
                        viewState.value = DatingPkSelectUserViewState.GetOnlineMemberSuccess(temp)
                    }
                } else {
                    // Posts only the message; curData keeps its previous contents.
                    viewState.value =
                        DatingPkSelectUserViewState.Error(data.msg)
                }
            }
        }
    }

    /**
     * Matches keyWord case-insensitively against nickname, account and a non-null prettyAccount,
     * adding each user at most once and in curData order; for example "ab" matches the nickname
     * "Abby". An empty keyWord matches every user, because every string contains the empty string.
     */
    fun getSearchData(keyWord: String) {
        val temp = arrayListOf<BeanUserInfo>()

        for (info in curData) {
            if (info.nickname.contains(keyWord, true)) {
                if (!temp.contains(info)) {
                    temp.add(info)
                }
            }
            if (info.account.contains(keyWord, true)) {
                if (!temp.contains(info)) {
                    temp.add(info)
                }
            }
            info.prettyAccount?.let {
                if (it.contains(keyWord, true)) {
                    if (!temp.contains(info)) {
                        temp.add(info)
                    }
                }
            }
        }
        viewState.value = DatingPkSelectUserViewState.SearchOnlineMemberSuccess(temp)
    }

    /**
     * Hands the single result of a request flow to block.
     */
    private suspend fun <T> next(flow: Flow<T>, block: suspend (T) -> Unit) {
        flow.next { block(it) }
    }
}
