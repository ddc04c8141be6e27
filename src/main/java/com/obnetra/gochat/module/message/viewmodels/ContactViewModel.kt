/*
 * Loads contact-related lists (intimacy, follows, fans and friends) and publishes each result or
 * error as a ContactViewState on viewState. Paged HTTP lists pass through httpFlow and next into
 * setData. setData drops entries without a user, derives the follow flags, syncs the list through
 * contactManager and emits GetList with the next cursor. The friend list instead goes through
 * toContact, sortContact and refreshContact, which pins the secretary and helper entries at the
 * top. Follow, unfollow and fan-removal calls emit their own success state or GetFail.
 */
package com.obnetra.gochat.module.message.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.contact.BeanContact
import com.obnetra.gochat.lib.common.widget.contact.pinyin.Pinyin4jUtil
import com.obnetra.gochat.lib.common.widget.contact.pinyin.PinyinComparator
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.bean.BeanHttpContact
import com.obnetra.gochat.lib.message.https.ContactSocketApi
import com.obnetra.gochat.module.message.utils.IntimacyHideMemberUtils
import com.obnetra.im.sdk.exceptions.MOErrorException
import java.util.ArrayList
import java.util.Collections
import kotlin.coroutines.cancellation.CancellationException

class ContactViewModel : StateViewModel<ContactViewState>() {

    override val viewState = MutableLiveData<ContactViewState>()

    fun getIntimacyList(orderBy: Int = 1, pos: Long = 0) {
        launch {
            httpFlow(request = { ContactSocketApi.getIntimacyUserList(orderBy, pos) }) next {
                val list = it.data?.items?.toMutableList()
                // Filters out users hidden through removeIntimacy and the current user before
                // setData sees the page.
                list?.removeAll { item -> IntimacyHideMemberUtils.isHide(item.user.id) }
                list?.removeAll { item -> item.user.id == UserInfoUtils.instance.getUserId() }
                // The filtered list is written back into the result because setData reads
                // result.data.items again, not this local list.
                it.data?.items = list
                setData(it)
            }

        }
    }

    fun removeIntimacy(userId: Long) {
        // Purely local: no request is sent, and the id stays hidden only through the filter in
        // getIntimacyList on later loads.
        IntimacyHideMemberUtils.putHideMembers(userId)
        viewState.value = ContactViewState.RemoveUserSuss(userId)
    }

    private suspend fun setData(
        result: BeanResult<BeanPage<BeanHttpContact>>,
        isFollows: Boolean? = null
    ) {
        if (result.ok) {
            // Dropping null users here is what makes the user!! below non-null. A null data or
            // items gives an empty list, which is still synced and emitted.
            val items = result.data?.items?.filter { it.user != null } ?: emptyList()
            val list = items.map {
                // The follows list (isFollows true) always sets isFollows, and the fans list
                // (false) always sets followMe. The other flag comes from isFriend, or false
                // when that is null. With null, as for the intimacy list, both flags take isFriend
                // unchanged.
                val isFollowCurr = if (isFollows == true) {
                    true
                } else if (isFollows == false && it.isFriend == null) {
                    false
                } else {
                    it.isFriend
                }
                val isFriendCurr = if (isFollows == false) {
                    true
                } else if (isFollows == true && it.isFriend == null) {
                    false
                } else {
                    it.isFriend
                }
                BeanContactInfo(
                    user = it.user!!,
                    intimacy = it.intimacy?.value,
                    isFollows = isFollowCurr,
                    followMe = isFriendCurr
                )
            }
            // Syncs the mapped page before the UI state is set, on every successful page,
            // including empty ones.
            MessageClient.instance.contactManager().syncContactsToServer(list)
            // A missing nextPos is reported as 0.
            viewState.value = ContactViewState.GetList(list, result.data?.nextPos ?: 0)
        } else {
            viewState.value = ContactViewState.GetFail(result.code, result.msg)
        }
    }

    //获取好友列表
    fun getFriendList() {
        launch {
            runCatching {
                val list = MessageClient.instance.contactManager().getAllFriendsFromServer()
                refreshContact(list.map { it.toContact() }.toMutableList())
            }.onFailure {
                // Rethrows cancellation so the coroutine still stops instead of treating
                // cancellation as a load error.
                if (it is CancellationException) throw it
                val e = it as? MOErrorException
                // Any failure still refreshes with an empty list, so the pinned secretary and
                // helper entries appear. GetFail is emitted only when the error is a
                // MOErrorException.
                refreshContact(mutableListOf())
                //面向UI，做了一个统一的处理
                if (e != null) {
                    viewState.value = ContactViewState.GetFail(e.errorCode, e.errorMsg)
                }
            }
        }

    }

