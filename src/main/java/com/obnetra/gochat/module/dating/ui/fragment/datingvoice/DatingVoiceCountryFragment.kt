/*
 * Shows a strip of countries above a two-column grid of voice rooms, with pull-to-refresh and
 * load-more paging. Several triggers all call requestRoom, which asks VoiceDatingCountryViewModel
 * for a room page: the refresh layout, a country tap, a country-selected or country-changed event,
 * and a socket reconnect. The view model's viewState then reaches renderList, which fills or
 * extends the room adapter, toggles the empty view and sets app-bar collapsing. The country list
 * and the selected code arrive through StateFlows. The checkMyRoomFrame flag is shared between an
 * event observer and onResume.
 */
package com.obnetra.gochat.module.dating.ui.fragment.datingvoice

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.google.android.material.appbar.AppBarLayout
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReplyV2
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.recyclerview.GridSpaceItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.collectOnLifecycle
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.databinding.FragmentVoiceCountryBinding
import com.obnetra.gochat.module.dating.service.HlahLiveService
import com.obnetra.gochat.module.dating.ui.dapter.DatingCountryAdapter
import com.obnetra.gochat.module.dating.ui.dapter.DatingRoomNewAdapter
import com.obnetra.gochat.module.dating.utils.MyDatingRoomUtils
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.VoiceDatingCountryViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceDatingCountryViewState
import com.obnetra.im.sdk.model.MSocketConnectState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay

/**
 * Fragment that owns both adapters and forwards every room request to the shared view model.
 */
class DatingVoiceCountryFragment : BaseFragment<FragmentVoiceCountryBinding>() {


    private val countryAdapter by lazy { DatingCountryAdapter() }
    private val roomListAdapter by lazy {
        DatingRoomNewAdapter(isCountryRoom = true)
    }
    private val countryViewModel by viewModels<VoiceDatingCountryViewModel>()

    companion object {

        fun newInstant(): DatingVoiceCountryFragment {
            return DatingVoiceCountryFragment()
        }

    }

    /**
     * Set by the room-prop event and cleared on the next onResume, so the frame patch runs once
     * per change.
     */
    private var checkMyRoomFrame: Boolean = false

