/*
 * Shows one page of a PK ranking board: a top-three header, a paged list, and a bottom bar holding
 * the signed-in user's own entry. newInstant packs the tab type, week type and month flag into the
 * arguments, which lazy fields read back and initUI hands to Pk2RankViewModel. The first onResume
 * starts the initial load, and the refresh layout's pull and load-more gestures call the view
 * model. Results come back through viewState, which initObserver turns into view updates before
 * closing the pending refresh or load-more.
 */
package com.obnetra.gochat.module.dating.ui.fragment.pk2

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.PkRankTimeType
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.getExtraStatus
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.bean.BeanPkRankItem
import com.obnetra.gochat.module.dating.databinding.FragmentPk2RankBinding
import com.obnetra.gochat.module.dating.ui.dapter.Pk2RankAdapter
import com.obnetra.gochat.module.dating.viewmodels.Pk2RankViewModel
import com.obnetra.gochat.module.dating.viewmodels.Pk2RankViewState

class Pk2RankBoardFragment : BaseFragment<FragmentPk2RankBinding>() {

    companion object {
        fun newInstant(tabType: Int?, position: Int, isMonthRank: Boolean?): Pk2RankBoardFragment {
            // First page shows the current week, any other page the previous week
            val type = if (position == 0) PkRankTimeType.weekly.type else PkRankTimeType.weekly_last.type
            return Pk2RankBoardFragment().apply {
                // with(AroHelper) brings withType, withValue and withStatus into scope for the
                // Bundle, and the lazy fields below read those entries back through getExtraType,
                // getExtraValue and getExtraStatus.
                arguments = with(AroHelper) {
                    bundleOf()
                        .withType(tabType)
                        .withValue(type)
                        .withStatus(isMonthRank)
                }
            }
        }
    }

    private val viewModel by viewModels<Pk2RankViewModel>()

    private val rankType by lazy {
        // The safe cast yields null when the entry is missing or not an Int, and that null goes to
        // setParams unchanged; timeType below behaves the same way.
        arguments?.getExtraType() as? Int
    }

    private val timeType by lazy {
        arguments?.getExtraValue() as? Int
    }

    private val isMonthRank by lazy {
        // A missing or non-Boolean status falls back to false, so the month ranking is used only
        // when true was passed.
        arguments?.getExtraStatus() as? Boolean ?: false
    }

    private val mAdapter by lazy {
        Pk2RankAdapter()
    }

    /**
     * Only the first onResume loads data, so later resumes, such as returning from a profile page,
     * keep the current list and scroll position.
     */
    private var isFirst = true


    override fun initUI() {
        // Parameters are set before the listeners are attached, so every refresh or load-more
        // request uses this page's tab, week and month settings.
        viewModel.setParams(timeType, rankType, isMonthRank)
        binding.rvRank.adapter = mAdapter
        binding.refresh.setOnLoadMoreListener {
            viewModel.loadMoreRank()
        }
        binding.refresh.setOnRefreshListener {
            viewModel.refreshRank()
        }
        // The avatar and score stay hidden until loadMyselfRank receives an entry with a positive
        // user id.
        binding.inBottom.cusAvatar.gone()
        binding.inBottom.ftvPkExp.gone()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            // Passes true, unlike the argument-less call made by the pull-to-refresh listener.
            viewModel.refreshRank(true)
        }
    }

    /**
     * A null entry leaves the bar as it is, and a missing or non-positive user id hides the whole
     * bar. A rank of 0 shows "-", while a rank of 12 shows "12". Tapping the avatar opens the
     * logged-in user's profile from UserInfoUtils rather than info.user.
     */
    private fun loadMyselfRank(info: BeanPkRankItem?) {
        info?.let {
            if ((info?.user?.id ?: 0L) > 0L) {
                binding.inBottom.visible()
                binding.inBottom.cusAvatar.setOnDebouncedClickListener {
                    AroHelper.Mine.goPersonalDetail(UserInfoUtils.getInstance().getUserId())
                }
                binding.inBottom.apply {
                    cusAvatar.visible()
                    ftvPkExp.visible()
                    info?.let {
                        cusAvatar.loadAvatarAndPendant(it.user)
                        tvNickname.setNicknameText(it.user)
                        it.user?.let { user ->
                            cpvAccount.setUserInfo(user)
                        }
                        ftvPkExp.text = GoChatUtlis.cutQian(it.value)
                        ftvRankNum.text =
                            if (info.rank > 0L) info.rank.toString() else "-"
                    }
                }
            } else {
                binding.inBottom.gone()
            }
        }
    }

    private fun loadTop3Rank(top3Info: List<BeanPkRankItem>?) {
        // A null list becomes an empty list, so the header is cleared instead of keeping entries
        // from an earlier load.
        binding.prtvTop3.setTop3List(top3Info?.toMutableList() ?: mutableListOf())
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        observe(viewModel.viewState) { state ->
            when (state) {
                is Pk2RankViewState.Loading -> {
                    ProgressDialog.getInstance().show(requireContext())
                }

                is Pk2RankViewState.ReqRankList -> {
                    ProgressDialog.getInstance().dismiss()
                    loadTop3Rank(state.getTop3List())
                    loadMyselfRank(state.getSelf())
                    mAdapter.setList(state.getList())

                    binding.refresh.setEnableLoadMore(state.getHasNext())
                    // Clears any no-more-data flag left by an earlier load-more before hasNext is
                    // applied again to the fresh first page.
                    binding.refresh.resetNoMoreData()

                    if (state.getHasNext()) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishRefreshWithNoMoreData()
                    }
                }

                is Pk2RankViewState.ReqRankMoreList -> {
                    // Appends the page to the rows already shown; load-more stays enabled only
                    // while the server reports more pages.
                    mAdapter.addData(state.getList())
                    binding.refresh.setEnableLoadMore(state.getHasNext())
                    if (state.getHasNext()) {
                        binding.refresh.finishLoadMore()
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }

                is Pk2RankViewState.ReqRankListFailed -> {
                    ProgressDialog.getInstance().dismiss()
                    state.getErrMsg().toastShort()
                    // Closes whichever gesture is pending: a refresh finishes normally, and a
                    // load-more is finished with false to report it as unsuccessful while the rows
                    // already loaded are kept.
                    if (state.isRefresh()) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishLoadMore(false)
                    }
                }
            }
        }
    }

}
