/*
 * Shows a family's member contribution ranking as a paged list with pull-to-refresh and load-more.
 * The family id comes from the arguments set by newInstant. Refresh and load-more gestures ask
 * FamilyDetailViewModel for data, and initObserver applies the view states it posts. Result states
 * replace or append the adapter data and settle the refresh layout. Failure states show a toast
 * and end whichever action was pending.
 */
package com.valtador.hlah.module.family.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.toastShort
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.valtador.hlah.module.family.databinding.FragmentFamilyContributeBinding
import com.valtador.hlah.module.family.ui.adapter.FamilyUserContributeAdapter
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewModel
import com.valtador.hlah.module.family.viewmodels.FamilyDetailViewState

class FamilyContributeFragment : BaseFragment<FragmentFamilyContributeBinding>() {
    private val viewModel: FamilyDetailViewModel by viewModels()
    private val mAdapter by lazy { FamilyUserContributeAdapter() }
    /**
     * Null when the arguments hold no Long id, and then every request below is silently skipped.
     */
    private val mFamilyId by lazy { arguments?.getExtraId() as? Long }
    /**
     * Lazy, so one footer view is built on first use and reused afterwards.
     */
    private val emptyFootView by lazy {
        bottomEmptyView
    }

    companion object {
        /**
         * Stores familyId through AroHelper.withId so that getExtraId can read it back in
         * mFamilyId.
         */
        fun newInstant(familyId: Long?): FamilyContributeFragment {
            return FamilyContributeFragment().apply {
                arguments = AroHelper.withId(bundleOf(), familyId)
            }
        }
    }

    override fun initUI() {
        binding.rvFamilyContribute.adapter = mAdapter
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mFamilyId?.let { viewModel.refreshFamilyUserRankList(it) }
            }

            //加载更多
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mFamilyId?.let { viewModel.loadMoreFamilyUserRankList(it) }
            }
        })
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    /**
     * Makes the first page load once, on the first onResume, so returning to the fragment does not
     * reload the list.
     */
    private var isFirst = true
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            mFamilyId?.let { viewModel.refreshFamilyUserRankList(it) }
        }
    }

    private fun initObserver() {
        observe(viewModel.viewState) { state ->
            when (state) {
                is FamilyDetailViewState.ReqUserRankList -> {
                    mAdapter.setList(state.users)
                    // Clears any no-more-data state left by an earlier page before the new page's
                    // flags apply. For example, with hasNext false, load-more is disabled and
                    // refresh finishes in no-more-data mode.
                    binding.refresh.resetNoMoreData()
                    binding.refresh.setEnableLoadMore(state.hasNext)
                    if (state.hasNext) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishRefreshWithNoMoreData()
                    }
                    // An empty page shows the common empty layout. Otherwise the footer is added
                    // only if absent, so repeated refreshes don't stack footers.
                    if (state.users.isEmpty()) {
                        mAdapter.setEmptyView(R.layout.view_common_empty)
                    } else {
                        if (!mAdapter.hasFooterLayout()) {
                            mAdapter.setFooterView(emptyFootView)
                        }
                    }
                }
                is FamilyDetailViewState.ReqUserRankMoreList -> {
                    mAdapter.addData(state.list)
                    binding.refresh.setEnableLoadMore(state.hasNext)
                    if (state.hasNext) {
                        binding.refresh.finishLoadMore()
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
                is FamilyDetailViewState.ReqUserRankListFailed -> {
                    state.errMsg.toastShort()
                    // isRefresh picks which pending gesture to end, and finishLoadMore(false)
                    // marks a load-more as failed.
                    if (state.isRefresh) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishLoadMore(false)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Each read builds a new TextView, 70 dp tall and with no text, while emptyFootView keeps the
     * first one.
     */
    private val bottomEmptyView: View
        get() {
            with(TextView(context)) {
                layoutParams = ViewGroup.LayoutParams(0, 70.dpx())
                return this
            }
        }
}
