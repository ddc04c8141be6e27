/*
 * Drives a family member screen: each public method runs one FamilySocketApi call inside launch
 * and httpFlow, then in next maps the response's ok flag to a FamilyMemberState posted on
 * viewState. Member loading is paged through memberPos, which each successful load moves to the
 * server's nextPos. Kick-out and ownership transfer also post to FamilyEventHelper before posting
 * state. Every failure carries the response code and msg.
 */
package com.valtador.hlah.module.family.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.hlah.module.family.event.FamilyEventHelper
import com.valtador.hlah.module.family.http.FamilySocketApi

class FamilyMemberViewModel : StateViewModel<FamilyMemberState>()  {
    override val viewState = MutableLiveData<FamilyMemberState>()

    // Paging cursor for the member list; reset on refresh
    private var memberPos = 0L

    /**
     * isRefresh is passed into both the success and failure states, so an observer can tell a
     * first-page result from a later page.
     */
    fun getFamilyMembers(isRefresh: Boolean, familyId: Long, nickName: String) {
        if (isRefresh) {
            memberPos = 0
        }
        launch {
            httpFlow {
                FamilySocketApi.getFamilyMember(familyId, nickName, memberPos)
            }.next {
                // An ok response with null data goes to the failure branch, which posts that
                // response's code and msg.
                if (it.ok && it.data != null) {
                    it.data?.apply {
                        // A missing nextPos becomes 0, so the next non-refresh call asks for the
                        // first page again; with nextPos 40 the next call sends 40.
                        memberPos = nextPos ?: 0
                        viewState.postValue(
                            FamilyMemberState.LoadMemberSuccess(
                                members ?: emptyList(),
                                isRefresh,
                                hasNext ?: false
                            )
                        )
                    }
                } else {
                    viewState.postValue(
                        FamilyMemberState.LoadMemberFailure(
                            it.code,
                            it.msg,
                            isRefresh
                        )
                    )
                }
            }
        }
    }

    /**
     * isAdd is sent to the API as it is; this method shares the UpdateMemberStatus success and
     * failure states with kick-out.
     */
    fun setFamilySetMemberRole(familyID: Long, userId:Long, isAdd: Boolean) {
        launch {
            httpFlow {
                FamilySocketApi.setFamilySetMemberRole(familyID,userId, isAdd)
            }.next {
                if (it.ok) {
                    viewState.postValue(FamilyMemberState.UpdateMemberStatusSuss)
                } else {
                    viewState.postValue(
                        FamilyMemberState.UpdateMemberStatusFail(
                            it.code,
                            it.msg
                        )
                    )
                }
            }
        }

    }

    fun setFamilyKickOut(familyId: Long, userId: Long) {
        launch {
            httpFlow {
                FamilySocketApi.setFamilyKickOut(familyId, userId)
            }.next {
                if (it.ok) {

                    // The event is posted with familyId before viewState changes.
                    FamilyEventHelper.familyKickOut().postValue(familyId)

                    viewState.postValue(FamilyMemberState.UpdateMemberStatusSuss)
                } else {
                    viewState.postValue(
                        FamilyMemberState.UpdateMemberStatusFail(
                            it.code,
                            it.msg
                        )
                    )
                }
            }
        }
    }

    fun transferFamilyOwner(familyId: Long, userId: Long) {
        launch {
            httpFlow {
                FamilySocketApi.transferFamilyOwner(familyId, userId)
            }.next {
                if (it.ok) {

                    // This event carries the new owner's userId, not the familyId.
                    FamilyEventHelper.transferOwner().postValue(userId)

                    viewState.postValue(FamilyMemberState.TransferOwnerSuss)
                } else {
                    // A failed transfer reuses UpdateMemberStatusFail; only success has its own
                    // state.
                    viewState.postValue(
                        FamilyMemberState.UpdateMemberStatusFail(
                            it.code,
                            it.msg
                        )
                    )
                }
            }
        }
    }

}
