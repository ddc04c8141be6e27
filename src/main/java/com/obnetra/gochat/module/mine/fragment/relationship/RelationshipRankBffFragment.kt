/*
 * Shows the BFF tab of the relationship ranking. It has a header image from the activity-scoped
 * config, a refreshable pager of day and week lists, and a bottom bar with the current user's rank
 * and best friendship. initUI wires the tab texts and page callback to the pager, attaches an
 * adapter over the two fixed child fragments, then starts initViewObserver. The header follows the
 * config flow while the view is started. The ranking view model reports each load as a view state,
 * which finishes the pull-to-refresh and, for the visible tab, redraws the bar through showMyBff
 * from the rankDay or rankWeek it holds.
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
import com.obnetra.gochat.lib.api.arouter.bean.BffRankReply
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.extend.toEnergy
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentRelationshipRankBffBinding
import com.obnetra.gochat.module.mine.viewmodels.BffRankViewModel
import com.obnetra.gochat.module.mine.viewmodels.BffRankViewState
import com.obnetra.gochat.module.mine.viewmodels.CoupleRankConfigViewModel
import kotlinx.coroutines.launch

/**
 * The BFF tab of the relationship ranking: a day and a week list in a pager, with the current
 * user's best friendship in the bottom bar. The day and week children share [viewModel] through
 * this fragment.
 */
class RelationshipRankBffFragment : BaseFragment<FragmentRelationshipRankBffBinding>() {

    companion object {
        /**
         * Attaches an empty Bundle as the arguments; nothing in this class reads from it.
         */
        fun newInstance(): RelationshipRankBffFragment {
            val args = Bundle()
            val fragment = RelationshipRankBffFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the activity, so the header config is shared with the CP tab.
     */
    internal val cpConfigViewModel by activityViewModels<CoupleRankConfigViewModel>()

    /**
     * The children look this view model up with this fragment as owner.
     */
    private val viewModel by viewModels<BffRankViewModel>()

    /**
     * Position 0 is the day list and 1 the week list, as the tabs and refresh branch expect.
     */
    internal val rankFragments by lazy {
        // The two instances are created once, and createFragment returns these same objects rather
        // than building new ones per request.
        listOf<BaseFragment<out ViewBinding>>(
            RelationshipRankBffDayFragment.newInstant(),
            RelationshipRankBffWeekFragment.newInstant()
        )
    }

    override fun initUI() {
        binding.sfl.setOnRefreshListener {
            // Only the visible tab reloads: its previous-period top pair plus its current ranking.
            if (binding.vp2.currentItem == 0) {
                // The last-top request's result states are not acted on in this fragment. Only the
                // ranking request's success or error ends the refresh.
                viewModel.getBffRankLastDayTop()
                viewModel.getBffRankDay()
            } else {
                viewModel.getBffRankLastWeekTop()
                viewModel.getBffRankWeek()
            }
        }

        binding.tvDay.setOnDebouncedClickListener {
            // Tapping a tab only moves the pager. The highlight and the bottom bar change in
            // onPageSelected.
            binding.vp2.currentItem = 0
        }
        binding.tvWeek.setOnDebouncedClickListener {
            binding.vp2.currentItem = 1
        }
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Both tabs are reset to the normal background first, so after any page change
                // only the selected one keeps the highlight.
                binding.tvDay.setBackgroundResource(R.drawable.ic_bff_rank_normal)
                binding.tvWeek.setBackgroundResource(R.drawable.ic_bff_rank_normal)
                when (position) {
                    0 -> {
                        binding.tvDay.setBackgroundResource(R.drawable.ic_bff_rank_selected)
                        // The bar uses the ranking last loaded for this period. With none loaded
                        // yet it is hidden rather than left showing the other tab's data.
                        if (viewModel.rankDay != null) {
                            showMyBff(viewModel.rankDay)
                        } else {
                            binding.rlBottom.gone()
                        }
                    }
                    1 -> {
                        binding.tvWeek.setBackgroundResource(R.drawable.ic_bff_rank_selected)
                        if (viewModel.rankWeek != null) {
                            showMyBff(viewModel.rankWeek)
                        } else {
                            binding.rlBottom.gone()
                        }
                    }
                }
            }
        })
        // Built with this fragment, so the pages live in its child fragment manager and follow its
        // lifecycle.
        binding.vp2.adapter = object : FragmentStateAdapter(this@RelationshipRankBffFragment) {
            override fun getItemCount(): Int = rankFragments.size
            override fun createFragment(position: Int): Fragment {
                // If a position falls outside the list, a new day fragment is returned instead of
                // throwing. getItemCount keeps positions within the list.
                return rankFragments.getOrNull(position) ?: RelationshipRankBffDayFragment.newInstant()
            }
        }

