/*
 * Shows a pull-to-refresh, paged list of live preview cards for one list type taken from the
 * fragment arguments, and starts a refresh only on the first resume. Card actions go through the
 * adapter's click listener: they open the detail page, share, join a voice room, or subscribe.
 * Subscribing first asks for calendar permissions and, once the subscribe call answers, adds a
 * reminder if both permissions were granted. View states from the view model drive the refresh
 * layout and the adapter's list or empty views. Two app-wide events change loaded cards in place:
 * subscribe changes update counts and avatars, and deletions drop a card.
 */
package com.obnetra.gochat.module.dating.ui.fragment.livepreview

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanSimpleUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.utils.CalendarReminderUtils
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.adapter.DatingLivePreviewCardAdapter
import com.obnetra.gochat.module.dating.databinding.FragmentLivePreviewBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.LivePreviewViewModel
import com.obnetra.gochat.module.dating.viewmodels.LivePreviewViewState

class LivePreviewCardFragment : BaseFragment<FragmentLivePreviewBinding>() {
    companion object {
        /**
         * Stores the type in the arguments bundle through the extraType extension, and initUI
         * reads it back from there.
         */
        fun newInstant(type: Int): LivePreviewCardFragment {
            val fragment = LivePreviewCardFragment()
            val bundle = Bundle()
            bundle.extraType = type
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by viewModels<LivePreviewViewModel>()
    private val mAdapter by lazy {
        DatingLivePreviewCardAdapter()
    }

    /**
     * Stays 1 when there are no arguments; if the stored extra is not an Int the safe cast makes
     * it null, and then refresh and load-more do nothing.
     */
    private var type: Int? = 1

    val permissionLauncher by lazy { PermissionLauncher() }

    /**
     * Cleared on the first onResume, so later resumes, such as returning from a detail page, keep
     * the current list; pull-to-refresh is the only later reload.
     */
    private var isFirstEnter = true
    override fun onResume() {
        super.onResume()
        if (isFirstEnter) {
            isFirstEnter = false
            refreshData()
        }
    }

    override fun initUI() {
        // Registered here, before any card action can call launch.
        permissionLauncher.registerPermission(this)
        arguments?.let {
            type = it.extraType as? Int
        }

        mAdapter.setOnCardClickListener(object :DatingLivePreviewCardAdapter.OnCardClickListener{
            override fun onItemClick(data: BeanVoiceRoomActivity) {
                AroHelper.Dating.goDatingLivePreviewDetail(data.id)
            }

            override fun onTransClick(data: BeanVoiceRoomActivity) {
                ProHelper.share.showShareBottomDialog(requireContext(),data)
            }

            override fun startSubscribe(data: BeanVoiceRoomActivity) {
                // The subscribe request runs whatever the permission answer is; only the calendar
                // reminder depends on isAllGranted.
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR,
                    )
                ) { isAllGranted, refusePermissions ->
                    AroHelper.Dating.datingProvider.subscribeLivePreview(requireContext(),data.id , false){
                        l, b ->
                        if (isAllGranted) {
                            // Uses desc as both title and description, and sets the reminder five
                            // minutes before startTime in milliseconds: 5 * 60 * 1000 = 300000, so
                            // a startTime of 1000000 gives 700000.
                            CalendarReminderUtils.addCalendarEvent(requireContext(),
                                data.desc,data.desc,data.startTime - 5 * 60 * 1000)
                        }
                    }
                }
            }

            override fun cancelSubscribe(data: BeanVoiceRoomActivity) {
                // Passing true requests a cancel; both callback results are ignored, so this call
                // alone does not change the card.
                AroHelper.Dating.datingProvider.subscribeLivePreview(requireContext(),data.id , true){
                    l, b ->
                }
            }

            override fun joinRoom(data: BeanVoiceRoomActivity) {
                VoiceChatHelper.getInstance()
                    .goVoiceChat(requireContext(),data.roomId,0)
            }

            override fun goDetail(data: BeanVoiceRoomActivity) {
                AroHelper.Dating.goDatingLivePreviewDetail(data.id)
            }
        })
        binding.rvLivePreviewCard.adapter = mAdapter
        initObserver()
        binding.refresh.setOnRefreshListener {
            refreshData()
        }
        binding.refresh.setOnLoadMoreListener {
            loadMoreData()
        }
    }

