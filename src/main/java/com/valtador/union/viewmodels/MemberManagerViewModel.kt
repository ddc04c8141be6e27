/*
 * Fetches a guild's member list in pages of pageSize, plus a keyword search, and posts each result
 * or failure on viewState as a MemberManagerViewState. refreshMemberList and loadMoreMember share
 * reqMemberList and the mIndex cursor. A refresh resets the cursor to 0, and each successful page
 * moves it to the server's nextPos, so load-more continues from there. searchMember always asks
 * for the first page and leaves mIndex alone.
 */
package com.valtador.union.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.union.http.UnionSocketApi
import com.valtador.union.viewmodels.MemberManagerViewState.ReqMemberList
import com.valtador.union.viewmodels.MemberManagerViewState.ReqMemberListFailed
import com.valtador.union.viewmodels.MemberManagerViewState.ReqMemberMoreList
import com.valtador.union.viewmodels.MemberManagerViewState.ReqSearchMemberList
import com.valtador.union.viewmodels.MemberManagerViewState.ReqSearchMemberListFailed

class MemberManagerViewModel : StateViewModel<MemberManagerViewState>() {
    override val viewState = MutableLiveData<MemberManagerViewState>()
    private val pageSize: Long = 20
    /**
     * Offset of the next page to request; only a successful list response changes it.
     */
    private var mIndex: Long = 0

    /**
     * 刷新成员列表
     */
    fun refreshMemberList(searchTime: Long) {
        // Reset before the request so a refresh reads from the start, not from where load-more
        // stopped.
        mIndex = 0
        reqMemberList(true, searchTime)
    }

    /**
     * 加载更多成员列表
     */
    fun loadMoreMember(searchTime: Long) {
        reqMemberList(false, searchTime)
    }


    private fun reqMemberList(isRefresh: Boolean, searchTime: Long) {
        launch {
            next(
                httpFlow {
                    UnionSocketApi.requestGuildMemberList(mIndex, pageSize, searchTime)
                }
            ) {
                if (ok && data != null) {
                    data?.let {
                        // Taken from the response rather than computed as mIndex plus pageSize, so
                        // the next load-more starts where the server says.
                        mIndex = it.nextPos
                        if (isRefresh) {
                            viewState.value = ReqMemberList(
                                it.items ?: listOf(), it.hasNext
                            )
                        } else {
                            viewState.value = ReqMemberMoreList(
                                it.items ?: listOf(), it.hasNext
                            )
                        }
                    }

                } else {
                    // A failure leaves mIndex unchanged, so a retried load-more asks for the same
                    // page; isRefresh tells the view which request failed.
                    viewState.value = ReqMemberListFailed(msg, code, isRefresh)
                }
            }
        }
    }

    /**
     * 搜索成员
     */
    fun searchMember(keyword: String, timestamp: Long) {
        launch {
            next(
                httpFlow {
                    // Offset is fixed at 0 and mIndex is not updated, so a search does not disturb
                    // list paging.
                    UnionSocketApi.requestGuildMemberList(0, pageSize, timestamp, keyword)
                }
            ) {
                if (ok && data != null) {
                    data?.let {
                        viewState.value = ReqSearchMemberList(
                            it.items ?: listOf(),
                        )
                    }

                } else {
                    viewState.value = ReqSearchMemberListFailed(msg)
                }
            }
        }
    }
}
