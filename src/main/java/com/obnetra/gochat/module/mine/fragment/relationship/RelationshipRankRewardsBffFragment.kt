/*
 * Shows up to three reward rows built from the bffFirst, bffSecond and bffThird fields of a rank
 * config reply, or shows an empty view or a no-network view instead. initUI sets up a list that
 * does not scroll and restyles the no-network include. It then registers the view-state observer
 * and asks the view model, which is shared with the parent fragment, for the rewards. On an error
 * the observer swaps the list for the no-network view and posts a shared event. On success it
 * either shows the empty view or builds rows through addReward.
 */
package com.obnetra.gochat.module.mine.fragment.relationship

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankConfigReply
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankListData
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.tool.R
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.databinding.FragmentCoupleRankPrizeBffBinding
import com.obnetra.gochat.module.mine.ui.adapter.CoupleRewardListAdapter
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankViewModel
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankViewState
import org.jetbrains.anko.textColor

class RelationshipRankRewardsBffFragment :
    BaseFragment<FragmentCoupleRankPrizeBffBinding>() {
    companion object {
        fun newInstant(): RelationshipRankRewardsBffFragment {
            return RelationshipRankRewardsBffFragment()
        }
    }

    /**
     * Scoped to the parent fragment, so this fragment observes and triggers the same view model
     * instance as its parent. Hosting it without a parent fragment makes requireParentFragment
     * throw.
     */
    private val viewModel: CoupleRankViewModel by viewModels({ requireParentFragment() })
    private val bffListAdapter by lazy { CoupleRewardListAdapter(true) }
    /**
     * Created on first use, after the binding exists, and wraps the list view for the empty and
     * restore states.
     */
    protected val loadViewHelper by lazy { LoadViewHelper(binding.rvBffList) }

    override fun initUI() {
        binding.rvBffList.isNestedScrollingEnabled = false
        // The list is shown inside a scrolling parent, so it never scrolls on its own
        binding.rvBffList.layoutManager =
            object : LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        // Zero spacing on every side, so the rows sit flush.
        binding.rvBffList.addItemDecoration(CommonItemDecoration(dpx(0), dpx(0), dpx(0)))

        binding.rvBffList.adapter = bffListAdapter
        // Gives the no-network include a transparent background, white text and a white icon, and
        // hides its confirm button, so this view offers no retry from here.
        binding.incNoNetwork.clRoot.setBackgroundColor(color(R.color.transparent))
        binding.incNoNetwork.tvContent.textColor = color(com.obnetra.lib_track.R.color.white)
        binding.incNoNetwork.imageView.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.icon_network_error_white)
        binding.incNoNetwork.tvConfirm.gone()
        // The request's outcome only arrives through viewState, so the observer is registered
        // before the call is made.
        initObserver()
        requestData()
    }

    private fun requestData() {
        viewModel.getCoupleRankRewards()
    }

    private fun showEmpty() {
        loadViewHelper.showEmpty()
        // Resource id 0 clears the empty view's background so the parent's background shows
        // through.
        loadViewHelper.emptyView?.setBackgroundResource(0)
    }

    private fun initObserver() {
        // Other states emitted on the shared view model fall through to the empty else branch and
        // change nothing here.
        viewModel.viewState.observe(this) {
            when (it) {
                is CoupleRankViewState.GetCoupleRankRewardsError -> {
                    binding.llBffReward.gone()
                    binding.incNoNetwork.visible()
                    it.msg.toastShort()
                    // Posts a fresh value on a shared event so other listeners learn that the
                    // no-network view is showing.
                    MineEventHelper.showCoupleRankNoNetwork().postValue(Any())
                }
                is CoupleRankViewState.GetCoupleRankRewardsSuccess -> {
                    binding.llBffReward.visible()
                    binding.incNoNetwork.gone()
                    val reply = it.reply
                    if (reply != null) {
                        // A null reply, or a reply whose three fields are all null or empty, leads
                        // to the empty view.
                        if (reply.bffFirst.isNullOrEmpty() && reply.bffSecond.isNullOrEmpty() && reply.bffThird.isNullOrEmpty()) {
                            showEmpty()
                        } else {
                            if (reply.bffFirst.isNullOrEmpty() && reply.bffSecond.isNullOrEmpty() && reply.bffThird.isNullOrEmpty()) {
                                showEmpty()
                            } else {
                                addReward(reply)
                            }
                        }
                    } else {
                        showEmpty()
                    }
                }
                else -> {}
            }
        }
    }

    private fun addReward(reply: CoupleRankConfigReply) {
        val list = ArrayList<CoupleRankListData>()
        if (!reply.bffFirst.isNullOrEmpty()) {
            // Ranks are fixed by field, not by position. With only bffFirst and bffThird set, the
            // list holds two rows ranked 1 and 3.
            list.add(CoupleRankListData(reply.bffFirst, 1, 2))
        }
        if (!reply.bffSecond.isNullOrEmpty()) {
            list.add(CoupleRankListData(reply.bffSecond, 2, 2))
        }
        if (!reply.bffThird.isNullOrEmpty()) {
            list.add(CoupleRankListData(reply.bffThird, 3, 2))
        }
        // Replaces any rows from an earlier successful load, and the empty view of an earlier empty one.
        loadViewHelper.restore()
        bffListAdapter.setList(list)
    }

}
