/*
 * Loads a paged family ranking over the socket API and spreads each response over several LiveData
 * streams: the list page state, the top family with its top members, and the caller's own family
 * rank. A call with isAll false requests position 0 and only updates myRankState. A call with
 * isAll true pages through the list using rankPos. rankPos is read when the request is built and
 * replaced when a successful response arrives, so each load-more call depends on the previous one
 * having finished.
 */
package com.valtador.hlah.module.family.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.hlah.module.family.bean.BeanFamilyRankItem
import com.valtador.hlah.module.family.http.FamilySocketApi

class FamilyRankViewModel : StateViewModel<FamilyRankViewState>() {
    override val viewState: MutableLiveData<FamilyRankViewState> = MutableLiveData()
    val myRankState: MutableLiveData<MyFamilyRankViewState> = MutableLiveData()
    val familyRankTop: MutableLiveData<BeanFamilyRankItem> = MutableLiveData()
    val familyRankTopMember: MutableLiveData<List<BeanUserInfo>> = MutableLiveData()
    /**
     * Paging cursor sent as the position argument. A refresh resets it to 0, and each successful
     * isAll response replaces it with nextPos, or 0 if that is absent.
     */
    private var rankPos = 0L
    fun getFamilyRank(isRefresh: Boolean, type: Int, isAll: Boolean) {
        if (!isAll) {
            launch {
                httpFlow { FamilySocketApi.getFamilyRank(type, 0L) }.next {
                    if (it.ok && it.data != null) {
                        // Copies the response-wide maxRank into the own-family item before posting
                        // it, so observers of myRankState receive it too. It is 0 when absent.
                        it.data?.myFamily?.maxRank = it.data?.maxRank ?: 0
                        myRankState.postValue(MyFamilyRankViewState(it.data?.myFamily))
                    }
                }
            }
        } else {
            if (isRefresh) {
                rankPos = 0L
            }
            launch {
                httpFlow {
                    FamilySocketApi.getFamilyRank(type, rankPos)
                }.next {
                    if (it.ok && it.data != null) {
                        // An empty list is mapped to null, so an empty page and a missing list
                        // both take the else branch.
                        val items = it.data?.item?.let { data ->
                            if (data.isNotEmpty()) data else null
                        }
                        if (items != null) {
                            // On refresh the first item is shown separately as the top family
                            if (isRefresh) {
                                familyRankTop.postValue(items[0])
                                familyRankTopMember.postValue(it.data?.topOneMember)
                            }
                            // On refresh the first item has already gone to familyRankTop, so it
                            // is dropped here; for example, 20 items give one top family and 19
                            // list rows. Later pages post every item.
                            viewState.postValue(
                                FamilyRankViewState.GetRankSuccess(
                                    if (isRefresh) items.drop(1) else items, isRefresh, it.data!!.hasNext
                                )
                            )
                        } else {
                            // On a refresh with no items, the top header is cleared so an earlier
                            // top family is not left showing.
                            if (isRefresh) {
                                familyRankTop.postValue(null)
                                familyRankTopMember.postValue(null)
                            }
                            viewState.postValue(
                                FamilyRankViewState.GetRankSuccess(emptyList(), isRefresh, it.data!!.hasNext)
                            )
                        }
                        rankPos = it.data?.nextPos ?: 0L
                        it.data?.myFamily?.maxRank = it.data?.maxRank ?: 0
                        myRankState.postValue(MyFamilyRankViewState(it.data?.myFamily))
                    } else {
                        // On failure rankPos is left unchanged, so a retried load-more asks for
                        // the same position again.
                        if (isRefresh) {
                            familyRankTop.postValue(null)
                            familyRankTopMember.postValue(null)
                        }
                        viewState.postValue(FamilyRankViewState.GetRankFailure(it.code, it.msg, isRefresh))
                    }
                }
            }
        }
    }
}
