/*
 * Shows the games home tab: a header with the user's avatar and balance, a strip for the top three
 * ranked users, and a two-column grid of games. initUI sets up the layout, clicks and observers,
 * then loads cached data and requests fresh tab data; resume and pull-to-refresh request it again.
 * Each successful state is reordered by sortAndAdjustGameList, so native games (iconType 3) sit in
 * half-width pairs, before it reaches the adapter, and the rank strip is filled from the same
 * reply. Game taps arrive through GamesMainEvent and go to handleGameJump, which routes by the
 * game's gt type after an access check.
 */
package com.valtador.hlah.module.games.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.GameTabListItem
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.api.arouter.gcenum.RankTabType
import com.obnetra.gochat.lib.base.http.ReportApi
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.badge.UniversalBadge
import com.obnetra.gochat.lib.common.textview.MTextView
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.tencent.mars.xlog.Mloger
import com.valtador.hlah.module.games.R
import com.valtador.hlah.module.games.databinding.FragmentGameMainBinding
import com.valtador.hlah.module.games.event.GamesMainEvent
import com.valtador.hlah.module.games.ui.adapter.GameTabItemDecoration
import com.valtador.hlah.module.games.ui.adapter.GameTabListAdapterV2
import com.valtador.hlah.module.games.viewmodels.GameTabViewModel
import com.valtador.hlah.module.games.viewmodels.GameTabViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.module.dating.R as DatingR

