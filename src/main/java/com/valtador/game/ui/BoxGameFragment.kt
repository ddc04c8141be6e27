/*
 * Shows a treasure-box panel with a row of level tabs, a progress bar or the results of an opened
 * box for the selected level, and a scrolling broadcast of recent box winners. The arguments carry
 * a room id, a rule page URL and an optional 1-based target level. requestData asks GameViewModel
 * for the receive history and the box info, and initObserver turns the view states that come back
 * into UI. Box info goes through renderAll, which picks a level, and then renderBottom, which runs
 * renderProgress and renderAward for an unopened box or renderFinish for an opened one. Back
 * presses, outside taps and the send-gift button all close the panel only through the callback
 * given to setFragmentDismissCall.
 */
package com.valtador.game.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.Contributor
import com.obnetra.gochat.lib.api.arouter.bean.Rewards
import com.obnetra.gochat.lib.api.arouter.bean.TreasureBoxInfoReply
import com.obnetra.gochat.lib.api.arouter.bean.Winners
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonGridItemDecoration
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.cutCodePointLength
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.extraUrl
import com.obnetra.gochat.lib.utils.extraData
import com.obnetra.gochat.lib.utils.mLaunch
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.valtador.game.bean.BoxTitleBean
import com.valtador.game.ui.adapter.BoxGameAwardAdapter
import com.valtador.game.ui.adapter.BoxLevelTitleAdapter
import com.valtador.game.ui.dialog.BoxGameRuleDialog
import com.valtador.game.viewmodels.GameViewModel
import com.valtador.game.viewmodels.GameViewState
import com.valtador.game.widget.NoScrollCommonNavigator
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.FragmentBoxGameBinding
import kotlinx.coroutines.delay
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 当前的游戏关卡
 * 0: 宝箱的第一关，1，2，3，4，等等第二关到第五关
 */

class BoxGameFragment : Fragment() {

    /**
     * Invoked on back press, on outside taps and after the send-gift button. It stays null until
     * setFragmentDismissCall runs, and while it is null those actions close nothing.
     */
    private var callFragmentDismiss: (() -> Unit)? = null
    private val viewModel: GameViewModel by viewModels()
    /**
     * 1-based level to open on the first render, read from the arguments. Both -1 and null mean
     * there is no target, and renderAll resets this to -1 once it has been used.
     */
    private var targetPos: Long? = -1L
    /**
     * Level index that renderAll keeps when a refresh does not change tab. This class only sets it
     * to -1, which falls to the else branch there and selects the last box.
     */
    internal var curIndex = -1
    /**
     * Tab index for the opened-box view. initFinishTitleIndicator resets it to 0 each time it
     * builds the tabs.
     */
    internal var curFinishIndex = -1
    private var ruleUrl: String? = ""
    internal lateinit var binding: FragmentBoxGameBinding

