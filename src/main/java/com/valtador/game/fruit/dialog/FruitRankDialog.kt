/*
 * Shows a bottom-sheet dialog with two rank pages, this week and last week, switched through a tab
 * indicator bound to a ViewPager. Each page is a FruitRankFragment. The dialog listens to
 * GamesEvent streams for the top-three reward lists and for the player's own rank, and draws both
 * into views shared by the pages. The player's rank row follows whichever page is visible.
 * mFragments must be filled before initViewPager installs the adapter, because the adapter reads
 * it by position.
 */
package com.valtador.game.fruit.dialog

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ResourceUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.magicindicator.CommonPagerIndicator
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.valtador.game.bean.BeanFruitRankMyself
import com.valtador.game.bean.BeanFruitRankReward
import com.valtador.game.bean.BeanFruitRankRewardItem
import com.valtador.game.event.GamesEvent
import com.valtador.game.widget.FruitRewardItem
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.DialogFruitRankBinding
import com.valtador.lib.games.databinding.ViewFruitRankRewardItemBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.lib_track.R as TrackR

class FruitRankDialog : BaseNiceDialog() {
    lateinit var binding: DialogFruitRankBinding

    /**
     * Holds the first non-null top reward received. Once it is set, later events are ignored, so
     * the reward header is built at most once per dialog.
     */
    private var currentTopReward: BeanFruitRankReward? = null
    /**
     * Tab titles. Their order matches mFragments (index 0 this week, index 1 last week), and their
     * size sets the page count and the offscreen limit.
     */
    private val mTabs = arrayOf(
        string(R.string.games_fruit_this_weekly),
        string(R.string.games_fruit_last_weekly)
    )
    /**
     * Filled in convertView with exactly two fragments. The one created with true sits at index 1,
     * the index the myself-rank event maps a true flag to.
     */
    val mFragments: MutableList<FruitRankFragment> = mutableListOf()

    init {
        setShowBottom(true)
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_fruit_rank
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogFruitRankBinding.bind(holder.convertView)
        // Observers are registered with this dialog as owner before the adapter exists. Until the
        // adapter is set, currentItem reads 0.
        initObserver()
        val fragment1 = FruitRankFragment.newInstant()
        val fragment2 = FruitRankFragment.newInstant(true)
        mFragments.add(fragment1)
        mFragments.add(fragment2)
        binding.ivClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        initViewPager()
    }

    private fun initObserver() {
        GamesEvent.fruitRankTopRewardEvent.observe(this) {
            if (currentTopReward == null && it != null) {
                currentTopReward = it
                loadTopRewardInfo(it)
            }
        }
        GamesEvent.fruitRankMyselfEvent.observe(this) {
            val index = binding.viewpager.currentItem
            // The pair's first flag picks the page: true means index 1, false means index 0. For
            // example, a (true, info) event while page 0 is shown is ignored here. The row is
            // refilled only when page 1 is selected, from that fragment's myselfRankInfo.
            val fragmentIndex = if (it.first) 1 else 0
            if (index < mTabs.size && index == fragmentIndex) {
                loadMyselfRankInfo(it.second)
            }
        }
    }

    /**
     * 初始化tab
     */
    private fun initViewPager() {
        binding.viewpager.adapter = object : TabFragmentPagerAdapter(childFragmentManager, mTabs) {
            override fun getTabItem(position: Int): Fragment {
                return mFragments[position]
            }
        }

        // Setting the limit to the tab count (2) keeps both fragments alive, so switching tabs
        // does not destroy either page.
        binding.viewpager.offscreenPageLimit = mTabs.size

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Every selection redraws the player's row from the selected fragment's
                // myselfRankInfo. A null value hides the row.
                loadMyselfRankInfo(mFragments[position].myselfRankInfo)

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        bindIndicator(mTabs)

    }

