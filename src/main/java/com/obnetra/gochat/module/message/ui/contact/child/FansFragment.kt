/*
 * Loads a contact list through getFans and shows it with per-row follow and remove actions.
 * Results come back as ContactViewState in onStateChange. A follow success updates the matching
 * row and is passed to the activity-scoped ContactUIViewModel. A removal success is passed on the
 * same way. That shared model also pushes refresh, unfriend and unfollow events into
 * onUIStateChange. Rows behave differently when the parent fragment is a ForwardFragment: the
 * follow button is hidden and a tap forwards to that user as a single chat.
 */
package com.obnetra.gochat.module.message.ui.contact.child

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.lib.utils.track.GoChatPageViewAttr
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemFansBinding
import com.obnetra.gochat.module.message.ui.adapter.contact.NorContactAdapter
import com.obnetra.gochat.module.message.ui.forward.ForwardFragment
import com.obnetra.gochat.module.message.viewmodels.ContactUIViewModel
import com.obnetra.gochat.module.message.viewmodels.ContactUIViewState
import com.obnetra.gochat.module.message.viewmodels.ContactViewState
import com.obnetra.im.sdk.model.MOConversationType

/**
 * 粉丝列表
 */
@GoChatPageViewAttr(title = "好友列表")
class FansFragment : AbsContactListFragment() {

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and see
     * the follow and fans changes made here.
     */
    private val uiViewModel by activityViewModels<ContactUIViewModel>()

    override fun initUI() {
        super.initUI()
        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        uiViewModel.viewState.observe(this, ::onUIStateChange)
    }

    override fun onRemoveTip(): String {
        return getString(R.string.message_contact_fans_cancel)
    }

    override fun loadData() {
        viewModels.getFans(pos)
    }

    override fun onStateChange(state: ContactViewState) {
        super.onStateChange(state)
        if (state is ContactViewState.FollowAddSuss) {
            toastLong(getString(com.obnetra.gochat.lib.common.R.string.common_follow_success_tip))
            // The row is looked up by user id. If the list no longer holds that user, neither the
            // row nor the shared model is updated.
            val info =
                adapter.data.find { it.user.id == state.userId }
            if (info != null) {
                info.isFollows = true
                // Rebinds every row, so convert runs again on the changed item.
                adapter.notifyDataSetChanged()
                uiViewModel.addFollows(info)
            }
        } else if (state is ContactViewState.RemoveUserSuss) {
            uiViewModel.removeFans(state.userId)
        }
    }

    override val adapter by lazy {
        object : NorContactAdapter<ItemFansBinding>() {
            override fun convert(
                holder: BindViewHolder<ItemFansBinding>,
                item: BeanContactInfo
            ) {
                setUserItemData(holder.viewBinding.userItem, item)
                val parent = parentFragment
                if (parent !is ForwardFragment) {
                    // Measuring with UNSPECIFIED and size 0 gives the button its natural width
                    // before layout. For example, if tvFollow measures 120px, the nickname's end
                    // margin becomes 120 plus ppx(30), which keeps the name clear of the button.
                    val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    holder.viewBinding.tvFollow.measure(w, w);
                    val vWidth = holder.viewBinding.tvFollow.measuredWidth

                    holder.viewBinding.userItem.binding.llNickname.let {
                        val params = it.layoutParams
                        if (params is ConstraintLayout.LayoutParams) {
                            params.setMarginEnd(vWidth + ppx(30))
                        }
                    }
                    // Friends get no follow button.
                    holder.viewBinding.tvFollow.visibleOrGone(!item.isFriend())
                    holder.viewBinding.tvFollow.setOnDebouncedClickListener {
                        // The result of this call comes back as FollowAddSuss in onStateChange.
                        ProgressDialog.getInstance().show(activity)
                        viewModels.addFollow(item.user.id)
                    }
                    holder.itemView.setOnLongClickListener {
                        showLongDialog(string(R.string.message_cancel_fans)) {
                            ProgressDialog.getInstance().show(activity)
                            viewModels.removeFans(item.user.id)
                        }
                        // Returning true consumes the long press, so no click fires after it.
                        true
                    }
                } else {
                    // When forwarding, rows offer no follow button and no long-press removal.
                    holder.viewBinding.tvFollow.gone()
                    holder.viewBinding.userItem.setOnDebouncedClickListener {
                        parent.forward(
                            item.user.id,
                            MOConversationType.SingleChat,
                            item.user
                        )
                    }
                }
            }
        }
    }


    private fun onUIStateChange(state: ContactUIViewState) {
        when (state) {
            is ContactUIViewState.RefreshData -> {//主动刷新
                binding.srlList.autoRefresh()
            }
            is ContactUIViewState.RemoveFriend -> {//删除好友处理
                // Unfriend and unfollow both clear the friend state of that user's row.
                adapter.refreshFriendState(state.userId, false)
            }
            is ContactUIViewState.RemoveFollow -> {//取消关注处理
                adapter.refreshFriendState(state.userId, false)

            }
            else -> {}
        }
        refreshAdapter()
    }

}
