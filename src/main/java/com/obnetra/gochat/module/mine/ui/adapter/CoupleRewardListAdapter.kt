/*
 * Binds couple-rank rows, each holding a rank label and a grid of reward tiles built at bind time.
 * convert sets the row's top margin and rank text, then hands the row's reward list to addReward.
 * addReward inflates one tile per reward and fills its icon, name and count or duration from the
 * reward type. The first three tiles go in the first line and any further tiles go in the second.
 * The isBff flag switches the tile background and the rank text's shadow colour, and screenSize
 * feeds the spacing computed by getParams.
 */
package com.obnetra.gochat.module.mine.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.album.lib.tools.ScreenUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankListData
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankRewardsItem
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.mine.databinding.ItemCoupleRewardBinding
import com.obnetra.gochat.module.mine.databinding.ItemCoupleRewardListBinding

class CoupleRewardListAdapter@JvmOverloads constructor(val isBff:Boolean = false) :
    BaseAdapter<CoupleRankListData, ItemCoupleRewardListBinding>() {
    /**
     * Read once, on first use, from the adapter's context, so later changes in screen width are
     * not picked up.
     */
    private val screenSize by lazy { ScreenUtils.getScreenWidth(context) }

    override fun convert(
        holder: BindViewHolder<ItemCoupleRewardListBinding>,
        item: CoupleRankListData
    ) {
        (holder.viewBinding.rlRoot.layoutParams as RecyclerView.LayoutParams).apply {
            // The first row sits flush with the list top; every other row gets a 20.ppx gap above
            // it.
            if (getItemPosition(item) == 0) {
                topMargin = 0
            } else {
                topMargin = 20.ppx
            }
            // Assigning the params back applies the changed margin to the view.
            holder.viewBinding.rlRoot.layoutParams = this
        }
        item.list?.let {
            // A null reward list skips addReward, so the reward lines keep whatever they already
            // hold.
            addReward(context, holder, it)
        }
        // 设置排名
        when (item.rank) {
            // Only ranks 1 to 3 set the label; any other rank leaves the text as it was.
            1 -> holder.viewBinding.ftvTop.text = "TOP1"
            2 -> holder.viewBinding.ftvTop.text = "TOP2"
            3 -> holder.viewBinding.ftvTop.text = "TOP3"
        }
        if (isBff){
            // The shadow has no offset, so it acts as a 3.ppx glow around the text, brown in BFF
            // mode and purple otherwise.
            holder.viewBinding.ftvTop.setShadowLayer(3.ppx.toFloat(), 0f, 0f, R.color.brown_FF8B49.color)
        }else{
            holder.viewBinding.ftvTop.setShadowLayer(3.ppx.toFloat(), 0f, 0f, R.color.purple_8349FF.color)
        }
    }

    private fun addReward(
        context: Context,
        holder: BindViewHolder<ItemCoupleRewardListBinding>,
        rewardList: ArrayList<CoupleRankRewardsItem>
    ) {
        // Row views are reused, so both lines are cleared before tiles are added; without this,
        // tiles would pile up on every rebind.
        holder.viewBinding.llLine1.removeAllViews()
        holder.viewBinding.llLine2.removeAllViews()
        // Three or fewer rewards fit in the first line, so the second is hidden.
        if (rewardList.size <= 3) {
            holder.viewBinding.llLine2.gone()
        } else {
            holder.viewBinding.llLine2.visible()
        }
        // Each tile is a fresh inflation without a parent; its layout params are supplied when it
        // is added to a line below.
        rewardList.forEachIndexed { index, rewardBean ->
            val item = ItemCoupleRewardBinding.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            )
            if (isBff){
                item.ivRewardBg.setBackgroundResource(com.obnetra.gochat.module.mine.R.drawable.icon_bff_reward_item_bg)
            }
            // Tiles start unmirrored; only the RTL branch for join-room and info-card props sets
            // 180 degrees.
            item.qivReward.rotationY = 0f
            // Reward types without a branch, such as 7, keep the inflated tile's default content.
            when (rewardBean.rewardType) {
                // 金币
                1 -> {
                    item.flDay.visible()
                    item.qivReward.loadImage(com.obnetra.gochat.module.mine.R.drawable.icon_couple_rank_reward_coin)
                    item.tvRewardName.text = R.string.common_coin.string
                    item.tvRewardType.gone()
                    // The displayed coin count is the stored coin value divided by 100.
                    item.tvDay.text = "x${rewardBean.coin / 100}"
                }
                // 钻石
                2 -> {
                    item.flDay.visible()
                    item.qivReward.loadImage(com.obnetra.gochat.module.mine.R.drawable.icon_couple_rank_reward_point)
                    item.tvRewardName.text = R.string.common_diamond.string
                    item.tvRewardType.gone()
                    item.tvDay.text = "x${rewardBean.point}"
                }

                // 装扮
                3 -> {
                    // A null or empty prop icon skips loading, leaving the inflated default image.
                    rewardBean.proIcon?.takeIf { it.isNotEmpty() }?.apply {
                        item.qivReward.loadImage(rewardBean.proIcon)
                    }
                    item.tvRewardName.text = rewardBean.proName
                    item.tvRewardType.visible()
                    item.tvRewardType.text = PropType.fromInt(rewardBean.proType)?.typeDesc
                    when (rewardBean.proType) {
                        PropType.it2_1_joinRoom.type,
                        PropType.it2_1_infoCard.type ->{
                            if (LanguageHelper.isRtl()){
                                item.qivReward.rotationY = 180f
                            }
                        }
                        PropType.it2_1_msgBubble.type -> {
                            // For message bubbles, a non-empty bubble colour switches the image to
                            // resourceSrc; otherwise proIcon is loaded again.
                            val url = if (rewardBean.bubbleColor.isNotEmpty()) {
                                rewardBean.resourceSrc
                            } else {
                                rewardBean.proIcon
                            }
                            url?.takeIf { it.isNotEmpty() }?.apply {
                                item.qivReward.loadImage(url)
                            }
                        }
                    }
                    item.flDay.visible()
                    // A day value of zero or less shows the "forever" string; for example, 7 shows
                    // "7" followed by the day string.
                    item.tvDay.text =
                        if (rewardBean.day <= 0) context.getString(R.string.common_forever) else rewardBean.day.toString() + context.getString(
                            R.string.common_day
                        )
                }

                // 贵族
                4 -> {
                    // A missing noble entry yields null info, so both the image and the name are
                    // given null.
                    val info = GlobalConfig.getInstance().getNobleInfo(rewardBean.itemId.toInt())
                    item.qivReward.loadImage(info?.bigIcon)
                    item.tvRewardName.text = info?.name
                    item.tvRewardType.gone()
                    item.flDay.visible()
                    item.tvDay.text =
                        if (rewardBean.day <= 0) context.getString(R.string.common_forever) else rewardBean.day.toString() + context.getString(
                            R.string.common_day
                        )
                }

                // 礼物
                5 -> {
                    val giftInfo =
                        AroHelper.Mine.getGiftProvider().getGifts()[rewardBean.itemId]
                    item.qivReward.loadImage(giftInfo?.staticSrc)
                    item.tvRewardName.text = giftInfo?.displayName
                    // The count badge is hidden when num is zero.
                    item.flDay.visibleOrGone(rewardBean.num != 0)
                    item.tvDay.text = "x" + rewardBean.num
                    item.tvRewardType.gone()
                }

                // 勋章
                6 -> {
                    val info = ProHelper.medal.getMedalInfo(rewardBean.itemId)
                    // Medals show the active image of their first level entry.
                    item.qivReward.loadImage(info?.lvContent?.firstOrNull()?.imgActive)
                    item.tvRewardName.text = info?.displayName
                    item.tvRewardType.gone()
                    item.flDay.visible()
                    item.tvDay.text =
                        if (rewardBean.day <= 0) context.getString(R.string.common_forever) else rewardBean.day.toString() + context.getString(
                            R.string.common_day
                        )
                }

                // 水晶
                8 -> {
                    item.qivReward.loadImage(R.drawable.icon_crystal_middle)
                    item.tvRewardName.text = R.string.common_crystal_text.string
                    item.flDay.visibleOrGone(rewardBean.num != 0)
                    item.tvDay.text = "x" + rewardBean.num
                    item.tvRewardType.gone()
                }

                // 荣誉勋章
                9 -> {
                    // Honour medals resolve through a separate source, but they are shown the same
                    // way as type 6 medals.
                    val info = ProHelper.honorMedal.getMedalInfo(rewardBean.itemId)
                    item.qivReward.loadImage(info?.lvContent?.firstOrNull()?.imgActive)
                    item.tvRewardName.text = info?.displayName
                    item.tvRewardType.gone()
                    item.flDay.visible()
                    item.tvDay.text =
                        if (rewardBean.day <= 0) context.getString(R.string.common_forever) else rewardBean.day.toString() + context.getString(
                            R.string.common_day
                        )
                }
            }

            val lineWrap =
                LinearLayout.LayoutParams(84.ppx, 128.ppx)
            var paramsLine2 = LinearLayout.LayoutParams(84.ppx, 128.ppx)
            val paramsLine1: LinearLayout.LayoutParams
            // With more than three rewards, both lines use the three-item spacing, even when the
            // second line holds fewer tiles.
            if (rewardList.size <= 3) {
                paramsLine1 = getParams(rewardList.size)
            } else {
                paramsLine1 = getParams(3)
                paramsLine2 = getParams(3)
            }

            // Indexes 0 to 2 fill the first line; index 3 and above fill the second.
            if (index < 3) {
                holder.viewBinding.llLine1.addView(item.root, paramsLine1)
            } else {
                holder.viewBinding.llLine2.addView(item.root, paramsLine2)
            }
            item.root.setOnDebouncedClickListener {
                // Reward types map to preview types: prop 3 to 2, medal 6 to 3, gift 5 to 1,
                // honour medal 9 to 9. Any other type gives 0, and no dialog opens.
                val previewType = when (rewardBean.rewardType) {
                    3 -> 2
                    6 -> 3
                    5 -> 1
                    9 -> 9
                    else -> 0
                }
                if (previewType > 0) {
                    ProHelper.prop.showPrizePreviewDialog(context, previewType, rewardBean.itemId)
                }
            }
        }
    }

    /**
     * Each tile is a fixed 84 by 128 ppx cell. One tile gets no start margin. Two or three tiles
     * get a quarter of the width left after subtracting 32.ppx and 252.dpx. For example, on a
     * 1080-pixel screen, if 32.ppx is 32 and 252.dpx is 756, each margin is (1080 - 32 - 756) / 4
     * = 73.
     */
    private fun getParams(itemCount: Int) =
        LinearLayout.LayoutParams(84.ppx, 128.ppx).apply {
            // Counts other than 1 to 3 keep the default start margin.
            when (itemCount) {
                1 -> marginStart = 0
                2 -> marginStart = (screenSize - 32.ppx - 252.dpx) / 4
                3 -> marginStart = (screenSize - 32.ppx - 252.dpx) / 4
            }
        }

}
