/*
 * Shows the couple ranking screen: a header image or animation, Day and Week tabs over a two-page
 * ViewPager2 of ranking fragments, pull-to-refresh, and a bottom bar with the current user's own
 * couple. Pull-to-refresh asks CoupleRankViewModel for the selected period's previous-period top
 * and its current list. The viewState observer ends the refresh and, on a day or week success,
 * redraws the bottom bar only when that period's page is selected. Page changes redraw the bottom
 * bar from the cached rankDay or rankWeek, and hide it when that cache is null. The header follows
 * a string flow from the activity-scoped CoupleRankConfigViewModel.
 */
package com.obnetra.gochat.module.mine.fragment.relationship

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankReply
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentRelationshipRankCpBinding
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankConfigViewModel
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankViewModel
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankViewState
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.launch

class RelationshipRankCpFragment : BaseFragment<FragmentRelationshipRankCpBinding>() {

    companion object {
        /**
         * Attaches an empty argument Bundle, so this fragment reads nothing from its arguments.
         */
        fun newInstance(): RelationshipRankCpFragment {
            val args = Bundle()
            val fragment = RelationshipRankCpFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the host activity, so this instance is shared with anything else in that activity
     * that uses the same view model, unlike the fragment-scoped viewModel below.
     */
    internal val cpConfigViewModel by activityViewModels<CoupleRankConfigViewModel>()

    private val viewModel by viewModels<CoupleRankViewModel>()

    /**
     * The same two instances are handed out by the pager adapter, so index 0 is the day page and
     * index 1 is the week page, which must match the tab and refresh logic.
     */
    internal val rankFragments by lazy {
        listOf<BaseFragment<out ViewBinding>>(
            RelationshipRankCpDayFragment.newInstant()
            ,RelationshipRankCpWeekFragment.newInstant()
        )
    }

    /**
     * 初始化界面
     */
    override fun initUI() {
        // 初始化刷新
        binding.sfl.setOnRefreshListener {
            // Only the visible period is refreshed: page 0 loads the last-day top and today's
            // ranking, and any other page loads the week pair.
            if (binding.vp2.currentItem == 0) {
                viewModel.getCoupleRankLastDayTop()
                viewModel.getCoupleRankDay()
            } else {
                viewModel.getCoupleRankLastWeekTop()
                viewModel.getCoupleRankWeek()
            }
        }

        // Tab clicks only change the pager page; highlighting and the bottom bar are updated by
        // onPageSelected.
        binding.tvDay.setOnDebouncedClickListener {
            binding.vp2.currentItem = 0
        }
        binding.tvWeek.setOnDebouncedClickListener {
            binding.vp2.currentItem = 1
        }
        // 初始化viewpager2
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Both tabs are first reset to the normal background, so only the selected one keeps
            // the highlighted background.
            override fun onPageSelected(position: Int) {
                binding.tvDay.setBackgroundResource(R.drawable.ic_cp_rank_normal)
                binding.tvWeek.setBackgroundResource(R.drawable.ic_cp_rank_normal)
                when (position) {
                    0 -> {
                        binding.tvDay.setBackgroundResource(R.drawable.ic_cp_rank_selected)
                        // A null cache means that period has not loaded, so the bottom bar is
                        // hidden until a success state redraws it.
                        if (viewModel.rankDay != null) {
                            showMyCouple(viewModel.rankDay)
                        } else {
                            binding.rlBottom.gone()
                        }
                    }
                    1 -> {
                        binding.tvWeek.setBackgroundResource(R.drawable.ic_cp_rank_selected)
                        if (viewModel.rankWeek != null) {
                            showMyCouple(viewModel.rankWeek)
                        } else {
                            binding.rlBottom.gone()
                        }
                    }
                }
            }
        })
        binding.vp2.adapter = object : FragmentStateAdapter(this@RelationshipRankCpFragment) {
            override fun getItemCount(): Int = rankFragments.size
            override fun createFragment(position: Int): Fragment {
                // The fallback is never reached while getItemCount equals the list size.
                return rankFragments.getOrNull(position) ?: RelationshipRankCpDayFragment.newInstant()
            }
        }

        initViewObserver()
    }

