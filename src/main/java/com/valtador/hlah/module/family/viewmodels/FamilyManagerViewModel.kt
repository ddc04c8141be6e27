/*
 * Loads and acts on family management data for one screen: join-application records, exit records,
 * the application threshold, and dissolving or leaving a family. Each public method runs a
 * FamilySocketApi call inside httpFlow. In next, it maps the reply to one FamilyRecordListState
 * subclass and publishes that on the single state LiveData, so observers tell outcomes apart by
 * type. Exit records page forward with the server's nextPos, kept in exitRecordPos. Apply records
 * are always requested from position 0.
 */
package com.valtador.hlah.module.family.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.tencent.mars.xlog.Mloger
import com.valtador.hlah.module.family.bean.BeanFamilyApplyThreshold
import com.valtador.hlah.module.family.event.FamilyEventHelper
import com.valtador.hlah.module.family.http.FamilySocketApi

class FamilyManagerViewModel : BaseViewModel() {
    /**
     * Single channel for every result of this view model; each new state replaces the previous
     * one, so an observer only sees the latest outcome.
     */
    val state = MutableLiveData<FamilyRecordListState>()
    /**
     * Public and mutable; holds how many users the last successful apply-record reply had. For
     * example, 7 users gives 7, and it stays 0 after a refresh whose reply has no users list.
     */
    var applyRecordCanSelectCount = 0L
    /**
     * Cursor for the exit-record list, sent as the start position and replaced by the reply's
     * nextPos after each successful page.
     */
    private var exitRecordPos = 0L
    /**
     * Always asks for the first PAGE_SIZE records starting at 0; isRefresh only affects the
     * counter reset. A reply with ok but null data publishes no state at all.
     */
    fun getApplyRecord(familyId: Long, isRefresh: Boolean) {
        if (isRefresh) applyRecordCanSelectCount = 0L
        launch {
            httpFlow {
                if (isRefresh) applyRecordCanSelectCount = 0L
                FamilySocketApi.getApplyRecord(0L, PAGE_SIZE, familyId)
            }.next {
                if (it.ok) {
                    it.data?.let {
                        val familyRecordData =
                            ArrayList<com.obnetra.gochat.lib.api.arouter.bean.FamilyRecord>()
                        it.users?.let {
                            it.forEach {
                                familyRecordData.add(
                                    com.obnetra.gochat.lib.api.arouter.bean.FamilyRecord(
                                        it,
                                        false
                                    )
                                )
                            }
                            // Set only when users is present; a null users list still publishes
                            // success with an empty list and leaves the count unchanged.
                            applyRecordCanSelectCount = it.size.toLong()
                        }
                        state.value = FamilyRecordListState.GetApplyRecordListSuccess(
                            familyRecordData
                        )
                    }
                } else {
                    state.value = FamilyRecordListState.GetApplyRecordListError(
                        it.code,
                        it.msg
                    )
                }
            }
        }
    }

    fun getExitRecord(familyId: Long, isRefresh: Boolean) {
        launch {
            httpFlow {
                // The reset runs inside the request block, so a refresh puts the cursor back to 0
                // before the call reads exitRecordPos.
                if (isRefresh) exitRecordPos = 0L
                FamilySocketApi.getExitRecord(exitRecordPos, PAGE_SIZE, familyId)
            }.next {
                if (it.ok) {
                    val familyRecordData = ArrayList<com.obnetra.gochat.lib.api.arouter.bean.FamilyRecord>()
                    it.data?.let { data ->
                        data.users?.forEach { userData ->
                            familyRecordData.add(
                                com.obnetra.gochat.lib.api.arouter.bean.FamilyRecord(
                                    userData,
                                    false
                                )
                            )
                        }
                        // Published before the cursor moves. isRefresh lets the observer replace
                        // rather than append, and hasNext tells it whether more pages exist.
                        state.value = FamilyRecordListState.GetExitListSuccess(
                            familyRecordData, isRefresh,
                            data.hasNext
                        )
                        // Not updated on error or null data, so a failed page can be retried from
                        // the same position.
                        exitRecordPos = data.nextPos
                    }
                } else {
                    state.value = FamilyRecordListState.GetExitRecordListError(
                        it.code,
                        it.msg,
                        isRefresh
                    )
                }
            }
        }
    }

    /**
     * ids and handleStatus are echoed back in the success state, and ids in the error state, so
     * the observer can update exactly the rows that were handled.
     */
    fun handleApplyRecord(familyId: Long, ids: ArrayList<Long>, handleStatus: Int) {
        launch {
            httpFlow {
                FamilySocketApi.handleApplyRecord(familyId, ids, handleStatus)
            }.next {
                // Logs the reply data whether or not the request succeeded.
                Mloger.i(it.data.toString())
                if (it.ok) {
                    state.value = FamilyRecordListState.ApplyHandleSuccess(
                        familyId,
                        handleStatus, ids
                    )
                } else {
                    state.value = FamilyRecordListState.ApplyHandleError(
                        it.code,
                        it.msg,
                        ids
                    )
                }
            }
        }
    }

