/*
 * Loads a family's moment list page by page and publishes each outcome to viewState as a
 * MomentFamilyViewState. Paging uses a server-supplied position cursor held in mIndex, shared by
 * refresh and load-more. Refresh resets the cursor and emits a first-page state. Load-more
 * continues from the cursor left by the last successful response and emits an append state.
 * Failures emit one failure state flagged with which action failed.
 */
package com.obnetra.gochat.module.moments.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.gcenum.MomentContentType
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.moments.http.MomentsSocketApi

class MomentFamilyViewModel : StateViewModel<MomentFamilyViewState>() {

    override val viewState = MutableLiveData<MomentFamilyViewState>()

    /**
     * Position cursor sent as pos; replaced by the server's nextPos after each successful page and
     * reset to 0 only by refresh.
     */
    private var mIndex = 0L

    private val pageSize = 20

    /**
     * 刷新家族动态列表
     */
    fun refreshFamilyMomentList(familyId: Long?) {
        if (familyId == null) return
        // Reset before the request so the refresh fetches from the first position.
        mIndex = 0L
        getFamilyMomentList(familyId, true)
    }

    /**
     * 加载更多部落动态列表
     */
    fun loadMoreFamilyMomentList(familyId: Long?) {
        if (familyId == null) return
        // No reset here, so the request continues from the cursor stored by the previous
        // successful page.
        getFamilyMomentList(familyId, false)
    }

    private fun getFamilyMomentList(familyId: Long, isRefresh: Boolean = true) {

        launch {
            httpFlow {
                MomentsSocketApi.requestFamilyMemberMomentList(
                    familyId = familyId,
                    pos = mIndex,
                    size = pageSize
                )
            }.next { result ->
                if (result.ok && result.data != null) {
                    result.data?.apply {
                        // The cursor advances to nextPos even when filtering below removes items.
                        mIndex = nextPos
                        val list =
                            items?.filter { item -> MomentContentType.isSupportType(item.contentType) }
                                ?: emptyList()
                        viewState.value = if (isRefresh) {
                            MomentFamilyViewState.ReqFamilyMomentList(list, hasNext)
                        } else {
                            MomentFamilyViewState.ReqMoreFamilyMomentList(list, hasNext)
                        }
                    }
                } else {
                    // mIndex is left unchanged on failure, so a retry requests the same position.
                    viewState.value = MomentFamilyViewState.ReqFamilyMomentListFailed(
                        result.msg, result.code, isRefresh
                    )
                }
            }
        }

    }
}
