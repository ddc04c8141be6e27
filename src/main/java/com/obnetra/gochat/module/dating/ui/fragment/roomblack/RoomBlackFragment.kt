/*
 * Shows one of two lists for the current voice room, picked by the type stored in the fragment
 * arguments: the room blacklist or the kicked-user list. initUI reads that type, builds the
 * adapter, then asks RoomBlackViewModel for the first page. Later pages come from the refresh
 * layout's load-more listener. Each result arrives in onStateChange, which fills or extends the
 * adapter and closes the refresh layout's loading state. Removing a blacklist entry goes from a
 * confirm dialog and a progress dialog to the view model, and the success state drops the matching
 * rows locally.
 */
package com.obnetra.gochat.module.dating.ui.fragment.roomblack

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.extend.setNicknameText
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.dating.R as DatingR
import com.obnetra.gochat.module.dating.bean.BeanVoiceRoomBlock
import com.obnetra.gochat.module.dating.bean.RoomBlockBean
import com.obnetra.gochat.module.dating.databinding.FragmentVoiceRoomBlackBinding
import com.obnetra.gochat.module.dating.databinding.ItemDatingRoomBlackBinding
import com.obnetra.gochat.module.dating.databinding.ItemKitoffHeadBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.RoomBlackViewModel
import com.obnetra.gochat.module.dating.viewmodels.RoomBlockState

/**
 * 语音房管理的黑名单Fragment
 */
