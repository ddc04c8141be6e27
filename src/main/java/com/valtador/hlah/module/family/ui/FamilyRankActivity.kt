/*
 * Shows a family ranking screen with day, week and month tabs, each page a FamilyRankFragment in a
 * ViewPager kept in step with a MagicIndicator navigator. The starting tab comes from the intent's
 * rank type. Tab changes and resumes post the current rank type through
 * FamilyEventHelper.familyRankChange. The activity listens on GetMyFamilyRank to fill the bottom
 * bar with the user's own family, or a create-family button when there is none. nowRankType is the
 * shared state that filters those results to the visible tab, and familyId gates the tap into
 * family details.
 */
package com.valtador.hlah.module.family.ui

import android.content.Context
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.RankItemType
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.JumpManager
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.valtador.hlah.module.family.R
import com.valtador.hlah.module.family.bean.BeanFamilyRankItem
import com.valtador.hlah.module.family.databinding.ActivityFamilyRankBinding
import com.valtador.hlah.module.family.event.FamilyEventHelper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.valtador.hlah.module.family.ui.fragment.FamilyRankFragment

/**
 * 家族榜
 */
@Route(path = "/i_family/rank")
class FamilyRankActivity : BaseActivity<ActivityFamilyRankBinding>() {
    /**
     * Tab titles from a resource array; their count sets the number of pages and indicator titles,
     * and their order must match getRankType (0 day, 1 week, 2 month).
     */
    private val mTabs by lazy { StringUtils.getStringArray(R.array.family_rank_list) }
    /**
     * Holds the selected tab's type value, not the enum; it starts at day and is replaced in
     * onPageSelected.
     */
    private var nowRankType = RankItemType.rank_family_day.type
    private var isFirst = true
    /**
     * Stays 0 until own family data arrives, and the bottom-bar click does nothing while it is 0.
     */
    private var familyId = 0L
    override fun initUI() {
        // The extra must hold a RankItemType, because the unchecked as-cast throws for any other
        // value.
        val rankType = intent.extraType as RankItemType
        binding.cusActionBar.setBarDarkFont(false)
        binding.viewpager.adapter =
            object : TabFragmentPagerAdapter(supportFragmentManager, mTabs) {
                override fun getTabItem(position: Int): Fragment {
                    return FamilyRankFragment.newInstance(getRankType(position).type)
                }
            }
        // Builds the tab titles and also selects the starting page for rankType.
        bindIndicator(mTabs, rankType)
        initObserve()
    }
    override fun onResume() {
        super.onResume()
        // The first resume posts with flag true after a 50 ms delay queued on the ViewPager; later
        // resumes post at once with flag false. The flag's meaning is up to the familyRankChange
        // observers.
        if (isFirst) {
            isFirst = false
            binding.viewpager.postDelayed({
                FamilyEventHelper.familyRankChange().postValue(nowRankType to true)
            }, 50)
        } else {
            FamilyEventHelper.familyRankChange().postValue(nowRankType to false)
        }

    }

    /**
     * Maps a page index to its rank type, for example 1 gives rank_family_week; any index outside
     * 0 to 2 falls back to day.
     */
    fun getRankType(position: Int) = when (position) {
        0 -> {
            RankItemType.rank_family_day
        }
        1 -> {
            RankItemType.rank_family_week
        }
        2 -> {
            RankItemType.rank_family_month
        }
        else -> {
            RankItemType.rank_family_day
        }
    }

    /**
     * Inverse of getRankType: week gives 1, month gives 2, and day or any other type gives 0.
     */
    fun getPostion(type: RankItemType) = when (type) {
        RankItemType.rank_family_week -> 1
        RankItemType.rank_family_month -> 2
        else -> 0
    }