    /**
     * The two levels, or and audit are passed through unchanged. The success state carries no
     * data, so current values come only from getFamilyApplyThreshold.
     */
    fun editFamilyApplyThreshold(
        familyId: Long,
        wealthLevel: Int,
        charmLevel: Int,
        or: Boolean,
        audit: Boolean,
    ) {
        launch {
            httpFlow {
                FamilySocketApi.editFamilyApplyThreshold( familyId,
                    wealthLevel,
                    charmLevel,
                    or,
                    audit, )
            }.next {
                if(it.ok){
                    state.value = FamilyRecordListState.EditFamilyApplyThresholdSuccess()
                }else{
                    state.value = FamilyRecordListState.Error(it.code, it.msg)
                }
            }
        }
    }

    fun getFamilyApplyThreshold(familyId: Long) {
        launch {
            httpFlow {
                FamilySocketApi.getFamilyApplyThreshold(familyId)
            }.next {
                // Requires both ok and non-null data; an ok reply without data is reported through
                // the generic Error state with the reply's code and message.
                if (it.ok && it.data != null) {
                    state.value = FamilyRecordListState.GetFamilyApplyThresholdSuccess(it.data!!)
                }else{
                    state.value = FamilyRecordListState.Error(it.code, it.msg)
                }
            }
        }
    }

    /**
     * 解散家族
     */
    fun familyDissolve(familyId: Long) {
        launch {
            httpFlow {
                FamilySocketApi.familyDissolve(familyId)
            }.next {
                if (it.ok) {
                    // Broadcasts the dissolved family id through FamilyEventHelper to any observer
                    // of that event, in addition to this view model's own state.
                    FamilyEventHelper.familyDissolve().postValue(familyId)
                    // Uses postValue, so observers receive it asynchronously on the main thread
                    // rather than immediately.
                    state.postValue(FamilyRecordListState.FamilyDissolveSuccess)
                } else {
                   state.value = FamilyRecordListState.Error(it.code,it.msg)
                }
            }
        }
    }

    fun familyQuit(familyId: Long) {
        launch {
            httpFlow {
                // The quit request takes no family id; familyId is only used for the local event.
                FamilySocketApi.quitFamily()
            }.next {
                if (it.ok) {
                    // Clears the locally saved family for the current user before broadcasting the
                    // quit event with familyId.
                    UserInfoUtils.getInstance().saveUserFamily(null)
                    EventHelper.quitFamily().postValue(familyId)
                    // Leaving reuses FamilyDissolveSuccess, so observers cannot tell quitting from
                    // dissolving by state type alone.
                    state.postValue(FamilyRecordListState.FamilyDissolveSuccess)
                } else {
                    state.postValue(FamilyRecordListState.Error(it.code,it.msg))
                }
            }
        }
    }


    /**
     * Each subclass stands for one outcome of a method above; error variants carry the server code
     * and msg.
     */
    sealed class FamilyRecordListState : BaseViewState() {
        class ApplyHandleSuccess(
            val familyId: Long,
            val handleStatus: Int, val ids: List<Long>
        ) :
            FamilyRecordListState()

        class ApplyHandleError(val code: Int, val msg: String, val ids: List<Long>) :
            FamilyRecordListState()

        class GetApplyRecordListSuccess(val data: ArrayList<com.obnetra.gochat.lib.api.arouter.bean.FamilyRecord>) :
            FamilyRecordListState()

        class GetApplyRecordListError(val code: Int, val msg: String) : FamilyRecordListState()

        class GetExitListSuccess(
            val data: ArrayList<com.obnetra.gochat.lib.api.arouter.bean.FamilyRecord>,
            val isRefresh: Boolean,
            val hasNext: Boolean
        ) :
            FamilyRecordListState()

        class GetExitRecordListError(
            val code: Int, val msg: String,
            val isRefresh: Boolean
        ) :
            FamilyRecordListState()


        class EditFamilyApplyThresholdSuccess() :
            FamilyRecordListState()


        class GetFamilyApplyThresholdSuccess(val reply: BeanFamilyApplyThreshold) :
            FamilyRecordListState()


        class Error(val code: Int, val msg: String) :
            FamilyRecordListState()


        /**
         * An object rather than a class, since it holds no data and is shared by dissolve and
         * quit.
         */
        object FamilyDissolveSuccess : FamilyRecordListState()
    }

    companion object {
        /**
         * Count sent with both record requests; apply records never go past this first page.
         */
        const val PAGE_SIZE = 20L
    }
}
