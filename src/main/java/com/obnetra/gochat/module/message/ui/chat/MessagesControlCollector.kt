/*
 * Applies commands from the view model to the chat fragment's refresh layout, message list and
 * adapter. Each emitted MessagesControlState is handled by its subtype: a control state toggles
 * refresh and load-more and may reposition or scroll to the bottom. A scroll state moves to one
 * position. A refresh state marks one message and rebinds it. The extension at the end builds a
 * new collector for each state and emits straight into it.
 */
package com.obnetra.gochat.module.message.ui.chat

import com.obnetra.gochat.module.message.viewmodel.viewstate.MessagesControlState
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.flow.FlowCollector

class MessagesControlCollector<T>(private val chatFragment: ChatFragment) :
    FlowCollector<MessagesControlState> {

    override suspend fun emit(value: MessagesControlState) {

        when (value) {
            //页面数据更改
            is MessagesControlState.ControlState -> {
                val scrollPosition = value.scrollPosition
                val scrollBottom = value.isScrollBottom
                Mloger.D("滚动位置     $scrollPosition   $scrollBottom")
                // The refresh and load-more switches are set before any scrolling in the same
                // state.
                chatFragment.binding.refreshLayout.setEnableRefresh(value.isEnableRefresh)
                chatFragment.binding.refreshLayout.setEnableLoadMore(value.isEnableLoadMore)
                // A null scrollPosition skips repositioning. isScrollBottom is checked on its own,
                // so both moves can happen for one state.
                value.scrollPosition?.let {
                    chatFragment.layoutChangeScrollToBottom(value.scrollPosition)
                }

                if (value.isScrollBottom) {
                    chatFragment.performScrollToBottom()
                }
            }
            //滚动到某条位置上
            is MessagesControlState.ScrollPosition -> {
                // A null position makes this state do nothing.
                value.position?.let {
                    Mloger.D("=============================${value.position}")
                    chatFragment.layoutChangeScrollToBottom(value.position)

                }
            }
            //刷新某条数据
            is MessagesControlState.RefreshPosition -> {
                Mloger.D("=============================双向  ${value.position}")
                // Expects position to be an index within the adapter's current data. The message's
                // breath flag is set, then only that item is notified, so only that row is
                // rebound.
                val message = chatFragment.mAdapter.getDatas()[value.position]
                message.imMessage.breath = true
                chatFragment.mAdapter.notifyItemChanged(value.position)
            }
        }
    }
}

/**
 * Applies one command of the view model to the chat list.
 */
internal suspend fun ChatFragment.handleMessageControlState(state: MessagesControlState) {
    MessagesControlCollector<MessagesControlState>(this).emit(state)
}
