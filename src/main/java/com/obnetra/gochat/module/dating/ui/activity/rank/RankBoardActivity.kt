/*
 * Shows a ranking board whose tabs come from RankBoardViewModel, based on the rank type passed in
 * the intent. initUI first paints a background for that type. initOther then subscribes to the tab
 * state and asks for the tab list. A successful list replaces mTabs and builds the pager, while a
 * failure only shows a toast. Each page is a RankTabFragment built from its tab item and the
 * country code, and switching pages swaps the background and posts the new tab type through
 * EventHelper.refreshRankTab.
 */
package com.obnetra.gochat.module.dating.ui.activity.rank

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.bean.BeanRankTabItem
import com.obnetra.gochat.lib.api.arouter.gcenum.RankTabType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.extend.bindInTab2
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ActivityWealthCharmBinding
import com.obnetra.gochat.module.dating.ui.fragment.rank.RankTabFragment
import com.obnetra.gochat.module.dating.viewmodels.RankBoardTabViewState
import com.obnetra.gochat.module.dating.viewmodels.RankBoardViewModel

/**
 * 类说明：排行榜
 */
@Route(path = "/i_dating/rank_board")
class RankBoardActivity : BaseActivity<ActivityWealthCharmBinding>() {

    // 排行类型
    private val rankTabType: Int? by lazy {
        // Null when the extra is missing or is not an Int; null means no tab is preselected and
        // getRankBg returns 0.
        intent.getExtraType() as? Int
    }

    // 国家code
    internal val countryCode: String? by lazy {
        // Handed to every tab fragment and, for room ranks, used to look up the country shown in
        // tab titles.
        intent.getExtraValue() as? String
    }

    private val viewModel by viewModels<RankBoardViewModel>()
    /**
     * Filled only from the view model's tab list; the adapter, titles and page listener all index
     * into it by position, so it must be filled before initViewPager runs.
     */
    val mTabs = ArrayList<BeanRankTabItem>()

    override fun initUI() {
        setRankBackground(rankTabType)
    }

    private fun initViewPager() {
        binding.viewpager.adapter = object :
            TabFragmentPagerAdapter(supportFragmentManager, mTabs.map { it.tabName }
                .toTypedArray()) {
            override fun getTabItem(position: Int): Fragment {
                val tabItem = mTabs[position]

                return RankTabFragment.newInstant(
                    tabItem,
                    countryCode
                )
            }
        }
        binding.miWealthCharm
            .bindInTab2(binding.viewpager, mTabs.map {
                // When the activity was opened with the room rank type, every tab title becomes
                // the room name for the current country, not just the room tab's title.
                if (rankTabType == null || rankTabType != RankTabType.rank_room.type) {
                    it.tabName
                } else {
                    val currentCountry = GlobalConfig.instance.getCurrentCountry(countryCode)
                    string(R.string.dating_rank_room_name, currentCountry?.name)
                }
            }.toTypedArray(), color(com.obnetra.gochat.lib.common.R.color.white_ffffff_40), color(R.color.white), 17f)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                val tabType = mTabs[position].tab
                setRankBackground(tabType)
                // Lets other observers of refreshRankTab know which tab type is now shown.
                EventHelper.refreshRankTab().postValue(tabType)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // If rankTabType matches the third item's tab, index 2 is selected; no match or a null
        // type gives -1, which falls back to the first page.
        val selectItem = mTabs.indexOfFirst {
            rankTabType != null && it.tab == rankTabType
        }

        binding.viewpager.currentItem = if (selectItem != -1) selectItem else 0
    }

    /**
     * 根据tab设置页面背景
     */
    private fun setRankBackground(tabType: Int?) {
        binding.ivRankBg.setImageResource(getRankBg(tabType))
    }

    private fun getRankBg(tabType: Int?): Int {
        // Null or unknown types return 0 instead of a drawable id.
        return when(tabType) {
            RankTabType.rank_charm.type -> R.drawable.icon_rank_charm_bg
            RankTabType.rank_wealthy.type -> R.drawable.icon_rank_wealth_bg
            RankTabType.rank_room.type -> R.drawable.icon_rank_room_bg
            RankTabType.rank_game.type -> R.drawable.icon_rank_game_bg
            else -> 0
        }
    }

    override fun initOther() {
        super.initOther()
        // Subscribes before requesting, so the tab list reply is handled by initObserver.
        initObserver()
        viewModel.requestRankTabList(rankTabType)
    }

    private fun initObserver() {
        observe(viewModel.rankTabViewState) {
            when(it) {
                is RankBoardTabViewState.RankBoardTabList -> {
                    // Clearing first means a repeated list replaces the tabs instead of
                    // duplicating them; initViewPager then sets a new adapter and adds another
                    // page listener each time.
                    mTabs.clear()
                    mTabs.addAll(it.getTabs())
                    // The background follows the first tab before the pager sets its starting
                    // page.
                    it.getTabs().firstOrNull()?.let { item -> setRankBackground(item.tab) }
                    initViewPager()
                }
                is RankBoardTabViewState.RankBoardTabFailed -> {
                    it.getMsg().toastShort()
                }
            }
        }
    }
}
