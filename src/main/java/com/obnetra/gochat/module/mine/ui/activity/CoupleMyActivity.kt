/*
 * Shows the signed-in user's current couple partner and a paged intimacy list, all driven by the
 * states that CoupleMyViewModel emits. The first onResume starts the load, and initObserver routes
 * each emitted state to the partner card, the list adapter, the refresh layout footer or the
 * progress dialog. Taps lead back into the view model: a list item opens an invite dialog that
 * calls sendCPInvite, and the partner card's action opens a remove dialog that calls removeCP. A
 * couple-success event from elsewhere reloads everything and scrolls back to the top.
 */
package com.obnetra.gochat.module.mine.ui.activity

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankLastTopItem
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankUser
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ActivityCoupleMyBinding
import com.obnetra.gochat.module.mine.ui.adapter.couple.CoupleIntimacyAdapter
import com.obnetra.gochat.module.mine.viewmodels.CoupleMyState
import com.obnetra.gochat.module.mine.viewmodels.CoupleMyViewModel

@Route(path = "/i_mine/couple_my")
class CoupleMyActivity : BaseActivity<ActivityCoupleMyBinding>() {
    private val viewModel: CoupleMyViewModel by viewModels()

    /**
     * Lazy so that binding.refresh exists when it is first used; it overlays the refresh layout
     * with the network-error view.
     */
    private val loadViewHelper by lazy {
        LoadViewHelper(binding.refresh)
    }

    /**
     * The adapter's item callback hands over the tapped CoupleRankUser, which feeds the invite
     * confirmation dialog.
     */
    private val mAdapter: CoupleIntimacyAdapter by lazy {
        CoupleIntimacyAdapter {
            showCPInviteDialog(it)
        }
    }

    override fun initUI() {
        // If no user info is cached, the tap does nothing.
        binding.cusActionBar.more.setOnDebouncedClickListener {
            val userInfo = UserInfoUtils.getInstance().getUserInfo()
            userInfo?.let {
                AroHelper.Common.goGcWebView(GoChatWebUrl.coupleRankArticle, "", it)
            }
        }

        binding.rvMyIntimacy.adapter = mAdapter

        // The card can report a null user, for example when no partner is set, and then no detail
        // page opens.
        binding.uccvMyCp.setAvatarClick {
            if (it != null) {
                AroHelper.Mine.goPersonalDetail(it.userId)
            }
        }

        binding.uccvMyCp.setActionClick {
            showRemoveCPDialog()
        }

        // Only paging goes through this listener; each list state below enables or disables
        // load-more.
        binding.refresh.setOnLoadMoreListener {
            viewModel.loadMoreCouple()
        }
    }

    /**
     * A null coupler means no partner, so the empty text shows instead of the card. Removal reuses
     * this path by passing null.
     */
    private fun setMyCouplerInfo(coupler: CoupleRankLastTopItem?) {
        binding.tvMyCpEmpty.visibleOrGone(coupler == null)
        binding.uccvMyCp.visibleOrGone(coupler != null)

        if (coupler != null) {
            binding.uccvMyCp.setCoupleInfo(coupler)
        }
    }

    override fun initOther() {
        super.initOther()

        initObserver()
    }

    /**
     * Limits the load to the first resume, so coming back from a pushed page keeps the current
     * list and scroll position.
     */
    private var isFirst = true
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            // Passes 200 to refreshCouple; the retry and event paths below use its default
            // argument instead.
            viewModel.refreshCouple(200)
        }
    }

    private fun initObserver() {
        observe(viewModel.viewState) {
            // Runs for every state, so an error view left by an earlier failed refresh is cleared
            // as soon as any new state arrives.
            loadViewHelper.restore()
            when (it) {
                is CoupleMyState.Loading -> {
                    // Only ReqCoupleList and ReqCoupleListFailed dismiss this dialog.
                    ProgressDialog.getInstance().show(this)
                }

                is CoupleMyState.CoupleRemoveSuccess -> {
                    setMyCouplerInfo(null)
                }

                is CoupleMyState.CoupleMyInfo -> {
                    binding.llMyCoupleContainer.visible()
                    setMyCouplerInfo(it.coupler)
                }

                is CoupleMyState.ReqCoupleList -> {
                    ProgressDialog.getInstance().dismiss()
                    binding.llIntimacyContainer.visible()
                    // An empty first page hides the list and shows the empty card instead.
                    binding.rvMyIntimacy.visibleOrGone(it.list.isNotEmpty())
                    binding.cvIntimacyEmpty.visibleOrGone(it.list.isEmpty())

                    mAdapter.setList(it.list)
                    binding.refresh.setEnableLoadMore(it.hasNext)
                    // Clears a no-more-data footer left over from paging through the earlier list.
                    // For example, with hasNext false the refresh then finishes and marks no more
                    // data again.
                    binding.refresh.resetNoMoreData()
                    if (it.hasNext) {
                        binding.refresh.finishRefresh()
                    } else {
                        binding.refresh.finishRefreshWithNoMoreData()
                    }
                }

                is CoupleMyState.ReqCoupleMoreList -> {
                    // Appends the next page to the rows already shown.
                    mAdapter.addData(it.list)
                    binding.refresh.setEnableLoadMore(it.hasNext)
                    if (it.hasNext) {
                        binding.refresh.finishLoadMore()
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }

                is CoupleMyState.ReqCoupleListFailed -> {
                    ProgressDialog.getInstance().dismiss()
                    it.errMsg.toastShort()
                    // isRefresh tells a failed full reload from a failed page load, so the
                    // matching operation is finished and marked as failed.
                    if (it.isRefresh) {
                        binding.refresh.finishRefresh(false)
                    } else {
                        binding.refresh.finishLoadMore(false)
                    }

                    // Only a failed full reload covers the screen with the error view, and its
                    // retry reloads from the start.
                    if (it.isRefresh) {
                        loadViewHelper.showNetWorkError({
                            viewModel.refreshCouple()
                        }, true)
                    }
                }

                else -> {}
            }
        }

        // Runs when a couple is formed: it reloads both sections and jumps back to the top so the
        // new partner card can be seen.
        EventHelper.coupleSuccessEvent().observe(this) {
            viewModel.refreshCouple()
            binding.nsvCoupleMy.scrollTo(0, 0)
        }
    }

    private fun showRemoveCPDialog() {
        ConfirmCancelDialog().setTitle(R.string.couple_remove_cp.string())
            .setContent(R.string.couple_remove_description.string())
            .setConfirm(R.string.couple_remove.string())
            .setConfirmListener {
                // When removal succeeds, the view model reports CoupleRemoveSuccess, which clears
                // the partner card.
                viewModel.removeCP()
            }
            .show(this)
    }

    private fun showCPInviteDialog(cp: CoupleRankUser) {
        ConfirmCancelDialog().setTitle(R.string.couple_send_invite.string())
            .setContent(R.string.couple_invite_description.string(cp.nickname))
            .setConfirm(R.string.couple_send.string())
            .setConfirmListener {
                viewModel.sendCPInvite(cp.userId)
            }
            .show(this)
    }
}
