/*
 * Drives the "mine" tab screen: it shows the cached user profile and the counters for follows,
 * fans, visitors and footprints, and routes each tile tap to another page. Data comes from two
 * places. Rendering reads the cached user info directly, while MineTabViewModel fetches page data
 * and user info whenever the fragment resumes or is unhidden, then emits them through viewState.
 * Several event buses also trigger re-rendering or re-fetching. The order is initUI first (status
 * bar, views, listeners), then initOther, which registers the observers before the first render.
 */
package com.obnetra.gochat.module.mine.ui

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanBottomTabBadge
import com.obnetra.gochat.lib.api.arouter.bean.BeanUseMedal
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.extend.useHonorMedals
import com.obnetra.gochat.lib.common.extend.useMedals
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.setExtraValue
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.track.GoChatPageViewAttr
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanMyPage
import com.obnetra.gochat.module.mine.databinding.FragmentMineHomeBinding
import com.obnetra.gochat.module.mine.http.EditProfileType
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.utils.MineManager
import com.obnetra.gochat.module.mine.utils.MineTrackUtils
import com.obnetra.gochat.module.mine.viewmodels.MineTabState
import com.obnetra.gochat.module.mine.viewmodels.MineTabViewModel
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.launch
import org.jetbrains.anko.support.v4.startActivity

@GoChatPageViewAttr(title = "我的")
@Route(path = "/i_mine/main")
class MineHomeFragment : BaseFragment<FragmentMineHomeBinding>() {

    /**
     * Re-checks the unactivated VIP count each time the tab becomes visible, so the hint reflects
     * changes made elsewhere even without a new page-data response; a count of zero or below hides
     * it.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            if (MineManager.instance.unActiveVipCount <= 0) {
                binding.tvActiveVipHint.gone()
            } else {
                binding.tvActiveVipHint.visible()
            }
        }
    }

    /**
     * The status bar is styled first, and listeners are attached only after initView has set the
     * initial invite-tile visibility.
     */
    override fun initUI() {
        setStatusBar()
        initView()
        initListener()
    }

    /**
     * In the audit environment the invite tile starts hidden, but every later "gloConfig" event
     * resets its visibility purely from isShowInvite.
     */
    private fun initView() {
        if (GlobalConfig.instance.isAuditEnv) {
            binding.mineTivInvite.gone()
        }
        LiveEventBus.get().with("gloConfig", Boolean::class.java).observe(this@MineHomeFragment) {
            Mloger.d("gloConfig: $it ${GlobalConfig.instance.isShowInvite}")
            binding.mineTivInvite.visibleOrGone(GlobalConfig.instance.isShowInvite)
        }
    }

