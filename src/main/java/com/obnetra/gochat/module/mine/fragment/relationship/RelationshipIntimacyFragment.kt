/*
 * Shows a paged, pull-to-refresh list of users ranked by intimacy for the user whose id comes in
 * the arguments, and lets the viewer start building a relationship with one of them. initUI reads
 * the id, wires the adapter and listeners, then asks the view model for the first page; every
 * result comes back as a RelationshipViewState through mObserver. Building a relationship is a
 * chain: the item click shows a progress dialog and asks for the coin cost, the RelationshipCoin
 * state triggers fetchCoupleInfo, and that opens BuildRelationshipDialog. mObserver is registered
 * with observeForever and must be removed in onDestroyView.
 */
package com.obnetra.gochat.module.mine.fragment.relationship

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraStatus
import com.obnetra.gochat.lib.utils.setExtraValue
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.databinding.FragmentRelationshipIntimacyBinding
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.ui.adapter.relationship.RelationshipIntimacyAdapter
import com.obnetra.gochat.module.mine.ui.dialog.BuildRelationshipDialog
import com.obnetra.gochat.module.mine.viewmodels.RelationshipViewModel
import com.obnetra.gochat.module.mine.viewmodels.RelationshipViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RelationshipIntimacyFragment : BaseFragment<FragmentRelationshipIntimacyBinding>() {

    /**
     * The user this list belongs to; it stays 0 when the arguments carry no Long id, and it is the
     * id sent to reqCoupleInfo.
     */
    private var userId: Long = 0L

    private val viewModel: RelationshipViewModel by viewModels()

    /**
     * Created lazily on first use, which is in initListView.
     */
    private val mAdapter by lazy { RelationshipIntimacyAdapter() }

    companion object {

        /**
         * The id goes into the arguments Bundle rather than a field, so initUI can read it back
         * when the framework recreates the fragment.
         */
        fun newInstant(userId: Long): RelationshipIntimacyFragment {
            val fragment = RelationshipIntimacyFragment()
            val bundle = Bundle()
            bundle.setExtraId(userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initUI() {
        // The safe cast means any non-Long extra also falls back to 0.
        userId = (arguments?.getExtraId() as? Long) ?: 0L
        initListView()
        initObserver()
        // The adapter and observer are set up before the first request so the first state has a
        // list and refresh layout to update.
        viewModel.refreshIntimacy(100)
    }

    @SuppressLint("NotifyDataSetChanged")
    val mObserver = Observer<RelationshipViewState> {
        when (it) {
            is RelationshipViewState.ReqIntimacyList -> {
                binding.refresh.setEnableLoadMore(it.hasNext)
                // Clears a no-more-data mark left by an earlier refresh or load-more, so load-more
                // works again after a fresh first page.
                binding.refresh.resetNoMoreData()
                if (it.hasNext) {
                    binding.refresh.finishRefresh()
                } else {
                    binding.refresh.finishRefreshWithNoMoreData()
                }

                // An empty page clears the old items and shows the empty view; otherwise any old
                // empty view must go before the new list is set.
                if (it.list.isNullOrEmpty()) {
                    mAdapter.setList(emptyList())
                    mAdapter.setEmptyView(getEmptyDataView())
                } else {
                    if (mAdapter.hasEmptyView()) {
                        mAdapter.removeEmptyView()
                    }
                    mAdapter.setList(it.list)
                }
                mAdapter.notifyDataSetChanged()
            }

            is RelationshipViewState.ReqIntimacyMoreList -> {
                // Appends the next page to the items already shown instead of replacing them.
                mAdapter.addData(it.list)
                binding.refresh.setEnableLoadMore(it.hasNext)
                if (it.hasNext) {
                    binding.refresh.finishLoadMore()
                } else {
                    binding.refresh.finishLoadMoreWithNoMoreData()
                }
                mAdapter.notifyDataSetChanged()
            }

            is RelationshipViewState.ReqIntimacyListFailed -> {
                // A failed refresh leaves nothing to page through, so it stops with no more data
                // and shows the network view with its retry button. A failed load-more keeps the
                // current items and only marks that load as failed.
                if (it.isRefresh) {
                    binding.refresh.finishRefreshWithNoMoreData()
                    mAdapter.setEmptyView(getNetworkEmptyView())
                } else {
                    binding.refresh.finishLoadMore(false)
                }
                it.errMsg.toastShort()
                mAdapter.notifyDataSetChanged()
            }

            is RelationshipViewState.RelationshipCoin -> {
                // Arrives after onBuildRelationshipClick asked for the coin cost; the progress
                // dialog is still showing and fetchCoupleInfo dismisses it.
                fetchCoupleInfo(it.targetUser, it.coin)
            }

            is RelationshipViewState.Error -> {
                it.msg.toastShort()
                // Closes the progress dialog opened by onBuildRelationshipClick, so a failed coin
                // request does not leave it on screen.
                ProgressDialog.getInstance().dismiss()
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // observeForever is not tied to any lifecycle, so without this removal later states would
        // reach a destroyed view's binding.
        viewModel.viewState.removeObserver(mObserver)
    }

    private fun getEmptyDataView(): View {
        return getNoDataView()
    }

    private fun getNetworkEmptyView(): View {
        return getNotNetworkView()
    }

    private fun initListView() {
        mAdapter.setOnUserItemClockListener(object :
            RelationshipIntimacyAdapter.OnUserItemClickListener {
            override fun goPersonalFragment(userInfo: BeanUserInfo) {
                AroHelper.Mine.goPersonalDetail(userInfo.id)
            }

            override fun onBuildRelationshipClick(userInfo: BeanUserInfo) {
                // Closed either by the Error branch or in fetchCoupleInfo once the couple info
                // request ends.
                ProgressDialog.getInstance().show(requireContext())
                viewModel.getRelationshipCustomCoin(userInfo)
            }

        })

        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = mAdapter
    }


    private fun initObserver() {
        binding.refresh.setOnRefreshListener {
            // Refresh and load-more go through the view model, and their results come back through
            // mObserver.
            viewModel.refreshIntimacy()
        }

        binding.refresh.setOnLoadMoreListener {
            viewModel.loadMoreIntimacy()
        }

        // Matched by removeObserver in onDestroyView.
        viewModel.viewState.observeForever(mObserver)

        // These four events use the fragment as lifecycle owner, and each one reloads the first
        // page so the list reflects the changed relationships.
        EventHelper.coupleSuccessEvent().observe(this) {
            viewModel.refreshIntimacy()
        }

        EventHelper.relationshipSuccessEvent().observe(this) {
            viewModel.refreshIntimacy()
        }

        EventHelper.removeRelationshipEvent().observe(this) {
            viewModel.refreshIntimacy()
        }

        EventHelper.coupleRemoveEvent().observe(this) {
            viewModel.refreshIntimacy()
        }
    }

    /**
     * Asks for couple info about this fragment's userId, not the tapped user. Status is true only
     * when the reply carries data. For example, an ok reply with null data opens the dialog with
     * status false, together with the tapped user and the coin cost.
     */
    private fun fetchCoupleInfo(targetUser: BeanUserInfo, costCoin: Long) {
        lifecycleScope.launch {
            // The request runs on MIO and the dialog work on MMain, so the dialog is closed and
            // shown on the main thread.
            val result = withContext(MIO) { MineSocketApi.reqCoupleInfo(userId) }
            withContext(MMain) {
                ProgressDialog.getInstance().dismiss()
                if (result.ok) {
                    val status = result.data != null
                    val dialog = BuildRelationshipDialog()
                    val bundle = Bundle()
                    bundle.setExtraData(targetUser)
                    bundle.setExtraValue(costCoin)
                    bundle.setExtraStatus(status)
                    dialog.arguments = bundle
                    dialog.show(requireContext())
                } else {
                    result.msg.toastShort()
                }
            }
        }
    }

    private fun getNotNetworkView(): View {
        // Inflated against rvList with attachToRoot false, so it gets layout params from the list
        // but is handed to the adapter as its empty view.
        val networkView = layoutInflater.inflate(
            com.obnetra.gochat.lib.common.R.layout.view_network_error,
            binding.rvList as ViewGroup,
            false
        )
        networkView.findViewById<ConstraintLayout>(com.obnetra.gochat.module.mine.R.id.cl_root)
            .setBackgroundColor(color(com.obnetra.gochat.lib.tool.R.color.transparent))
        networkView.findViewById<ImageView>(com.obnetra.gochat.lib.common.R.id.imageView)
            .setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.icon_game_no_network)
        networkView.findViewById<TextView>(com.obnetra.gochat.module.mine.R.id.tv_confirm)
            .setOnClickListener { viewModel.refreshIntimacy() }
        return networkView
    }

    private fun getNoDataView(): View {
        val noDataView = layoutInflater.inflate(
            com.obnetra.gochat.lib.common.R.layout.view_empty_user,
            binding.rvList as ViewGroup,
            false
        )
        noDataView.findViewById<ConstraintLayout>(com.obnetra.gochat.module.mine.R.id.cl_root)
            .setBackgroundColor(color(com.obnetra.gochat.lib.tool.R.color.transparent))
        // The empty view always shows the common default empty-data text.
        noDataView.findViewById<TextView>(com.obnetra.gochat.module.mine.R.id.tvEmpty).text =
            string(com.obnetra.gochat.lib.common.R.string.common_default_data_empty)
        return noDataView
    }
}
