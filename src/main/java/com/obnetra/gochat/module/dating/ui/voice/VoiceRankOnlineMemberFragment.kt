/*
 * Shows the online members of a voice group chat as one list, split into a VIP section and a
 * normal section, loaded through VoiceRankViewModel. initUI reads the group chat id from the
 * arguments, sets up the RecyclerView and adapter, registers the observers, and then starts a
 * delayed request for the members. The rankState observer flattens the two user lists into typed
 * rows, or shows an empty or network-error view instead. A kick-out event removes that user's rows
 * from the adapter's current data, and tapping a row posts the user id so a profile dialog can
 * open.
 */
package com.obnetra.gochat.module.dating.ui.voice

import android.view.View
import android.widget.RelativeLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.dating.viewmodels.VoiceRankViewModel
import com.obnetra.gochat.module.message.bean.VoiceOnlineMemberBean
import com.obnetra.gochat.module.message.databinding.FragmentVoiceRankBinding
import com.obnetra.gochat.module.message.ui.adapter.voicechat.VoiceRankOnlineMemberAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class VoiceRankOnlineMemberFragment : BaseFragment<FragmentVoiceRankBinding>() {
    companion object {
        const val PARAMS_TYPE = "params_type"
        const val PARAMS_GROUP_CHAT_ID = "params_group_chat_id"
        /**
         * Both values go into the arguments, but initUI reads back only the group chat id.
         */
        fun newInstant(infoType: Int, groupChatId: Long) =
            VoiceRankOnlineMemberFragment().apply {
                arguments = bundleOf(
                    PARAMS_TYPE to infoType,
                    PARAMS_GROUP_CHAT_ID to groupChatId
                )
            }
    }

    /**
     * Stays 0 until initUI runs; Bundle.getLong also returns 0 when the key is missing.
     */
    private var groupChatId = 0L
    private val viewModel: VoiceRankViewModel by viewModels()
    private val onlineMemberListAdapter: VoiceRankOnlineMemberAdapter by lazy { VoiceRankOnlineMemberAdapter() }
    override fun initUI() {
        arguments?.run {
            groupChatId = getLong(PARAMS_GROUP_CHAT_ID)
        }
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        // The RecyclerView's parent must be a RelativeLayout or this cast throws; the params are
        // assigned back so the zero bottom margin takes effect.
        val layout = binding.rvList.layoutParams as RelativeLayout.LayoutParams
        layout.bottomMargin = 0
        binding.rvList.layoutParams = layout
        binding.rvList.adapter = onlineMemberListAdapter
        onlineMemberListAdapter.setOnItemClickListener(object :
            VoiceRankOnlineMemberAdapter.OnItemClickListener {
            override fun onClick(item: BeanUserInfo) {
                // Posts only the clicked user's id; the profile dialog is opened by whoever
                // observes this event.
                VoiceChatEvent.showPersonalProfileDialog().postValue(item.id)
            }
        })
        initObserver()
        mLaunch {
            // Together with the 300 ms wait inside requestData, the first request starts about 800
            // ms after initUI.
            delay(500)
            withContext(Dispatchers.Main) {
                requestData()
            }
        }
    }

    private fun initObserver() {
        // Tied to viewLifecycleOwner, so no state reaches the adapter after the view is destroyed.
        viewModel.rankState.observe(viewLifecycleOwner) {
            when (it) {
                is VoiceRankViewModel.VoiceRankState.GetOnlineMemberList -> {
                    // A null vipUser counts the same as an empty list.
                    if ((it.vipUser?.isNotEmpty() == true) || it.normalUser.isNotEmpty()) {
                        // Item types: 1 = VIP header, 2 = normal header, 3 = VIP user, 4 = normal user
                        val mutableList = mutableListOf<VoiceOnlineMemberBean<BeanUserInfo>>()
                        // With two VIP users and one normal user, the rows come out as types [1,
                        // 3, 3, 2, 4]; a header is added only when its section has users.
                        if (it.vipUser?.isNotEmpty() == true && it.normalUser.isNotEmpty()) {
                            mutableList.add(VoiceOnlineMemberBean(1))
                            it.vipUser.forEach { bean ->
                                mutableList.add(
                                    VoiceOnlineMemberBean(
                                        3,
                                        bean
                                    )
                                )
                            }
                            mutableList.add(VoiceOnlineMemberBean(2))
                            it.normalUser.forEach {
                                mutableList.add(
                                    VoiceOnlineMemberBean(
                                        4,
                                        it
                                    )
                                )
                            }
                        } else if (it.vipUser?.isNotEmpty() == true && it.normalUser.isEmpty()) {
                            mutableList.add(VoiceOnlineMemberBean(1))
                            it.vipUser.forEach {
                                mutableList.add(
                                    VoiceOnlineMemberBean(
                                        3,
                                        it
                                    )
                                )
                            }
                        } else {
                            // Reached only when there are no VIP users and at least one normal
                            // user.
                            mutableList.add(VoiceOnlineMemberBean(2))
                            it.normalUser.forEach {
                                mutableList.add(
                                    VoiceOnlineMemberBean(
                                        4,
                                        it
                                    )
                                )
                            }
                        }
                        onlineMemberListAdapter.setList(mutableList)
                    } else {
                        // Each read of emptyDataView inflates a new view.
                        onlineMemberListAdapter.setEmptyView(emptyDataView)
                    }
                }
                is VoiceRankViewModel.VoiceRankState.GetOnlineMemberError -> {
                    onlineMemberListAdapter.setEmptyView(networkEmptyView)
                    toast(it.msg)
                }
                else -> {}
            }
        }
        VoiceChatEvent.tickOutRoomEvent().observe(this) {
            val data = onlineMemberListAdapter.data
            if (data.isNullOrEmpty().not()) {
                // Walks backwards so removeAt never shifts rows not yet visited, and so each
                // header is checked after the rows below it are settled. Kicking B from [1, 3(A),
                // 2, 4(B)] removes B, then the trailing header 2, and leaves [1, 3(A)].
                for (index in data.size - 1 downTo 0) {
                    // Header rows (types 1 and 2) carry no data and are removed only when no user
                    // row follows them.
                    if (data[index].data != null) {
                        val bean = data[index].data as? BeanUserInfo
                        if (bean?.id == it) {
                            data.removeAt(index)
                        }
                    } else if (index == data.size - 1 || data[index + 1].data == null) {
                        data.removeAt(index)
                    }
                }
                // Hands the pruned list back to the adapter and forces a full redraw.
                onlineMemberListAdapter.setList(data)
                onlineMemberListAdapter.notifyDataSetChanged()
                // Once every row has been removed, the list falls back to the no-data view.
                if (data.isEmpty()) {
                    onlineMemberListAdapter.setEmptyView(emptyDataView)
                }
            }
        }
    }

    private fun requestData() {
        // Starts on IO only for the wait, then switches to Main to call the view model.
        mLaunch(Dispatchers.IO) {
            delay(300)
            withContext(Dispatchers.Main) {
                viewModel.getOnlineMember(groupChatId)
            }
        }
    }

    private fun getNoDataView(): View {
        // rvList is passed only to give the root its layout params; false keeps the view
        // unattached so the adapter can place it.
        return layoutInflater.inflate(
            com.obnetra.gochat.module.message.R.layout.view_group_chat_rank_empty,
            binding.rvList,
            false
        )
    }

    private fun getNotNetworkView(): View {
        return layoutInflater.inflate(
            com.obnetra.gochat.lib.common.R.layout.view_network_error,
            binding.rvList,
            false
        ).apply {
            // Hides the tv_confirm view inside the network error layout.
            val ivConfirm = findViewById<View>(com.obnetra.gochat.module.dating.R.id.tv_confirm)
            gone(ivConfirm)
        }
    }

    /**
     * No caching: every read inflates a fresh layout through getNoDataView.
     */
    private val emptyDataView: View
        get() = getNoDataView()

    private val networkEmptyView: View
        get() = getNotNetworkView()
}