    private fun initListener() {
        // The tap re-runs the login config and reads isShowInvite only inside its callback, so the
        // decision uses the refreshed flag. If the flag is true but no user info is cached,
        // nothing opens and no toast appears.
        binding.mineTivInvite.setOnDebouncedClickListener {
            GlobalConfig.instance.initLoginConfig {
                val isShow = GlobalConfig.instance.isShowInvite
                binding.mineTivInvite.visibleOrGone(isShow)
                if (isShow) {
                    UserInfoUtils.instance.userInfo?.let { userInfo ->
                        AroHelper.Common.goGcWebView(
                            GoChatWebUrl.invite,
                            string(R.string.mine_tab_invite),
                            userInfo
                        )
                    }
                } else {
                    getString(R.string.mine_not_eligible).toast()
                }
            }
        }
        // Same destination as tapping the avatar or the edit-profile label, passing the current
        // user's id.
        binding.mineClInfoContainer.setOnDebouncedClickListener {
            MineTrackUtils.editUserProfile()
            AroHelper.Mine.goPersonalDetail(UserInfoUtils.instance.getUserId())
        }
        binding.mineTivHelp.setOnDebouncedClickListener {
            MineTrackUtils.userCenterBtnClick(binding.mineTivHelp.leftTextViewStr)
            UserInfoUtils.instance.userInfo?.let { userInfo ->
                AroHelper.Common.goGcWebView(
                    GoChatWebUrl.helpFeedback,
                    string(R.string.mine_tab_help),
                    userInfo
                )
            }
        }
        binding.mineTivSetting.setOnDebouncedClickListener {
            MineTrackUtils.userCenterBtnClick(binding.mineTivSetting.leftTextViewStr)
            startActivity<MineSettingActivity>()
        }
        binding.mineTivProblemReport.setOnDebouncedClickListener {
            startActivity<MineProblemReportActivity>()
        }

        // 贵族
        binding.mineTvVip.setOnDebouncedClickListener {
            MineTrackUtils.nobleCenterUserCenterBtnClick()
            AroHelper.Mine.goNobleCenterPage()
        }
        // Visitors and footprints both open MineContainerActivity at the visit-history destination
        // and differ only by the extra value: 0 here, 1 for footprints.
        listOf(binding.mineFtvVistorNum,binding.tvLabelVistor).setOnDebouncedClickListener {
            val intent = Intent(activity, MineContainerActivity::class.java)
            intent.putExtra("intent_destination", MineContainerActivity.DESTINATION_VISIT_HISTORY)
            intent.setExtraValue(0)
            startActivity(intent)
        }

        listOf(binding.mineFtvFootprintsNum,binding.tvLabelFootprints).setOnDebouncedClickListener {
            val intent = Intent(activity, MineContainerActivity::class.java)
            intent.putExtra("intent_destination", MineContainerActivity.DESTINATION_VISIT_HISTORY)
            intent.setExtraValue(1)
            startActivity(intent)
        }

        // The tracked label comes from tvRecharge's text even though the click is bound to
        // mineTvCharge.
        binding.mineTvCharge.setOnDebouncedClickListener {
            MineTrackUtils.userCenterBtnClick(binding.tvRecharge.text.toString())
            AroHelper.Mine.goRechargePage()
        }

        listOf(binding.mineFtvFollowNum, binding.tvLabelFollowing).setOnDebouncedClickListener {
            MineTrackUtils.followUserCenterBtnClick()
            AroHelper.Main.goMainTabToMessageWithFriend("message_friends_follow")
        }
        listOf(binding.tvLabelFans, binding.mineFtvFanNum).setOnDebouncedClickListener {
            MineTrackUtils.fansUserCenterBtnClick()
            AroHelper.Main.goMainTabToMessageWithFriend("message_friends_fans")
        }
        // Returning true consumes the long press, so the debounced avatar click set below does not
        // also fire and open the profile.
        binding.cavAvatar.setOnLongClickListener {
            AroHelper.Main.goDebugActivity()
            true
        }
        listOf(binding.cavAvatar, binding.tvEditProfile).setOnDebouncedClickListener {
            MineTrackUtils.editUserProfile()
            AroHelper.Mine.goPersonalDetail(UserInfoUtils.instance.getUserId())
        }
        binding.mineTvStore.setOnDebouncedClickListener {
            AroHelper.Mine.goPropStoreCenterPage()
        }

        // For example, a cached family with id 0 counts as no family and shows the dialog instead
        // of opening family details.
        binding.mineTivFamily.setOnDebouncedClickListener {
            if (hasFamily()) {
                goFamily()
            } else {
                showNoFamilyDialog()
            }
        }
        binding.mineTivMedal.setOnDebouncedClickListener {
            goMedalPage()
        }
        // The medal strip opens the same medal wall as the medal tile, through its own click hook
        // rather than a debounced listener.
        binding.umcvMedal.setClickListener {
            AroHelper.Mine.goMedalWall()
        }

        binding.mineTivTask.setOnDebouncedClickListener {
            AroHelper.Task.goTaskCenter()
        }
    }

    private fun goFamily() {
        // Does nothing when no family is cached; callers check hasFamily first.
        UserInfoUtils.instance.userFamily?.run {
            AroHelper.Family.goDetail(id)
        }
    }

