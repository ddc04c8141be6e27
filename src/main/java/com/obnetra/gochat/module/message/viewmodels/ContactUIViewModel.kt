/*
 * Turns contact-screen actions into ContactUIViewState values on one MutableLiveData, so observers
 * receive each action as a state object. Each method only wraps its argument and assigns it, with
 * no network or storage work.
 */
package com.obnetra.gochat.module.message.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel

class ContactUIViewModel : StateViewModel<ContactUIViewState>() {

    /**
     * Holds only the latest state, so an observer that is inactive while several methods run in a
     * row receives just the last one.
     */
    override val viewState = MutableLiveData<ContactUIViewState>()

    /**
     * 加关注
     */
    fun addFollows(user: BeanContactInfo) {
        // Assigning value goes through LiveData.setValue, which must run on the main thread.
        viewState.value = ContactUIViewState.AddFollows(user)
    }

    /**
     * 移除密友
     */
    fun removeIntimate(userId: Long) {
        viewState.value = ContactUIViewState.RemoveIntimate(userId)
    }

    /**
     * 移除关注
     */
    fun removeFollow(userId: Long) {
        viewState.value = ContactUIViewState.RemoveFollow(userId)
    }

    /**
     * 移除好友
     */
    fun removeFriend(userId: Long) {
        viewState.value = ContactUIViewState.RemoveFriend(userId)
    }

    /**
     * 移除粉丝
     */
    fun removeFans(userId: Long) {
        viewState.value = ContactUIViewState.RemoveFans(userId)
    }

    /**
     * 密友排序
     */
    fun refreshIntimateOrderBy(orderBy: Boolean) {
        // The Boolean is passed through unchanged; observers of IntimateOrderBy decide what it
        // means.
        viewState.value = ContactUIViewState.IntimateOrderBy(orderBy)
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // LiveData does not compare values, so repeating this shared object still notifies
        // observers each time.
        viewState.value = ContactUIViewState.RefreshData
    }

    /**
     * 显示好友位置信息
     */
    fun setFriendPosition(position: String) {
        viewState.value = ContactUIViewState.ShowFriendPosition(position)
    }

}
