/*
 * Shows a contact list with each contact's intimacy value and keeps it in step with two view
 * models shared across the activity. Events from ContactUIViewModel can start a pull-to-refresh,
 * reset paging and reload under a new sort order, or change one row's follow flags; the list is
 * redrawn after every event. Loading goes through ContactViewModel.getIntimacyList with the
 * current orderBy and pos. When ContactViewModel reports a successful removal, that is passed on
 * to the UI model's removeIntimate.
 */
package com.obnetra.gochat.module.message.ui.contact.child

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.utils.track.GoChatPageViewAttr
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemIntimateBinding
import com.obnetra.gochat.module.message.ui.adapter.contact.NorContactAdapter
import com.obnetra.gochat.module.message.viewmodels.ContactUIViewModel
import com.obnetra.gochat.module.message.viewmodels.ContactUIViewState
import com.obnetra.gochat.module.message.viewmodels.ContactViewModel
import com.obnetra.gochat.module.message.viewmodels.ContactViewState

@GoChatPageViewAttr(title = "好友列表")
class IntimateFragment : AbsContactListFragment() {

    /**
     * Both models are scoped to the activity, so other fragments of the same activity see the same
     * instances and events.
     */
    private val uiViewModel: ContactUIViewModel by activityViewModels()
    override val viewModels: ContactViewModel by activityViewModels()

    /**
     * Sort order for the intimacy list: 1 when the order flag is set, otherwise 2
     */
    private var orderBy: Int = 1

    override fun initUI() {
        super.initUI()
        uiViewModel.viewState.observe(this, this::onUIStateChange)
    }

    private fun onUIStateChange(it: ContactUIViewState) {
        when (it) {
            //刷新列表数据
            is ContactUIViewState.RefreshData -> {
                binding.srlList.autoRefresh()
            }
            is ContactUIViewState.IntimateOrderBy -> {
                // A true flag maps to 1 and a false flag maps to 2, and that value is sent with
                // every later load.
                orderBy = if (it.orderBy) 1 else 2
                // Resetting pos before loadData makes the reload start from the first position
                // under the new order.
                pos = 0L
                loadData()
            }
            is ContactUIViewState.RemoveFriend -> {
                adapter.refreshFriendState(it.userId, isFollows = false)
            }
            is ContactUIViewState.RemoveFans -> {
                // Losing a fan clears followMe on that row, while the friend and follow removals
                // clear isFollows.
                adapter.refreshFriendState(it.userId, followMe = false)
            }
            is ContactUIViewState.RemoveFollow -> {
                adapter.refreshFriendState(it.userId, isFollows = false)
            }
            is ContactUIViewState.AddFollows -> {
                adapter.refreshFriendState(it.contact.user.id, isFollows = true)
            }
            else -> {}
        }
        // Runs after every event, including RefreshData and events that match no branch.
        refreshAdapter()
    }

    override fun onStateChange(state: ContactViewState) {
        super.onStateChange(state)
        when (state) {
            is ContactViewState.RemoveUserSuss -> {
                // A removal started by this fragment's long-press dialog comes back here on
                // success.
                uiViewModel.removeIntimate(state.userId)
            }
            else -> {

            }
        }
    }

    override val adapter: NorContactAdapter<ItemIntimateBinding> by lazy {
        object : NorContactAdapter<ItemIntimateBinding>() {

            override fun convert(
                holder: BindViewHolder<ItemIntimateBinding>,
                item: BeanContactInfo,
            ) {
                setUserItemData(holder.viewBinding.userItem, item)

                // A null intimacy counts as 0, which gets no icon unless the configured threshold
                // is 0 or less.
                val num = item.intimacy ?: 0L
                holder.viewBinding.tvIntimacy.text = GoChatUtlis.toIntimate(num).toNormalNumber()
                holder.viewBinding.tvIntimacy.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (num >= GlobalConfig.instance.intimacy) {
                        R.drawable.ic_message_user_item_intimacy
                    } else {
                        0
                    }, 0, 0,
                    0
                )
                // Measuring with UNSPECIFIED gives the label's natural width, including the icon
                // just set, before layout runs. It must therefore come after the text and drawable
                // are set.
                holder.viewBinding.tvIntimacy.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED)
                )
                val intimacyWidth = holder.viewBinding.tvIntimacy.measuredWidth
                val llNicknameParam =
                    holder.viewBinding.userItem.binding.llNickname.layoutParams as? ConstraintLayout.LayoutParams
                // Keeps the nickname clear of the intimacy label plus a 30.ppx() gap. If the
                // params are not ConstraintLayout params, the cast gives null and the margin is
                // left as it was.
                llNicknameParam?.marginEnd = intimacyWidth + 30.ppx()
                // The listener is set again on every bind, so a recycled holder always acts on its
                // current item.
                holder.itemView.setOnLongClickListener {
                    val msg = getString(R.string.message_remove_intimate)
                    showLongDialog(msg) {
                        viewModels.removeIntimacy(item.user.id)
                    }
                    true
                }
            }
        }
    }

    override fun loadData() {
        viewModels.getIntimacyList(orderBy, pos)
    }
}