    private fun goMedalPage() {
        AroHelper.Mine.goMedalWall()
    }

    private fun goFamilyRank() {
        AroHelper.Family.goRank()

    }

    private fun showNoFamilyDialog() {
        // The confirm action sends a user without a family to the family ranking page; cancel just
        // closes the dialog.
        ConfirmCancelDialog().setTitle(string(R.string.mine_family_empty))
            .setContent(string(R.string.mine_family_empty_desc))
            .setCancel(string(com.obnetra.gochat.lib.common.R.string.tv_cancel))
            .setConfirm(string(com.obnetra.gochat.lib.common.R.string.common_go_see))
            .setConfirmListener {
                goFamilyRank()
            }
            .show(requireContext())
    }

    /**
     * Observers are registered before the first render, so events fired right after setup are not
     * missed.
     */
    override fun initOther() {
        super.initOther()
        initObserver()
        renderUserData()
    }

    override fun onResume() {
        super.onResume()
        // Each resume refetches page data and user info, so counters returning from other screens
        // are fresh.
        requestMyPage()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // With hide/show fragment switching, onResume does not run again, so un-hiding repeats the
        // fetch and reapplies the status-bar styling, which another tab may have changed.
        if (!hidden) {
            requestMyPage()
            setStatusBar()
        }
    }

    private fun setStatusBar() {
        // Transparent status bar with dark font and a white navigation bar; only takes effect when
        // init is called.
        val bar = ImmersionBar.with(this)
            .statusBarColor(com.obnetra.gochat.lib.tool.R.color.transparent)
            .navigationBarColor(com.obnetra.lib_track.R.color.white)
            .statusBarDarkFont(true)
        bar.init()
    }


    /**
     * Scoped to this fragment, so its viewState survives configuration changes but is not shared
     * with other tabs.
     */
    private val viewModel: MineTabViewModel by viewModels()

    /**
     * Fires both requests together; their results come back separately as MinePageData and
     * MineUserInfo states in initObserver.
     */
    private fun requestMyPage() {
        viewModel.getMyPageData()
        viewModel.requestMyUserInfo()
    }

    private fun renderUserData() {
        // Everything inside reads the cached user info; when it is null, only the invite tile
        // visibility below is updated.
        UserInfoUtils.instance.userInfo?.let { userInfo ->
            binding.mineTvNickname.setNicknameText(userInfo)
            binding.cavAvatar.loadAvatarAndPendant(userInfo)
            showCharmAndWealth(userInfo)
            binding.tvGoodId.setUserInfo(userInfo)
            binding.rookieBadge.loadBadge(userInfo.newUserMedalInfo, ppx(16))
            binding.unionBadge.loadUnion(userInfo.guildLogoInfo, ppx(16))
            // Normal medals go to the medal strip and honor medals to the honor-medal view.
            setUserMedalInfo(userInfo.useMedals, userInfo.useHonorMedals)
        }
        binding.mineTivInvite.visibleOrGone(GlobalConfig.instance.isShowInvite)
    }

    private fun hasFamily(): Boolean {
        if (UserInfoUtils.instance.userFamily != null) {
            // A non-null family with a missing id falls back to 0L and is treated like no family;
            // only a positive id returns true.
            if ((UserInfoUtils.instance.userFamily?.id ?: 0L) > 0) {
                return true
            }
        }
        return false
    }

    private fun setUserMedalInfo(
        medals: List<BeanUseMedal>,
        honorMedals: List<BeanUseMedal>
    ) {
        binding.umcvMedal.setUserMedalInfo(medals)
        binding.hmdvHonorMedal.setHonorMedal(honorMedals)
    }