@Route(path = "/i_game_main//main")
class GameMainFragment :
    BaseFragment<FragmentGameMainBinding>() {

    /**
     * The span lookup in initUI reads this adapter's data, so span sizes always follow the list
     * most recently passed to setList.
     */
    private val mListAdapter by lazy { GameTabListAdapterV2() }



    private val viewModel: GameTabViewModel by viewModels()


    /**
     * isHidden already holds the new state after super, so the total is synced only when the
     * fragment is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isHidden) {
            viewModel.syncTotalGame()
        }
    }

    /**
     * Requests tab data on every resume, in addition to the request made at the end of initUI.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getTabData()
    }

    override fun initUI() {
        // 获取原始间距
        val extra = 10.ppx()
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val originalTopMargin = statusBarHeight + extra

        val llMyInfo = binding.llMyInfo
        val layoutParams = llMyInfo.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = originalTopMargin
        llMyInfo.layoutParams = layoutParams

        // In right-to-left languages the top background image is flipped horizontally.
        if (LanguageHelper.isRtl()) {
            //镜像
            binding.ivTopBg.scaleX = -1f
        }

        // Placeholder avatars and names fill the rank strip until the first reply arrives.
        initRankUser()
        binding.rvGameList.run {
            val gridLayoutManager = GridLayoutManager(context, 2)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The grid has 2 spans: a native game takes 1 span, so two of them share a row,
                // and any other item takes the full row. For items [A, N1, N2], A gets a row to
                // itself and N1 and N2 share the next one. A position with no item gets 1.
                override fun getSpanSize(position: Int): Int {
                    val item = mListAdapter.data.getOrNull(position)
                    // 原生游戏（iconType == 3）单独占一列
                    return if (item == null || item.game?.iconType == 3) 1 else 2
                }
            }
            layoutManager = gridLayoutManager
            addItemDecoration(GameTabItemDecoration(7.ppx(), 10.ppx()))
            adapter = mListAdapter
        }
        showMyInfo()
        initClick()
        initObserver()
        viewModel.getCache()
        viewModel.getTabData()
        viewModel.syncTotalGame()
    }

    /**
     * observeForever is not tied to a lifecycle, so the observer must be removed here. Otherwise
     * it keeps firing and touching the binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.viewState.removeObserver(mObserver)
    }

    private fun initClick() {
        // Opens the native rank screen when the config flag is set, and otherwise a web page that
        // needs the logged-in user. With no user, a tap does nothing.
        binding.llAllRank.setOnDebouncedClickListener {
            if (GlobalConfig.instance.isNativeRank) {
                AroHelper.Dating.goDatingWealthCharmRank(RankTabType.rank_game.type)
            } else {
                val userInfo = UserInfoUtils.instance.userInfo
                if (userInfo != null) AroHelper.Common.goGcWebView(
                    GoChatWebUrl.rankWealth,
                    "",
                    userInfo
                )
            }
        }
        // Each avatar and nickname pair opens the profile of the top-three entry at the same index
        // (0, 1, 2). getOrNull makes the tap a no-op when the list has fewer users.
        binding.userAvatar1.setOnDebouncedClickListener {
            val userId = viewModel.getTop3User().getOrNull(0)
            if (userId != null) AroHelper.Mine.goPersonalDetail(userId.id)
        }
        binding.userNickname1.setOnDebouncedClickListener {
            val userId = viewModel.getTop3User().getOrNull(0)
            if (userId != null) AroHelper.Mine.goPersonalDetail(userId.id)
        }
        binding.userAvatar2.setOnDebouncedClickListener {
            val userId = viewModel.getTop3User().getOrNull(1)
            if (userId != null) AroHelper.Mine.goPersonalDetail(userId.id)
        }
        binding.userNickname2.setOnDebouncedClickListener {
            val userId = viewModel.getTop3User().getOrNull(1)
            if (userId != null) AroHelper.Mine.goPersonalDetail(userId.id)
        }
        binding.userAvatar3.setOnDebouncedClickListener {
            val userId = viewModel.getTop3User().getOrNull(2)
            if (userId != null) AroHelper.Mine.goPersonalDetail(userId.id)
        }
        binding.userNickname3.setOnDebouncedClickListener {
            val userId = viewModel.getTop3User().getOrNull(2)
            if (userId != null) AroHelper.Mine.goPersonalDetail(userId.id)
        }
        binding.llMyInfo.setOnDebouncedClickListener {
            //去首充金额
            AroHelper.Mine.goRechargePage()
        }
    }

    private fun initObserver() {
        // The view state is observed without a lifecycle owner and is removed again in
        // onDestroyView. Pull-to-refresh only re-requests data; the refresh spinner is stopped in
        // mObserver.
        viewModel.viewState.observeForever(mObserver)
        binding.refresh.setOnRefreshListener { viewModel.getTabData() }
        GamesMainEvent.goH5GameEvent().observe(this) {
            handleGameJump(it!!)
        }
    }

    /**
     * Only the avatar is set here; the balance text is filled in by mObserver on a successful
     * reply.
     */
    private fun showMyInfo() {
        val userInfo = UserInfoUtils.instance.userInfo
        userInfo?.let {
            binding.qivMyAvatar.loadImage(userInfo.avatar)
        }
    }

    private fun initRankUser() {
        binding.userAvatar1.loadAvatarRes(R.drawable.icon_global_default_avatar)
        binding.userAvatar2.loadAvatarRes(R.drawable.icon_global_default_avatar)
        binding.userAvatar3.loadAvatarRes(R.drawable.icon_global_default_avatar)

        binding.userNickname1.setText(getString(DatingR.string.dating_blind_date_waiting_tip))
        binding.userNickname1.setTextColor(color(R.color.white))
        binding.userNickname2.setText(getString(DatingR.string.dating_blind_date_waiting_tip))
        binding.userNickname2.setTextColor(color(R.color.white))
        binding.userNickname3.setText(getString(DatingR.string.dating_blind_date_waiting_tip))
        binding.userNickname3.setTextColor(color(R.color.white))
    }

    /**
     * Fills the three rank slots by index from top3, which may be null or hold fewer than three
     * users; slots with no user go back to the placeholder and have both badges hidden.
     */
    private fun showRankUser(top3: List<BeanUserInfo>?) {
        data class UserInfoUI(
            val avatar: CusAvatarView,
            val name: MTextView,
            val big: Pair<UniversalBadge, UniversalBadge>
        )

        val top3User = listOf(
            UserInfoUI(
                binding.userAvatar1,
                binding.userNickname1,
                binding.ubgTopUserGame1 to binding.ubgTopUserWealth1
            ),
            UserInfoUI(
                binding.userAvatar2,
                binding.userNickname2,
                binding.ubgTopUserGame2 to binding.ubgTopUserWealth2
            ),
            UserInfoUI(
                binding.userAvatar3,
                binding.userNickname3,
                binding.ubgTopUserGame3 to binding.ubgTopUserWealth3
            )
        )
        val defaultAvatar = R.drawable.icon_global_default_avatar
        val noDataName = getString(DatingR.string.dating_blind_date_waiting_tip)
        val nameColor = color(R.color.white)

        top3User.forEachIndexed { index, (avatarView, nameView, rankBadges) ->
            val userInfo = top3?.getOrNull(index)

            if (userInfo != null) {
                avatarView.loadAvatarAndPendant(userInfo)
                nameView.setNicknameText(userInfo, color = nameColor)

                val (gameBadge, wealthBadge) = rankBadges
                // A missing level counts as 1, so the badge is still shown at level 1; only a
                // level of 0 or below hides it. For example, game == null shows game level 1,
                // while wealth.level == 0 hides the wealth badge.
                if ((userInfo.game?.level ?: 1) > 0) {
                    gameBadge.setBadgeSize(UniversalBadge.SizeType.middle)
                    gameBadge.setGame(userInfo.game?.level ?: 1)
                } else {
                    gameBadge.gone()
                }
                if ((userInfo.wealth?.level ?: 1) > 0) {
                    wealthBadge.setBadgeSize(UniversalBadge.SizeType.middle)
                    wealthBadge.setWealth(userInfo.wealth?.level ?: 1)
                } else {
                    wealthBadge.gone()
                }
            } else {
                avatarView.loadAvatarRes(defaultAvatar)
                nameView.setNicknameText(noDataName, nobleLevel = 0, color = nameColor)
                rankBadges.first.gone()
                rankBadges.second.gone()
            }
        }
    }

    /**
     * Clears the items so that the adapter shows the common empty layout instead.
     */
    private fun showListEmpty() {
        mListAdapter.setList(null)
        mListAdapter.setEmptyView(CommonR.layout.view_empty)
    }

    /**
     * 对游戏列表进行排序和布局调整：
     * 1. 首先按 rank 从小到大排序。
     * 2. 对于 iconType == 3 的原生游戏，要求两个两个地显示 (每两个占一行)。
     * 3. 如果最后一个原生游戏单独出现，就尝试在后续列表中寻找另一个 iconType==3 的游戏配对，
     *    如果找到了，则把该对显示出来，并把找到的另一项从原位置移除，减少末尾空格。
     * 4. 如果没有找到配对的，则将末尾放在列表最后。
     * 5. 非原生游戏则直接按顺序放入。
     */
    fun sortAndAdjustGameList(list: List<GameTabListItem>): List<GameTabListItem> {
        // 1. 先按 rank 从小到大排序
        val mutableList = list.sortedBy { it.game?.rank ?: Int.MAX_VALUE }.toMutableList()
        // Traced with native games N1–N4 and others A and B, ordered by rank as [N1, A, N2, N3, B,
        // N4]. N1 is alone and takes N2 as its pair. A is placed. N3 is alone and takes N4. B is
        // placed. The result is [N1, N2, A, N3, N4, B]. Items with no rank sort last, and sortedBy
        // keeps ties in their input order.
        val finalList = mutableListOf<GameTabListItem>()
        // 用于存放未成对处理的末尾原生游戏
        val tailNativeGames = mutableListOf<GameTabListItem>()

        // i only moves forward. Removing a pair item never touches indexes below i, so the loop
        // stays aligned.
        var i = 0
        while (i < mutableList.size) {
            val item = mutableList[i]
            if (item.game?.iconType == 3) {
                // 收集连续的 iconType==3 的原生游戏
                val nativeGroup = mutableListOf<GameTabListItem>()
                while (i < mutableList.size && mutableList[i].game?.iconType == 3) {
                    nativeGroup.add(mutableList[i])
                    i++
                }
                // 已经成对摆放，直接连续摆放
                if (nativeGroup.size % 2 == 0) {
                    finalList.addAll(nativeGroup)
                } else {
                    // 尝试在后续（i 开始）的列表中，寻找另一个 iconType==3 元素与当前单个元素配对
                    var foundPairIndex = -1
                    // The search starts at i, which is the first item after the run, because the
                    // run itself is already used up.
                    for (j in i until mutableList.size) {
                        if (mutableList[j].game?.iconType == 3) {
                            foundPairIndex = j
                            break
                        }
                    }
                    if (foundPairIndex != -1) {
                        // 将找到的配对元素也加入当前组，同时将其从原列表中移除
                        val pairItem = mutableList.removeAt(foundPairIndex)
                        nativeGroup.add(pairItem)
                        // 此时当前组有两个元素，可以整体显示
                        finalList.addAll(nativeGroup)
                    } else {
                        // 找不到配对，则获取最后一个元素放到末尾
                        if (nativeGroup.size > 1) {
                            val last = nativeGroup.last()
                            // 其他元素直接放入列表
                            finalList.addAll(nativeGroup.subList(0, nativeGroup.size - 1))
                            // 将最后一个放入末尾，最终单独一行
                            tailNativeGames.add(last)
                        } else {
                            // 如果组中只有一个元素，也放入尾部
                            tailNativeGames.add(nativeGroup[0])
                        }
                    }
                }
            } else {
                // 非原生游戏直接加入列表
                finalList.add(item)
                i++
            }
        }
        // 将末尾剩余的单个原生游戏放到列表最后
        finalList.addAll(tailNativeGames)
        return finalList
    }

    /**
     * Network is checked before anything is launched: with no connection the user sees a toast and
     * no access check is made.
     */
    private fun handleGameJump(item: VoiceGame) {
        if (!NetworkUtils.isConnected()) {
            string(CommonR.string.network_error).toastShort()
            return
        }

        lifecycleScope.launch {
            // All routing below runs only when the suspend access check for this game id and type
            // returns true; otherwise the tap does nothing more.
            if (viewModel.checkGameAccess(item.id, item.gt))
            {
                viewModel.reportRoomGameClick(item.id)

                when {
                    item.gt == 1 -> {
                        //通用游戏
                        mLaunch(Dispatchers.IO) {
                            // The click report runs on the IO dispatcher and is not awaited, so
                            // the web game opens at once.
                            ReportApi.eventReportNew(
                                hashMapOf(
                                    "name" to "game_" + item.name,
                                    "method" to "click",
                                    "page" to "home"
                                )
                            )
                        }
                        goGameUrl(item.url, item.id)
                    }
                    item.gt == 3 -> {
                        //原生游戏(BS)
                        AroHelper.GameMain.goGameBSActivity(url = item.url)
                    }
                    item.gt == 2 -> {
                        //本地游戏
                        when (item.id) {
                            // 水果游戏
                            4 -> {
                                // The game's rule value is passed through to the fruit game
                                // unchanged.
                                AroHelper.Games.getGamesService().showFruitGame(requireContext(), item.rule)
                            }

                            // 轮盘游戏
                            19 -> {
                                AroHelper.GameMain.goGameRouletteActivity()
                            }

                            else -> {
                                // Local games with any other id are only logged.
                                Mloger.e("首页game tab 不支持本地游戏 " + item.url)
                            }
                        }
                    }
                    else -> {
                        // Any gt other than 1, 2 or 3 is only logged.
                        Mloger.e("首页game tab 未知游戏类型")
                    }
                }
            }
        }
    }

    /**
     * Needs a logged-in user; without one, no page is opened. roomId 0 is passed because the game
     * is opened from the home tab and not from a room.
     */
    private fun goGameUrl(url: String, gameId: Int) {
        val userInfo = UserInfoUtils.instance.userInfo
        if (userInfo != null) {
            val param = BeanGcTransparentWbParam(url, roomId = 0, userInfo = userInfo, gameId = gameId)
            AroHelper.Common.goGcSaveStatusH5GameWebView(requireContext(), param, CommonR.anim.enter_anim)
            // The same parameter object passed to the web view is also posted to the shared H5
            // game event.
            EventHelper.setH5GameParams().postValue(param)
        }
    }


    /**
     * Handles both results from the view model, and stops the refresh indicator in each case.
     */
    val mObserver: Observer<GameTabViewState> = Observer {
        when (it) {
            is GameTabViewState.GetGameTabSuss -> {
                binding.refresh.finishRefresh()

                // The balance is shown divided by 100 as a decimal before comma formatting, so
                // 123456 becomes "1234.56" before addComma. An empty or null item list leaves the
                // old balance in place.
                if (it.gameTabReply?.items != null && it.gameTabReply.items!!.isNotEmpty()) {
                    //刷新钱包，只有在接口请求成功后才刷新
                    binding.ftvMyCoin.text = GoChatUtlis.addComma((it.gameTabReply.balance/100.0).toString(), true)
                    val listData = it.gameTabReply.items ?: listOf()
                    val sortedList = sortAndAdjustGameList(listData)
                    mListAdapter.setList(sortedList)
                    showRankUser(it.gameTabReply.top3)
                } else {
                    showListEmpty()
                    // The rank strip is still filled when there are no items, because top3 comes
                    // from the same reply.
                    showRankUser(it.gameTabReply?.top3)
                }
            }
            is GameTabViewState.GetGameTabFail -> {
                // On failure the current list and balance stay as they are and only the message is
                // shown.
                binding.refresh.finishRefresh()
                it.msg.toastShort()
            }
        }
    }
}
