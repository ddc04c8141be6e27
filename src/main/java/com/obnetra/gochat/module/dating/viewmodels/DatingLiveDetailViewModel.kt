/*
 * Loads a live preview's details and its subscribers, and publishes each result as a
 * LiveDetailViewState on viewState. A successful detail load becomes a fixed list of header rows
 * (room, creator and subscriber count). That list is kept in temList and then starts a subscriber
 * refresh. On refresh, the header rows come before the first subscriber page; pages from loading
 * more are published alone. mIndex holds the paging cursor between requests, and refreshSubscriber
 * resets it to 0. Deleting a preview also posts the live id to a shared EventHelper event.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import kotlinx.coroutines.flow.Flow
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.bean.BeanLiveDetail
import com.obnetra.gochat.module.dating.bean.BeanLiveDetailItem
import com.obnetra.gochat.module.dating.http.DatingSocketApi

class DatingLiveDetailViewModel : StateViewModel<LiveDetailViewState>() {

    override val viewState: MutableLiveData<LiveDetailViewState> = MutableLiveData()


    /**
     * 请求直播详情信息
     */
    fun reqLiveDetailInfo(liveId: Long) {
        viewState.value = LiveDetailViewState.Loading
        launch {
            // On success, temList is rebuilt before the subscriber refresh starts, so the first
            // page is joined to the new header. A failure reuses ReqSubscriberListFailed with
            // isRefresh true.
            next(httpFlow { DatingSocketApi.reqLivePreviewDetail(liveId) }) {
                if (this.ok && this.data != null) {
                    temList.clear()
                    temList.addAll(parseAndReassembleInfo(this.data?.info))
                    viewState.value = LiveDetailViewState.ReqLiveDetailInfo(this.data?.info, temList)
                    refreshSubscriber(liveId)
                } else {
                    viewState.value = LiveDetailViewState.ReqSubscriberListFailed(this.code, this.msg, true)
                }
            }
        }
    }

    /**
     * Start position sent with each subscriber request. It is set from nextPos after every
     * successful page.
     */
    private var mIndex = 0L
    /**
     * Header rows from the last successful detail load, shared by the refresh path and
     * changeSubscribeNum.
     */
    private val temList = mutableListOf<BeanLiveDetail<BeanLiveDetailItem>>()
    private val pageSize = 20

    /**
     * 组装详情列表
     */
    private fun parseAndReassembleInfo(detail: BeanVoiceRoomActivity?): List<BeanLiveDetail<BeanLiveDetailItem>> {
        val mList = mutableListOf<BeanLiveDetail<BeanLiveDetailItem>>()
        mList.add(BeanLiveDetail(BeanLiveDetail.TYPE_TITLE, BeanLiveDetailItem(title = string(R.string.dating_live_detail_room))))
        mList.add(BeanLiveDetail(BeanLiveDetail.TYPE_ROOM, BeanLiveDetailItem(roomInfo = detail?.room)))
        mList.add(BeanLiveDetail(BeanLiveDetail.TYPE_TITLE, BeanLiveDetailItem(title = string(R.string.dating_live_detail_create))))
        mList.add(BeanLiveDetail(BeanLiveDetail.TYPE_USER, BeanLiveDetailItem(user = detail?.user)))
        mList.add(
            BeanLiveDetail(BeanLiveDetail.TYPE_TITLE, BeanLiveDetailItem(title = string(R.string.dating_live_detail_subscribe_num, detail?.subscribeNum.toString())))
        )
        return mList
    }

    /**
     * 请求订阅列表
     */
    private fun reqLiveSubscriber(isRefresh: Boolean = true, liveId: Long) {
        launch {
            // A refresh posts a new list made of the header rows plus this page. Load-more posts
            // only this page for appending. If items is null, the page is empty.
            next(httpFlow { DatingSocketApi.reqLiveSubscribeList(liveId, mIndex, pageSize) }) {
                if (this.ok && this.data != null) {
                    this.data?.apply {
                        mIndex = nextPos
                        val mList = items?.map {
                            return@map BeanLiveDetail(BeanLiveDetail.TYPE_USER, BeanLiveDetailItem(user = it))
                        }?.toList() ?: listOf()
                        if (isRefresh) {
                            viewState.value = LiveDetailViewState.ReqSubscriberList(mutableListOf<BeanLiveDetail<BeanLiveDetailItem>>().apply { addAll(temList + mList) }, hasNext)
                        } else {
                            viewState.value = LiveDetailViewState.ReqSubscriberMoreList(mList, hasNext)
                        }
                    }
                } else {
                    viewState.value = LiveDetailViewState.ReqSubscriberListFailed(code = this.code, errMsg = this.msg, isRefresh = isRefresh)
                }
            }
        }
    }

    /**
     * 从0开始请求订阅列表
     */
    fun refreshSubscriber(liveId: Long) {
        mIndex = 0
        reqLiveSubscriber(liveId = liveId)
    }

    /**
     * 加载更多订阅列表数据
     */
    fun loadMoreSubscriber(liveId: Long) {
        // Continues from mIndex as left by the last successful page, without resetting it.
        reqLiveSubscriber(false, liveId)
    }

    /**
     * 删除预约
     */
    fun deleteLiveAction(liveId: Long) {
        viewState.value = LiveDetailViewState.Loading
        launch {
            next(httpFlow { DatingSocketApi.deleteLivePreview(liveId) }) {
                // The id is posted to the shared delete event before the success state is set.
                if (ok) {
                    EventHelper.deleteLivePreviewEvent().postValue(liveId)
                    viewState.value = LiveDetailViewState.DelLivePreviewSuccess
                } else {
                    viewState.value = LiveDetailViewState.DelLivePreviewFailed(errMsg = this.msg)
                }
            }
        }
    }

    /**
     * 更新订阅人数
     */
    fun changeSubscribeNum(num: Int) {
        // Changes in place the title of the last header row, which is the subscriber-count title.
        // A negative count shows as 0; for example, -3 becomes "0". No state is posted here, and
        // nothing happens when temList is empty.
        temList.lastOrNull()?.data?.let {
            it.title = string(R.string.dating_live_detail_subscribe_num, (num.takeIf { it >= 0 } ?: 0).toString())
        }
    }

    /**
     * Runs block on the single result of a request flow.
     */
    private suspend fun <T> next(flow: Flow<T>, block: T.() -> Unit) {
        // Hands the flow to the framework's next extension and runs block with each delivered
        // value as its receiver.
        flow.next { it.block() }
    }
}
