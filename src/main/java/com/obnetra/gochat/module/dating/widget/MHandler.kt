/*
 * A main-loop Handler that carries out the CP/BFF list rotation. Each MSG_TYPE_PLAY tick marks the
 * first item not yet scrolled, switches the background to that item's type, smooth-scrolls to it,
 * and posts the next tick 10 s later. Once every item has been scrolled, it clears the flags,
 * marks the first item again, reloads the adapter and jumps back to the top. The views, context
 * and adapter are held through weak references. If any of them has been cleared, the tick is
 * dropped and the chain ends.
 */
package com.obnetra.gochat.module.dating.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

internal class MHandler(
    context: Context?, rvList: RecyclerView, bgView: FrameLayout,
    cpAndBffAdapter: CpAndBffAdapter,
) :
    Handler() {
    private val mWeakReference: WeakReference<Context?> = WeakReference(context)
    private val weakRv: WeakReference<RecyclerView?> = WeakReference(rvList)
    private val weakTitleView: WeakReference<FrameLayout?> = WeakReference(bgView)
    private val weakAdapter: WeakReference<CpAndBffAdapter?> = WeakReference(cpAndBffAdapter)

    override fun handleMessage(msg: Message) {
        val context = mWeakReference.get()
        val view = weakRv.get()
        val weakTitleView = weakTitleView.get()
        val weakAdapter = weakAdapter.get()
        // Returning here skips the re-post, so the rotation stops for good until CpAndBffView
        // posts again.
        if (context == null || view == null || weakTitleView == null || weakAdapter == null) return
        when (msg.what) {
            MSG_TYPE_PLAY -> {
                // The items are read through the RecyclerView's own adapter. The cast yields null
                // for any other adapter type, and then neither a scroll nor a re-post happens.
                val adapter = view.adapter as? CpAndBffAdapter
                adapter?.data?.let { list ->
                    run scroll@{
                        // Example with three unscrolled items: tick 1 marks index 0, tick 2
                        // scrolls to 1, tick 3 scrolls to 2, and tick 4 takes the reset path
                        // below.
                        for ((index, item) in list.withIndex()) {
                            if (!item.scrolled) {
                                item.scrolled = true //以查看过
                                changeBackground(item.type, weakTitleView)
                                view.smoothScrollToPosition(index)
                                return@scroll
                            }
                        }
                        // 全部滚动过后，重置并回到第一条
                        list.forEach { it.scrolled = false }
                        if (list.isNotEmpty()) {
                            list[0].scrolled = true
                            changeBackground(list[0].type, weakTitleView)

                            // The adapter's current items are copied, and setList plus a full
                            // refresh reloads them, so the list restarts from its first item.
                            val replaceList = weakAdapter.data.toMutableList()
                            if (replaceList.size > 0) {
                                replaceList[0].scrolled = true
                                changeBackground(replaceList[0].type, weakTitleView)
                            }
                            weakAdapter.data?.clear()
                            weakAdapter.setList(replaceList)
                            weakAdapter.notifyDataSetChanged()
                            // This jumps without animation, unlike the smooth scroll used for the
                            // forward steps.
                            view.scrollToPosition(0)
                        }
                    }
                    val message = obtainMessage().apply { what = MSG_TYPE_PLAY }
                    // Clearing first keeps a single pending tick, even if setData or restart
                    // queued another in the meantime.
                    removeMessages(MSG_TYPE_PLAY)
                    this.sendMessageDelayed(message,
                        10000
                    )
                }
            }
        }
    }

    companion object {
        const val MSG_TYPE_PLAY = 1
    }
}
