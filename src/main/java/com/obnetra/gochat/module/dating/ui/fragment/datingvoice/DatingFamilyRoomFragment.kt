/*
 * Shows a family's voice rooms in a two-column grid that loads page by page through
 * pull-to-refresh and load-more, and opens a voice chat when a room is tapped. initUI reads the
 * family id from the arguments, wires the list and refresh callbacks, starts observing and
 * requests the first page. Every request goes through requestData to the view model, and each
 * emitted state updates the footer, the list contents, the empty view and the refresh indicators.
 */
package com.obnetra.gochat.module.dating.ui.fragment.datingvoice

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.widget.recyclerview.GridRtlItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.databinding.FragmentDatingFamilyRoomBinding
import com.obnetra.gochat.module.dating.ui.dapter.DatingRoomNewAdapter
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.DatingFamilyRoomViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingFamilyRoomViewState

class DatingFamilyRoomFragment : BaseFragment<FragmentDatingFamilyRoomBinding>() {
    private val viewModel by viewModels<DatingFamilyRoomViewModel>()
    /**
     * Starts at 0 and keeps that value only when there are no arguments; a stored id that is not a
     * Long becomes null, which stops every request.
     */
    private var familyId: Long? = 0
    private var roomListAdapter: DatingRoomNewAdapter? = null
    /**
     * Created once on first use and reused, so the footer checks below compare against the same
     * single view.
     */
    private val emptyFootView by lazy {
        getBottomEmptyView()
    }

    companion object {
        /**
         * Puts the id into the fragment arguments, which Android restores when the fragment is
         * recreated.
         */
        fun newInstant(familyId: Long): DatingFamilyRoomFragment {
            val fragment = DatingFamilyRoomFragment()
            val bundle = Bundle()
            bundle.setExtraId(familyId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initUI() {
        // The safe cast turns a missing or non-Long extra into null instead of throwing.
        arguments?.also { familyId = it.getExtraId() as? Long }
        roomListAdapter = DatingRoomNewAdapter(true)
        with(binding.rvRoomList) {
            layoutManager = GridLayoutManager(activity, 2)
            // Adds 4dp spacing between the two grid columns.
            addItemDecoration(GridRtlItemDecoration(2, dpx(4), false))
            adapter = roomListAdapter
        }
        binding.refresh.apply {
            setOnRefreshListener {
                requestData(true)
            }
            setOnLoadMoreListener {
                requestData(false)
            }
        }

        roomListAdapter?.setOnRoomClickListener(object : DatingRoomNewAdapter.OnRoomClickListener {
            override fun onClick(item: CountryRoom) {
                VoiceChatHelper.instance.goVoiceChat(requireContext(), item.id, item.type)
            }
        })
        initObserver()
        requestData(true)
    }

    private fun requestData(isRefresh: Boolean) {
        // Returns without a request when there is no family id.
        val fId = familyId ?: return
        viewModel.getFamilyRoom(fId, isRefresh)
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is DatingFamilyRoomViewState.GetFamilyRoomSuccess -> {
                    // A blank footer is added once when the last page arrives and removed again
                    // when a later result reports more pages.
                    if (!state.data.hasNext) {
                        if (roomListAdapter?.hasFooterLayout() != true) {
                            roomListAdapter?.setFooterView(emptyFootView)
                        }
                    } else {
                        if (roomListAdapter?.hasFooterLayout() == true) {
                            roomListAdapter?.removeAllFooterView()
                        }
                    }

                    // A non-empty page first drops any earlier no-data or error view.
                    if (!state.data.roomList.isNullOrEmpty()) {
                        if (roomListAdapter?.hasEmptyView() == true) {
                            roomListAdapter?.removeEmptyView()
                        }

                        if (state.isRefresh) {
                            binding.refresh.finishRefresh()
                            binding.refresh.setEnableLoadMore(state.data.hasNext)
                            // A refresh replaces the whole list, and load-more is allowed only
                            // when the server reports another page.
                            roomListAdapter?.data?.clear()
                            roomListAdapter?.setList(state.data.roomList)
                            roomListAdapter?.notifyDataSetChanged()
                        } else {
                            roomListAdapter?.addData(state.data.roomList)
                            // An appended page either reopens load-more or marks the end, again
                            // based on hasNext.
                            if (state.data.hasNext) binding.refresh.finishLoadMore() else binding.refresh.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        // An empty refresh clears the rows, disables load-more and shows the
                        // no-data view; an empty appended page only marks the end.
                        if (state.isRefresh) {
                            roomListAdapter?.data?.clear()
                            binding.refresh.finishRefresh()
                            binding.refresh.setEnableLoadMore(false)
                            roomListAdapter?.setEmptyView(emptyDataView)
                        } else {
                            binding.refresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                is DatingFamilyRoomViewState.Error -> {
                    // Only a failed refresh swaps in the network error view; finishLoadMore runs
                    // for both kinds of request, so a pending load-more indicator always stops.
                    if (state.isRefresh) {
                        binding.refresh.finishRefresh()
                        binding.refresh.setEnableLoadMore(false)
                        roomListAdapter?.setEmptyView(networkEmptyView)
                    }
                    binding.refresh.finishLoadMore()
                    toastShort(state.msg)
                }
            }
        }
    }

    private fun getNoDataView(): View {
        // Passing the RecyclerView as parent with attachToRoot false gives the view layout params
        // from the list without attaching it.
        val v = layoutInflater.inflate(R.layout.view_empty_rank_list, binding.rvRoomList, false)
        v.findViewById<ImageView>(com.obnetra.gochat.module.dating.R.id.ivEmpty)?.setImageResource(com.obnetra.gochat.module.dating.R.drawable.icon_family_room_empty)
        v.findViewById<TextView>(com.obnetra.gochat.module.dating.R.id.tvEmpty)?.text = string(R.string.common_backpack_nothing)
        return v
    }

    private fun getNotNetworkView(): View {
        val v = layoutInflater.inflate(R.layout.view_network_error, binding.rvRoomList, false)
        // Reuses the network error layout with a transparent background and with its image,
        // message and confirm button hidden.
        v.findViewById<ConstraintLayout>(com.obnetra.gochat.module.dating.R.id.cl_root).apply {
            setBackgroundColor(color(com.obnetra.gochat.lib.tool.R.color.transparent))
        }
        with(v) {
            findViewById<View>(R.id.imageView).gone()
            findViewById<View>(com.obnetra.gochat.module.dating.R.id.tv_content).gone()
            findViewById<View>(com.obnetra.gochat.module.dating.R.id.tv_confirm).gone()
        }
        return v
    }

    private fun getBottomEmptyView(): View {
        // An 80dp-high TextView with no text that only adds space after the last row.
        return TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(0, dpx(80))
        }
    }

    /**
     * Each access builds a new view, unlike the cached footer view.
     */
    private val emptyDataView: View
        get() = getNoDataView()

    /**
     * Also built fresh on each access, so every failed refresh gets a new error view.
     */
    private val networkEmptyView: View
        get() = getNotNetworkView()
}