class RoomBlackFragment :
    BaseVMFragment<FragmentVoiceRoomBlackBinding, RoomBlackViewModel, RoomBlockState>() {

    /**
     * Values for curType; TYPE_BLACK also serves as the fallback when no usable type was passed.
     */
    companion object {
        const val TYPE_BLACK = 1
        const val TYPE_KITOFF = 2

        /**
         * The type goes into the arguments Bundle, not a field, so it is still there when the
         * fragment is recreated; initUI reads it back with getExtraType.
         */
        fun newInstant(type: Int): RoomBlackFragment {
            return RoomBlackFragment().apply {
                arguments = Bundle().apply { setExtraType(type) }
            }
        }
    }

    /**
     * 类型,1:房间黑名单；2：被踢名单
     */
    private var curType = TYPE_BLACK

    override val viewModels: RoomBlackViewModel by viewModels()

    override fun initUI() {
        arguments?.also {
            // If the arguments are missing or the stored extra is not an Int, the fragment shows
            // the blacklist.
            curType = (it.getExtraType() as? Int) ?: TYPE_BLACK
        }

        // The adapter and load view must exist before a request starts, because onStateChange
        // writes results into them.
        initRecyclerView()

        if (curType == TYPE_BLACK) {
            // true is passed for this first request and false from the load-more listener,
            // matching the isRefresh flag that onStateChange checks.
            viewModels.getRoomBlock(true, VoiceChatHelper.instance.voiceChatId)
        } else {
            viewModels.getKitoff(true, VoiceChatHelper.instance.voiceChatId)// 获取踢人列表
        }
    }


    private var loadViewHelper: LoadViewHelper? = null
    /**
     * Built in initRecyclerView and read again in onStateChange; stays null until initUI has run.
     */
    private var adapter: BaseMultiItemQuickAdapter<RoomBlockBean<BeanVoiceRoomBlock>, BaseViewHolder>? =
        null

    private fun initRecyclerView() {
        loadViewHelper = LoadViewHelper(binding.rvBlack).apply {
            setEmptyMessage(
                R.drawable.icon_empty_user,
                string(R.string.no_online_member)
            )
        }

        adapter =
            object :
                BaseMultiItemQuickAdapter<RoomBlockBean<BeanVoiceRoomBlock>, BaseViewHolder>() {
                // Maps the wrapper's type to a row layout: TYPE_HEAD gets the kicked-list header
                // and TYPE_NORMAL the user row.
                init {
                    addItemType(RoomBlockBean.TYPE_HEAD, DatingR.layout.item_kitoff_head)
                    addItemType(RoomBlockBean.TYPE_NORMAL, DatingR.layout.item_dating_room_black)
                }

                override fun convert(
                    holder: BaseViewHolder,
                    item: RoomBlockBean<BeanVoiceRoomBlock>
                ) {
                    when (item.type) {
                        RoomBlockBean.TYPE_HEAD -> {
                            //头部
                            val binding = ItemKitoffHeadBinding.bind(holder.itemView)

                            binding.clRoot.adjustTop(item)
                        }
                        RoomBlockBean.TYPE_NORMAL -> {
                            val binding = ItemDatingRoomBlackBinding.bind(holder.itemView)
                            binding.clRoot.adjustTop(item)

                            (item.data as? BeanVoiceRoomBlock)?.let {
                                initNormalItem(binding, it)
                            }
                        }
                    }
                }

                private fun ConstraintLayout.adjustTop(item: RoomBlockBean<BeanVoiceRoomBlock>) {

                    // Rows are recycled, so the margin is set on every bind: 12 converted by ppx
                    // for position 0 and 0 otherwise. Without the reset, a holder reused from the
                    // top row would keep the gap.
                    layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                        topMargin =
                            if (getItemPosition(item) == 0) 12.ppx() else 0
                    }
                }

                private fun initNormalItem(
                    binding: ItemDatingRoomBlackBinding,
                    item: BeanVoiceRoomBlock
                ) {
                    binding.run {
                        // Avatar, nickname, badges and account all read from item.user, the listed
                        // user, not the manager who made the entry.
                        cusAvatar.loadAvatarAndPendant(item.user)
                        tvNickName.setNicknameText(item.user)
                        ubgUser.setBadges(6, 3, 2)
                        ubgUser.setUserInfo(item.user)

                        // opTime is treated as epoch milliseconds and formatted with the
                        // DATE_FORMATE_yy_MMddHHmm pattern.
                        tvBlackTime.text = MTimeUtils.millis2String(item.opTime, MTimeUtils.DATE_FORMATE_yy_MMddHHmm)
                        // A prettyAccount is shown when present; otherwise the plain account, e.g.
                        // "ID:" followed by the account.
                        tvAccount.text = ("ID:" + (item.user.prettyAccount ?: item.user.account))
                        item.manager?.let { manage ->
                            tvManager.text =
                                getString(
                                    DatingR.string.dating_manager_pre,
                                    manage.nickname
                                )
                            tvManagerAccount.text =
                                ("（ID:" + (manage.prettyAccount ?: manage.account)) + "）"
                        } ?: run {
                            tvManager.text = ""
                            tvManagerAccount.text = ""
                        }

                        // Tapping anywhere on the row opens the listed user's personal detail
                        // page, using the debounce tag "room_black".
                        root.setOnDebouncedClickListener(tag = "room_black") {
                            AroHelper.Mine.goPersonalDetail(item.user.id)
                        }

                    }

                    // Only the blacklist gives tvRemove a click action. In the kicked list it is
                    // restyled as a label, and its text comes from BeanVoiceRoomBlock.type: 1
                    // picks the 24h string and any other value the black string.
                    if (curType == TYPE_BLACK) { //移除房间黑名单
                        binding.tvRemove.setOnDebouncedClickListener {
                            showRemoveBlock(item.user)
                        }
                    } else { //踢人名单
                        binding.run {
                            tvRemove.setTextColor(color(R.color.theme_text_G_color1))
                            tvRemove.text = getString(if (item.type == 1) DatingR.string.dating_kitoff_type_24h else DatingR.string.dating_kitoff_type_black)
                            tvRemove.setBackgroundResource(R.drawable.rect_black_2f2f31_05_round10)
                        }
                    }
                }
            }

        binding.srlBlack.run {

            // Pull-to-refresh is off, so first-page loads happen only from code: in initUI and
            // after a removal empties the list.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                // Uses the same branch as initUI, so later pages come from the same list as the
                // first.
                if (curType == TYPE_BLACK) {
                    viewModels.getRoomBlock(false, VoiceChatHelper.instance.voiceChatId)
                } else {
                    viewModels.getKitoff(false, VoiceChatHelper.instance.voiceChatId)
                }
            }

        }

        binding.rvBlack.adapter = adapter
    }

    private fun showRemoveBlock(user: BeanUserInfo) {
        // The dialog text includes the user's theName; the request is sent only from the confirm
        // listener.
        ConfirmCancelDialog()
            .setTitle(string(R.string.common_permission_tips))
            .setContent(string(DatingR.string.dating_room_block_dialog_content, user.theName))
            .setConfirm(string(R.string.tv_queren))
            .setCancel(string(R.string.tv_cancel))
            .setConfirmListener {
                // The progress dialog stays up until RemoveBlockSuss or RemoveBlockFail dismisses
                // it.
                ProgressDialog.getInstance().show(requireContext())
                viewModels.removeRoomBlock(VoiceChatHelper.instance.voiceChatId, user.id)
            }
            .show(requireContext())
    }

    /**
     * Optional callback for the host; dismiss() does nothing while it is unset.
     */
    private var dismissListener: (() -> Unit)? = null

    fun setDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }

    override fun onStateChange(state: RoomBlockState) {
        when (state) {
            is RoomBlockState.LoadBlockFailure -> {
                //这里处理列表
                loadViewHelper?.restore()
                // A failed first-page load shows the empty view only when the adapter holds no
                // rows. A failed later page just ends the load-more state; either way the message
                // is toasted.
                if (state.isRefresh) {
                    binding.srlBlack.finishRefresh(false)
                    if (adapter?.data?.isEmpty() == true)
                        loadViewHelper?.showEmpty()
                } else {
                    binding.srlBlack.finishLoadMore(false)
                }
                state.msg.toastLong()
            }
            is RoomBlockState.LoadSuccess -> {
                //这里处理列表
                loadViewHelper?.restore()
                // A first page replaces all rows. hasNext decides whether the layout can still
                // load more or shows the no-more-data state.
                if (state.isRefresh) {
                    adapter?.setList(state.members)
                    if (state.hasNext)
                        binding.srlBlack.finishRefresh()
                    else
                        binding.srlBlack.finishRefreshWithNoMoreData()

                    if (state.members.isEmpty()) {
                        loadViewHelper?.showEmpty()
                    }
                } else {
                    // Later pages are appended after the existing rows.
                    adapter?.addData(state.members)

                    if (state.hasNext)
                        binding.srlBlack.finishLoadMore()
                    else
                        binding.srlBlack.finishLoadMoreWithNoMoreData()
                }

            }

            is RoomBlockState.RemoveBlockSuss -> {
                //移除成功，列表删空后重新拉取
                ProgressDialog.getInstance().dismiss()

                adapter?.run {
                    // Drops every row whose user id equals the removed id. Rows with no data give
                    // null in the comparison.
                    data.removeAll {
                        it.data?.user?.id == state.userId
                    }
                    // removeAll edits the backing list directly, so the adapter has to be told to
                    // redraw.
                    notifyDataSetChanged()

                    toastLong(R.string.common_black_remove_success)

                    // Removal is only offered in the blacklist, so an emptied list reloads the
                    // blacklist. For example, with one row left, removing it empties data,
                    // getRoomBlock(true, …) runs, and LoadSuccess then either lists any remaining
                    // entries or shows the empty view.
                    if (data.isEmpty())
                        viewModels.getRoomBlock(true, VoiceChatHelper.instance.voiceChatId)
                }

            }
            is RoomBlockState.RemoveBlockFail -> {
                // Failure only closes the progress dialog and toasts the message; the rows stay as
                // they were.
                ProgressDialog.getInstance().dismiss()

                state.msg.toastLong()
            }
        }
    }

    /**
     * Hands closing to whatever the host registered through setDismissListener.
     */
    fun dismiss() {
        dismissListener?.invoke()
    }

}
