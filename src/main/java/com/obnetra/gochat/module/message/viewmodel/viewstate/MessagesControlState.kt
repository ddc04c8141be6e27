package com.obnetra.gochat.module.message.viewmodel.viewstate

/**
 * One-shot commands from ChatViewModel to the chat list: refresh/load-more switches and scrolling.
 */
sealed class MessagesControlState {

    /**
     * After a page was loaded: whether to jump to the bottom, whether older (refresh) or newer
     * (load more) messages remain, and where to scroll.
     */
    class ControlState(
        val isScrollBottom: Boolean,
        val isEnableRefresh: Boolean,
        val isEnableLoadMore: Boolean,
        val scrollPosition: Int? = null
    ) : MessagesControlState()

    /** Scroll to a row. */
    class ScrollPosition(val position: Int?) : MessagesControlState()

    /** Redraw one row and let it flash. */
    class RefreshPosition(val position: Int) : MessagesControlState()
}
