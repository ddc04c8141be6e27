/*
 * Shows the signed-in user's own voice room card above a two-page pager of recent and followed
 * rooms. initUI registers the permission launcher, builds the pager and its indicator, subscribes
 * to view-model states and app events, wires the card click, and then asks the view model for the
 * user's room. Room details are read from the MyDatingRoomUtils singleton, and every change to the
 * has-room flag goes through setHasVoiceRoom, which redraws the card. Two events only raise flags
 * that onResume consumes, so those refreshes wait until the fragment resumes.
 */
package com.obnetra.gochat.module.dating.ui.fragment.datingvoice

import android.Manifest
import android.content.Context
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.appReadPermission
import com.obnetra.gochat.lib.common.extend.bind3
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.setVoiceRoomInfo
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.FragmentVoiceMyRoomBinding
import com.obnetra.gochat.module.dating.utils.DatingTrack
import com.obnetra.gochat.module.dating.utils.MyDatingRoomUtils
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.VoiceDatingViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceDatingViewState
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.jetbrains.anko.textColor
import com.obnetra.gochat.lib.common.R as CommonR

/**
 * 交友语音我的房间tab
 * */
class DatingVoiceMyRoomFragment : BaseFragment<FragmentVoiceMyRoomBinding>() {

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to be recreated.
         */
        fun newInstant(): DatingVoiceMyRoomFragment {
            return DatingVoiceMyRoomFragment()
        }
    }

    /**
     * Decides whether the card shows the room or the create prompt; it is written only through
     * setHasVoiceRoom and also read by the card click handler.
     */
    private var hasVoiceRoom = false
    /**
     * Raised by refreshDatingDataEvent and cleared in onResume, which then requests the room
     * again.
     */
    private var hasUpdate = false
    /**
     * Raised by roomPropChange; onResume clears it and redraws from the cached room info without a
     * new request.
     */
    private var checkMyRoomFrame = false

    private var isFirstEnter = true


    /**
     * The order must match getTabItem, where index 0 is recent and index 1 is following; it is
     * lazy because getString needs an attached context.
     */
    private val tabs: Array<String> by lazy {
        arrayOf(
            getString(R.string.dating_tab_recent),
            getString(CommonR.string.common_user_following)
        )
    }

    private val viewModel by viewModels<VoiceDatingViewModel>()
    private val permissionLauncher by lazy { PermissionLauncher() }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the request, so several events that arrive while paused cause
        // only one request.
        if (hasUpdate) {
            hasUpdate = false
            requestMyRoomInfo()
        }

        if (checkMyRoomFrame) {
            checkMyRoomFrame = false
            // This only redraws from cached data and does not query the server.
            showMyRoom()
        }
    }


    override fun initUI() {
        // The launcher is registered here, before the click handler in renderUi can call launch.
        permissionLauncher.registerPermission(this)
        initIndicator()
        initObserver()
        renderUi()
        // The request is made after initObserver, so its result state is handled by the observer
        // registered above.
        mLaunch {
            requestMyRoomInfo()
        }
    }

    private fun requestMyRoomInfo() {
        // Nothing is requested when there is no user info; the answer comes back as a viewState.
        UserInfoUtils.getInstance()?.userInfo?.let {
            viewModel.getMyRoomInfo(it.id)
        }
    }

    /**
     * Every flag change also redraws, so the card cannot keep showing a stale state.
     */
    private fun setHasVoiceRoom(isHasVoiceRoom: Boolean) {
        this.hasVoiceRoom = isHasVoiceRoom
        showMyRoom()
    }


    private fun showMyRoom() {
        // With no room, the empty frame and the create icon are shown. With a room but no cached
        // info, the info frame becomes visible and keeps whatever content it already had.
        if (!hasVoiceRoom) {
            binding.rlMyRoomEmpty.visible()
            binding.rlMyRoomInfo.gone()
            binding.cravRoomAvatar.loadAvatarRes(R.drawable.icon_create_my_room)
        } else {
            binding.rlMyRoomEmpty.gone()
            binding.rlMyRoomInfo.visible()
            MyDatingRoomUtils.getInstance().myDatingVoiceRoomInfo?.apply {

                //房间信息

                binding.cravRoomAvatar.setVoiceRoomInfo(this)
                binding.tvRoomDescribe.text = introduction
                binding.tvMyRoomName.text = name

                // The lock icon is shown only when joinPerm equals 2.
                if (joinPerm == 2) {
                    binding.ivRoomLock.visible()
                } else {
                    binding.ivRoomLock.gone()
                }

                //国旗
                UserInfoUtils.getInstance()?.userInfo?.let { userInfo ->
                    GlobalConfig.getInstance().countries?.forEach {
                        // Every country is checked, and each match loads its flag, so the last
                        // match is the one that stays.
                        if (userInfo.countryCode == it.countryCode) {
                            binding.qivCountryFlag.loadImage(it.flag)
                        }
                    }
                }

                // Game rooms take the game label and skip the type and hot branches, so llRoomHot
                // keeps the visibility it had before.
                if (gameTableLevel > 0) {
                    // 游戏房
                    binding.tvRoomType.text = string(CommonR.string.common_game)
                    binding.tvRoomType.textColor = color(CommonR.color.theme_text_Pure_color)
                    binding.tvRoomType.setBackgroundResource(CommonR.drawable.rect_purple_7e51ff_10_round_03)
                } else {
                    //1普通房间，2行动房间，3约会房间
                    if (type == 1) {
                        binding.tvRoomType.text = string(R.string.dating_room_type_chat)
                        binding.tvRoomType.textColor = color(CommonR.color.green_56da8b)
                        binding.tvRoomType.setBackgroundResource(CommonR.drawable.rect_green_56da8b_10_round_03)
                    } else if (type == 2) {
                        binding.tvRoomType.text = string(R.string.dating_room_type_action)
                        binding.tvRoomType.textColor = color(CommonR.color.purple_9e6aff)
                        binding.tvRoomType.setBackgroundResource(CommonR.drawable.rect_green_9e6aff_10_round_03)
                    } else if (type == 3) {
                        binding.tvRoomType.text = string(R.string.dating_room_type_date)
                        binding.tvRoomType.textColor = color(CommonR.color.red_ff56a7)
                        binding.tvRoomType.setBackgroundResource(CommonR.drawable.rect_green_ff56a7_10_round_03)
                    }

                    // Hot is hidden only when it is exactly zero.
                    if (hot == 0L) {
                        binding.llRoomHot.gone()
                    } else {
                        binding.llRoomHot.visible()
                        // This is Long integer division before formatting. For example, 12345
                        // becomes 123, and 50 becomes 0, which is still shown because hot is not
                        // zero.
                        binding.tvRoomHot.text =
                            GoChatUtlis.cutQian(hot / 100)
                    }
                }
            }
        }
    }

    private fun renderUi() {
        // With a room, a click tracks the event and enters the room; if no cached info exists, the
        // click does nothing.
        binding.rlMyRoom.setOnDebouncedClickListener {
            if (hasVoiceRoom) {
                MyDatingRoomUtils.getInstance().myDatingVoiceRoomInfo?.let {
                    DatingTrack.datingMyRoomClick()
                    goVoiceRoom(it)
                }
            } else {
                // 已登录时申请读取和录音权限后创建房间
                UserInfoUtils.getInstance()?.userInfo?.let {
                    // The read permissions and RECORD_AUDIO are requested together, and room
                    // creation starts only when all are granted.
                    permissionLauncher.launch(appReadPermission + arrayOf(Manifest.permission.RECORD_AUDIO)) { granted, refusePermissions ->
                        if (granted) {
                            ProHelper.getDating().createDatingRoomWithCheckMyRoom(requireActivity())
                        } else {
                            // Only the first refused permission is checked, and a rejection notice
                            // appears only when it is a read permission, so refusing audio alone
                            // shows nothing.
                            refusePermissions.firstOrNull()?.let {
                                if (appReadPermission.contains(it)) {
                                    requireContext().showPermissionReject(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initIndicator() {
        // childFragmentManager ties the two list pages to this fragment's lifecycle.
        binding.viewPager.adapter =
            object : TabFragmentPagerAdapter(childFragmentManager, tabs) {
                override fun getTabItem(position: Int): Fragment {
                    // Tab 1 gets TYPE_FOLLOW and tab 0 gets TYPE_RECENT, matching the order of tabs.
                    return if (position == 1) DatingVoiceRecentAndFollowingFragment.newInstant(DatingVoiceRecentAndFollowingFragment.TYPE_FOLLOW) else DatingVoiceRecentAndFollowingFragment.newInstant(
                        DatingVoiceRecentAndFollowingFragment.TYPE_RECENT
                    )
                }
            }

        // The navigator draws one title per tab and a line indicator sized to the title width.
        CommonNavigator(requireContext()).let {
            it.adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    return tabs.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ColorTransitionPagerTitleView(context).apply {
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        normalColor = color(CommonR.color.theme_text_G_color4)
                        selectedColor = color(CommonR.color.theme_text_G_color1)
                        text = tabs[index]
                        // Tapping a title moves the pager, and the indicator follows through the
                        // binding below.
                        setOnClickListener { binding.viewPager.currentItem = index }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply { mode = LinePagerIndicator.MODE_WRAP_CONTENT }
                }
            }
            // After the navigator is set, bind3 links the indicator to the pager scrolling.
            binding.magicIndicator.navigator = it
        }.apply { binding.magicIndicator.bind3(binding.viewPager, tabs) }
    }


    /**
     * Every observer uses this fragment as its lifecycle owner, so callbacks stop once it is
     * destroyed.
     */
    private fun initObserver() {

        // 用自己账号获取房间回调
        viewModel.viewState.observe(this) {
            // On success, the has-room value comes from MyDatingRoomUtils rather than from the
            // state object. On error, the UI changes only when cached info exists; otherwise the
            // card stays as it was.
            when (it) {
                is VoiceDatingViewState.GetMyRoomInfoSuccess -> {
                    // 从服务端查询是否存在房间一次后
                    setHasVoiceRoom(MyDatingRoomUtils.getInstance().isHasDatingVoiceRoom)
                }

                is VoiceDatingViewState.GetMyRoomInfoError -> {
                    // 请求失败
                    if (MyDatingRoomUtils.getInstance().myDatingVoiceRoomInfo != null) {
                        // 如果有 信息所有者为自己的时候就可以显示自己的房间信息
                        setHasVoiceRoom(MyDatingRoomUtils.getInstance().isHasDatingVoiceRoom)
                    }
                }

                else -> {}
            }
        }

        // A null value is treated as having a room. For example, null or 1 gives true, while 0 or
        // 2 gives false.
        EventHelper.notifyHasDatingRoom().observe(this) {
            // 房间状态变化，2 和 0 表示没有房间
            val isHasDatingVoiceRoom = it?.let { roomNum ->
                if (roomNum == 2 || roomNum == 0) {
                    false
                } else {
                    true
                }
            } ?: true
            setHasVoiceRoom(isHasDatingVoiceRoom)
        }

        //自己创建了语聊房间
        EventHelper.notifyMyRoomCreate().observe(this) {
            // 用户主动创建房间 重新请求自己的房间号
            requestMyRoomInfo()
        }

        // Unlike refreshDatingDataEvent, this event requests the room right away, even while
        // paused.
        EventHelper.notifyRefreshMyRoomInfo().observe(this) {
            // 请求自己的房间信息
            requestMyRoomInfo()
        }

        //语音约会子TAB消息改变通知，回到页面时重新请求
        VoiceChatEvent.refreshDatingDataEvent().observe(this) {
            // Only marks the data as stale; the request waits for the next onResume.
            hasUpdate = true
        }
        //房间属性变化，回到页面时刷新我的房间
        EventHelper.roomPropChange().observe(this) {
            // Only marks the card as stale; onResume redraws it.
            checkMyRoomFrame = true
        }
    }

    private fun goVoiceRoom(beanVoiceChat: BeanVoiceChatInfo) {
        // Entry needs only the room id and type from the cached info.
        VoiceChatHelper.getInstance()
            .goVoiceChat(requireContext(), beanVoiceChat.id, beanVoiceChat.type)
    }
}
