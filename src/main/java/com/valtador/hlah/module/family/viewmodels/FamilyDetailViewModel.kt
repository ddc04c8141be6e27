/*
 * Loads a family's details, its rank-and-online summary and a paged member ranking through
 * FamilySocketApi, and posts each outcome to viewState as a FamilyDetailViewState. Each request
 * runs inside launch, wraps the API call in httpFlow and handles the result in next. A success
 * state is posted only when the result is ok and its data is non-null; otherwise a failure state
 * carries the code and msg. The two ranking calls share mIndex as a paging cursor: refresh resets
 * it to 0, and each successful page moves it to the server's nextPos.
 */
package com.valtador.hlah.module.family.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.gcenum.RankItemType
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.hlah.module.family.bean.BeanFamilyOnlineInfo
import com.valtador.hlah.module.family.bean.BeanFamilyUserRank
import com.valtador.hlah.module.family.http.FamilySocketApi

class FamilyDetailViewModel : StateViewModel<FamilyDetailViewState>() {

    override val viewState = MutableLiveData<FamilyDetailViewState>()

    fun requestFamilyDetail(familyId: Long) {
        launch {
            val flow = httpFlow<BeanFamily> {
                FamilySocketApi.requestFamilyInfo(familyId)
            }
            next(flow) { result ->
                if (result.ok && result.data != null) {
                    // A successful load also caches the family for the current user, and this
                    // happens before the state is posted.
                    updateMyFamilyInfo(result.data)
                    viewState.value =
                        FamilyDetailViewState.ReqFamilyDetailInfo(result.data!!)
                } else {
                    viewState.value =
                        FamilyDetailViewState.ReqFamilyDetailFailed(result.code, result.msg)
                }
            }
        }
    }

    // Only cache the family when the user actually holds a membership in it
    private fun updateMyFamilyInfo(beanFamily: BeanFamily?) {
        if (beanFamily != null && beanFamily.memberType != 0) {
            UserInfoUtils.getInstance().saveUserFamily(beanFamily)
        }
    }

    fun requestFamilyIndexAndOnline(familyId: Long,size:Long){
        launch {
            val flow = httpFlow<BeanFamilyOnlineInfo> {
                // Always requests from position 0 with the caller's size, so this call never pages
                // on its own.
                FamilySocketApi.requestFamilyRankAndOnline(familyId, 0, size)
            }
            next(flow) { result ->
                if (result.ok && result.data != null) {
                    viewState.value = FamilyDetailViewState.ReqFamilyIndexAndOnlineInfo(result.data!!)
                } else {
                    viewState.value = FamilyDetailViewState.ReqFamilyIndexAndOnlineInfoFailed(result.code, result.msg)
                }
            }
        }
    }

    private val pageSize = 20
    /**
     * Paging cursor for the member rank list. Only a refresh or a successful page changes it, so a
     * failed load-more retries from the same position.
     */
    private var mIndex: Long = 0
    fun refreshFamilyUserRankList(familyId: Long){
        mIndex = 0
        requestFamilyUserRankList(true, familyId)
    }

    fun loadMoreFamilyUserRankList(familyId: Long){
        requestFamilyUserRankList(isRefresh = false, familyId = familyId)
    }

    private fun requestFamilyUserRankList(isRefresh: Boolean = true,familyId: Long) {
        launch {
            val flow = httpFlow<BeanPage<BeanFamilyUserRank>> {
                // Always asks for the daily family-member ranking, pageSize (20) entries per page,
                // starting at the current cursor.
                FamilySocketApi.requestFamilyUserRank(familyId, RankItemType.rank_family_member_day.type, mIndex, pageSize.toLong())
            }
            next(flow) { result ->
                if (result.ok && result.data != null) {
                    result.data?.let {
                        // The cursor is updated before the state is posted, so the next load-more
                        // asks for the following page. For example, a refresh from 0 that returns
                        // nextPos 20 makes the next call start at 20.
                        mIndex = it.nextPos
                        val list = it.items ?: emptyList()
                        val hasNext = it.hasNext
                        // isRefresh decides which state is posted. A null items list becomes an
                        // empty list, and hasNext is passed through unchanged.
                        if (isRefresh) viewState.value =
                            FamilyDetailViewState.ReqUserRankList(list, hasNext)
                        else viewState.value =
                            FamilyDetailViewState.ReqUserRankMoreList(list, hasNext)
                    }
                } else {
                    // The failure state carries isRefresh so observers can tell which kind of load
                    // failed, and mIndex is left as it was.
                    viewState.value = FamilyDetailViewState.ReqUserRankListFailed(result.code, result.msg, isRefresh)
                }
            }
        }
    }
}
