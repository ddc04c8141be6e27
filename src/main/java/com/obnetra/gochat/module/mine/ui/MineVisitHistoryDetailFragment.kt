/*
 * Shows one page of visit history: a paged list of visitors loaded through MineVisitViewModel,
 * plus a header with the visit count and, for users without noble status on page 0, a prompt built
 * from blurred visitor avatars. initUI reads the page index from the arguments first, because
 * loading and the prompt both depend on it, then wires the list, the observers and the prompt
 * before requesting the first page. Each success state appends its items, keeps the largest total
 * seen and redraws the header. Like events mark matching visitors as liked in place.
 */
package com.obnetra.gochat.module.mine.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.extraValue
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.VisitBean
import com.obnetra.gochat.module.mine.databinding.FragmentMineVisvitDetailBinding
import com.obnetra.gochat.module.mine.databinding.ItemMineVisvitBinding
import com.obnetra.gochat.module.mine.utils.MineTrackUtils
import com.obnetra.gochat.module.mine.viewmodels.MineVisitViewModel
import com.obnetra.gochat.module.mine.viewmodels.VisitState
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import java.text.SimpleDateFormat
import java.util.Locale

class MineVisitHistoryDetailFragment : BaseFragment<FragmentMineVisvitDetailBinding>() {

    /**
     * Page index: getDatas passes position == 1 to the view model, and the noble prompt can only
     * appear when it is 0.
     */
    var position = 0
    val viewModel: MineVisitViewModel by viewModels()
    /**
     * Only ever grows: if a later page reports 5 after an earlier one reported 8, the header keeps
     * 8.
     */
    private var total = 0L

    companion object {
        fun newInstance(
            position: Int,
        ) = MineVisitHistoryDetailFragment().apply {
            val bundle = Bundle()
            // initParam reads this value back through extraValue and casts it to Int.
            with(AroHelper) { bundle.withValue(position) }
            arguments = bundle
        }
    }

    /**
     * Order matters: initParam must set position before getDatas issues the first request.
     */
    override fun initUI() {
        initParam()
        initSrlRecyclerview()
        initObserver()
        initNobleView()
        getDatas()
    }

    private fun initNobleView() {
        // Stays hidden until renderNobleView decides whether this user and page should see it.
        binding.llWarmToNoble.gone()
        binding.llWarmToNoble.setOnDebouncedClickListener {

        }
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is VisitState.ReqVisitSuccess -> {
                    // A state with null data counts as an empty page with a total of 0.
                    val list = it.data?.items ?: listOf()
                    val totalLoc = it.data?.total ?: 0L
                    if (totalLoc > total) {
                        total = totalLoc
                    }
                    mAdapter.addData(list)
                    // Without a next page, load more is closed so the list stops asking for data.
                    if (it.data?.hasNext == true) {
                        binding.srlHistory.finishLoadMore()
                    } else {
                        binding.srlHistory.finishLoadMoreWithNoMoreData()
                    }
                    renderNobleView()
                }
                is VisitState.ReqVisitFailure -> {
                    it.msg.toastShort()
                    // Reports the load as failed instead of closing load more, so the user can
                    // pull again.
                    binding.srlHistory.finishLoadMore(false)
                }
            }
        }

        EventHelper.likeUserEvent.observe(this) { likeUserBean ->
            mAdapter.data.forEachIndexed { index, visitBean ->
                visitBean.user?.let {
                    // Only rows whose visitor id matches are flagged, and only those rows are
                    // rebound.
                    if (visitBean.user?.id == likeUserBean.userId) {
                        it.liked = true
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped until a first state has arrived, so the header is never drawn before any page
        // has loaded.
        if (viewModel.viewState.value != null) renderNobleView()
    }

    private fun renderNobleView() {
        binding.viewEmpty.gone()
        binding.llWarmToNoble.gone()
        binding.tvOpenNoble.setOnDebouncedClickListener {
            MineTrackUtils.mineTrackVisvitOpenVip()
            AroHelper.Mine.goNobleCenterPage()
        }
        // Builds prefix, two spaces, the total in the theme color, two spaces, hint; with a total
        // of 12 only "12" is colored.
        SpanUtils.with(binding.tvFocusNumber)
            .append(getString(R.string.mine_wa_you))
            .appendSpace(2)
            .append(total.toString())
            .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color))
            .appendSpace(2)
            .append(getString(R.string.mine_visit_hint))
            .create()
        val data = mAdapter.data
        // Each child of llAvatars shows the blurred avatar of the visitor at the same index; with
        // 3 children and 2 visitors, the third child is hidden.
        if (UserInfoUtils.getInstance().userInfo?.noble == null && position == 0) {
            binding.llWarmToNoble.visible()
            for (index in 0 until binding.llAvatars.childCount) {
                (binding.llAvatars.getChildAt(index) as QMUIRadiusImageView2).let { iv ->
                    if (index < data.size) {
                        iv.visible()
                        iv.loadImage(
                            data[index].user?.avatar,
                            placeHolderResId = com.obnetra.gochat.lib.common.R.drawable.icon_global_default_avatar,
                            isBlur = true,
                            blurRadius = 10,
                            blurSampling = 4
                        )
                    } else {
                        iv.gone()
                    }
                }
            }
        } else {
            // The empty view is only considered when the noble prompt is not shown.
            if (data.isEmpty())
                binding.viewEmpty.visible()
        }
    }

    private fun initSrlRecyclerview() {
        binding.srlHistory.apply {
            // Refresh is off, so the list only grows by appending pages through load more.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                getDatas()
            }
        }
        binding.rvHistory.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            // With no item animator, rows rebound after a like update without a change animation.
            itemAnimator = null
        }
    }

    private fun getDatas() {
        viewModel.getVisitHistory(position == 1)
    }

    private fun initParam() {
        arguments?.let {
            // The cast throws if the stored value is not an Int.
            position = it.extraValue as Int
        }
    }

    private val mAdapter =
        object : BaseAdapter<VisitBean, ItemMineVisvitBinding>() {

            // Formats visit times as month-day and hour-minute in the device locale, with one
            // formatter shared by all rows.
            private val sdf = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

            override fun convert(holder: BindViewHolder<ItemMineVisvitBinding>, item: VisitBean) {
                holder.viewBinding.run {
                    // Rows whose visitor is null are left unbound.
                    item.user?.let { user ->
                        ubgGenderFlag.setBadges(intArrayOf(1, 8))
                        ubgGenderFlag.setUserInfo(user)
                        ubgVipWealthCharm.setBadges(intArrayOf(6, 3, 2))
                        ubgVipWealthCharm.setUserInfo(user)
                        cavAvatar.loadAvatarUrl(user.avatar)
                        tvNickname.setNicknameText(user)
                        tvTime.text = sdf.format(item.createTime)
                        root.setOnDebouncedClickListener {
                            // Tracks the click together with whether this is page 1, then opens
                            // that visitor's profile.
                            MineTrackUtils.mineTrackVisitTarget(this@MineVisitHistoryDetailFragment.position == 1)
                            AroHelper.Mine.goPersonalDetail(user.id)
                        }
                    }
                }
            }

        }
}
