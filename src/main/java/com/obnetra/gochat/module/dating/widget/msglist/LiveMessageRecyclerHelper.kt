package com.obnetra.gochat.module.dating.widget.msglist

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 直播间消息列表：新消息先在子线程解析富文本，再按 diffRefreshDuration 的间隔批量插入列表。
 * 停在底部时自动滚到最新一条，否则累计未读数交给监听。
 * list 由适配器直接持有展示。
 */
class LiveMessageRecyclerHelper<T>(private val context: Context) : DefaultLifecycleObserver {

    interface LiveMessageRecyclerHelperListener<T> {
        /** 子线程调用，预解析消息的富文本 */
        fun asyncParseSpannableString(model: T)

        /** 主线程调用，列表不在底部时收到的新消息数 */
        fun unreadMessageCountUpdate(unreadCount: Int)
    }

    val list: MutableList<T> = ArrayList()

    var messageRecyclerHelperListener: LiveMessageRecyclerHelperListener<T>? = null

    /** 两次刷新列表的最小间隔(毫秒) */
    var diffRefreshDuration = 300L

    var recyclerView: RecyclerView? = null
        set(value) {
            field?.removeOnScrollListener(scrollListener)
            field = value
            value?.addOnScrollListener(scrollListener)
        }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val parseChannel = Channel<T>(Channel.UNLIMITED)
    private val pendingList = mutableListOf<T>()
    private var refreshJob: Job? = null
    private var lastRefreshTime = 0L
    private var unreadCount = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (unreadCount > 0 && isAtBottom()) {
                unreadCount = 0
                messageRecyclerHelperListener?.unreadMessageCountUpdate(unreadCount)
            }
        }
    }

    init {
        // 单个协程按到达顺序解析，保证消息顺序不乱
        scope.launch {
            for (model in parseChannel) {
                withContext(Dispatchers.Default) {
                    runCatching { messageRecyclerHelperListener?.asyncParseSpannableString(model) }
                }
                pendingList.add(model)
                scheduleRefresh()
            }
        }
    }

    /**
     * 新消息：异步解析后加入列表
     */
    fun prepareAsyncParseSpannable(model: T) {
        parseChannel.trySend(model)
    }

    /**
     * 加入已有消息(进房时的历史消息)：与新消息一样先解析富文本，按顺序排在之后到达的新消息前面
     */
    fun addAll(models: List<T>) {
        if (models.isEmpty()) return
        // A copy, as the caller's list may still be growing on another thread.
        ArrayList(models).forEach { prepareAsyncParseSpannable(it) }
    }

    fun clearData() {
        pendingList.clear()
        list.clear()
        unreadCount = 0
        recyclerView?.adapter?.notifyDataSetChanged()
        messageRecyclerHelperListener?.unreadMessageCountUpdate(unreadCount)
    }

    private fun scheduleRefresh() {
        if (refreshJob?.isActive == true) return
        refreshJob = scope.launch {
            val wait = lastRefreshTime + diffRefreshDuration - System.currentTimeMillis()
            if (wait > 0) delay(wait)
            refresh()
        }
    }

    private fun refresh() {
        lastRefreshTime = System.currentTimeMillis()
        if (pendingList.isEmpty()) return
        // 插入前判断是否在底部，插入后列表变长就判断不准了
        val atBottom = isAtBottom()
        val start = list.size
        val count = pendingList.size
        list.addAll(pendingList)
        pendingList.clear()
        recyclerView?.adapter?.notifyItemRangeInserted(start, count)
        if (atBottom) {
            scrollToBottom(true)
        } else {
            unreadCount += count
            messageRecyclerHelperListener?.unreadMessageCountUpdate(unreadCount)
        }
    }

    private fun isAtBottom(): Boolean {
        val rv = recyclerView ?: return true
        return !rv.canScrollVertically(1)
    }

    private fun scrollToBottom(smooth: Boolean) {
        val rv = recyclerView ?: return
        val last = list.size - 1
        if (last < 0) return
        if (smooth) {
            val layoutManager = rv.layoutManager ?: return
            val scroller = AdjustLinearSmoothScroller(context)
            scroller.targetPosition = last
            layoutManager.startSmoothScroll(scroller)
        } else {
            rv.scrollToPosition(last)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        parseChannel.close()
        scope.cancel()
        recyclerView = null
        messageRecyclerHelperListener = null
    }
}