    /**
     * Example: a nickname whose first spell starts "zhang" gives sortLetters "Z". An empty spell
     * or a first character such as "1" gives "#".
     */
    private fun BeanContactInfo.toContact() = BeanContact().apply {
        // 取昵称拼音首字母，非字母归入 "#"
        val firstLetter = Pinyin4jUtil.converterToFirstSpell(this@toContact.user.nickname).let {
            if (TextUtils.isEmpty(
                    it
                )
            ) "#" else {
                it!!.substring(0, 1).uppercase()
            }
        }
        this.sortLetters = if (firstLetter.matches("[A-Z]".toRegex())) {
            firstLetter.uppercase()
        } else {
            "#"
        }
        this.user = this@toContact.user
        this.type = 2
    }

    // 添加一个联系人项并刷新列表
    fun addContactItem(contacts: MutableList<BeanContact>, contact: BeanContactInfo) {
        launch {
            //已有好友的，不进行处理
            if (contacts.any { it.user?.id == contact.user.id }) return@launch
            // Works on a copy, so the caller's list is not changed.
            val refreshData = ArrayList(contacts)

            // Strips the pinned secretary and helper entries, because refreshContact inserts them
            // again. Without this step they would be sorted into the letters and duplicated.
            refreshData.removeAll { mutableListOf(
                GlobalConfig.instance.secretary,
                GlobalConfig.instance.helper
            ).any { s -> it.user?.id == s?.id } }

            refreshData.add(contact.toContact())
            refreshContact(refreshData)
        }


    }

    //刷新好友列表
    private fun refreshContact(dataList: MutableList<BeanContact>) {
        // Sorting runs before the pinned entries are inserted, so they stay out of the letter
        // groups.
        sortContact(dataList)
        //拍一条机器人、公告消息到列表头部
        GlobalConfig.instance.secretary?.let {
            dataList.add(0, BeanContact(" ", 1, it))
        }
        GlobalConfig.instance.helper?.let {
            // Inserted at index 0 after the secretary, so the helper ends up first and the
            // secretary second.
            dataList.add(0, BeanContact(" ", 1, it, isSpecial = true))
        }
        // Uses postValue, unlike the other methods, so the update is queued to the main thread.
        viewState.postValue(ContactViewState.GetContacts(dataList))
    }

    /**关注列表*/
    fun getFollows(pos: Long) {
        launch {
            httpFlow(request = { ContactSocketApi.getFollows(pos) }) next {
                setData(it, true)
            }
        }

    }

    fun addFollow(userId: Long) {
        launch {
            httpFlow(request = { ContactSocketApi.addFollow(userId) }) next {
                if (it.ok) {
                    viewState.value = ContactViewState.FollowAddSuss(userId)
                } else {
                    viewState.value = ContactViewState.GetFail(it.code, it.msg)
                }
            }
        }

    }

    fun removeFollow(userId: Long) {
        launch {
            httpFlow(request = { ContactSocketApi.removeFollow(userId) }) next {
                if (it.ok) {
                    viewState.value = ContactViewState.RemoveUserSuss(userId)
                } else {
                    viewState.value = ContactViewState.GetFail(it.code, it.msg)
                }
            }
        }

    }

    fun getFans(pos: Long) {
        launch {
            httpFlow(request = { ContactSocketApi.getFans(pos) }) next {
                // The refresh event is posted only for a successful first page (pos 0), not for
                // later pages.
                if (it.ok && pos == 0L) {
                    // 刷新我的页面
                    EventHelper.refreshMinePageEvent.postValue(Any())
                }
                setData(it, false)
            }
        }
    }

    fun removeFans(userId: Long) {
        launch {
            httpFlow(request = { ContactSocketApi.removeFans(userId) }) next {
                if (it.ok) {
                    viewState.value = ContactViewState.RemoveUserSuss(userId)
                } else {
                    viewState.value = ContactViewState.GetFail(it.code, it.msg)
                }
            }
        }
    }

    /**
     * 排序
     *
     * @param dataList
     */
    private fun sortContact(dataList: MutableList<BeanContact>) {
        if (dataList.size > 1) {
            // Pre-sorts by nickname. Because Collections.sort is stable, names sharing a letter
            // group keep this order after the pinyin sort.
            dataList.sortBy { it.user?.nickname }
        }
        val pinyinComparator = PinyinComparator()
        Collections.sort(dataList, pinyinComparator)
        for (i in dataList.indices) {
            // Marks the first item of each letter group: for letters A, A, B the tags are true,
            // false, true.
            dataList[i].isTag = i == 0 || dataList[i - 1].sortLetters != dataList[i].sortLetters
        }
    }

}
