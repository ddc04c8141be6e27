package com.obnetra.gochat.module.message.ui.chat

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.common.widget.viewgroup.RootRelativeLayout
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.module.message.databinding.FragmentChatBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.ChatAdapter
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatView
import com.obnetra.gochat.module.message.widgets.chat.input.inputstate.NoneState
import com.obnetra.gochat.module.message.widgets.chat.popup.ChatPopupManager
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.mars.xlog.Mloger

/**
 * Base screen for a chat: it wires the chat input view, the message list and the keyboard
 * callbacks. Subclasses supply the messages through getMessages, which initRecyclerView reads once
 * when it builds the adapter.
 */
abstract class BaseChatFragment : BaseFragment<FragmentChatBinding>(),
    RootRelativeLayout.DispatchTouchEventListener, View.OnLayoutChangeListener, ChatView,
    ChatAdapter.OnChatItemActionListener, OnRefreshLoadMoreListener {
    /**
     * Created on first access; initUI passes it to the chat input view.
     */
    protected val permissionLauncher by lazy {
        PermissionLauncher()
    }

    protected lateinit var mLayoutManager: LinearLayoutManager
    internal lateinit var mAdapter: ChatAdapter

    /**
     * The setter forwards the flag to the list's touch blocking before storing it, so during a
     * voice recording the list ignores touches and the drag handler below leaves the input panel
     * alone.
     */
    var isRecordingVoice: Boolean = false
        set(value) {
            binding.crvList.setDisallowTouch(value)
            field=value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cusActionBar.setImmersionBar(this)
        // Two keyboard callbacks: the added one lets subclasses react through
        // onChatInputKeyboardStatus, and the set one passes the keyboard height to the input
        // panel.
        binding.cusActionBar.addOnKeyboardListener { isShown: Boolean, keyboardHeight: Int ->
            onChatInputKeyboardStatus(isShown)
        }
        binding.cusActionBar.setOnKeyboardListener { isShown: Boolean, keyboardHeight: Int ->
            binding.chatInputView.onKeyboardPop(isShown, keyboardHeight)
        }

    }

    /**
     * initRecyclerView assigns mLayoutManager and mAdapter here, and the touch, scroll and layout
     * handlers below rely on both.
     */
    override fun initUI() {
        binding.rlRoot.setDispatchTouchEventListener(this)
        binding.chatInputView.init(
            permissionLauncher,
            childFragmentManager,
            binding.rlRoot,
            this
        )
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mLayoutManager = LinearLayoutManager(requireActivity())
        mLayoutManager.initialPrefetchItemCount = 1
        binding.crvList.itemAnimator = null
        binding.crvList.layoutManager = mLayoutManager
        binding.crvList.setItemViewCacheSize(1)
        binding.crvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag closes the input panel and any chat popup, except while voice is
                // being recorded.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !isRecordingVoice) {
                    binding.chatInputView.setInputMode(NoneState())
                    ChatPopupManager.getInstance().dismiss()
                }
            }
        })
        // getMessages is called once, and the adapter receives that list.
        mAdapter = ChatAdapter(requireContext(), getMessages(), this)
        binding.crvList.adapter = mAdapter
    }

    open fun onChatInputKeyboardStatus(isPopup: Boolean) {
        // 子类来重写该方法。
    }

    override fun onItemAction(action: Int, position: Int) {
        if (action == ChatAdapter.ACTION_CLICK_BLANK) {
            //收起输入框
            binding.chatInputView.setInputMode(NoneState())
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent) {
        //更新点击到当前的点
        mAdapter.mPoint.x = event.rawX.toInt()
        mAdapter.mPoint.y = event.rawY.toInt()
    }

    override fun performScrollToBottom() {
        layoutChangeScrollToBottom()
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // This runs once per registration. After a layout pass it waits 300 ms and scrolls by
        // Int.MAX_VALUE, which moves the list as far toward its end as it can go. It then
        // unregisters itself so later layout passes do not scroll. The safe call on realBinding
        // covers a view that is gone by then.
        binding.crvList.postDelayed({
            realBinding?.crvList?.scrollBy(0, Int.MAX_VALUE)
        }, 300)
        binding.crvList.removeOnLayoutChangeListener(this)
    }

    fun layoutChangeScrollToBottom(position: Int? = null) {
        Mloger.d("MessagesListState layoutChangeScrollToBottom $position")
        // With a position, the list jumps so that item sits at the top edge (offset 0).
        if (position != null) {
            mLayoutManager.scrollToPosition(position)
            mLayoutManager.scrollToPositionWithOffset(position, 0)
            position.toInt()
        } else {
            // Without a position, the list jumps to the last item and registers onLayoutChange to
            // finish the scroll after layout. With an empty list the target is -1.
            mLayoutManager.scrollToPosition(mAdapter.itemCount - 1)
            realBinding?.let {
                it.crvList.addOnLayoutChangeListener(this)
            }
        }
    }

    /**
     * Called once, from initRecyclerView during initUI.
     */
    abstract fun getMessages(): List<BaseMessageItem>
}
