/*
 * Shows search results for one category (rooms, users or families), picked by a type in the
 * arguments bundle, in a single vertical list. initUI reads the type and keyword, attaches the
 * matching adapter with its click handlers, then subscribes to the view model's state and to two
 * VoiceChatEvent streams. startSearch sends the keyword to the view model call for the current
 * type. Results come back as view states that refill the adapter or show an empty placeholder, and
 * errors show a toast. The keyword lives in curKeyword and is searched again on every resume, so
 * results refresh when the user returns.
 */
package com.obnetra.gochat.module.dating.ui.fragment.datingvoice

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.api.arouter.bean.SimpleFamily
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.databinding.FragmentDatingSearchBinding
import com.obnetra.gochat.module.dating.ui.dapter.DatingSearchFamilyAdapter
import com.obnetra.gochat.module.dating.ui.dapter.DatingSearchRoomAdapter
import com.obnetra.gochat.module.dating.ui.dapter.DatingSearchUserAdapter
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.DatingSearchViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingSearchViewState

class DatingSearchFragment : BaseFragment<FragmentDatingSearchBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so each category tab has its own view model and its
     * own result stream.
     */
    private val viewModel: DatingSearchViewModel by viewModels()

    // 房间的adapter
    private val roomListAdapter by lazy { DatingSearchRoomAdapter() }

    // 用户的adapter
    private val userListAdapter by lazy { DatingSearchUserAdapter() }

    /**
     * Only one of the three adapters is attached to the list, chosen by curType in initUI; the
     * other two stay unused.
     */
    private val familyListAdapter by lazy { DatingSearchFamilyAdapter() }

    // 当前类型
    private var curType: Int = TYPE_ROOM

    /**
     * An empty keyword means no search is issued on resume; the value is written by setKeyword,
     * both event streams and startSearch.
     */
    private var curKeyword: String = ""

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        // For example, a fragment built with newInstant(TYPE_ROOM, "abc") runs searchRoom("abc")
        // on its first resume, and again on every later resume.
        if (curKeyword.isNotEmpty()) {
            startSearch(curKeyword)
        }
    }

    override fun initUI() {
        // Arguments are set by newInstant; a missing keyword leaves curKeyword as the empty
        // string.
        arguments?.let {
            curType = it.getInt(PARAMS_TYPE)
            it.getString(PARAMS_KEYWORD)?.let { keyword -> curKeyword = keyword }
        }
        binding.rvList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvList.addItemDecoration(CommonItemDecoration(0.dpx, 0.dpx, 0.dpx))
        // The adapter is chosen once, here; any type other than room or user falls through to the
        // family adapter.
        binding.rvList.adapter = if (curType == TYPE_ROOM) {
            // 房间
            roomListAdapter.apply {
                setOnSearchRoomClickListener(object : DatingSearchRoomAdapter.OnSearchRoomClickListener {
                    override fun onClick(item: CountryRoom) {
                        // Opens the voice chat for the tapped room using both its id and its type.
                        VoiceChatHelper.getInstance().goVoiceChat(requireContext(), item.id, item.type)
                    }
                })
            }
        } else if (curType == TYPE_USER) {
            // 用户
            userListAdapter.apply {
                setOnUserClickListener(object : DatingSearchUserAdapter.OnUserClickListener {
                    override fun onClick(bean: BeanUserInfo) {
                        AroHelper.Mine.goPersonalDetail(bean.id)
                    }
                })
            }
        } else {
            familyListAdapter.apply {
                setOnFamilyClickListener(object : DatingSearchFamilyAdapter.OnFamilyClickListener {
                    override fun onItemClick(bean: SimpleFamily) {
                        AroHelper.Family.goDetail(bean.familyId)
                    }

                    override fun onJoinClick(bean: SimpleFamily) {
                        // The callback's result decides the follow-up: only 1 triggers a refresh
                        // of the family's details, and any other value does nothing.
                        AroHelper.Family.getFamilyProvider().joinFamily(requireContext(), bean.familyId, false) {
                            if (it == 1) {
                                AroHelper.Family.getFamilyProvider().requestFamilyDetail(bean.familyId)
                            }
                        }
                    }
                })
            }
        }
        // Observers are registered after the adapter is in place, so the first state that arrives
        // has a list to fill.
        initObserver()
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is DatingSearchViewState.SearchUserSuccess -> {
                    // The old results are cleared first, so an empty response leaves only the
                    // placeholder and no stale rows.
                    userListAdapter.data.clear()
                    if (it.data.users.isNullOrEmpty()) {
                        userListAdapter.setEmptyView(getEmptyDataView())
                    } else {
                        // Highlight keywords come from the response, not from curKeyword, and are
                        // only updated when there are results.
                        userListAdapter.setKeywords(it.data.keywords)
                        userListAdapter.setList(it.data.users)
                    }
                    userListAdapter.notifyDataSetChanged()
                }

                is DatingSearchViewState.SearchRoomSuccess -> {
                    roomListAdapter.data.clear()
                    if (it.data.rooms.isNullOrEmpty()) {
                        roomListAdapter.setEmptyView(getEmptyDataView())
                    } else {
                        roomListAdapter.setKeywords(it.data.keywords)
                        roomListAdapter.setList(it.data.rooms)
                    }
                    roomListAdapter.notifyDataSetChanged()
                }
                is DatingSearchViewState.SearchUserError -> it.msg.toastShort()
                is DatingSearchViewState.SearchRoomError -> it.msg.toastShort()
                is DatingSearchViewState.SearchFamilySuccess -> {
                    // Unlike rooms and users, family results get no keywords passed to the
                    // adapter.
                    familyListAdapter.data.clear()
                    if (it.data.familys.isNullOrEmpty()) {
                        familyListAdapter.setEmptyView(getEmptyDataView())
                    } else {
                        familyListAdapter.setList(it.data.familys)
                    }
                    familyListAdapter.notifyDataSetChanged()
                }
                is DatingSearchViewState.SearchFamilyError -> it.msg.toastShort()
            }
        }

        // Each instance observing this stream stores the keyword and searches its own category at
        // once, unless it is detached.
        VoiceChatEvent.startSearch().observe(this) {
            curKeyword = it
            if (isDetached.not()) {
                startSearch(it)
            }
        }
        // Only stores the keyword; the search runs on the next onResume.
        VoiceChatEvent.setKeyWords().observe(this) {
            curKeyword = it
        }
    }

    private fun getEmptyDataView(): View {
        return getNoDataView()
    }

    /**
     * 无数据占位图
     */
    private fun getNoDataView(): View {
        // rvList is passed as the parent only for layout params; attachToRoot is false because the
        // adapter places the view itself.
        val view = layoutInflater.inflate(R.layout.view_search_empty, binding.rvList, false)
        // Any other type leaves the layout's own default text and icon in place.
        when (curType) {
            TYPE_ROOM -> {
                view.findViewById<TextView>(com.obnetra.gochat.module.dating.R.id.tv_content).text =
                    string(com.obnetra.gochat.module.dating.R.string.dating_search_no_room)
                view.findViewById<ImageView>(com.obnetra.gochat.module.dating.R.id.iv_icon)
                    .loadImage(com.obnetra.gochat.module.dating.R.drawable.icon_room_list_empty)
            }
            TYPE_USER -> {
                view.findViewById<TextView>(com.obnetra.gochat.module.dating.R.id.tv_content).text =
                    string(com.obnetra.gochat.module.dating.R.string.dating_search_no_user)
                view.findViewById<ImageView>(com.obnetra.gochat.module.dating.R.id.iv_icon)
                    .loadImage(R.drawable.icon_empty_user)
            }
            TYPE_FAMILY -> {
                view.findViewById<TextView>(com.obnetra.gochat.module.dating.R.id.tv_content).text =
                    string(com.obnetra.gochat.module.dating.R.string.dating_search_no_family)
                view.findViewById<ImageView>(com.obnetra.gochat.module.dating.R.id.iv_icon)
                    .loadImage(com.obnetra.gochat.module.dating.R.drawable.icon_room_list_empty)
            }
        }
        return view
    }

    /**
     * Stores the keyword without searching; the request waits for the next resume or a search
     * event.
     */
    fun setKeyword(k: String) {
        curKeyword = k
    }

    /**
     * Storing the keyword here means the next onResume repeats this same search.
     */
    private fun startSearch(keyword: String) {
        curKeyword = keyword
        // A type with no branch here, such as TYPE_GAME_TABLE, issues no request at all.
        if (curType == TYPE_ROOM) {
            viewModel.searchRoom(keyword)
        } else if (curType == TYPE_USER) {
            viewModel.searchUser(keyword)
        } else if (curType == TYPE_FAMILY) {
            viewModel.searchFamily(keyword)
        }
    }

    companion object {
        const val PARAMS_TYPE = "params_type"
        const val PARAMS_KEYWORD = "params_keyword"

        const val TYPE_ROOM = 1 //房间
        const val TYPE_USER = 2 //用户
        const val TYPE_FAMILY = 3 //家族
        /**
         * No branch in this fragment handles this type.
         */
        const val TYPE_GAME_TABLE = 4    // 游戏房间

        /**
         * Builds the bundle that initUI reads back for the type and the starting keyword.
         */
        fun newInstant(type: Int, keyword: String): DatingSearchFragment {
            val fragment = DatingSearchFragment()
            val bundle = Bundle()
            bundle.putInt(PARAMS_TYPE, type)
            bundle.putString(PARAMS_KEYWORD, keyword)
            fragment.arguments = bundle
            return fragment
        }
    }
}
