/*
 * Loads a paged guild list and a keyword search through UnionSocketApi, publishing each result as
 * a GuildViewState on viewState. Refresh resets the cursor and fetches the first page, while
 * load-more reuses the cursor saved from the last successful page. Search always asks for the
 * first page and never touches the cursor.
 */
package com.valtador.union.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.union.http.UnionSocketApi

class GuildViewModel : StateViewModel<GuildViewState>() {
    /**
     * Position of the next page to request; set from each successful response's nextPos and reset
     * to 0 by refresh.
     */
    private var mIndex = 0L
    val pageSize = 20L
    override val viewState: MutableLiveData<GuildViewState> = MutableLiveData()

    /**
     * 刷新联盟列表
     */
    fun refreshGuildList() {
        // Resetting before the request makes the call fetch from the start rather than continuing
        // after the last loaded page.
        mIndex = 0L
        reqGuildList()
    }

    /**
     * 分页加载
     */
    fun loadMoreGuild() {
        reqGuildList(false)
    }

    /**
     * 请求联盟列表
     */
    private fun reqGuildList(isRefresh: Boolean = true) {
        // Before any page has loaded, load-more also requests from position 0 but still emits
        // ReqGuildMoreList.
        launch {
            val request = httpFlow {
                UnionSocketApi.requestGuildList(mIndex, pageSize)
            }
            request.next {
                // Only a successful response advances mIndex, so after a failure load-more asks
                // for the same page again.
                if (it.ok && it.data != null) {
                    it.data?.let { result ->
                        mIndex = result.nextPos
                        // A null items field becomes an empty list, so observers always get a
                        // non-null list along with hasNext.
                        val list = result.items ?: listOf()
                        if (isRefresh) {
                            viewState.value = GuildViewState.ReqGuildList(list, result.hasNext)
                        } else {
                            viewState.value =
                                GuildViewState.ReqGuildMoreList(list, result.hasNext)
                        }

                    }

                } else {
                    // isRefresh is passed on so the observer can tell whether a first-page load or
                    // a load-more failed.
                    viewState.value =
                        GuildViewState.ReqGuildListFailed(it.msg, it.code, isRefresh)
                }
            }
        }
    }

    /**
     * 搜索联盟
     */
    fun searchGuild(keyword: String) {
        launch {
            val request = httpFlow {
                // Uses a fixed position of 0 with the same page size, so only the first page of
                // matches is returned and the list cursor is left alone.
                UnionSocketApi.requestGuildList(0, pageSize, keyword)
            }
            request.next {
                if (it.ok && it.data != null) {
                    it.data?.let { data ->
                        val list = data.items ?: listOf()
                        viewState.value = GuildViewState.ReqSearchGuildList(list)
                    }
                } else {
                    viewState.value = GuildViewState.ReqSearchGuildListFailed(it.msg)
                }
            }
        }
    }

}
