/*
 * Shows a pull-to-refresh list of incoming requests that it loads through RequestViewModel and
 * redraws from each RequestState the ViewModel emits. Becoming visible, pulling down or scrolling
 * to the end calls the ViewModel. The ViewModel replies with a first page, a further page, a
 * failure or a finished operation, and onStateChange handles each one. Each row draws a room block
 * for type 1 or a game block for type 100, and its agree and reject buttons call operateApply. A
 * successful operation removes the row with that id, and LoadViewHelper shows the empty or
 * network-error view over the RecyclerView.
 */
package com.obnetra.gochat.module.message.ui.contact

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.gcenum.VoiceRoomMicApplyOp
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.BeanRequestInfo
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.utils.getExtraStatus
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.FragmentRecyclerviewBinding
import com.obnetra.gochat.module.message.databinding.ItemMessageRequestBinding
import com.obnetra.gochat.module.message.viewmodels.RequestState
import com.obnetra.gochat.module.message.viewmodels.RequestViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Implementing OnRefreshLoadMoreListener lets the refresh layout's pull and load-more gestures
 * call the ViewModel directly.
 */
class RequestFragment : BaseVMFragment<FragmentRecyclerviewBinding, RequestViewModel, RequestState>(),
    OnRefreshLoadMoreListener {

    private val requestViewModel : RequestViewModel by viewModels()
    private var adapter: BaseAdapter<BeanRequestInfo, ItemMessageRequestBinding>? = null
    /**
     * Read once from the arguments. It is null when there are no arguments or the extra is not a
     * Boolean, and every `== true` check treats null like false.
     */
    private val isFromTab: Boolean? by lazy {
        arguments?.getExtraStatus() as? Boolean
    }
    /**
     * Lazy because binding exists only once the view is created, and its first use is in initUI.
     */
    private val loadViewHelper by lazy { LoadViewHelper(binding.rv) }

    /**
     * Hands the base class the same ViewModel instance this fragment calls, so states from its
     * requests reach onStateChange.
     */
    override val viewModels: RequestViewModel get() = requestViewModel

    override fun initUI() {
        binding.srlList.setOnRefreshLoadMoreListener(this)
        // Load more stays off until a list state reports hasNext.
        binding.srlList.setEnableLoadMore(false)
        if(isFromTab == true) {
            // Assumes the parent supplies MarginLayoutParams. Assigning the params back applies
            // the new top margin.
            val lp = binding.srlList.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = ppx(10)
            binding.srlList.layoutParams = lp
        }
        adapter = object : BaseAdapter<BeanRequestInfo, ItemMessageRequestBinding>() {
            override fun convert(holder: BindViewHolder<ItemMessageRequestBinding>, item: BeanRequestInfo) {
                with(holder.viewBinding) {
                    // In a tab the avatar is ppx(46) with ppx(10) vertical padding. Otherwise it
                    // is ppx(36) with ppx(5).
                    val size = if(isFromTab == true) ppx(46) else ppx(36)
                    val tbPadding = if(isFromTab == true) ppx(10) else ppx(5)
                    cavAvatar.layoutParams.apply {
                        width = size
                        height = size
                    }
                    root.setPadding(ppx(5), tbPadding, ppx(5), tbPadding)
                    cavAvatar.loadAvatarAndPendant(item.user)
                    cavAvatar.refreshPendantAnim()
                    tvName.setNicknameText(item.user)
                    // Rows of any other type hide both blocks and get an empty title from
                    // getRequestTitle.
                    llApplyExt.visibleOrGone(item.type == 100)
                    llRoomApply.visibleOrGone(item.type == 1)
                    tvApplyType.text = getRequestTitle(item.type)

                    when(item.type) {
                        1 -> {
                            //麦位申请
                            item.roomExtInfo?.apply {
                                qivRoomAvatar.loadImage(cover)
                                tvRoomName.text = name
                                // A non-empty pretty account wins. When it is null or empty, the
                                // plain account is shown.
                                tvRoomAccount.text = "Room ID:${
                                    if(prettyAccount.isNullOrEmpty()) account else prettyAccount
                                }"
                            }
                        }
                        100 -> {
                            //入局申请
                            item.extInfo?.apply {
                                val gameContent = getGameContent(item.type, gameplay)
                                tvExtName.text = gameContent
                                tvExtName.visibleOrGone(gameContent != null)
                                // The ticket amount goes through toCoin and is then shown as a
                                // whole number via toLong.
                                tvExtNum.text = ticketCoin.toCoin().toLong().toString()
                            }
                        }
                    }

                    // Listeners are set again on every bind, so a recycled view always acts on the
                    // item it currently shows.
                    tvAgree.setOnDebouncedClickListener {
                        //当前只支持 麦位申请 操作
                        if(item.type == 1) {
                            // Agree needs both a user and roomExtInfo. If either is missing, the
                            // tap sends nothing.
                            val user = item.user ?: return@setOnDebouncedClickListener
                            item.roomExtInfo?.apply {
                                viewModels.operateApply(item.id, roomId, user.id, item.type, VoiceRoomMicApplyOp.vrmao_agree.type)
                            }
                        }
                    }

                    tvReject.setOnDebouncedClickListener {
                        // Reject is sent for any type but uses item.roomId instead of roomExtInfo,
                        // and it does nothing when either the user or that id is null.
                        val user = item.user ?: return@setOnDebouncedClickListener
                        val roomId = item.roomId ?: return@setOnDebouncedClickListener
                        viewModels.operateApply(item.id, roomId, user.id, item.type, VoiceRoomMicApplyOp.vrmao_reject.type)
                    }


                    // Taken at bind time. Either may be null and is passed to the dialog
                    // unchanged.
                    val nickname = item.user?.nickname
                    val userId = item.user?.id

                    cavAvatar.setOnLongClickListener {
                        SuperManagerOpDialog.show(nickname, userId)
                        true
                    }

                    // The name label opens the same dialog as the avatar, and returning true
                    // consumes the long press.
                    tvName.setOnLongClickListener {
                        SuperManagerOpDialog.show(nickname, userId)
                        true
                    }



                }
            }

        }
        binding.rv.adapter = adapter

        loadViewHelper.setBackgroundTransparent()
    }

    private fun isShowExt(type: Int) = type == 100

    /**
     * Any type other than 100 or 1 gets an empty string.
     */
    private fun getRequestTitle(type: Int): String {
        return when(type) {
            100 -> string(R.string.message_request_game)
            1 -> string(R.string.message_request_mic)
            else -> ""
        }
    }

    /**
     * A null result makes convert hide tvExtName, so non-100 types and unknown game types show no
     * game label.
     */
    private fun getGameContent(type: Int, gameType: Int): String? {
        return if(type != 100) null else when(gameType) {
            1 -> string(R.string.message_request_baloot_classic)
            2 -> string(R.string.message_request_baloot_fast)
            else -> null
        }
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // Each time the fragment becomes visible, the first page reloads.
        if(visible) viewModels.refreshRequest()
    }

    override fun onStateChange(state: RequestState) {
        // Restored first so an earlier empty or error view does not stay over the new content.
        loadViewHelper.restore()
        when(state) {
            is RequestState.ReqRequestList -> {
                adapter?.setList(state.list)
                binding.srlList.setEnableLoadMore(state.hasNext)
                // Clears the no-more-data mark left by the end of an earlier page list, so a new
                // refresh can page again.
                binding.srlList.resetNoMoreData()
                if(state.hasNext) binding.srlList.finishRefresh()
                else binding.srlList.finishRefreshWithNoMoreData()

                // An empty first page, for example, clears the old rows and then shows the empty
                // view.
                if(state.list.isEmpty()) loadViewHelper.showEmpty()
            }
            is RequestState.ReqRequestMoreList -> {
                adapter?.addData(state.list)
                binding.srlList.setEnableLoadMore(state.hasNext)
                if(state.hasNext) binding.srlList.finishLoadMore()
                else binding.srlList.finishLoadMoreWithNoMoreData()
            }
            is RequestState.ReqRequestListFailed -> {
                state.errMsg.toastShort()
                // Passing false ends whichever gesture started the request and marks it as failed.
                if(state.isRefresh) binding.srlList.finishRefresh(false)
                else binding.srlList.finishLoadMore(false)
                // Only a failed refresh shows the error view with retry. A failed load-more keeps
                // the rows already shown.
                if(state.isRefresh) loadViewHelper.showNetWorkError({viewModels.refreshRequest()}, true)
            }
            is RequestState.ReqOperateSuccess -> onSussRefresh(state.id)
        }

        // Any incoming apply event reloads the list while this fragment is alive. The observer of
        // an earlier state is dropped first, so one event reloads it once.
        MessageEventHelper.receiveRequestApplyEvent().removeObservers(this)
        MessageEventHelper.receiveRequestApplyEvent().observe(this) {
            viewModels.retryRefreshRequest()
        }
    }

    /**
     * recordId comes from ReqOperateSuccess. When no row has that id, for example because a
     * refresh already replaced the list, nothing is removed but the empty check still runs.
     */
    private fun onSussRefresh(recordId: Long) {
        //移除item
        val index = adapter?.data?.indexOfFirst { recordId == it.id }
        if(index != null && index != -1) {
            adapter?.removeAt(index)
        }
        if(adapter?.data?.isEmpty() == true) {
            loadViewHelper.showEmpty()
        }
    }

    /**
     * A pull reloads the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModels.refreshRequest()
    }

    /**
     * Only reachable after a state enabled load more with hasNext.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModels.loadMoreRequest()
    }
}
