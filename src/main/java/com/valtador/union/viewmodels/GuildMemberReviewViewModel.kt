/*
 * Loads pages of guild join or exit audit requests and submits approve or reject decisions,
 * posting every outcome to viewState as a GuildMemberReviewViewState. getGuildMemberReview keeps a
 * cursor in pos: it is reset when isRefresh is true and moved to the server's nextPos after each
 * successful page. Loading later pages therefore depends on an earlier successful load.
 * subAuditResult leaves pos unchanged.
 */
package com.valtador.union.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.union.http.UnionSocketApi

class GuildMemberReviewViewModel : StateViewModel<GuildMemberReviewViewState>() {

    /**
     * Paging cursor shared by every type value; only isRefresh resets it.
     */
    var pos = 0L

    override val viewState = MutableLiveData<GuildMemberReviewViewState>()

    fun getGuildMemberReview(isRefresh: Boolean, type: Int, key: String = "") {
        if (isRefresh) {
            pos = 0L
        }
        launch {
            httpFlow {
                // Types 0 and 1 query join audits, while 2 and any other value query exit audits;
                // the last argument is 0 for types 0 and 2 and 1 otherwise.
                when (type) {
                    0 -> {
                        UnionSocketApi.getJoinGuildAuditList(pos, key, 0)
                    }
                    1 -> {
                        UnionSocketApi.getJoinGuildAuditList(pos, key, 1)
                    }
                    2 -> {
                        UnionSocketApi.getExitGuildAuditList(pos, key, 0)
                    }
                    else -> {
                        UnionSocketApi.getExitGuildAuditList(pos, key, 1)
                    }
                }
            }.next {
                // An ok response with null data also goes to the failure branch.
                if (it.ok && it.data != null) {
                    it.data?.let { e ->
                        pos = e.nextPos
                        // Null items become an empty list, and isRefresh is passed through
                        // unchanged.
                        viewState.postValue(
                            GuildMemberReviewViewState.GetMemberReviewSuss(
                                e.items ?: emptyList(),
                                isRefresh, e.hasNext
                            )
                        )
                    }
                } else {
                    // pos is not advanced here, so a retry asks for the same page.
                    viewState.postValue(
                        GuildMemberReviewViewState.GetMemberReviewFail(
                            it.msg,
                            it.code,
                            isRefresh
                        )
                    )
                }
            }
        }
    }

    /**
     * type 0 submits a join decision and any other value an exit decision; on success, status and
     * reason are echoed back in SubReviewSuss.
     */
    fun subAuditResult(id: Long, type: Int, status: Int, reason: String = "") {
        launch {
            httpFlow {
                if (type == 0) {
                    UnionSocketApi.subJoinGuildAuditRes(id, status, reason)
                } else {
                    UnionSocketApi.subExitGuildAuditRes(id, status, reason)
                }
            }.next {
                if (it.ok) {
                    viewState.postValue(GuildMemberReviewViewState.SubReviewSuss(status, reason))
                } else {
                    viewState.postValue(GuildMemberReviewViewState.SubReviewFail(it.msg, it.code))
                }
            }
        }
    }
}
