/*
 * Shows a pull-to-refresh, paged list of voice dating rooms, either the recent list or the
 * followed list depending on an int argument. initUI reads that type, wires the RecyclerView and
 * observers, then asks for the first page; requestData sends the request to one of two view-model
 * calls, and the resulting view state is drawn by renderList or by the error branches. Events from
 * elsewhere either patch matching rooms at once or set flags that onResume applies to the user's
 * own room on return. Build it through newInstant so PARAMS_TYPE is present.
 */
package com.obnetra.gochat.module.dating.ui.fragment.datingvoice

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.FragmentVoiceRecentAndFollowingBinding
import com.obnetra.gochat.module.dating.ui.dapter.DatingRoomAdapter
import com.obnetra.gochat.module.dating.utils.MyDatingRoomUtils
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.VoiceDatingViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceDatingViewState

class DatingVoiceRecentAndFollowingFragment :
    BaseFragment<FragmentVoiceRecentAndFollowingBinding>() {
    private val roomListAdapter by lazy { DatingRoomAdapter() }
    /**
     * Set by the roomPropChange observer and cleared in onResume, which then copies the frame of
     * the user's own room into the matching list item.
     */
    private var checkMyRoomFrame = false
    /**
     * Set by the refreshRoomPermission observer and cleared in onResume, which then recomputes the
     * lock flag of the user's own room.
     */
    private var changeMyRoomPermission = false
    /**
     * Inflates a fresh view on every read rather than caching one.
     */
    private val emptyDataView: View
        get() = getNoDataView()

    private val networkEmptyView: View
        get() = getNotNetworkView()

    private val viewModel: VoiceDatingViewModel by viewModels()
    /**
     * Defaults to TYPE_RECENT when there are no arguments; if arguments exist without PARAMS_TYPE,
     * getInt yields 0, which is not TYPE_RECENT and so takes the follow branch.
     */
    private var type = 1

    override fun onResume() {
        super.onResume()
        if (checkMyRoomFrame) {
            checkMyRoomFrame = false
            val myRoom = MyDatingRoomUtils.instance.myDatingVoiceRoomInfo
            if (null != myRoom) {
                roomListAdapter.data.forEach {
                    if (it.id == myRoom.id) {
                        it.frame = myRoom.item?.frame
                    }
                }
            }
            // Runs even when no own-room info exists, so the whole list is rebound regardless.
            roomListAdapter.notifyDataSetChanged()
        }
        if (changeMyRoomPermission) {
            changeMyRoomPermission = false
            val myRoom = MyDatingRoomUtils.instance.myDatingVoiceRoomInfo
            if (null != myRoom) {
                roomListAdapter.data.forEach {
                    if (it.id == myRoom.id) {
                        // The room counts as locked only when joinPerm is exactly 2; any other
                        // value unlocks it.
                        it.lock = myRoom.joinPerm == 2
                    }
                }
            }
            roomListAdapter.notifyDataSetChanged()
        }
    }

    override fun initUI() {
        arguments?.let {
            type = it.getInt(PARAMS_TYPE)
        }
        initNormalRoom()
        initObserver()
        binding.refresh.setOnRefreshListener {
            // After the first manual pull, later load errors are shown as toasts; errors from the
            // automatic first load stay silent.
            isFirstRefresh = false
            requestData(true)
        }
        binding.refresh.setOnLoadMoreListener {
            requestData(false)
        }
        mLaunch {
            requestData(true)
        }
    }

    /**
     * Also stays true when the retry button in the network error view reloads, because that path
     * never clears it.
     */
    private var isFirstRefresh = true
    fun requestData(isRefresh: Boolean) {
        if (type == TYPE_RECENT) {
            viewModel.getRecentRoomList(isRefresh)
        } else {
            viewModel.getFollowRoomList(isRefresh)
        }
        // Posted on every request, load-more pages included, so the own-room info is refreshed
        // alongside each page.
        EventHelper.notifyRefreshMyRoomInfo().postValue(Any())
    }

    private fun initNormalRoom() {
        binding.rvRoomList.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                CommonItemDecoration(
                    dpx(0),
                    dpx(0),
                    dpx(0)
                )
            )
            adapter = roomListAdapter
        }
        //房间点击事件
        roomListAdapter.setOnRoomClickListener(object : DatingRoomAdapter.OnRoomClickListener {
            override fun onClick(item: CountryRoom) {
                // Opens the chat using the clicked room's id and type.
                VoiceChatHelper.instance.goVoiceChat(requireContext(), item.id, item.type)
            }
        })
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is VoiceDatingViewState.GetRecentRoomListSuccess -> {
                    renderList(it.data, it.isRefresh)
                }
                is VoiceDatingViewState.GetRecentRoomListError -> {
                    // On a refresh error the list shows the network error view and load-more is
                    // switched off; on a load-more error only the footer is finished, keeping the
                    // rows already loaded.
                    if (!isFirstRefresh) {
                        it.msg.toastShort()
                    }
                    if (it.isRefresh) {
                        binding.refresh.finishRefresh()
                        binding.refresh.setEnableLoadMore(false)
                        roomListAdapter.setEmptyView(networkEmptyView)
                        roomListAdapter.notifyDataSetChanged()
                    } else {
                        binding.refresh.finishLoadMore()
                    }
                }

                is VoiceDatingViewState.GetFollowRoomListSuccess -> {
                    renderList(it.data, it.isRefresh)
                }

                is VoiceDatingViewState.GetFollowRoomListError -> {
                    if (!isFirstRefresh) {
                        it.msg.toastShort()
                    }
                    if (it.isRefresh) {
                        binding.refresh.finishRefresh()
                        binding.refresh.setEnableLoadMore(false)
                        roomListAdapter.setEmptyView(networkEmptyView)
                        roomListAdapter.notifyDataSetChanged()
                    } else {
                        binding.refresh.finishLoadMore()
                    }
                }
                else -> {}
            }
        }

        VoiceChatEvent.refreshDatingDataEvent().observe(this) {
            // Matches rooms by id; name and type are always overwritten, while cover and
            // introduction change only when the event carries non-null values. The adapter is
            // notified once per match.
            roomListAdapter.data.forEach { room ->
                if (room.id == it.id) {
                    room.name = it.name
                    it.cover?.let { c -> room.cover = c }
                    room.type = it.type
                    it.introduction?.let { i -> room.introduction = i }
                    roomListAdapter.notifyDataSetChanged()
                }
            }
        }
        // Only raises a flag, so the change is drawn when the fragment next resumes.
        EventHelper.roomPropChange().observe(this) {
            checkMyRoomFrame = true
        }

        VoiceChatEvent.refreshRoomPermission().observe(this) {
            changeMyRoomPermission = true
        }
    }

    private fun renderList(
        data: CountryRoomListReply,
        isRefresh: Boolean
    ) {
        // An empty or null page on refresh clears the rows and shows the empty view; on load-more
        // it marks the end of data. For example, a refresh returning 20 rooms with hasNext false
        // replaces the list and disables load-more, and a later empty page is never requested.
        if (data.roomList.isNullOrEmpty()) {
            if (isRefresh) {
                roomListAdapter.data.clear()
                roomListAdapter.setEmptyView(emptyDataView)
                roomListAdapter.notifyDataSetChanged()
                binding.refresh.finishRefresh()
                binding.refresh.setEnableLoadMore(false)
            } else {
                binding.refresh.finishLoadMoreWithNoMoreData()
            }
        } else {
            if (isRefresh) {
                binding.refresh.finishRefresh()
                // Load-more stays available only while the server reports more pages.
                binding.refresh.setEnableLoadMore(data.hasNext)
                roomListAdapter.data.clear()
                roomListAdapter.setList(data.roomList)
                roomListAdapter.notifyDataSetChanged()
            } else {
                // Appends the page after the existing rows; the footer then either waits for more
                // or shows the no-more-data state.
                roomListAdapter.addData(data.roomList)
                if (data.hasNext) {
                    binding.refresh.finishLoadMore()
                } else {
                    binding.refresh.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    private fun getNoDataView(): View {
        val v = layoutInflater.inflate(
            R.layout.view_recent_or_follow_room_list_empty,
            binding.rvRoomList,
            false
        )
        // The message text depends on the list type, so one layout serves both lists.
        if (type == TYPE_RECENT) {
            v.findViewById<TextView>(R.id.tv_content)
                .text = string(R.string.dating_room_recent_list_empty)
        } else {
            v.findViewById<TextView>(R.id.tv_content)
                .text = string(R.string.dating_room_follow_list_empty)
        }
        v.findViewById<TextView>(R.id.tv_go_recommend).setOnClickListener {
            // Posts the jump event before finishing the host activity, leaving the recommend tab
            // for whatever observes that event.
            VoiceChatEvent.jumpToRecommendTab().postValue(Any())
            activity?.finish()
        }
        return v
    }

    private fun getNotNetworkView(): View {
        val v = layoutInflater.inflate(
            com.obnetra.gochat.lib.common.R.layout.view_network_error,
            binding.rvRoomList,
            false
        )
        v.findViewById<ConstraintLayout>(R.id.cl_root)
            .setBackgroundColor(color(com.obnetra.gochat.lib.common.R.color.gray_f7f7f8))
        // Retry reloads from the first page as a refresh.
        v.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            requestData(true)
        }
        return v
    }

    companion object {
        const val PARAMS_TYPE = "params_type"
        const val TYPE_RECENT = 1
        const val TYPE_FOLLOW = 2

        /**
         * Stores the type in arguments, which initUI reads back when the UI is set up.
         */
        fun newInstant(
            type: Int,
        ): DatingVoiceRecentAndFollowingFragment {
            val fragment = DatingVoiceRecentAndFollowingFragment()
            val args = Bundle()
            args.putInt(PARAMS_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }
}