    override fun onResume() {
        super.onResume()
        if (checkMyRoomFrame) {
            checkMyRoomFrame = false
            // Finds the user's own room in the grid by id and copies its frame; a null item leaves
            // the frame null.
            MyDatingRoomUtils.getInstance().myDatingVoiceRoomInfo?.let {
                roomListAdapter.data.forEachIndexed { index, datingvoicelistinfo ->
                    if (datingvoicelistinfo.id == it.id) {
                        datingvoicelistinfo.frame = it.item?.frame
                        roomListAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
    }


    /**
     * The adapters are attached in initView before the observers start, so early emissions already
     * have a target.
     */
    override fun initUI() {
        initView()
        initData()
        initObserver()

        binding.refresh.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
               requestRoom(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestRoom(false)
            }

        })

        // The service is started only while the app is in the foreground.
        if (AppInfoUtils.isAppForeground()) {
            Mloger.d("start hlah live service")
            val liveIntent = Intent(requireContext(), HlahLiveService::class.java)
            requireContext().startService(liveIntent)
        }

    }

    private fun initView() {

        binding.rvCountryList.apply {
            itemAnimator = null
            val decoration = DividerDecoration.builder(context).asSpace().size(4, 1).build()
            decoration.addTo(this)
            adapter = countryAdapter
        }

        // An item of type 1 opens the country selection page; any other item reloads page one for
        // its countryCode.
        countryAdapter.setOnItemClickListener { _, _, position ->
            val item = countryAdapter.data[position]
            if (item.type == 1) {
                AroHelper.Common.goCountrySelectActivity(requireContext(), 1)
            } else requestRoom(true, item.countryCode)
        }


        initNormalRoom()

        //出错页面背影图
        binding.viewEmpty.clRoot.setBackgroundResource(0)

    }


    private fun initNormalRoom() {
        binding.rvRoomList.apply {
            // Two columns with ppx(4) gaps both horizontally and vertically.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridSpaceItemDecoration(2, ppx(4), ppx(4)))
            adapter = roomListAdapter
        }
        // A tapped room's id and type are handed to VoiceChatHelper to enter the voice chat.
        roomListAdapter.setOnRoomClickListener(object : DatingRoomNewAdapter.OnRoomClickListener {
            override fun onClick(item: CountryRoom) {
                VoiceChatHelper.getInstance().goVoiceChat(requireContext(), item.id, item.type)
            }

        })
    }


    /**
     * initData on the view model runs 1000 ms after launch rather than right away.
     */
    private fun initData() {
        mLaunch {
            delay(1000)
            countryViewModel.initData()
        }
    }

    /**
     * Calls without a country code pass an empty string. isRefresh tells the view model whether to
     * fetch page one or the next page.
     */
    private fun requestRoom(isRefresh: Boolean,countryCode:String="") {
        countryViewModel.getCountryRoomList(isRefresh,countryCode )
    }

    private fun initObserver() {

        // The two flows are collected against viewLifecycleOwner. The LiveData observers below use
        // the fragment itself as owner.
        viewLifecycleOwner.collectOnLifecycle(countryViewModel.selectedCountryCodeStateFlow) {
            countryAdapter.selectedCountry(it)
        }
        viewLifecycleOwner.collectOnLifecycle(countryViewModel.countriesListFlow) {
            countryAdapter.setList(it)
        }


        //选择国家
        EventHelper.notifyCountrySelected().observe(this) {
            requestRoom(true,it.countryCode)
        }

        // On a refresh error the list is cleared and the empty view shown. A load-more error keeps
        // the loaded rooms. Both cases turn load-more off until a successful refresh sets it again
        // from hasNext.
        countryViewModel.viewState.observe(this) { viewState ->
            if (viewState is VoiceDatingCountryViewState.GetCountryRoomListSuccess) {
                renderList(viewState.data, viewState.isRefresh, viewState.hasNext)
            } else if (viewState is VoiceDatingCountryViewState.GetCountryRoomListError) {
                viewState.msg.toastShort()
                if (viewState.isRefresh) {
                    binding.refresh.finishRefresh()
                    roomListAdapter.setNewInstance(mutableListOf())
                    binding.viewEmpty.visible()
                }else{
                    binding.refresh.finishLoadMore()
                }
                binding.refresh.setEnableLoadMore(false)
            }
        }

        // Only raises the flag; the grid is patched in onResume.
        EventHelper.roomPropChange().observe(this) {
            checkMyRoomFrame = true
        }

        EventHelper.notifyCountryChange().observe(this) {
            requestRoom(true)
        }

        // Updates the matching room in place. Name and type are always overwritten, while cover
        // and introduction change only when the event carries non-null values.
        VoiceChatEvent.refreshDatingDataEvent().observe(this) {
            roomListAdapter.data.forEachIndexed { index, item ->
                if (item.id == it.id)  {
                    item.name = it.name
                    it.cover?.let { item.cover = it }
                    item.type = it.type
                    it.introduction?.let { item.introduction = it }
                    roomListAdapter.notifyItemChanged(index)
                }
            }
        }

        // Every switch to CONNECTED reloads the first page.
        EventHelper.socketConnectEvent.observe(this) {
            if (it == MSocketConnectState.CONNECTED) {
                requestRoom(true)
            }
        }

    }


    /**
     * Changes the scroll flags of the app bar's first child. 0 pins the header, and SCROLL plus
     * EXIT_UNTIL_COLLAPSED lets it collapse as the grid scrolls.
     */
    private fun setAppBarScroll(canScroll: Boolean) {
        val params = binding.appbar.getChildAt(0).layoutParams as AppBarLayout.LayoutParams
        if (canScroll) {
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else {
            params.scrollFlags = 0
        }
    }

    /**
     * On a refresh the header may collapse only when more than 5 rooms come back. For example, 6
     * rooms allow it and 5 do not. A load-more page always allows it.
     */
    private fun renderList(
        data: CountryRoomListReplyV2,
        isRefresh: Boolean,
        hashNext: Boolean,
    ) {
        if (isRefresh) {
            if (data.roomList.isNullOrEmpty()) {
                setAppBarScroll(false)
            } else {
                //数据小于6条的时候禁止滑动
                if (data.roomList.size > 5) {
                    setAppBarScroll(true)
                } else {
                    setAppBarScroll(false)
                }
            }
        } else {
            setAppBarScroll(true)
        }

        // An empty refresh clears the grid, shows the empty view and disables load-more. An empty
        // later page only marks that no more data remains.
        if (data.roomList.isNullOrEmpty()) {
            if (isRefresh) {
                roomListAdapter.setNewInstance(mutableListOf())
                binding.viewEmpty.visible()
                binding.refresh.finishRefresh()
                binding.refresh.setEnableLoadMore(false)
            }else{
                binding.refresh.finishLoadMoreWithNoMoreData()
            }

        } else {
            binding.rvRoomList.visible()
            binding.viewEmpty.gone()
            // A refresh replaces the adapter data with a mutable copy and enables load-more per
            // hashNext. A later page is appended, and hashNext chooses between a normal finish and
            // no-more-data.
            if (isRefresh) {
                binding.refresh.finishRefresh()
                binding.refresh.setEnableLoadMore(hashNext)
                roomListAdapter.setNewInstance(data.roomList.toMutableList())
            } else {
                roomListAdapter.addData(data.roomList)
                if(hashNext) binding.refresh.finishLoadMore()
                else  binding.refresh.finishLoadMoreWithNoMoreData()
            }
        }


    }




    /**
     * Each read inflates a new, unattached empty layout sized against rvRoomList.
     */
    private val noDataView: View
        get() = layoutInflater.inflate(
            com.obnetra.gochat.lib.common.R.layout.view_empty, binding.rvRoomList, false
        )


}