    private fun initViewObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // While the view is at least STARTED, this collector runs again after each
                // restart, and an empty value leaves the current header unchanged.
                cpConfigViewModel.cpHeadStateFlow.collect {
                    if (it.isNotEmpty()) {
                        // A URL ending in "json" is treated as a Lottie animation that loops
                        // forever; the static image is cleared first so it does not show behind
                        // it. Any other URL is loaded with Glide using center crop.
                        if (it.endsWith("json")) {
                            binding.appBarImage.setImageResource(0)
                            binding.appBarImage.setAnimationFromUrl(it)
                            binding.appBarImage.repeatMode = LottieDrawable.RESTART
                            binding.appBarImage.repeatCount = LottieDrawable.INFINITE
                            binding.appBarImage.playAnimation()
                        } else {
                            binding.appBarImage.clearAnimation()
                            Glide.with(binding.appBarImage)
                                .load(it)
                                .centerCrop()
                                .into(binding.appBarImage)
                        }
                    }
                }
            }
        }
        // Errors and successes for day and week both end the pull-to-refresh. Last-day, last-week
        // and rewards states are ignored here.
        viewModel.viewState.observe(this) {
            when (it) {
                is CoupleRankViewState.GetCoupleRankDayError -> {
                    binding.sfl.finishRefresh()
                }
                is CoupleRankViewState.GetCoupleRankDaySuccess -> {
                    binding.sfl.finishRefresh()
                    // A day result that arrives while the week page is shown does not replace the
                    // week's bottom bar.
                    if (binding.vp2.currentItem == 0) {
                        showMyCouple(viewModel.rankDay)
                    }
                }
                is CoupleRankViewState.GetCoupleRankLastDayError,
                is CoupleRankViewState.GetCoupleRankLastDaySuccess,
                is CoupleRankViewState.GetCoupleRankLastWeekError,
                is CoupleRankViewState.GetCoupleRankLastWeekSuccess,
                is CoupleRankViewState.GetCoupleRankRewardsError,
                is CoupleRankViewState.GetCoupleRankRewardsSuccess -> {
                }
                is CoupleRankViewState.GetCoupleRankWeekError -> {
                    binding.sfl.finishRefresh()
                }
                is CoupleRankViewState.GetCoupleRankWeekSuccess -> {
                    binding.sfl.finishRefresh()
                    if (binding.vp2.currentItem == 1) {
                        showMyCouple(viewModel.rankWeek)
                    }
                }
            }
        }
    }

    /**
     * 显示底部我的CP信息
     */
    private fun showMyCouple(item: CoupleRankReply?) {
        binding.rlBottom.visible()
        // Tapping the user's own avatar or nickname opens the user's own profile, whatever the
        // ranking data holds.
        binding.tvNicknameTop.setOnDebouncedClickListener {
            // 个人主页
            AroHelper.Mine.goPersonalDetail(UserInfoUtils.getInstance().userId)
        }
        binding.cavLeft.setOnDebouncedClickListener {
            // 个人主页
            AroHelper.Mine.goPersonalDetail(UserInfoUtils.getInstance().userId)
        }
        // With no myCouple, the bar shows rank "-", the user's own avatar, a placeholder partner,
        // value "0", and no partner nickname. The partner avatar's click listener is removed.
        if (item?.myCouple == null) {
            binding.tvRank.text = "-"
            UserInfoUtils.getInstance().userInfo?.let {
                binding.cavLeft.loadAvatarAndPendant(it)
                binding.tvNicknameTop.setNicknameText(it)
            }
            binding.cavRight.loadAvatarRes(R.drawable.icon_couple_rank_avatar_unknow)
            binding.cavRight.setOnClickListener(null)
            binding.tvCoupeValue.text = "0"
            binding.tvNicknameBottom.gone()
        } else {
            // If the local user info is null, nothing below runs, and the bar keeps whatever it
            // showed before, apart from being made visible.
            UserInfoUtils.getInstance().userInfo?.let { me ->
                Mloger.i("me data:$me")
                var isMyCouple = false
                var mlevel = -1
                // The rank is the 1-based position of the first list entry where either side's
                // userId equals the user's id. For example, a match at index 2 shows "3". If
                // nothing matches, the rank shows "-", even though myCouple exists.
                if (!item.list.isNullOrEmpty()) {
                    for ((index, value) in item.list.withIndex()) {
                        if (value.leftUser?.userId == me.id || value.rightUser?.userId == me.id) {
                            isMyCouple = true
                            mlevel = index + 1
                            break
                        }
                    }
                }
                if (!isMyCouple) {
                    binding.tvRank.text = "-"
                } else {
                    binding.tvRank.text = mlevel.toString()
                }
                binding.cavLeft.loadAvatarAndPendant(me)
                binding.tvNicknameTop.setNicknameText(me)
                val rightAvatar = item.myCouple?.rightUser?.icon
                binding.cavRight.loadAvatarUrl(rightAvatar)
                item.myCouple?.rightUser?.frame?.let {
                    binding.cavRight.loadPendant(it.id)
                }
                binding.tvNicknameBottom.visible()
                // The nickname is passed with a second argument of 0, and with the partner's
                // nobleId, or 0 when it is missing.
                binding.tvNicknameBottom.setNicknameText(item.myCouple?.rightUser?.nickname, 0, item.myCouple?.rightUser?.nobleId ?: 0)
                item.myCouple?.let {
                    // The couple value is divided by 100 before cutQian formats it. For example,
                    // 50000 becomes 500 before formatting.
                    binding.tvCoupeValue.text = GoChatUtlis.cutQian(it.value / 100)
                }
                val member = item.myCouple?.rightUser
                // Partner click listeners are set only when a right user exists. Otherwise,
                // listeners set on an earlier call stay in place.
                if (member != null) {
                    binding.tvNicknameBottom.setOnDebouncedClickListener {
                        AroHelper.Mine.goPersonalDetail(member.userId)
                    }
                    binding.cavRight.setOnDebouncedClickListener {
                        AroHelper.Mine.goPersonalDetail(member.userId)
                    }
                }
            }
        }
    }
}
