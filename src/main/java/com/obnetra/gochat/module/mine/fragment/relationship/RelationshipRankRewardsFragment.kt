/*
 * Shows a two-page rewards screen in which two tabs switch a ViewPager2 between the CP rewards
 * page and the BFF rewards page. Pull-to-refresh asks CoupleRankViewModel for couple rank rewards,
 * and the observer stops the refresh spinner once a success or error state arrives.
 */
package com.obnetra.gochat.module.mine.fragment.relationship

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentCoupleRankPrizeBinding
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankViewModel
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankViewState

class RelationshipRankRewardsFragment : BaseFragment<FragmentCoupleRankPrizeBinding>() {

        companion object {
            fun newInstant() = RelationshipRankRewardsFragment()
        }
    private val viewModel: CoupleRankViewModel by viewModels()
    /**
     * Built once per fragment instance, so createFragment hands back these same child instances.
     * List order ties index 0 to tvDay and index 1 to tvWeek.
     */
    private val rankFragments: List<BaseFragment<out ViewBinding>> by lazy {
        listOf(
            RelationshipRankRewardsCpFragment.newInstant(), //日榜 -> CP 的奖励 = 这一页
            RelationshipRankRewardsBffFragment.newInstant() //周榜 -> 闺蜜/兄弟 的奖励  = 这一页
        )
    }

    override fun initUI() {
        // The spinner keeps running until initObserver sees a rewards success or error state.
        binding.sfl.setOnRefreshListener {
            requestData()
        }
        binding.tvDay.setOnDebouncedClickListener {
            binding.vp2.currentItem = 0
        }
        binding.tvWeek.setOnDebouncedClickListener {
            binding.vp2.currentItem = 1
        }

        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Both tabs are reset to the normal drawable first, so only the selected tab shows
                // the selected drawable.
                binding.tvDay.setBackgroundResource(R.drawable.ic_rewards_rank_cp_normal)
                binding.tvWeek.setBackgroundResource(R.drawable.ic_rewards_rank_bff_normal)
                when (position) {
                    0 -> {
                        binding.tvDay.setBackgroundResource(R.drawable.ic_rewards_rank_cp_selected)
                    }

                    1 -> {
                        binding.tvWeek.setBackgroundResource(R.drawable.ic_rewards_rank_bff_selected)
                    }

                }
            }

        })
        // Using this fragment as the host ties the child pages to its lifecycle.
        binding.vp2.adapter = object : FragmentStateAdapter(this@RelationshipRankRewardsFragment) {
            override fun getItemCount() = rankFragments.size

            override fun createFragment(position: Int): Fragment {
                // With two items, only positions 0 and 1 are requested; the fallback covers any
                // out-of-range index with a new CP page.
                return rankFragments.getOrNull(position) ?: RelationshipRankRewardsCpFragment.newInstant()
            }
        }

        initObserver()
    }

    private fun requestData() {
        viewModel.getCoupleRankRewards()
    }

    private fun initObserver() {
        // Both rewards outcomes end the refresh the same way, and any other view state is ignored.
        viewModel.viewState.observe(this) {
            when(it) {
                is CoupleRankViewState.GetCoupleRankRewardsError ->{
                    binding.sfl.finishRefresh()
                }
                is CoupleRankViewState.GetCoupleRankRewardsSuccess -> {
                    binding.sfl.finishRefresh()
                }
                else -> {

                }
            }
        }
    }
}
