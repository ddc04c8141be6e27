/*
 * Loads a room's online members, removes the current user, and merges VIPs ahead of regular users
 * into curData before publishing the list through viewState. getSearchData filters that cached
 * list locally rather than calling the server, so it finds nothing until getOnlineMember has
 * succeeded. totalCheckUserCount reads the same cache, so checks made on the published objects
 * show up in the count.
 */
package com.valtador.game.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

class Pk2SelectUserViewModel : StateViewModel<Pk2SelectUserViewState>() {
    override val viewState = MutableLiveData<Pk2SelectUserViewState>()
    /**
     * This list is empty until the first successful load, and each success replaces it wholesale.
     */
    var curData = ArrayList<BeanUserInfo>()

    fun getOnlineMember(roomId: Long) {
        launch {
            val flow = httpFlow {
                AroHelper.Dating.getDatingProvider().getRoomOnlineMember(roomId)
            }
            next(flow) {
                // A response that is not ok, or is ok with null data, publishes Error with the
                // server message and leaves curData unchanged.
                if (it.ok && null != it.data) {
                    it.data?.also { reply ->
                        // 排除当前用户自己
                        reply.users?.removeAll { value ->
                            value.id == UserInfoUtils.getInstance().userId
                        }
                        // The VIP list is filtered too, because the current user could appear in
                        // either list.
                        reply.vips?.removeAll { value ->
                            value.id == UserInfoUtils.getInstance().userId
                        }
                        // VIPs go first, so 2 VIPs and 3 users give a 5-item list with the VIPs at
                        // indexes 0 and 1.
                        val temp = ArrayList<BeanUserInfo>()
                        reply.vips?.also { vips ->
                            if (vips.isNotEmpty()) temp.addAll(reply.vips!!)
                        }
                        reply.users?.also { users ->
                            if (users.isNotEmpty()) temp.addAll(reply.users!!)
                        }
                        // The same list object goes to curData and into the success state, so
                        // edits an observer makes to it also affect search and the checked count.
                        curData = temp
                        viewState.value = Pk2SelectUserViewState.GetOnlineMemberSuccess(temp)
                    }
                } else {
                    viewState.value = Pk2SelectUserViewState.Error(it.msg)
                }
            }
        }
    }

    /**
     * Each member matches case-insensitively on nickname, account or prettyAccount and is added at
     * most once, in curData order; an empty keyword matches every member.
     */
    fun getSearchData(keyWord: String) {
        val temp = ArrayList<BeanUserInfo>()
        curData.forEach { beanUserInfo ->
            if (beanUserInfo.nickname.contains(keyWord, true) && !temp.contains(beanUserInfo)) {
                temp.add(beanUserInfo)
            }
            if (beanUserInfo.account.contains(keyWord, true) && !temp.contains(beanUserInfo)) {
                temp.add(beanUserInfo)
            }
            beanUserInfo.prettyAccount?.also { account ->
                if (account.contains(keyWord, true) && !temp.contains(beanUserInfo)) {
                    temp.add(beanUserInfo)
                }
            }
        }
        viewState.value = Pk2SelectUserViewState.SearchOnlineMemberSuccess(temp)
    }

    /**
     * The count is taken over the full curData, not over the last search result, and is recomputed
     * on every read.
     */
    val totalCheckUserCount: Int get() {
        return curData.filter { it.isChecked }.size
    }
}