        initViewObserver()
    }

    private fun initViewObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view's lifecycle: it is cancelled when the view falls
            // below STARTED and launched again each time it returns there.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cpConfigViewModel.bffHeadStateFlow.collect {
                    // An empty value keeps the current header; a "json" URL is a looping Lottie.
                    if (it.isNotEmpty()) {
                        if (it.endsWith("json")) {
                            // Drops any image left from an earlier non-json header before the
                            // animation is loaded from the URL.
                            binding.appBarImage.setImageResource(0)
                            binding.appBarImage.setAnimationFromUrl(it)
                            // RESTART with INFINITE makes the animation start again from its first
                            // frame on every loop, without end.
                            binding.appBarImage.repeatMode = LottieDrawable.RESTART
                            binding.appBarImage.repeatCount = LottieDrawable.INFINITE
                            binding.appBarImage.playAnimation()
                        } else {
                            // Any non-json value is treated as an image URL and center-cropped
                            // into the same view by Glide.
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
        viewModel.viewState.observe(this) {
            when (it) {
                is BffRankViewState.GetBffRankDayError -> {
                    // Success and error of a day or week ranking both end the pull-to-refresh. The
                    // four last-top states below do nothing, so the refresh stops when the ranking
                    // request of the pair answers.
                    binding.sfl.finishRefresh()
                }
                is BffRankViewState.GetBffRankDaySuccess -> {
                    binding.sfl.finishRefresh()
                    // Only the visible tab updates the bar.
                    if (binding.vp2.currentItem == 0) {
                        showMyBff(viewModel.rankDay)
                    }
                }
                is BffRankViewState.GetBffRankLastDayError,
                is BffRankViewState.GetBffRankLastDaySuccess,
                is BffRankViewState.GetBffRankLastWeekError,
                is BffRankViewState.GetBffRankLastWeekSuccess -> {
                }
                is BffRankViewState.GetBffRankWeekError -> {
                    binding.sfl.finishRefresh()
                }
                is BffRankViewState.GetBffRankWeekSuccess -> {
                    binding.sfl.finishRefresh()
                    // Example: a week reply that arrives while the day tab is shown leaves the bar
                    // untouched. onPageSelected draws it from rankWeek once the user switches to
                    // the week tab.
                    if (binding.vp2.currentItem == 1) {
                        showMyBff(viewModel.rankWeek)
                    }
                }
            }
        }
    }

    /**
     * 显示底部我的挚友信息
     */
    private fun showMyBff(item: BffRankReply?) {
        // Called with the visible tab's ranking. The bar is shown even for a null item, which then
        // takes the no-best-friend branch.
        binding.rlBottom.visible()
        // The current user's own name and avatar open their own profile in both branches, so these
        // listeners are set before the branch.
        binding.tvNicknameTop.setOnDebouncedClickListener {
            AroHelper.Mine.goPersonalDetail(UserInfoUtils.getInstance().userId)
        }
        binding.cavLeft.setOnDebouncedClickListener {
            AroHelper.Mine.goPersonalDetail(UserInfoUtils.getInstance().userId)
        }
        val best = item?.bestRelation
        if (best == null) {
            // Without a best friend the bar shows the current user, the unknown-partner avatar and 0.
            binding.tvRank.text = "-"
            UserInfoUtils.getInstance().userInfo?.let {
                binding.cavLeft.loadAvatarAndPendant(it)
                binding.tvNicknameTop.setNicknameText(it)
            }
            // The unknown-partner avatar gets no click, which also clears a listener an earlier
            // call set for a real partner.
            binding.cavRight.loadAvatarRes(R.drawable.icon_bff_rank_avatar_unknow)
            binding.cavRight.setOnClickListener(null)
            binding.tvCoupeValue.text = "0"
            binding.tvNicknameBottom.gone()
            binding.tvBffNameTop.gone()
            binding.tvBffNameBottom.gone()
        } else {
            // If the local user info is null, nothing below runs, and the bar keeps the rank,
            // names and avatars from the previous call.
            UserInfoUtils.getInstance().userInfo?.let { me ->
                // The rank is the 1-based position of the first pair holding the current user.
                var mlevel = -1
                // Example: for a list [pair(A,B), pair(me,C), pair(me,D)] the loop stops at index
                // 1 and shows rank 2. If no pair holds the user, it shows a dash.
                for ((index, value) in item.list.withIndex()) {
                    if (value.leftUser?.userId == me.id || value.rightUser?.userId == me.id) {
                        mlevel = index + 1
                        break
                    }
                }
                binding.tvRank.text = if (mlevel == -1) "-" else mlevel.toString()
                binding.cavLeft.loadAvatarAndPendant(me)
                binding.tvNicknameTop.setNicknameText(me)
                // The partner is the side of the pair that is not the current user.
                val mine = if (best.rightUser?.userId == me.id) best.rightUser else best.leftUser
                // When neither side of the best pair is the current user, the left user is taken
                // as mine and the right user as the partner.
                val member = if (best.rightUser?.userId == me.id) best.leftUser else best.rightUser
                binding.tvBffNameTop.visible()
                binding.tvBffNameTop.text = mine?.relationName
                binding.cavRight.loadAvatarUrl(member?.icon)
                member?.frame?.let {
                    binding.cavRight.loadPendant(it.id)
                }
                binding.tvNicknameBottom.visible()
                // A null partner or nobleId passes 0 as the nobleId.
                binding.tvNicknameBottom.setNicknameText(member?.nickname, 0, member?.nobleId ?: 0)
                binding.tvBffNameBottom.visible()
                binding.tvBffNameBottom.text = member?.relationName
                binding.tvCoupeValue.text = GoChatUtlis.cutQian(best.value.toEnergy())
                // With a null partner no listener is set, so the bottom name and right avatar keep
                // any listener from an earlier call.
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