    private fun initObserve() {

        // Each item pairs a rank type value with a nullable rank entry; entries for a tab other
        // than the visible one are ignored.
        FamilyEventHelper.GetMyFamilyRank().observe(this) { item ->
            if (nowRankType == item.first) {
                // A null entry, null family id or id 0 all mean no family: the bar shows the
                // create button, and familyId keeps its previous value.
                if (item.second?.family?.id == null || item.second?.family?.id == 0L) {
                    binding.flBottom.setBackgroundResource(R.drawable.line_family_rank_create_bg)
                    binding.tvCreateFamily.visible()
                    binding.viewMy.gone()
                    return@observe
                } else {
                    binding.flBottom.setBackgroundResource(R.drawable.icon_family_rank_my_bg)
                    binding.tvCreateFamily.gone()
                    binding.viewMy.visible()
                    // item.second is non-null here, because a null entry would have taken the
                    // branch above.
                    setMyFamilyData(item.second!!)
                }
            }
        }

    }

    private fun setMyFamilyData(item: BeanFamilyRankItem) {
        binding.viewMy.apply {
            familyId = item.family.id
            tvNickname.text = item.family.name
            cusAvatar.setFamilyInfo(item.family)
            cusProDiaView.setFamilyInfo(item.family)
            // A rank from 1 to maxRank is shown as is; 0 or above maxRank shows maxRank plus "+".
            // With maxRank 99, rank 5 gives "5" and rank 0 gives "99+". U+202A starts a
            // left-to-right run so "+" stays after the number in right-to-left layouts.
            ftvRankNum.text =
                if (item.rank != 0 && item.rank <= item.maxRank) item.rank.toString() else "\u202A${item.maxRank}+"
            // Two lines: the value shortened by cutQian in gold at size 13, then the
            // family_prestige label at size 11 in a fainter colour.
            SpanUtils.with(tvPrestige)
                    .appendLine(GoChatUtlis.cutQian(item.value))
                    .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_Gold_color))
                    .setFontSize(ppx(13))
                    .append(getString(R.string.family_prestige))
                    .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_50))
                    .setFontSize(ppx(11))
                    .create()
        }
    }

    /**
     * 绑定导航栏
     */
    private fun bindIndicator(
        mTabs: Array<String>,
        rankType: RankItemType,
        normalColor: Int = color(com.obnetra.lib_track.R.color.white),
        selectedColor: Int = color(com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color)
    ) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = mTabs.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = ColorTransitionPagerTitleView(context)
                commonPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                commonPagerTitleView.normalColor = normalColor
                commonPagerTitleView.selectedColor = selectedColor
                commonPagerTitleView.text = mTabs[index]
                commonPagerTitleView.textSize = 13f
                commonPagerTitleView.setPaddingRelative(dpx(28), 0, dpx(28), 0)
                // Switches pages without animation; the page listener below then updates
                // nowRankType.
                commonPagerTitleView.setOnClickListener {
                    binding.viewpager.setCurrentItem(index, false)
                }
                return commonPagerTitleView
            }

            // A white pill behind the selected title; its 28 dp horizontal padding matches the
            // titles' padding.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                indicator.fillColor = color(com.obnetra.lib_track.R.color.white)
                indicator.verticalPadding = dpx(3f)
                indicator.horizontalPadding = dpx(28f)
                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager)
        binding.viewpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Records the new tab and posts it with flag true, so the bottom bar's observer then
            // accepts results for the new tab.
            override fun onPageSelected(position: Int) {
                nowRankType = getRankType(position).type
                FamilyEventHelper.familyRankChange().postValue(nowRankType to true)
            }
        })
        // The listener is registered first so this call reaches onPageSelected for week or month;
        // for day the page is already current and nothing fires, which matches nowRankType's
        // initial day value.
        binding.viewpager.setCurrentItem(getPostion(rankType))
    }

    override fun initOther() {
        initViewClick()
    }

    private fun initViewClick() {
        binding.tvCreateFamily.setOnDebouncedClickListener {
            CreateFamilyActivity.go(this@FamilyRankActivity)
        }
        binding.cusActionBar.more.setOnDebouncedClickListener {
            AroHelper.Dating.goDatingSearch(2)
        }
        binding.ivHelper.setOnDebouncedClickListener {
            JumpManager.jumpWeb(GoChatWebUrl.familyRankArticle) //家族榜单说明文档
        }
        // Opens family details only after own family data has set a non-zero familyId.
        binding.viewMy.root.setOnDebouncedClickListener {
            if (familyId != 0L) {
                AroHelper.Family.goDetail(familyId)
            }
        }
    }
}
