/*
 * Shows the couple-rank reward tiers in a fixed, non-scrolling list inside a parent fragment. The
 * ViewModel is scoped to that parent, so this fragment reacts to the shared viewState rather than
 * owning its own data. initUI sets up the list and the no-network panel, registers the observer,
 * then requests the rewards. A success state fills up to three rank rows or shows an empty view.
 * An error state swaps in the no-network panel, shows a toast and posts a signal through
 * MineEventHelper.
 */
package com.obnetra.gochat.module.mine.fragment.relationship

import androidx.fragment.app.viewModels
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankConfigReply
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankListData
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.tool.R
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.databinding.FragmentCoupleRankPrizeCpBinding
import com.obnetra.gochat.module.mine.ui.adapter.CoupleRewardListAdapter
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankViewModel
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankViewState
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * cp排行榜奖励
 */
class RelationshipRankRewardsCpFragment : BaseFragment<FragmentCoupleRankPrizeCpBinding>() {

    /**
     * Scoped to the parent fragment, so this fragment and its parent share one CoupleRankViewModel
     * and the same viewState stream.
     */
    private val viewModel: CoupleRankViewModel by viewModels({ requireParentFragment() })

    private val cpListAdapter by lazy {
        CoupleRewardListAdapter()
    }

    protected val loadViewHelper: LoadViewHelper by lazy {
        // Lazy so binding is read only once the view exists; it wraps the list so the empty view
        // can take its place.
        LoadViewHelper(binding.rvCpList)
    }

    override fun initUI() {
        binding.rvCpList.isNestedScrollingEnabled = false
        // The list never scrolls on its own, and nested scrolling is off, so any scrolling must
        // come from an enclosing container.
        binding.rvCpList.layoutManager = object : LinearLayoutManager(activity, VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        //分割线
        val build =
            DividerDecoration.builder(binding.rvCpList.context).asSpace().size(20, 1).build()
        // asSpace with size(20, 1) adds gaps between rows instead of drawn divider lines.
        build.addTo(binding.rvCpList)
        binding.rvCpList.adapter = cpListAdapter

        // Restyles the shared no-network include for this screen with a transparent background and
        // white text and icon, and hides its confirm button.
        binding.incNoNetwork.clRoot.setBackgroundColor(color(R.color.transparent))
        binding.incNoNetwork.tvContent.setTextColor(color(com.obnetra.lib_track.R.color.white))
        binding.incNoNetwork.imageView.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.icon_network_error_white)
        binding.incNoNetwork.tvConfirm.gone()

        // The observer is registered before the request, so the state the request produces reaches
        // it.
        initObserver()
        requestData()
    }

    private fun requestData(){
        viewModel.getCoupleRankRewards()
    }

    private fun showEmpty() {
        loadViewHelper.showEmpty()
        // Resource 0 clears the empty view's background so whatever lies behind it shows through.
        loadViewHelper.emptyView?.setBackgroundResource(0)
    }

    private fun initObserver() {
        viewModel.viewState.observe(this){
            when (it) {
                is CoupleRankViewState.GetCoupleRankRewardsSuccess -> {
                    binding.llCpReward.visible()
                    binding.incNoNetwork.gone()
                    val reply = it.reply
                    // A null reply, or one whose three tiers are all null or empty, ends in the
                    // empty view and returns early.
                    if (reply == null) {
                        showEmpty()
                        return@observe
                    } else if (reply.cpFirst.isNullOrEmpty() && reply.cpSecond.isNullOrEmpty() && reply.cpThird.isNullOrEmpty()) {
                        showEmpty()
                        return@observe
                    }
                    if (reply.cpFirst.isNullOrEmpty() && reply.cpSecond.isNullOrEmpty() && reply.cpThird.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        addReward(reply)
                    }


                }
                is CoupleRankViewState.GetCoupleRankRewardsError -> {
                    binding.llCpReward.gone()
                    binding.incNoNetwork.visible()

                    // The posted Any() carries no data; it only signals observers of
                    // showCoupleRankNoNetwork.
                    it.msg.toastShort()

                    MineEventHelper
                        .showCoupleRankNoNetwork()
                        .postValue(Any())
                }
                else -> {}
            }
        }

    }

    companion object{
        fun newInstant() = RelationshipRankRewardsCpFragment()
    }

    private fun addReward(reply: CoupleRankConfigReply) {
        // Each row keeps its tier number, not its list position. If cpFirst and cpThird are
        // non-empty and cpSecond is empty, the list gets two rows with ranks 1 and 3.
        val data = ArrayList<CoupleRankListData>()
        if (!reply.cpFirst.isNullOrEmpty()) data.add(CoupleRankListData(reply.cpFirst,1, 1))
        if (!reply.cpSecond.isNullOrEmpty()) data.add(CoupleRankListData(reply.cpSecond,2, 1))
        if (!reply.cpThird.isNullOrEmpty()) data.add(CoupleRankListData(reply.cpThird,3, 1))
        // An earlier empty load left the empty view in the list's place.
        loadViewHelper.restore()
        // setList replaces the adapter's previous contents with these rows.
        cpListAdapter.setList(data)
    }

}
