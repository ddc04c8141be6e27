/*
 * Searches friends and chats for the keyword typed on the message tab's search page. initData, or
 * the first search that finds the cache empty, loads the friend list from the local contact store
 * into mFriends. search then filters that list in memory and asks the chat manager for matching
 * messages, both off the main thread. Results reach the page through postValue on the two result
 * LiveData and on viewState. A sequence number taken on the calling thread lets only the newest
 * search publish.
 */
package com.obnetra.gochat.module.message.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.ui.adapter.search.SearchLabel
import com.obnetra.gochat.module.message.ui.search.SearchUtils
import kotlinx.coroutines.Dispatchers

/**
 * Searches the local database: friends by nickname, id or account, and chats by message text (one
 * row per chat, with the number of matching messages).
 */
class SearchViewModel : StateViewModel<SearchViewState>() {

    override val viewState = MutableLiveData<SearchViewState>()

    /** Search results of the last keyword, for the result list. */
    val contactsLiveData = MutableLiveData<List<BeanContactInfo>>()
    val conversationsLiveData = MutableLiveData<List<MOMessage>>()

    /**
     * Cached friends; while this is empty, searchContacts reloads it, so a user with no friends
     * queries the store on every search.
     */
    private var mFriends: List<BeanContactInfo> = emptyList()

    /** Number of the newest search; results of older searches are dropped. */
    @Volatile
    private var mSearchSeq = 0

    /** Loads the friends to search in. */
    fun initData() {
        launch(Dispatchers.IO) {
            mFriends = MessageClient.getInstance().contactManager().getAllFriendsByLocal()
        }
    }

    fun search(keyWord: String) {
        SearchUtils.mKeyWord = keyWord
        // Taken before launch: typing "a" then "ab" gives 1 and 2, and if the "a" search finishes
        // last, its 1 no longer equals 2 and its results are dropped.
        val seq = ++mSearchSeq
        launch(Dispatchers.IO) {
            // An empty keyword clears both lists and shows the empty state without the sequence
            // check.
            if (keyWord.isEmpty()) {
                contactsLiveData.postValue(emptyList())
                conversationsLiveData.postValue(emptyList())
                viewState.postValue(SearchViewState.showEmpty)
                return@launch
            }
            val contacts = searchContacts(keyWord)
            val conversations = searchConversation(keyWord)
            if (seq != mSearchSeq) return@launch
            contactsLiveData.postValue(contacts)
            conversationsLiveData.postValue(conversations)
            if (contacts.isEmpty() && conversations.isEmpty()) {
                viewState.postValue(SearchViewState.showEmpty)
            } else {
                viewState.postValue(SearchViewState.showSearchResult(contacts, conversations))
            }
        }
    }

    /** Shows every result of one section. */
    fun showMore(label: SearchLabel) {
        viewState.postValue(SearchViewState.LoadLabelData(label))
    }

    suspend fun searchContacts(keyWord: String): List<BeanContactInfo> {
        if (keyWord.isEmpty()) return emptyList()
        if (mFriends.isEmpty()) {
            mFriends = MessageClient.getInstance().contactManager().getAllFriendsByLocal()
        }
        // Matching ignores case for nickname and account; the id is matched as decimal text, so
        // "12" finds id 3120.
        val key = keyWord.lowercase()
        return mFriends.filter {
            it.user.nickname.lowercase().contains(key) ||
                    it.user.id.toString().contains(key) ||
                    it.user.account.lowercase().contains(key)
        }
    }

    suspend fun searchConversation(keyWord: String): List<MOMessage> {
        if (keyWord.isEmpty()) return emptyList()
        return MessageClient.getInstance().chatManager().searchAllMsgByKey(keyWord)
    }
}
