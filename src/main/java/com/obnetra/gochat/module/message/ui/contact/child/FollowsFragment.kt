/*
 * Shows the list of users the current user follows, fetching pages through the base fragment's
 * viewModels and rendering each row with NorContactAdapter. Removals start from a long-press
 * dialog that calls removeFollow. A RemoveUserSuss state is then relayed to the activity-scoped
 * ContactUIViewModel. That shared model's UI states (refresh, remove friend, remove fan, add
 * follow) update the adapter, and each one ends in refreshAdapter.
 */
package com.obnetra.gochat.module.message.ui.contact.child

import androidx.fragment.app.activityViewModels
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.track.GoChatPageViewAttr
import com.obnetra.gochat.module.message.databinding.ItemFollowsBinding
import com.obnetra.gochat.module.message.ui.adapter.contact.NorContactAdapter
import com.obnetra.gochat.module.message.ui.forward.ForwardFragment
import com.obnetra.gochat.module.message.viewmodels.ContactUIViewModel
import com.obnetra.gochat.module.message.viewmodels.ContactUIViewState
import com.obnetra.gochat.module.message.viewmodels.ContactViewState
import com.obnetra.im.sdk.model.MOConversationType

@GoChatPageViewAttr(title = "好友列表")
class FollowsFragment : AbsContactListFragment() {
    /**
     * Scoped to the activity, so every fragment in the same activity observes the same instance
     * and sees the same UI states.
     */
    private val uiViewModel by activityViewModels<ContactUIViewModel>()
    /**
     * Built on first access; the parent fragment is checked on each bind rather than once.
     */
    override val adapter: NorContactAdapter<*> by lazy {
        object : NorContactAdapter<ItemFollowsBinding>() {
            override fun convert(
                holder: BindViewHolder<ItemFollowsBinding>,
                item: BeanContactInfo
            ) {
                setUserItemData(holder.viewBinding.userItem, item)
                // Stored in a local so the smart cast to ForwardFragment holds in the else branch.
                val prtFragment = parentFragment
                // Outside the forward picker a long press offers to unfollow; inside it a tap forwards to the contact
                if (prtFragment !is ForwardFragment)
                    holder.itemView.setOnLongClickListener {
                        showLongDialog(string(R.string.common_user_following_cancel)) {
                            // The progress dialog appears before the remove request is sent.
                            ProgressDialog.getInstance().show(activity)
                            viewModels.removeFollow(item.user.id)
                        }
                        // Returning true consumes the long press so no ordinary click also fires.
                        true
                    }
                else {
                    holder.viewBinding.userItem.setOnDebouncedClickListener {
                        prtFragment.forward(
                            item.user.id,
                            MOConversationType.SingleChat,
                            item.user
                        )
                    }
                }
            }
        }
    }

    override fun loadData() {
        viewModels.getFollows(pos)
    }

    override fun onRemoveTip(): String {
        return getString(R.string.common_follow_cancel_tip)
    }

    override fun initUI() {
        super.initUI()
        uiViewModel.viewState.observe(this, ::onUIStateChange)
    }

    /**
     * Every state reaches refreshAdapter, even one matching no branch.
     */
    private fun onUIStateChange(it: ContactUIViewState) {
        if (it is ContactUIViewState.RefreshData) {
            binding.srlList.autoRefresh()
        } else if (it is ContactUIViewState.RemoveFriend) {
            adapter.removeItem(it.userId)
        } else if (it is ContactUIViewState.RemoveFans) {
            // Losing a fan keeps the row, since the user is still followed; only the followMe flag
            // is cleared.
            adapter.refreshFriendState(it.userId, followMe = false)
        } else if (it is ContactUIViewState.AddFollows) {
            // Index 0 puts a newly followed contact at the top.
            adapter.addData(0, it.contact)
        }
        refreshAdapter()
    }


    override fun onStateChange(state: ContactViewState) {
        super.onStateChange(state)
        // Only a confirmed removal is passed to the shared model, which then emits the UI state
        // for the adapter.
        if (state is ContactViewState.RemoveUserSuss) {
            uiViewModel.removeFollow(state.userId)
        }
    }

}