    private fun loadMyPageData(myPage: BeanMyPage) {
        // The "+" texts below are set even when hidden, so they are already current once their
        // counts turn positive.
        binding.tvActiveVipHint.visibleOrGone(MineManager.instance.unActiveVipCount > 0)
        binding.mineFtvFollowNum.text = GoChatUtlis.formatNumber(myPage.follow)
        binding.mineFtvFanNum.text = GoChatUtlis.formatNumber(myPage.fans)
        binding.mineFtvFanNumAdd.apply {
            // Shown only for a positive beFollow. For example, beFollow 3 displays "+3", and 0
            // hides it.
            visibleOrGone(myPage.beFollow > 0)
            text = StringBuilder().append("+")
                .append(GoChatUtlis.formatNumber(myPage.beFollow)).toString()
        }

        binding.mineFtvVistorNum.text =  GoChatUtlis.formatNumber(myPage.visited)
        binding.mineFtvVistorNumAdd.apply {
            visibleOrGone(myPage.beVisited > 0)
            text = StringBuilder().append("+")
                .append(GoChatUtlis.formatNumber(myPage.beVisited)).toString()
        }
        binding.mineFtvFootprintsNum.text = GoChatUtlis.formatNumber(myPage.footPrint)

        // For example, beVisited 0 and beFollow 2 give a sum of 2, so the tab red dot turns on; it
        // turns off only when both are 0.
        onNotifyMineTabBadge(myPage.beVisited + myPage.beFollow > 0L)
    }

    /**
     * 通知我的tab 小红点变更
     */
    private fun onNotifyMineTabBadge(isShowBadge: Boolean) {
        // Posts a badge bean to the main module's mine-tab badge state, which drives the red dot
        // on the bottom tab.
        AroHelper.Main.badgeProvider.getMineTabBadgeState().postValue(
            BeanBottomTabBadge(
                hasRedDot = isShowBadge
            )
        )
    }

    private fun initObserver() {

        MineEventHelper.mineRefreshUserInfoEvent.observe(this@MineHomeFragment) {
            renderUserData()
        }

        // Only page-data and user-info states change the UI; every other MineTabState is ignored
        // here.
        observe(viewModel.viewState) { state ->
            when (state) {
                is MineTabState.MinePageData -> {
                    loadMyPageData(state.myPage)
                }
                is MineTabState.MineUserInfo -> {
                    renderUserData()
                }
                else -> {}
            }
        }

        // Reloads only the avatar and pendant from the cached user info, without a full re-render.
        MineEventHelper.mineTabAvatarChangeEvent.observe(this@MineHomeFragment) {
            UserInfoUtils.instance.userInfo?.let { userInfo ->
                binding.cavAvatar.loadAvatarAndPendant(userInfo)
            }
        }
        // Only a nickname change is handled. The plain nickname text is written straight from the
        // cache, bypassing setNicknameText.
        MineEventHelper.userProfileChangeEvent.observe(this@MineHomeFragment) { type ->
            // 3: nickname changed
            if (type == EditProfileType.upf_nickname) {
                UserInfoUtils.instance.userInfo?.let { userInfo ->
                    binding.mineTvNickname.text = userInfo.nickname
                }
            }
        }

        /**
         * 刷新我的页面信息
         */
        EventHelper.refreshMinePageEvent.observe(this) {
            // Refreshes page data only; user info is left as is.
            viewModel.getMyPageData()
        }

        EventHelper.refreshGuildInfo().observe(this) {
            // Runs in the view lifecycle scope, so the refetch is cancelled with the view; it
            // requests both page data and user info.
            viewLifecycleOwner.lifecycleScope.launch {
                requestMyPage()
            }
        }
    }

    private fun showCharmAndWealth(userInfo: BeanUserInfo) {
        // setBadges fixes which badge ids each group shows, and must come before setUserInfo fills
        // them from the user.
        binding.ubgGenderFlag.setBadges(1, 8)
        binding.ubgGenderFlag.setUserInfo(userInfo)
        binding.ubgVipWealthCharm.setBadges(
            6,
            3,
            2,
            11
        )
        binding.ubgVipWealthCharm.setUserInfo(userInfo)
    }

    override fun onDestroy() {
        // Releases the ImmersionBar state tied to this fragment before the superclass finishes
        // destruction.
        ImmersionBar.destroy(this)
        super.onDestroy()
    }
}
