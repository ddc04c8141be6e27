/*
 * Shows a paged list of guilds from GuildViewModel, with pull-to-refresh and load-more driven by
 * the refresh layout. initUI wires up the adapter, the search button and the refresh callbacks.
 * The first onResume requests page one. The observer started from initOther then renders each view
 * state: a full list replaces the rows, a further page is appended, and a failure ends whichever
 * gesture is pending. Tapping join on a row opens the submit screen with that guild's id.
 */
package com.valtador.union.ui.fragment.apply

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ResourceUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.valtador.union.bean.BeanGuildItem
import com.valtador.union.bean.GuildApplyType
import com.valtador.union.databinding.FragmentGuildListBinding
import com.valtador.union.databinding.ItemGuildBinding
import com.valtador.union.viewmodels.GuildViewModel
import com.valtador.union.viewmodels.GuildViewState

class GuildListFragment : BaseFragment<FragmentGuildListBinding>() {

    private val viewModel by viewModels<GuildViewModel>()
    /**
     * Lazy because binding only exists once the view is created; the helper draws its empty and
     * error views over the refresh layout.
     */
    private val loadViewHelper by lazy { LoadViewHelper(binding.refresh) }
    /**
     * A fragment field, so coming back to this screen from the search or submit screens does not
     * reload the list while this instance lives.
     */
    private var isFirst = true

    private val mAdapter = object : BaseAdapter<BeanGuildItem, ItemGuildBinding>() {
        override fun convert(holder: BindViewHolder<ItemGuildBinding>, item: BeanGuildItem) {
            holder.viewBinding.apply {
                qivGuildAvatar.loadImage(
                    item.cover,
                    placeHolderDrawable = ResourceUtils.getDrawable(R.drawable.icon_global_default_avatar)
                )
                tvGuildNum.text = item.memberNum.toString()
                mtvNickname.text = item.name
                // Set again on every bind so a recycled row always navigates with the item it
                // currently shows.
                tvJoinIn.setOnDebouncedClickListener {
                    // The bundle carries the tapped guild's id and the Anchor apply type through
                    // AroHelper's bundle extensions.
                    findNavController().safeNavigate(
                        com.valtador.union.R.id.action_guildListFragment_to_guildSubmitFragment,
                        with(AroHelper) { bundleOf().withId(item.id).withType(GuildApplyType.Anchor.type) }
                    )
                }
            }
        }
    }

    override fun initUI() {
        binding.cusActionBar.more.setOnDebouncedClickListener {
            findNavController().safeNavigate(com.valtador.union.R.id.action_guildListFragment_to_guildSearchFragment)
        }

        binding.rvShipping.adapter = mAdapter
        // Configured up front; the observer shows it only when a refresh returns no guilds.
        loadViewHelper.setEmptyMessage(
            com.obnetra.gochat.lib.common.R.drawable.icon_common_empty_gray,
            com.obnetra.gochat.lib.common.R.string.common_backpack_nothing.string
        )

        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshGuildList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadMoreGuild()
            }
        })
    }

    private fun refreshGuildList() {
        viewModel.refreshGuildList()
    }

    override fun onResume() {
        super.onResume()
        // Load the list only on the first resume
        if (isFirst) {
            isFirst = false
            refreshGuildList()
        }
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            // Clears any empty or error view left by the previous state before the new one is
            // drawn.
            loadViewHelper.restore()
            when (it) {
                is GuildViewState.ReqGuildList -> {
                    mAdapter.setList(it.list)
                    binding.refresh.setEnableLoadMore(it.hasNext)
                    // Clears a no-more-data flag left by an earlier last page, so that paging
                    // works again after a refresh; the else branch sets it again when hasNext is
                    // false.
                    binding.refresh.resetNoMoreData()
                    if (it.hasNext) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishRefreshWithNoMoreData()
                    }

                    // Checked only on refresh, so an empty further page simply appends nothing.
                    if (it.list.isEmpty()) {
                        loadViewHelper.showEmpty()
                    }
                }

                is GuildViewState.ReqGuildMoreList -> {
                    mAdapter.addData(it.list)
                    binding.refresh.setEnableLoadMore(it.hasNext)
                    if (it.hasNext) {
                        binding.refresh.finishLoadMore()
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }

                is GuildViewState.ReqGuildListFailed -> {
                    it.errMsg.toastShort()
                    // Ends the gesture that started the request, marking it as failed.
                    if (it.isRefresh) {
                        binding.refresh.finishRefresh(false)
                    } else {
                        binding.refresh.finishLoadMore(false)
                    }

                    // Only a failed refresh covers the list with an error view whose retry reloads
                    // page one; a failed load-more keeps the rows already shown.
                    if (it.isRefresh) {
                        loadViewHelper.showNetWorkError({
                            refreshGuildList()
                        }, true)
                    }
                }
                else -> {}
            }
        }
    }
}