    private fun bindIndicator(
        tags: Array<String>,
        @ColorInt normalColor: Int = color(CommonR.color.white_ffffff_50),
        @ColorInt selectedColor: Int = color(TrackR.color.white)
    ) {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tags.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                simplePagerTitleView.normalColor = normalColor
                simplePagerTitleView.selectedColor = selectedColor
                simplePagerTitleView.text = tags[index]
                simplePagerTitleView.textSize = 13f
                simplePagerTitleView.setOnClickListener {
                    // Jumps without a smooth scroll. ViewPagerHelper.bind below keeps the
                    // indicator in step with the pager in both directions.
                    binding.viewpager.setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = CommonPagerIndicator(context)
                indicator.mode = 0
                indicator.setIndicatorDrawable(ResourceUtils.getDrawable(R.drawable.rect_a95e00_round_5))
                return indicator
            }
        }
        // The navigator must be set on the indicator before binding, so the helper drives an
        // indicator that already has its titles.
        binding.miFruitRankTab.navigator = commonNavigator
        ViewPagerHelper.bind(binding.miFruitRankTab, binding.viewpager)
    }

    private fun loadTopRewardInfo(rewardInfo: BeanFruitRankReward?) {
        // A null reward info falls back to empty lists, so each row is simply cleared. First place
        // uses the default sizeStyle 0; second and third use sizeStyle 1.
        loadRewardItem(binding.inTopReward.llTop1Reward, rewardInfo?.rewardFirst ?: emptyList())
        loadRewardItem(
            binding.inTopReward.llTop2Reward,
            rewardInfo?.rewardSecond ?: emptyList(),
            sizeStyle = 1
        )
        loadRewardItem(
            binding.inTopReward.llTop3Reward,
            rewardInfo?.rewardThird ?: emptyList(),
            sizeStyle = 1
        )
    }

    private fun loadRewardItem(
        parent: LinearLayoutCompat,
        list: List<BeanFruitRankRewardItem>,
        sizeStyle: Int = 0
    ) {
        // Clearing first keeps a repeated call from stacking duplicate items into the row.
        parent.removeAllViews()
        list.forEach {
            val subBinding = ViewFruitRankRewardItemBinding.inflate(layoutInflater)
            // Zero width with weight 1 splits the row equally. With three rewards, each item takes
            // a third of the width.
            subBinding.root.layoutParams =
                LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1f)
            parent.addView(subBinding.root)
            subBinding.qivPic.setOnDebouncedClickListener {
                // rewardType 3, 5, 9 and 6 map to preview types 2, 1, 9 and 3. Any other type maps
                // to 0, and the tap does nothing.
                val type = when (it.rewardType) {
                    3 -> 2
                    5 -> 1
                    9 -> 9
                    6 -> 3
                    else -> 0
                }
                if (type > 0) ProHelper.getProp()
                    .showPrizePreviewDialog(requireContext(), type, it.objectId)
            }
            // Size style is applied before convert so the item's data is drawn with the chosen
            // sizing.
            val fruitItem = FruitRewardItem(subBinding)
            fruitItem.setSizeStyle(sizeStyle)
            fruitItem.convert(it)
        }
    }

    private fun loadMyselfRankInfo(selfRank: BeanFruitRankMyself?) {
        // Read before the null check so the fallback of 0 is defined, but it is used only after a
        // non-null selfRank passes.
        val rank = selfRank?.rank ?: 0
        binding.clUserRank.visibleOrGone(selfRank != null)
        // The row is hidden first, then the method stops. A null rank therefore leaves the
        // previous contents in place but invisible.
        selfRank ?: return
        binding.inUserRank.cusAvatar.loadImage(selfRank.avatar)
        binding.inUserRank.tvName.text = selfRank.name
        // coin is divided by 100.00 into a Double before formatting. For example, 123456 becomes
        // "1234.56", which addComma then groups.
        binding.inUserRank.ftvCoin.text = GoChatUtlis.addComma((selfRank.coin / 100.00).toString())
        binding.inUserRank.ubgGame.setGame(selfRank.gameLv)
        // The displayed number comes from rankNum, while the styling below branches on rank.
        binding.inUserRank.ftvRankNum.text = selfRank.rankNum.toString()
        // The crown badge shows only for ranks 1 to 3. A rank of 0 or anything above 3 hides it.
        binding.inUserRank.ivTop.visibleOrGone(rank > 0 && rank <= 3)
        when (rank) {
            1 -> {
                binding.inUserRank.ftvRankNum.setTextColor(color(CommonR.color.yellow_FEB73D))
                binding.inUserRank.cusAvatar.setBorderColor(color(CommonR.color.yellow_FEB73D))
                binding.inUserRank.cusAvatar.borderWidth = ppx(2)
                binding.inUserRank.ivTop.setImageResource(R.drawable.icon_box_contribute_one)
            }

            2 -> {
                binding.inUserRank.ftvRankNum.setTextColor(color(CommonR.color.purple_9497FF))
                binding.inUserRank.cusAvatar.setBorderColor(color(CommonR.color.purple_9497FF))
                binding.inUserRank.cusAvatar.borderWidth = ppx(2)
                binding.inUserRank.ivTop.setImageResource(R.drawable.icon_box_contribute_two)
            }

            3 -> {
                binding.inUserRank.ftvRankNum.setTextColor(color(CommonR.color.gray_c4c4c4))
                binding.inUserRank.cusAvatar.setBorderColor(color(CommonR.color.gray_c4c4c4))
                binding.inUserRank.cusAvatar.borderWidth = ppx(2)
                binding.inUserRank.ivTop.setImageResource(R.drawable.icon_box_contribute_three)
            }

            else -> {
                // Resets the text colour, border colour and border width. Without this, a
                // top-three style from the other page would linger when the row is reused for a
                // lower rank.
                binding.inUserRank.ftvRankNum.setTextColor(color(CommonR.color.gray_c4c4c4))
                binding.inUserRank.cusAvatar.setBorderColor(color(CommonR.color.transparent))
                binding.inUserRank.cusAvatar.borderWidth = 0
            }
        }
    }
}
