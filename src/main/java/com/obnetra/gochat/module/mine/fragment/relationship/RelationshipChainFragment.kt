/*
 * Shows one user's relationship page: a header card for their couple pairing above a three-column
 * grid of relationship entries, inside a refresh container that supports pull-to-refresh and
 * load-more. initUI reads the user id from the arguments, passes it to RelationshipViewModel, sets
 * up the adapter and observers, and then starts the first load. Every result comes back through
 * one observer that switches on RelationshipViewState: it updates the header through initMyCouple
 * and the grid through the adapter. Removals are confirmed in dialogs, carried out by the view
 * model, and announced through EventHelper once they succeed.
 */
package com.obnetra.gochat.module.mine.fragment.relationship

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.CoupleInfoItem2
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentRelationshipChainBinding
import com.obnetra.gochat.module.mine.databinding.ViewRelationshipCpHeadBinding
import com.obnetra.gochat.module.mine.ui.adapter.relationship.RelationshipAdapter
import com.obnetra.gochat.module.mine.viewmodels.RelationshipViewModel
import com.obnetra.gochat.module.mine.viewmodels.RelationshipViewState

class RelationshipChainFragment : BaseFragment<FragmentRelationshipChainBinding>() {

    companion object {
        /**
         * Stores the user id in the argument bundle with setExtraId; initUI reads it back with
         * getExtraId.
         */
        fun newInstant(userId: Long): RelationshipChainFragment {
            val fragment = RelationshipChainFragment()
            val bundle = Bundle()
            bundle.setExtraId(userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds 0 until initUI runs. It is compared with the logged-in user's id to decide whether
     * removal controls are shown.
     */
    private var userId: Long = 0L
    private val relationshipViewModel: RelationshipViewModel by viewModels()
    /**
     * Inflated once and added to the adapter as its header. initMyCouple keeps changing this same
     * instance, so visibility and click listeners carry over from one refresh to the next.
     */
    private val headCpBinding by lazy {
        ViewRelationshipCpHeadBinding.inflate(layoutInflater)
    }

    private val mAdapter by lazy {
        RelationshipAdapter()
    }

    /**
     * Each read inflates a new view; nothing is cached.
     */
    private val emptyDataView: View
        get() {
            return getNoDataView()
        }

    /**
     * Like emptyDataView, each read builds a new network-error view with its own retry listener.
     */
    private val networkEmptyView: View
        get() {
            return getNotNetworkView()
        }

    override fun initUI() {
        // Falls back to 0 when there are no arguments or the stored extra is not a Long.
        userId = arguments?.getExtraId() as? Long ?: 0
        // The view model needs the id before refresh runs at the end of this method.
        relationshipViewModel.userId = userId
        // Two colours each are passed for the text and the stroke of the couple value view.
        headCpBinding.ftvCpValue.setTextColor(intArrayOf(ColorUtils.getColor(CommonR.color.yellow_f9ae56), ColorUtils.getColor(com.obnetra.lib_track.R.color.white)))
        headCpBinding.ftvCpValue.setStrokeColor(intArrayOf(Color.parseColor("#DC1B49"), Color.parseColor("#C128E7")))
        // The list and observer are set up before refresh, so the first results find an adapter
        // and a registered observer.
        initListView()
        initObserver()
        refresh()
    }

    private fun initListView() {
        mAdapter.setOnRelationshipItemClickListener(object : RelationshipAdapter.OnRelationshipItemClickListener {
            override fun onGoPersonalFragment(user: BeanUserInfo) {
                AroHelper.Mine.goPersonalDetail(user.id)
            }

            override fun onRemoveRelationship(user: BeanUserInfo) {
                showRemoveRelationshipDialog(user.id)
            }
        })
        // Passes whether the viewer is looking at their own page.
        mAdapter.setIsMy(userId == UserInfoUtils.getInstance().userId)
        mAdapter.addHeaderView(headCpBinding.root)
        // Three columns per row; the header view is added to the adapter before it is attached.
        binding.rvList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvList.adapter = mAdapter
    }

    /**
     * observeForever is not tied to a lifecycle, so the observer is removed here. Without this it
     * would keep calling binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        relationshipViewModel.viewState.removeObserver(mObserver)
    }

    /**
     * A refresh reloads both the couple header and the first page of the list.
     */
    private fun refresh() {
        relationshipViewModel.getCoupleInfo()
        relationshipViewModel.refreshRelationshipList()
    }

    private fun loadMore() {
        // Asks the view model for the next page; results come back as LoadRelationshipListSuccess.
        relationshipViewModel.loadRelationshipList()
    }

    private fun initObserver() {
        binding.refresh.setOnRefreshListener {
            refresh()
        }
        binding.refresh.setOnLoadMoreListener {
            loadMore()
        }
        // Registered without an owner and paired with the removal in onDestroyView.
        relationshipViewModel.viewState.observeForever(mObserver)
        // These events are tied to the fragment's lifecycle. A new couple reloads only the header,
        // and a new relationship reloads only the list.
        EventHelper.coupleSuccessEvent().observe(this) {
            relationshipViewModel.getCoupleInfo()
        }
        EventHelper.relationshipSuccessEvent().observe(this) {
            relationshipViewModel.refreshRelationshipList()
        }

    }

    /**
     * The single dispatcher for view-model results. States not listed below are ignored.
     */
    val mObserver = Observer<RelationshipViewState> {
        when (it) {
            is RelationshipViewState.GetListError -> {
                // A failed refresh hides the header and shows the network-error view, whose button
                // retries. A failed load-more only marks the load as unsuccessful. Both cases show
                // the message.
                if (it.isRefresh) {
                    binding.refresh.finishRefreshWithNoMoreData()
                    headCpBinding.clRoot.gone()
                    mAdapter.setEmptyView(networkEmptyView)
                } else {
                    binding.refresh.finishLoadMore(false)
                }
                it.msg.toastShort()
                mAdapter.notifyDataSetChanged()
            }

            is RelationshipViewState.ReqCouple -> {
                initMyCouple(it.info)
            }

            is RelationshipViewState.CoupleEmpty -> {
                initMyCouple(null)
            }

            is RelationshipViewState.RefreshRelationshipListSuccess -> {
                // Load-more stays enabled only while the server reports more pages.
                // resetNoMoreData clears the no-more flag left by an earlier error or last page,
                // and then the refresh finishes with or without that flag.
                binding.refresh.setEnableLoadMore(it.hasNext)
                headCpBinding.clRoot.visible()
                binding.refresh.resetNoMoreData()
                if (it.hasNext)
                    binding.refresh.finishRefresh()
                else binding.refresh.finishRefreshWithNoMoreData()
                // Removes a network-error view left by an earlier failure so the new list is
                // visible.
                if (mAdapter.hasEmptyView())
                    mAdapter.removeEmptyView()
                mAdapter.setList(it.list)
                mAdapter.notifyDataSetChanged()
            }

            is RelationshipViewState.LoadRelationshipListSuccess -> {
                // Appends the page, and the end-of-list state follows hasNext in the same way as a
                // refresh.
                mAdapter.addData(it.list)
                binding.refresh.setEnableLoadMore(it.hasNext)
                if (it.hasNext)
                    binding.refresh.finishLoadMore()
                else binding.refresh.finishLoadMoreWithNoMoreData()
                mAdapter.notifyDataSetChanged()
            }

            is RelationshipViewState.RemoveRelationshipSuss -> {
                //判空并删除
                val item = mAdapter.data.find { item -> item.target.id == it.targetId }
                // Removes the entry only if a loaded item has a matching target id. The removal
                // event is posted in either case.
                if (item != null) {
                    mAdapter.data.remove(item)
                    mAdapter.notifyDataSetChanged()
                }
                EventHelper.removeRelationshipEvent().postValue(Any())
            }

            is RelationshipViewState.RemoveCoupleSuss -> {
                // Resets the header to the no-couple state, then broadcasts the removal.
                initMyCouple(null)
                EventHelper.coupleRemoveEvent().postValue(Any())
            }

            is RelationshipViewState.Error -> {
                it.msg.toastShort()
            }
            else -> {}
        }
    }

    private fun initMyCouple(info: CoupleInfoItem2?) {
        // With no couple, the borders are hidden and their listeners are replaced with empty ones,
        // so taps cannot open a previous partner's page. Placeholder avatars are loaded and the
        // value shows 0.
        if (info == null) {
            headCpBinding.ivLeftAvatarBorder.gone()
            headCpBinding.ivRightAvatarBorder.gone()
            headCpBinding.ivLeftAvatarBorder.setOnDebouncedClickListener {
            }
            headCpBinding.ivRightAvatarBorder.setOnDebouncedClickListener {
            }
            headCpBinding.tvRemoveCp.setOnDebouncedClickListener {
            }
            headCpBinding.qivLeftAvatar.loadImage(R.drawable.icon_relationship_cp_empty_avatar)
            headCpBinding.qivRightAvatar.loadImage(R.drawable.icon_relationship_cp_empty_avatar)
            (0).also { headCpBinding.ftvCpValue.text = it.toString() }
            headCpBinding.tvHasNoCp.visible()
            headCpBinding.flDay.gone()
            headCpBinding.tvDayUntilNow.gone()
            headCpBinding.tvRemoveCp.gone()
        } else {
            headCpBinding.ivLeftAvatarBorder.visible()
            headCpBinding.ivRightAvatarBorder.visible()
            val leftUser = info.leftUser
            // If one side is null, that avatar keeps the image and listener it had before.
            if (leftUser != null) {
                headCpBinding.qivLeftAvatar.loadImage(leftUser.avatar)
                headCpBinding.ivLeftAvatarBorder.setOnDebouncedClickListener {
                    AroHelper.Mine.goPersonalDetail(leftUser.id)
                }

            }
            val rightUser = info.rightUser
            if (rightUser != null) {
                headCpBinding.qivRightAvatar.loadImage(rightUser.avatar)
                headCpBinding.ivRightAvatarBorder.setOnDebouncedClickListener {
                    AroHelper.Mine.goPersonalDetail(rightUser.id)
                }
            }
            // The value is divided by 100 before cutQian formats it.
            headCpBinding.ftvCpValue.text = GoChatUtlis.cutQian(info.value / 100)

            headCpBinding.tvHasNoCp.gone()
            headCpBinding.flDay.visible()
            // Counts the days from relationTime to server time. A result of 0 or less is raised to
            // 1, so a pairing made today shows "1 Day".
            var t = MTimeUtils.diffDay(info.relationTime, MTimeUtils.getServerMillis())
            if (t <= 0) {
                t = 1
            }
            headCpBinding.ftvDay.text = "$t Day"
            headCpBinding.tvDayUntilNow.visible()
            headCpBinding.tvDayUntilNow.text =
                getString(
                    R.string.mine_relationship_date_until_now,
                    TimeUtils.millis2String(info.relationTime, MTimeUtils.DATE_FORMATE_yy_MMdd)
                )
            // The remove button appears only on the viewer's own page, but its listener is set
            // either way.
            headCpBinding.tvRemoveCp.visibleOrGone(userId == UserInfoUtils.getInstance().userId)
            headCpBinding.tvRemoveCp.setOnDebouncedClickListener {
                showRemoveCPDialog()
            }
        }


    }

    private fun showRemoveCPDialog() {
        // On confirm, removeCp runs. Success comes back through the observer as RemoveCoupleSuss.
        ConfirmCancelDialog().setContent(string(R.string.mine_confirm_is_remove_cp)).setConfirm(string(CommonR.string.common_shi)).setCancel(string(CommonR.string.common_fou)).setConfirmListener {
            relationshipViewModel.removeCp()
        }.show(requireContext())
    }

    private fun showRemoveRelationshipDialog(id: Long) {
        // On confirm, the given user id is removed. Success comes back as RemoveRelationshipSuss.
        ConfirmCancelDialog().setContent(string(R.string.mine_confirm_is_remove_relationship)).setConfirm(string(CommonR.string.common_shi)).setCancel(string(CommonR.string.common_fou)).setConfirmListener {
            relationshipViewModel.removeRelationship(id)
        }.show(requireContext())
    }

    private fun getNotNetworkView(): View {
        // Inflated against rvList without attaching it, so its layout params fit the list. Its
        // confirm button reruns refresh.
        val view = layoutInflater.inflate(CommonR.layout.view_network_error, binding.rvList, false)
        view.findViewById<ConstraintLayout>(R.id.cl_root).setBackgroundColor(com.obnetra.gochat.lib.tool.R.color.transparent.color())
        view.findViewById<ImageView>(CommonR.id.imageView).setBackgroundResource(CommonR.drawable.icon_game_no_network)
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            refresh()
        }
        return view
    }

    private fun getNoDataView(): View {
        // Uses the empty-user layout with a transparent background and replaces its text.
        val view = layoutInflater.inflate(CommonR.layout.view_empty_user, binding.rvList, false)
        view.findViewById<ConstraintLayout>(R.id.cl_root).setBackgroundColor(com.obnetra.gochat.lib.tool.R.color.transparent.color())
        view.findViewById<TextView>(R.id.tvEmpty).text = string(CommonR.string.common_backpack_nothing)
        return view
    }
}