    /**
     * One adapter instance is reused across refreshes, and initTitle replaces its list each time.
     */
    internal val titleAdapter: BoxLevelTitleAdapter by lazy {
        BoxLevelTitleAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every render method reads this binding, so it must be inflated before any observer or
        // click listener fires.
        binding = FragmentBoxGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is registered with viewLifecycleOwner, so it is removed together with the
        // view. Because it is enabled, it consumes back presses, so without a dismiss callback the
        // back key does nothing.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {

            /**
             * Callback for handling the [OnBackPressedDispatcher.onBackPressed] event. This
             * will only be called if your [LifecycleOwner] is in at least the
             * [Lifecycle.State.STARTED] state.
             */
            override fun handleOnBackPressed() {
                callFragmentDismiss?.invoke()
            }
        })
        // extraId falls back to 0 when it is missing or is not a Long. A non-Long extraData leaves
        // targetPos null, which renderAll treats as no target.
        arguments?.let {
            viewModel.roomId = it.extraId as? Long ?: 0L
            ruleUrl = it.extraUrl as? String
            targetPos = it.extraData as? Long
        }

        initObserver()
        // RTL layouts get the mirrored speaker icon.
        if(LanguageHelper.isRtl) {
            binding.ivLaba.setBackgroundResource(R.drawable.icon_broadcast_laba_rotated)
        } else {
            binding.ivLaba.setBackgroundResource(R.drawable.icon_broadcast_laba)
        }

        // A tap on the root outside the panel closes the panel.
        binding.rlRoot.setOnDebouncedClickListener {
            dismissFragment()
        }
        // The empty listener makes the panel clickable, so taps inside it are consumed and never
        // reach the root's dismiss listener.
        binding.rlBg.setOnDebouncedClickListener {

        }
        binding.ivQuestion.setOnDebouncedClickListener {
            // Without a connection, only a network error toast appears and the rule dialog is not
            // opened.
            if (!NetworkUtils.isConnected()) {
                string(com.obnetra.gochat.lib.common.R.string.network_error).toastShort()
                return@setOnDebouncedClickListener
            }
            val boxGameRuleDialog = BoxGameRuleDialog(ruleUrl ?: "")
            boxGameRuleDialog.show(requireContext())
        }

        // The progress track background uses the same RTL choice.
        if(LanguageHelper.isRtl) {
            binding.ivProgressBg.setBackgroundResource(R.drawable.icon_box_progress_bg_rotated)
        } else {
            binding.ivProgressBg.setBackgroundResource(R.drawable.icon_box_progress_bg)
        }
        // isFirst delays the first request by 300 ms. changeTab defaults to true, so the starting
        // level is computed from the returned data.
        requestData(isFirst = true)
    }

    /**
     * Builds count tab beans with only index 0 checked. It also wires tab clicks so the box
     * indicator moves to the clicked index and the checked tab follows it.
     */
    private fun initTitle(count: Int) {
        val data = arrayListOf<BoxTitleBean>()
        for (i in 0 until count) {
            if (i == 0) {
                data.add(BoxTitleBean(index = 0, check = true))
            } else {
                data.add(BoxTitleBean(index = i, check = false))
            }
        }
        binding.rvTitle.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // renderAll calls this on every box-info refresh, so the old spacing decoration is removed
        // first. Without that step, each refresh would add another decoration and the gaps would
        // keep growing.
        if (binding.rvTitle.itemDecorationCount > 0) {
            binding.rvTitle.removeItemDecorationAt(0)
        }
        binding.rvTitle.addItemDecoration(CommonGridItemDecoration(dpx(0), dpx(9), dpx(0)))
        binding.rvTitle.adapter = titleAdapter
        titleAdapter.setList(data)
        titleAdapter.setOnItemClickListener (object : BoxLevelTitleAdapter.OnItemClickListener {
            override fun onClick(item: BoxTitleBean) {
                // Every check is cleared before one is set, so exactly one tab stays highlighted.
                // The size guard skips the mark when the index is outside the list.
                titleAdapter.data?.forEach {
                    it.check = false
                }
                binding.boxIndicator.onPageSelected(item.index)
                if (titleAdapter.data.size > item.index) {
                    titleAdapter.data[item.index].check = true
                    titleAdapter.notifyDataSetChanged()
                }
            }
        })

    }

    /**
     * Replaces the box indicator's navigator on each call. The new BoxIndicatorAdapter is built
     * from the latest reply and a reference to this fragment.
     */
    private fun initBoxIndicator(data: TreasureBoxInfoReply, curBoxId: Long) {
        val commonNavigator = NoScrollCommonNavigator(requireContext())
        commonNavigator.adapter = BoxIndicatorAdapter(data, this)
        binding.boxIndicator.isNestedScrollingEnabled = false
        binding.boxIndicator.isHorizontalScrollBarEnabled = false
        binding.boxIndicator.navigator = commonNavigator
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObserver() {
        // An error from either request only shows a toast and leaves the current UI as it was.
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is GameViewState.GetTreasureBoxInfoError -> {
                    it.msg.toastShort()
                }
                is GameViewState.GetTreasureBoxInfoSuccess -> {
                    renderAll(it.reply, it.changeTab)
                }

                is GameViewState.GetTreasureBoxReceiveHistoryError -> {
                    it.msg.toastShort()
                }
                is GameViewState.GetTreasureBoxReceiveHistorySuccess -> {
                    // A null or empty history hides the broadcast bar with invisible, which keeps
                    // its space in the layout.
                    if (it.reply.items.isNullOrEmpty()) {
                        binding.llBroadcast.invisible()
                    } else {
                        binding.llBroadcast.visible()

                        val broadcastList = arrayListOf<String>()
                        val spanList = arrayListOf<SpanUtils>()
                        // Each history item adds one entry at the same position in two parallel
                        // lists: a coloured span and a plain formatted string. Both lists go to
                        // startWithList.
                        for (item in it.reply.items) {
                            // boxId is 1-based, so subtracting 1 gives the 0-based index that
                            // getLv expects. For example, boxId 3 becomes 2 and reads LV3, while
                            // boxId 0 becomes -1, which getLv reports as LV5.
                            val lvStr = getLv(item.boxId - 1)
                            val nickName = item.user.nickname.cutCodePointLength(8)
                            val span = SpanUtils()
                            // The greeting and reward text are white, and the nickname is yellow.
                            span.append(string(R.string.games_box_gongxi)).setForegroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    com.obnetra.lib_track.R.color.white
                                )
                            )
                                .append(nickName).setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.yellow_FFFC9D))
                                .append(string(R.string.games_box_huode) + lvStr + string(
                                    R.string.games_box_baoxiangjiangli
                                ))
                                .setForegroundColor(ContextCompat.getColor(requireContext(), com.obnetra.lib_track.R.color.white))
                            spanList.add(span)
                            broadcastList.add(
                                getString(
                                    R.string.games_box_broadcast_content,
                                    nickName,
                                    lvStr
                                )
                            )

                        }
                        // Scroll direction and text alignment follow the layout direction:
                        // left-aligned for LTR and right-aligned for RTL.
                        if(!LanguageHelper.isRtl) {
                            binding.tvBroadcastContent.setDirection(2)
                            binding.tvBroadcastContent.setGravity(Gravity.LEFT)
                        } else {
                            binding.tvBroadcastContent.setDirection(3)
                            binding.tvBroadcastContent.setGravity(Gravity.RIGHT)
                        }
                        binding.tvBroadcastContent.startWithList(
                            broadcastList,
                            spanList,
                            color(com.obnetra.gochat.lib.common.R.color.yellow_FFFC9D)
                        )
                    }
                }
                else -> {}
            }
        }
        // Progress notices refresh with changeTab false, which keeps the current level. Box-open
        // notices use the default true, so the level is recomputed from the new data.
        EventHelper.gameBoxProgressNotify().observe(viewLifecycleOwner) {
            requestData(false)
        }
        EventHelper.gameBoxOpen().observe(viewLifecycleOwner) {
            requestData()
        }

    }

    /**
     * 接口的changeTab 为true的时候，代表接口返回后会切换 index
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun renderAll(data: TreasureBoxInfoReply, changeTab: Boolean ) {
        // With no items the method returns before touching any view, so the previous render stays
        // on screen.
        if (data.items.isNullOrEmpty()) return
        initTitle(data.items.size)

        // Picks a 0-based level. The first loop counts boxes in order until it meets one whose
        // openTime is still in the future. If no box is in the future, the count resets to 0.
        // Example: openTimes [past, future, 0, 0, 0] stop at 1, which selects LV2.
        var selectIndex = if (changeTab) {
            var index = 0
            // 所有宝箱的开启时间都已到时，index 从 0 重新计算
            var allReached = true
            for (item in data.items) {
                if (item.openTime > MTimeUtils.getServerMillis()) {
                    allReached = false
                    break
                } else {
                    index++
                }
            }
            if (allReached) {
                index = 0
            }

            // Runs when the first pass gave 0 but box 0 is already due, which includes the case
            // where every box is due. It selects the box after the last one with a nonzero
            // openTime, capped at the last index, or 0 when the first box has openTime 0.
            // Examples: [past, 0, 0, 0, 0] gives 1, five past times give 5 capped to 4, and all
            // zeros give 0.
            if (index == 0 && data.items[0].openTime <= MTimeUtils.getServerMillis()) {
                // 已经开了多少个宝箱
                index = 0
                for ((i, item) in data.items.withIndex()) {
                    if (item.openTime > 0) {
                        index = i
                    }
                }
                index++
                if (index >= data.items.size) {
                    index = data.items.size - 1
                }
                if (data.items[0].openTime == 0L) {
                    index = 0
                }

            }
            index
        } else {
            curIndex
        }

        // A target from the arguments overrides the computed level once. For example, targetPos 3
        // selects index 2. Resetting it to -1 stops later refreshes from forcing the same level
        // again.
        if (targetPos != null && targetPos != -1L) {
            selectIndex = (targetPos?.toInt() ?: 1) - 1
            targetPos = -1
        }

        // The bottom area is rendered before the indicator is rebuilt, and both use the same
        // index.
        renderBottom(data, selectIndex.toLong())

        initBoxIndicator(data, selectIndex.toLong())

        // Indexes 0 to 3 select that tab. Any other value, including 4 and -1, selects the last
        // item. In every branch the check mark is set only when the title list is long enough for
        // that index.
        when (selectIndex) {
            0 -> {
                // 关卡
                titleAdapter.data?.forEach {
                    it.check = false
                }
                binding.boxIndicator.onPageSelected(0)
                if (titleAdapter.data.size > 0) {
                    titleAdapter.data[0].check = true
                    titleAdapter.notifyDataSetChanged()
                }
            }
            1 -> {
                // 关卡
                titleAdapter.data?.forEach {
                    it.check = false
                }
                binding.boxIndicator.onPageSelected(1)
                if (titleAdapter.data.size > 1) {
                    titleAdapter.data[1].check = true
                    titleAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                // 关卡
                titleAdapter.data?.forEach {
                    it.check = false
                }
                binding.boxIndicator.onPageSelected(2)
                if (titleAdapter.data.size > 2) {
                    titleAdapter.data[2].check = true
                    titleAdapter.notifyDataSetChanged()
                }
            }
            3 -> {
                titleAdapter.data?.forEach {
                    it.check = false
                }
                binding.boxIndicator.onPageSelected(3)
                if (titleAdapter.data.size > 3) {
                    titleAdapter.data[3].check = true
                    titleAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                // 关卡
                titleAdapter.data?.forEach {
                    it.check = false
                }
                binding.boxIndicator.onPageSelected(data.items.size - 1)
                if (titleAdapter.data.size >= data.items.size) {
                    titleAdapter.data[data.items.size - 1].check = true
                    titleAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * For indexes 0 to 4, the items list must contain that index; any other index uses the last
     * item. A box counts as opened when its openTime is nonzero and earlier than server time, and
     * then the winners and contributors are shown. Otherwise the progress bar and reward list are
     * shown.
     */
    internal fun renderBottom(data: TreasureBoxInfoReply, index: Long) {
        when (index) {
            0L -> {
                val boxInfo = data.items[0]
                if (boxInfo.openTime != 0L && boxInfo.openTime < MTimeUtils.getServerMillis()
                ) {
                    renderFinish(boxInfo.winners, boxInfo.contributors)
                } else {
                    renderProgress(index, data)
                    renderAward(index, boxInfo.rewards)
                }
            }
            1L -> {
                val boxInfo = data.items[1]
                if (boxInfo.openTime != 0L && boxInfo.openTime < MTimeUtils.getServerMillis()
                ) {
                    renderFinish(boxInfo.winners, boxInfo.contributors)
                } else {
                    renderProgress(index, data)
                    renderAward(index, boxInfo.rewards)
                }
            }
            2L -> {
                val boxInfo = data.items[2]
                if (boxInfo.openTime != 0L && boxInfo.openTime < MTimeUtils.getServerMillis()
                ) {
                    renderFinish(boxInfo.winners, boxInfo.contributors)
                } else {
                    renderProgress(index, data)
                    renderAward(index, boxInfo.rewards)
                }
            }
            3L -> {
                val boxInfo = data.items[3]
                if (boxInfo.openTime != 0L && boxInfo.openTime < MTimeUtils.getServerMillis()
                ) {
                    renderFinish(boxInfo.winners, boxInfo.contributors)
                } else {
                    renderProgress(index, data)
                    renderAward(index, boxInfo.rewards)
                }
            }
            4L -> {
                val boxInfo = data.items[4]
                if (boxInfo.openTime != 0L && boxInfo.openTime < MTimeUtils.getServerMillis()
                ) {
                    renderFinish(boxInfo.winners, boxInfo.contributors)
                } else {
                    renderProgress(index, data)
                    renderAward(index, boxInfo.rewards)
                }
            }
            else -> {
                val boxInfo = data.items[data.items.size - 1]
                if (boxInfo.openTime != 0L && boxInfo.openTime < MTimeUtils.getServerMillis()
                ) {
                    renderFinish(boxInfo.winners, boxInfo.contributors)
                } else {
                    renderProgress(index, data)
                    renderAward(index, boxInfo.rewards)
                }
            }
        }
        // The listener is reassigned on every render. It posts the event that asks for the all-mic
        // gift dialog and then closes this panel.
        binding.ivGoSendGift.setOnDebouncedClickListener {
            EventHelper.voiceShowAllMicGiftDialog().postValue(Object())
            dismissFragment()
        }
    }

    /**
     * Each level loads its own looping progress animation and restarts it from 0. The percent
     * starts as curCoin * 100 / curCoinThreshold with integer division, so 300 of 1200 gives 25.
     * Later checks then override it in order: 0 when curBoxId is not this level's 1-based id, 100
     * when the threshold is 0, and 100 when this box's openTime is set.
     */
    private fun renderProgress(index: Long, data: TreasureBoxInfoReply) {
        binding.tvBoxProgress.text = getString(R.string.games_box_progress_title, getLv(index))
        var progress = 0L
        when (index) {
            0L -> {
                binding.lotProgress.setAnimation(R.raw.baoxiang1jindutiao)
                binding.lotProgress.progress = 0f
                binding.lotProgress.loop(true)
                binding.lotProgress.playAnimation()
                // The division is skipped when the threshold is 0, and that case is forced to 100
                // just below.
                if (data.curCoinThreshold != 0L) {
                    progress = data.curCoin * 100 / data.curCoinThreshold
                }
                // Here only curBoxId 1 keeps the coin progress; any other current box shows 0.
                if (data.curBoxId != 1L) {
                    progress = 0L
                }
                if (data.curCoinThreshold == 0L) {
                    progress = 100
                }
                if (data.items[0].openTime > 0) {
                    progress = 100
                }
            }
            1L -> {
                binding.lotProgress.setAnimation(R.raw.baoxiang2jindutiao)
                binding.lotProgress.progress = 0f
                binding.lotProgress.loop(true)
                binding.lotProgress.playAnimation()
                if (data.curCoinThreshold != 0L) {
                    progress = data.curCoin * 100 / data.curCoinThreshold
                }
                if (data.curBoxId != 2L) {
                    progress = 0L
                }
                if (data.curCoinThreshold == 0L) {
                    progress = 100
                }
                if (data.items[1].openTime > 0) {
                    progress = 100
                }
            }
            2L -> {
                binding.lotProgress.setAnimation(R.raw.baoxiang3jindutiao)
                binding.lotProgress.progress = 0f
                binding.lotProgress.loop(true)
                binding.lotProgress.playAnimation()
                if (data.curCoinThreshold != 0L) {
                    progress = data.curCoin * 100 / data.curCoinThreshold
                }
                // From this level on, a curBoxId of 0 also keeps the computed value.
                if (data.curBoxId != 3L && data.curBoxId != 0L) {
                    progress = 0L
                }
                if (data.curCoinThreshold == 0L) {
                    progress = 100
                }
                if (data.items[2].openTime > 0) {
                    progress = 100
                }
            }
            3L -> {
                binding.lotProgress.setAnimation(R.raw.baoxiang4jindutiao)
                binding.lotProgress.progress = 0f
                binding.lotProgress.loop(true)
                binding.lotProgress.playAnimation()
                if (data.curCoinThreshold != 0L) {
                    progress = data.curCoin * 100 / data.curCoinThreshold
                }
                if (data.curBoxId != 4L && data.curBoxId != 0L) {
                    progress = 0L
                }
                if (data.curCoinThreshold == 0L) {
                    progress = 100
                }
                if (data.items[3].openTime > 0) {
                    progress = 100
                }
            }
            4L -> {
                binding.lotProgress.setAnimation(R.raw.baoxiang5jindutiao)
                binding.lotProgress.progress = 0f
                binding.lotProgress.loop(true)
                binding.lotProgress.playAnimation()
                if (data.curCoinThreshold != 0L) {
                    progress = data.curCoin * 100 / data.curCoinThreshold
                }
                if (data.curBoxId != 5L && data.curBoxId != 0L) {
                    progress = 0L
                }
                if (data.curCoinThreshold == 0L) {
                    progress = 100
                }
                if (data.items[4].openTime > 0) {
                    progress = 100
                }
            }
            else -> {
                // Indexes outside 0 to 4 reuse the fifth-level animation and check the last item's
                // openTime.
                binding.lotProgress.setAnimation(R.raw.baoxiang5jindutiao)
                binding.lotProgress.progress = 0f
                binding.lotProgress.loop(true)
                binding.lotProgress.playAnimation()
                if (data.curCoinThreshold != 0L) {
                    progress = data.curCoin * 100 / data.curCoinThreshold
                }
                if (data.curBoxId != 5L && data.curBoxId != 0L) {
                    progress = 0L
                }
                if (data.curCoinThreshold == 0L) {
                    progress = 100
                }
                if (data.items[data.items.size - 1].openTime > 0) {
                    progress = 100
                }
            }
        }
        // Clamps the value to 100. For example, 1500 of 1200 gives 125, which shows as 100% and
        // fills the bar no further than its track.
        if (progress > 100) {
            progress = 100
        }
        binding.tvProgress.text = "$progress%"
        // The layout change is posted 100 ms later so that ivProgressBg has a measured width. The
        // bar width is that width times the percent over 100, and the floating label is shifted by
        // the same amount minus dpx(16). Example: a 300 px track at 25% gives a 75 px bar and a
        // label start margin of 75 minus dpx(16).
        binding.flProgress.postDelayed({
                                           val lp = binding.ivBoxCurProgress.layoutParams as RelativeLayout.LayoutParams
                                           if (progress > 100L) {
                                               requestData()
                                           } else {
                                               lp.width = ((binding.ivProgressBg.measuredWidth * progress) / 100).toInt()
                                           }
                                           binding.ivBoxCurProgress.layoutParams = lp
                                           val lpFl = binding.flProgress.layoutParams as RelativeLayout.LayoutParams
                                           lpFl.marginStart =
                                               ((binding.ivProgressBg.measuredWidth * progress) / 100).toInt() - dpx(16)
                                           binding.flProgress.layoutParams = lpFl

                                       }, 100)
    }

    /**
     * Both branches request the history before the box info. Only the first request waits 300 ms
     * inside mLaunch.
     */
    private fun requestData(changeTab: Boolean = true, isFirst: Boolean = false) {
        if (isFirst) {
            // 首次进入时延迟 300 毫秒再请求
            mLaunch() {
                delay(300)
                viewModel.getTreasureBoxReceiveHistoryReply()
                viewModel.getBoxTreasureBoxInfo(changeTab)
            }
        } else {
            viewModel.getTreasureBoxReceiveHistoryReply()
            viewModel.getBoxTreasureBoxInfo(changeTab)
        }

    }

    /**
     * Shows the progress panel and hides the finished one. A new adapter is created on every call.
     */
    private fun renderAward(index: Long, rewards: ArrayList<Rewards>?) {
        binding.llProgress.visible()
        binding.llFinish.gone()
        binding.tvAward.text = getString(R.string.games_box_award_title, getLv(index))
        val adapter = BoxGameAwardAdapter()
        binding.rvAwardView.adapter = adapter
        binding.rvAwardView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The old decoration is removed so repeated renders do not stack spacing, and a new one is
        // added only when there are rewards.
        if (binding.rvAwardView.itemDecorationCount > 0) {
            binding.rvAwardView.removeItemDecorationAt(0)
        }
        if (!rewards.isNullOrEmpty()) {
            binding.rvAwardView.addItemDecoration(CommonGridItemDecoration(dpx(8), dpx(14), dpx(8)))
        }
        adapter.setOnRewardClickListener(object :BoxGameAwardAdapter.OnRewardClickListener {
            override fun onClick(index: Int, item: Rewards) {
                // Reward types 3, 5, 6 and 9 map to the preview types passed to
                // showPrizePreviewDialog. Any other type maps to 0, and the click then does
                // nothing.
                val type = when (item.type) {
                    3 -> 2
                    5 -> 1
                    6 -> 3
                    9 -> 9
                    else -> 0
                }
                if (type > 0) {
                    ProHelper.getProp().showPrizePreviewDialog(requireContext(), type, item.objectId)
                }
            }
        })
        adapter.setList(rewards)
    }

    /**
     * Switches to the finished panel, rebuilds its two tabs and opens the first one.
     */
    private fun renderFinish(winners: ArrayList<Winners>?, contributeList: ArrayList<Contributor>) {
        binding.llProgress.gone()
        binding.llFinish.visible()
        initFinishTitleIndicator(winners, contributeList)
        renderFinishItem(0, winners, contributeList)
    }

    private fun initFinishTitleIndicator(
        winners: ArrayList<Winners>?,
        contributeList: ArrayList<Contributor>
    ) {
        // The two titles are fixed. FinishTitleIndicatorAdapter receives this fragment and both
        // lists.
        val commonNavigator = CommonNavigator(requireContext())
        val titleList = arrayOf(
            string(R.string.games_box_finish_title1),
            string(R.string.games_box_finish_title2)
        )
        curFinishIndex = 0
        commonNavigator.adapter =
            FinishTitleIndicatorAdapter(titleList, this, winners, contributeList)
        binding.miFinishIndicator.navigator = commonNavigator
    }


    /**
     * Index 0 shows the winners' rewards and index 1 shows the contributors; any other value
     * leaves visibility unchanged. Both lists are re-rendered on every call, whichever tab is
     * shown.
     */
    internal fun renderFinishItem(
        titleIndex: Int,
        winners: ArrayList<Winners>?,
        contributeList: ArrayList<Contributor>
    ) {
        when (titleIndex) {
            0 -> {
                binding.flAwardPerson.visible()
                binding.flContribute.gone()
            }
            1 -> {
                binding.flAwardPerson.gone()
                binding.flContribute.visible()
            }
        }
        renderAwardPerson(winners)
        renderContribute(contributeList)
    }

    /**
     * Flattens every winner's rewards into one list and tags each reward with its winner's user
     * id, so that a click can find who won it.
     */
    private fun renderAwardPerson(winners: ArrayList<Winners>?) {
        val adapter = BoxGameAwardAdapter(false)
        val rList = arrayListOf<Rewards>()
        if (winners != null) {
            for (winner in winners) {
                for (reward in winner.rewards) {
                    // This assignment changes the reward objects held in the reply's winners list.
                    reward.userId = winner.user.id
                    rList.add(reward)
                }
            }
        }
        binding.rvAwardFinish.adapter = adapter
        binding.rvAwardFinish.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The spacing decoration follows the same remove-then-add pattern as the award list, added
        // only when there are rewards.
        if (binding.rvAwardFinish.itemDecorationCount > 0) {
            binding.rvAwardFinish.removeItemDecorationAt(0)
        }
        if (rList.isNotEmpty()) {
            binding.rvAwardFinish.addItemDecoration(CommonGridItemDecoration(dpx(8), dpx(14), dpx(8)))
        }
        // With no winners, the empty list is shown, the winner card is hidden and no click
        // listener is set.
        if (winners.isNullOrEmpty()) {
            adapter.setList(rList)
            adapter.notifyDataSetChanged()
            binding.rlWinner.gone()
            return
        } else {
            for (r in rList) {
                r.checked = false
            }
            // The first reward starts checked, and the first winner's card is shown.
            if (rList.size > 0) {
                rList[0].checked = true
                renderWinner(winners[0].user)
            }
        }
        adapter.setOnRewardClickListener(object : BoxGameAwardAdapter.OnRewardClickListener {
            // A click moves the check to the clicked reward and shows the first winner whose user
            // id matches. The list is refreshed only when a match is found.
            override fun onClick(index: Int, item: Rewards) {
                for (r in rList) {
                    r.checked = false
                }
                item.checked = true
                for (w in winners) {
                    if (w.user.id == item.userId) {
                        renderWinner(w.user)
                        adapter.notifyDataSetChanged()
                        break
                    }
                }
            }

        })
        adapter.setList(rList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows a winner's avatar with a border, the nickname shortened with cutCodePointLength(10),
     * and a badge list.
     */
    internal fun renderWinner(user: BeanUserInfo) {
        binding.rlWinner.visible()
        binding.qivAvatar.loadImage(user.avatar)
        binding.qivAvatar.setBorderWidth(dpx(2))
        binding.qivAvatar.setBorderColor(color(com.obnetra.gochat.lib.common.R.color.blue_9598FF))
        binding.tvNickname.text = user.nickname.cutCodePointLength(10)
        // Badge 8 is always added, and badge 6 only when noble is set. For gender 1, badge 3 is
        // added when wealth exists and its level is not 0. For any other gender, badge 2 is added
        // when charm exists and its level is not 0. A null level still adds the badge.
        val badgesList = arrayListOf<Int>()
        //设置官方标识
        badgesList.add(8)
        //豪位
        if (user.noble != null) {
            badgesList.add(6)
        }
        //男性的时候显示财富等级
        if (user.gender == 1) {
            if (user.wealth != null) {
                if (user.wealth!!.level != null && user.wealth!!.level == 0) {
                } else {
                    badgesList.add(3)
                }
            }
        } else {
            //女性的时候显示魅力等级
            if (user.charm != null) {
                if (user.charm!!.level != null && user.charm!!.level == 0) {
                } else {
                    badgesList.add(2)
                }
            }
        }
        binding.ub.setBadges(badgesList)
        binding.ub.setUserInfo(user)
    }

    /**
     * Takes the screen width, subtracts twice each of dpx(16), dpx(17) and dpx(7), and splits the
     * rest into three equal columns. For example, a 1080 width with those values at 48, 51 and 21
     * gives (1080 - 96 - 102 - 42) / 3 = 280.
     */
    private fun renderContribute(contributeList: ArrayList<Contributor>) {
        val lWidth = (ScreenUtils.getScreenWidth() - dpx(16) * 2 - dpx(17) * 2 - dpx(7) * 2) / 3
        val lp1 = binding.incContribute.rl1.layoutParams as LinearLayout.LayoutParams
        val lp2 = binding.incContribute.rl2.layoutParams as LinearLayout.LayoutParams
        val lp3 = binding.incContribute.rl3.layoutParams as LinearLayout.LayoutParams
        lp1.width = lWidth
        lp2.width = lWidth
        lp3.width = lWidth
        binding.incContribute.rl1.layoutParams = lp1
        binding.incContribute.rl2.layoutParams = lp2
        binding.incContribute.rl3.layoutParams = lp3
        // The first contributor always goes to the person-2 views with the First avatar, the
        // second to the person-1 views and the third to the person-3 views. A single contributor
        // shows only rlPerson2. Sizes other than 1 to 3, including 0, change no views.
        when (contributeList.size) {
            1 -> {
                binding.incContribute.rlPerson1.gone()
                binding.incContribute.rlPerson2.visible()
                binding.incContribute.rlPerson3.gone()
                val firstPerson = contributeList[0]
                renderContributorInfo(
                    firstPerson,
                    binding.incContribute.qivAvatarFirst,
                    binding.incContribute.tvNickname2,
                    binding.incContribute.ubg2,
                    binding.incContribute.tvCoinNum2
                )
            }
            2 -> {
                binding.incContribute.rlPerson1.visible()
                binding.incContribute.rlPerson2.visible()
                binding.incContribute.rlPerson3.gone()

                val firstPerson = contributeList[0]
                renderContributorInfo(
                    firstPerson,
                    binding.incContribute.qivAvatarFirst,
                    binding.incContribute.tvNickname2,
                    binding.incContribute.ubg2,
                    binding.incContribute.tvCoinNum2
                )
                val secondPerson = contributeList[1]
                renderContributorInfo(
                    secondPerson,
                    binding.incContribute.qivAvatarSecond,
                    binding.incContribute.tvNickname1,
                    binding.incContribute.ubg1,
                    binding.incContribute.tvCoinNum1
                )
            }
            3 -> {
                binding.incContribute.rlPerson1.visible()
                binding.incContribute.rlPerson2.visible()
                binding.incContribute.rlPerson3.visible()
                val firstPerson = contributeList[0]
                renderContributorInfo(
                    firstPerson,
                    binding.incContribute.qivAvatarFirst,
                    binding.incContribute.tvNickname2,
                    binding.incContribute.ubg2,
                    binding.incContribute.tvCoinNum2
                )
                val secondPerson = contributeList[1]
                renderContributorInfo(
                    secondPerson,
                    binding.incContribute.qivAvatarSecond,
                    binding.incContribute.tvNickname1,
                    binding.incContribute.ubg1,
                    binding.incContribute.tvCoinNum1
                )
                val thirdPerson = contributeList[2]
                renderContributorInfo(
                    thirdPerson,
                    binding.incContribute.qivAvatarThird,
                    binding.incContribute.tvNickname3,
                    binding.incContribute.ubg3,
                    binding.incContribute.tvCoinNum3
                )
            }
        }
    }

    /**
     * Fills one contributor slot with a bordered avatar, the nickname shortened with
     * cutCodePointLength(6), the same badge rules as renderWinner, and the coin count.
     */
    private fun renderContributorInfo(
        contribute: Contributor,
        qivAvatar: QMUIRadiusImageView2,
        tvNickname: TextView,
        usb: UniversalBadgeGroup,
        tvCoin: TextView
    ) {
        val user = contribute.user
        qivAvatar.setBorderWidth(dpx(3))
        qivAvatar.setBorderColor(color(com.obnetra.gochat.lib.common.R.color.blue_9598FF))
        qivAvatar.loadImage(user.avatar)
        tvNickname.text = user.nickname.cutCodePointLength(6)
        val badgesList = arrayListOf<Int>()
        //设置官方标识
        badgesList.add(8)
        //豪位
        if (user.noble != null) {
            badgesList.add(6)
        }
        //男性的时候显示财富等级
        if (user.gender == 1) {
            if (user.wealth != null && user.wealth != null) {
                if (user.wealth!!.level != null && user.wealth!!.level == 0) {
                } else {
                    badgesList.add(3)
                }
            }
        } else {
            //女性的时候显示魅力等级
            if (user.charm != null) {
                if (user.charm!!.level != null && user.charm!!.level == 0) {
                } else {
                    badgesList.add(2)
                }
            }
        }
        usb.setBadges(badgesList)
        usb.setUserInfo(user)
        // Integer division by 100 drops the remainder, so coin 12345 shows as 123.
        tvCoin.text = (contribute.coin / 100).toString()
    }

    /**
     * Maps a 0-based index to a level label. Indexes 0 to 3 give LV1 to LV4, and every other
     * value, including 4 and negatives, gives LV5.
     */
    private fun getLv(index: Long): String {
        return if (index == 0L) {
            "LV1"
        } else if (index == 1L) {
            "LV2"
        } else if (index == 2L) {
            "LV3"
        } else if (index == 3L) {
            "LV4"
        } else {
            "LV5"
        }
    }

    private fun dismissFragment() {
        callFragmentDismiss?.invoke()
    }

    /**
     * Stores the dismiss callback and returns this fragment, so the call can be chained right
     * after construction.
     */
    fun setFragmentDismissCall(callFragmentDismiss: () -> Unit): BoxGameFragment {
        this.callFragmentDismiss = callFragmentDismiss
        return this
    }

}
