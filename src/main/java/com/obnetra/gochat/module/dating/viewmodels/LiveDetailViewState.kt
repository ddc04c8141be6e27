/*
 * Sealed view states for a live detail screen, covering seven cases: loading, the detail with its
 * item list, a list result and a more-list result (each with hasNext), a list failure, and
 * deleting a preview. A `when` over this type must handle all of them.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.dating.bean.BeanLiveDetail
import com.obnetra.gochat.module.dating.bean.BeanLiveDetailItem

sealed class LiveDetailViewState : BaseViewState() {

    /**
     * detail is nullable, so the item list can arrive without any activity info.
     */
    class ReqLiveDetailInfo(val detail: BeanVoiceRoomActivity?, val list: List<BeanLiveDetail<BeanLiveDetailItem>>) : LiveDetailViewState()

    class ReqSubscriberList(val list: List<BeanLiveDetail<BeanLiveDetailItem>>, val hasNext: Boolean) : LiveDetailViewState()

    /**
     * The isRefresh flag lets the observer tell which kind of list load failed.
     */
    class ReqSubscriberListFailed(val code: Int, val errMsg: String, val isRefresh: Boolean) : LiveDetailViewState()

    class ReqSubscriberMoreList(val list: List<BeanLiveDetail<BeanLiveDetailItem>>, val hasNext: Boolean) : LiveDetailViewState()

    class DelLivePreviewFailed(val errMsg: String) : LiveDetailViewState()

    /**
     * These are objects because they carry no data, so they can be matched by identity.
     */
    object DelLivePreviewSuccess : LiveDetailViewState()

    object Loading : LiveDetailViewState()

}
