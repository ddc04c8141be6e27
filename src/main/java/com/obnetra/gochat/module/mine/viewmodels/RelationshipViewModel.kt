/*
 * Turns relationship-screen actions into MineSocketApi requests and publishes each outcome as a
 * RelationshipViewState on viewState. Every method runs in launch, wraps its call in httpFlow and
 * handles the response in next, posting a success state when ok is true or an error state with msg
 * and code otherwise. Two paged lists keep separate cursors: mIndex for the relationship list of
 * userId and mCoupleIndex for the intimacy list. Each cursor is reset by its refresh method and
 * moved to the server's nextPos after a successful page. userId is passed to the list and couple
 * requests, so it should be set before they are called.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.http.MineSocketApi
import kotlinx.coroutines.delay

class RelationshipViewModel : StateViewModel<RelationshipViewState>(){

    override val viewState: MutableLiveData<RelationshipViewState> = MutableLiveData()

    var userId = 0L


    private var mIndex = 0L
    private var mCoupleIndex = 0L
    /**
     * Page size shared by both lists, so each request asks for 20 items.
     */
    private val pageSize = 20L
    fun refreshRelationshipList() {
        // Resetting the cursor makes the refresh fetch the first page. For example, after two
        // pages have moved mIndex to 40, a refresh sends 0 again.
        mIndex = 0L
        requestList()
    }

    fun loadRelationshipList() {
        // Continues from the nextPos of the last successful page. A failed request leaves mIndex
        // unchanged, so retrying asks for the same page.
        requestList(false)
    }

    fun requestList(isRefresh: Boolean = true) {
        launch {
            (httpFlow {
                MineSocketApi.reqRelationshipList(userId,pageSize,mIndex)
            }).next {
                if (it.ok && it.data != null) {
                    // The cursor advances only on a successful response with data.
                    mIndex = it.data!!.nextPos
                    // isRefresh picks between two success states so observers can tell a first
                    // page from a following one. A null item list becomes an empty list.
                    if (isRefresh) {
                        viewState.value = RelationshipViewState.RefreshRelationshipListSuccess(
                            it.data?.items ?: emptyList(), it.data!!.hasNext
                        )
                    } else {
                        viewState.value = RelationshipViewState.LoadRelationshipListSuccess(
                            it.data?.items ?: emptyList(), it.data!!.hasNext
                        )
                    }
                } else {
                    // isRefresh is passed along so observers know which kind of request failed.
                    viewState.value = RelationshipViewState.GetListError(
                        it.msg, it.code, isRefresh
                    )
                }
            }
        }
    }

    /**
     * 请求cp信息
     */
    fun getCoupleInfo() {
        launch {
            (httpFlow {
                MineSocketApi.reqCoupleInfo(userId)
            }).next {
                // Only ok is checked here, so ReqCouple may carry null data. A failed request
                // posts CoupleEmpty instead of Error.
                if (it.ok) {
                    viewState.value = RelationshipViewState.ReqCouple(it.data)
                } else {//请求失败
                    viewState.value = RelationshipViewState.CoupleEmpty()
                }
            }
        }
    }

    /**
     * 删除关系人
     */
    fun removeRelationship(targetId: Long) {
        launch {
            (httpFlow {
                MineSocketApi.removeRelationship(targetId)
            }).next {
                if (it.ok) {
                    // targetId is echoed back so observers know which entry was removed.
                    viewState.value = RelationshipViewState.RemoveRelationshipSuss(targetId)
                } else {
                    viewState.value = RelationshipViewState.Error(
                        it.msg, it.code
                    )
                }
            }
        }
    }

    /**
     * 删除CP
     */
    fun removeCp() {
        launch {
            (httpFlow {
                MineSocketApi.removeMyCouple()
            }).next {
                if (it.ok) {
                    viewState.value = RelationshipViewState.RemoveCoupleSuss()
                } else {
                    viewState.value = RelationshipViewState.Error(
                        it.msg, it.code
                    )
                }
            }
        }
    }

    /**
     * targetUser is not sent to the server; it is only carried into the RelationshipCoin state
     * together with the returned coin.
     */
    fun getRelationshipCustomCoin(targetUser: BeanUserInfo) {
        launch {
            (httpFlow {
                MineSocketApi.getRelationshipCustomCoin()
            }).next {
                if (it.ok && it.data != null) {
                    viewState.value = RelationshipViewState.RelationshipCoin(
                        it.data!!.coin, targetUser
                    )
                } else{
                    viewState.value = RelationshipViewState.Error(
                        it.msg, it.code
                    )
                }
            }
        }
    }

    /**
     * 重新拉取亲密列表（作为刷新结果下发）
     */
    fun refreshIntimacy(delayTime: Long=0L){
        mCoupleIndex = 0L
        // Refresh is the default mode of getIntimacyList, so only the delay needs passing.
        getIntimacyList(delayTime = delayTime)
    }

    fun loadMoreIntimacy(){
        getIntimacyList(false)
    }

    private fun getIntimacyList(isRefresh: Boolean = true,delayTime: Long=0L) {
        launch {
            // Suspends before the request; the default of 0 sends it without waiting.
            delay(delayTime)
            (httpFlow {
                MineSocketApi.myIntimacyListV3(mCoupleIndex, pageSize)
            }).next {
                if (it.ok && it.data != null) {
                    it.data?.let { data ->
                        mCoupleIndex = data.nextPos
                        if (isRefresh) {
                            viewState.value = RelationshipViewState.ReqIntimacyList(
                                it.data?.intimacyFriend ?: emptyList(), data.hasNext
                            )
                        } else {
                            viewState.value = RelationshipViewState.ReqIntimacyMoreList(
                                it.data?.intimacyFriend ?: emptyList(), data.hasNext
                            )
                        }
                    }
                } else {
                    // Carries isRefresh so observers can tell whether a refresh or a load-more
                    // failed.
                    viewState.value = RelationshipViewState.ReqIntimacyListFailed(
                        it.msg, it.code, isRefresh
                    )
                }
            }
        }
    }
}