    private fun initObserver() {
        // Each state settles the refresh layout first; the progress dialog is dismissed on refresh
        // success and on errors, but not on load-more success.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is LivePreviewViewState.RefreshLivePreviewListSuccess -> {
                    ProgressDialog.getInstance().dismiss()
                    binding.refresh.finishRefresh()
                    // A null or empty first page clears the old cards and shows the no-data view.
                    // notifyDataSetChanged is needed because clearing data directly does not
                    // notify the adapter.
                    if (state.data.items.isNullOrEmpty()) {
                        mAdapter.data.clear()
                        mAdapter.setEmptyView(getEmptyDataView())
                        mAdapter.notifyDataSetChanged()
                    }else{
                        mAdapter.setList(state.data.items)
                    }
                    // With no next page, the footer is set to its no-more-data state, so load-more
                    // stops firing.
                    if (!state.hasNext) {
                        binding.refresh.finishRefreshWithNoMoreData()
                    }
                }
                is LivePreviewViewState.LoadLivePreviewListSuccess -> {
                    if (state.hasNext) {
                        binding.refresh.finishLoadMore()
                    }else{
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                    // Items are appended after the footer state is set; null items append nothing.
                    mAdapter.addData(state.data.items.orEmpty())
                }
                is LivePreviewViewState.GetListError -> {
                    ProgressDialog.getInstance().dismiss()
                    // A failed refresh shows the network view, whose retry button calls
                    // refreshData. A failed load-more only ends the load as failed. Both cases
                    // toast msg.
                    if (state.isRefresh) {
                        mAdapter.setEmptyView(getNetworkEmptyView())
                        binding.refresh.finishRefresh(false)
                    } else {
                        binding.refresh.finishLoadMore(false)
                    }
                    state.msg.toastShort()
                }
                else -> {}
            }
        }

        EventHelper.notifyLiveSubscribeEvent().observe(this){
            // The pair's first value, converted to Long, is the card id; the second value is true
            // for a cancel.
            notifySubscribeState(it.first.toLong(),it.second)
        }

        EventHelper.deleteLivePreviewEvent().observe(this){
            // A null id matches no card, and only the first card with a matching id is removed; if
            // that empties the list, the no-data view is shown.
            val findOne = mAdapter.data.firstOrNull { data ->
                it != null && data.id == it
            }
            if (findOne != null) {
                mAdapter.remove(findOne)
                if (mAdapter.data.isNullOrEmpty()) {
                    mAdapter.setEmptyView(getEmptyDataView())
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun notifySubscribeState(id: Long, cancel: Boolean) {
        // Ids of cards that are not loaded are ignored.
        val beanVoiceRoomActivity = mAdapter.data.firstOrNull { it.id == id }
        beanVoiceRoomActivity?.let{
            if (!cancel) {
                // The position is looked up before the item is mutated, and notifyItemChanged then
                // rebinds only that row.
                val position = mAdapter.getItemPosition(beanVoiceRoomActivity)
                beanVoiceRoomActivity.subscribed = true
                // Example: subscribeNum 3 becomes 4. The subscriber list is created if it is null.
                // If there is no user info, the count still rises but no avatar is added.
                beanVoiceRoomActivity.subscribeNum = beanVoiceRoomActivity.subscribeNum + 1
                if (beanVoiceRoomActivity.subscribers == null) {
                    beanVoiceRoomActivity.subscribers = arrayListOf()
                }
                val userInfo = UserInfoUtils.getInstance().userInfo
                userInfo?.let{
                    beanVoiceRoomActivity.subscribers!!.add(BeanSimpleUserInfo(it.id,it.avatar))
                }
                mAdapter.notifyItemChanged(position)
            }else{
                val position = mAdapter.getItemPosition(beanVoiceRoomActivity)
                beanVoiceRoomActivity.subscribed = false
                // Example: 4 becomes 3. Every subscriber whose id equals the current userId is
                // removed, not just the first one.
                beanVoiceRoomActivity.subscribeNum = beanVoiceRoomActivity.subscribeNum - 1
                if (beanVoiceRoomActivity.subscribers != null) {
                    beanVoiceRoomActivity.subscribers!!.removeAll{it.id == UserInfoUtils.getInstance().userId}
                }
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    private fun refreshData() {
        type?.let { viewModel.refreshLivePreviewList(it) }
    }

    private fun loadMoreData() {
        type?.let { viewModel.loadLivePreviewList(it) }
    }

    private fun getEmptyDataView(): View {
        return getNoDataView()
    }

    private fun getNetworkEmptyView(): View {
        return getNotNetworkView()
    }

    /**
     * 无网络
     */
    private fun getNotNetworkView(): View {

        // Inflated with the RecyclerView as parent but not attached, so it gets that parent's
        // layout params; the adapter shows it as the empty view.
        val notNetworkView =
            layoutInflater.inflate(R.layout.view_network_error, binding.rvLivePreviewCard, false)

        notNetworkView.findViewById<ConstraintLayout>(com.obnetra.gochat.module.dating.R.id.cl_root)
            .setBackgroundColor(color(R.color.gray_f7f7f8))

        notNetworkView.findViewById<TextView>(com.obnetra.gochat.module.dating.R.id.tv_confirm)
            .setOnClickListener { refreshData() }

        return notNetworkView
    }

    /**
     * 没有数据
     */
    private fun getNoDataView(): View {

        // Gets the same background as the network view, with the shared empty-state text.
        val noDataView = layoutInflater.inflate(R.layout.view_empty, binding.rvLivePreviewCard, false)
        noDataView.findViewById<ConstraintLayout>(com.obnetra.gochat.module.dating.R.id.cl_root)
            .setBackgroundColor(color(R.color.gray_f7f7f8))

        noDataView.findViewById<TextView>(com.obnetra.gochat.module.dating.R.id.tvEmpty)
            .text = string(R.string.common_backpack_nothing)

        return noDataView
    }
}
