/*
 * Renders one gift-pack reward row in a ConstraintLayout. setData first applies the exclusive or
 * the normal color and background scheme, then loadGiftPackInfo fills in the name, the icon and a
 * quantity or day-count label based on the reward's numeric type. Coin, diamond, crystal, gift and
 * noble rewards are resolved right away from resources or cached config. Prop and medal rewards
 * are resolved in callbacks that re-enter through mLaunch(mMain). currentRewards holds the last
 * bound reward so that a late callback for a reused view is dropped.
 */
package com.obnetra.gochat.module.mine.ui.widget.giftpack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanGiftPackRewards
import com.obnetra.gochat.module.mine.databinding.ViewGiftPackItemBinding

class GiftPackItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Set once in init, after the layout has been inflated into this view.
     */
    val binding: ViewGiftPackItemBinding

    /**
     * Identity token for the reward currently shown, compared with !== by the async callbacks.
     */
    private var currentRewards: BeanGiftPackRewards? = null

    init {
        // The two-argument inflate attaches the layout's children to this view, which bind(this)
        // needs in order to find them.
        LayoutInflater.from(context).inflate(R.layout.view_gift_pack_item, this)
        binding = ViewGiftPackItemBinding.bind(this)
    }

    fun setData(rewards: BeanGiftPackRewards) {
        // Both branches set the same two text colors and three image visibilities, so a reused
        // view never keeps the previous scheme.
        if (rewards.isExclusive) setGiftExclusiveUI() else setNormalGiftUI()
        loadGiftPackInfo(rewards)
    }

    private fun setGiftExclusiveUI() {
        binding.tvName.setTextColor(color(com.obnetra.gochat.lib.common.R.color.yellow_ffde88))
        binding.tvDesc.setTextColor(color(com.obnetra.gochat.lib.common.R.color.yellow_ffe7c2_50))
        binding.ivBg.invisible()
        binding.ivBgLight.visible()
        binding.ivExclusiveGift.visible()
    }

    private fun setNormalGiftUI() {
        binding.tvName.setTextColor(color(com.obnetra.lib_track.R.color.white))
        binding.tvDesc.setTextColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_50))
        binding.ivBg.visible()
        binding.ivBgLight.invisible()
        binding.ivExclusiveGift.invisible()
    }

    private fun loadGiftPackInfo(item: BeanGiftPackRewards) {
        currentRewards = item
        // Undoes any mirroring that propType applied for an earlier prop, and hides tvDesc because
        // only the prop branch shows it again.
        binding.ivPrize.scaleX = 1f
        binding.tvDesc.gone()
        var prizeName: String = ""
        var duration: String = ""
        when (item.type) {
            1 -> {//金币
                prizeName = string(com.obnetra.gochat.lib.common.R.string.common_coin)
                // For example, num 500 gives "x500".
                duration = "x" + item.num
                binding.ivPrize.setImageResource(com.obnetra.gochat.lib.common.R.drawable.icon_prize_coin)
            }

            2 -> {//钻石
                prizeName = string(com.obnetra.gochat.lib.common.R.string.common_diamond)
                duration = "x" + item.num
                binding.ivPrize.setImageResource(com.obnetra.gochat.lib.common.R.drawable.icon_prize_diamond)
            }

            8 -> {//水晶
                prizeName = string(com.obnetra.gochat.lib.common.R.string.common_crystal_text)
                duration = "x" + item.num
                binding.ivPrize.setImageResource(com.obnetra.gochat.lib.common.R.drawable.icon_prize_crystal)
            }

            3 -> {//道具
                // For example, duration 7 gives "7" followed by the localized day string. A
                // duration of zero or less leaves the label empty.
                if (item.duration > 0) duration = "${item.duration}${context.getString(com.obnetra.gochat.lib.common.R.string.common_day)}"
                ProHelper.prop.getAsyncPropItem(item.objectId) {
                    mLaunch(mMain) {
                        // If setData has since bound another reward object, this stale result is
                        // discarded instead of overwriting the newer row.
                        if (currentRewards !== item) return@mLaunch
                        prizeName = it?.getDisplayName() ?: ""
                        binding.tvName.text = prizeName
                        binding.ivPrize.loadImage(it?.previewPic)
                        propType(it, binding.tvDesc, binding.ivPrize)
                    }
                }
            }

            5 -> {//礼物
                // Lookup by objectId. A missing gift gives a null image source and an empty name.
                val gift = AroHelper.Mine.giftProvider.getGifts()[item.objectId]
                binding.ivPrize.loadImage(gift?.staticSrc)
                prizeName = gift?.getDisplayName() ?: ""
                // Unlike coins, a gift's count is shown only when it is positive.
                if (item.num > 0) duration = "x${item.num}"
            }

            6 -> {//勋章
                if (item.duration > 0) duration = "${item.duration}${context.getString(com.obnetra.gochat.lib.common.R.string.common_day)}"
                ProHelper.medal.getAsyncMedalItem(item.objectId) {
                    mLaunch(mMain) {
                        if (currentRewards !== item) return@mLaunch
                        // Uses the first level's active image. A medal with no levels passes null.
                        binding.ivPrize.loadImage(it?.lvContent?.firstOrNull()?.imgActive)
                        prizeName = it?.getDisplayName() ?: ""
                        binding.tvName.text = prizeName
                    }
                }
            }

            9 -> {//荣誉勋章
                if (item.duration > 0) duration = "${item.duration}${context.getString(com.obnetra.gochat.lib.common.R.string.common_day)}"
                ProHelper.honorMedal.getAsyncMedalItem(item.objectId) {
                    mLaunch(mMain) {
                        if (currentRewards !== item) return@mLaunch
                        binding.ivPrize.loadImage(it?.lvContent?.firstOrNull()?.imgActive)
                        prizeName = it?.getDisplayName() ?: ""
                        binding.tvName.text = prizeName
                    }
                }
            }

            4 -> {//贵族
                val noble = GlobalConfig.instance.getNobleInfo(item.objectId.toInt())
                prizeName = noble?.name ?: ""
                if (item.duration > 0) duration = "${item.duration}${context.getString(com.obnetra.gochat.lib.common.R.string.common_day)}"
                binding.ivPrize.loadImage(noble?.bigIcon)
            }
        }
        // Runs right after the when, so prop and medal rows show an empty name until their
        // callback arrives. Unknown types leave both texts empty.
        binding.tvName.text = prizeName
        binding.tvDuration.text = duration
        // Hides the label rather than showing an empty one, for example for a prop with duration
        // 0.
        binding.tvDuration.visibleOrGone(duration.isNotEmpty())
    }

    /**
     * Called from the prop callback with this view's own tvDesc and ivPrize. A null prop leaves
     * both untouched.
     */
    fun propType(prop: BeanPropsReply?, tvDesc: TextView, ivPrize: ImageView) {
        if (prop != null) {
            // Mirrors the icon only in right-to-left locales, and only for the join-room and
            // info-card prop kinds.
            if (prop.type2 == PropType.it2_1_joinRoom.type || prop.type2 == PropType.it2_1_infoCard.type) {
                if (LanguageHelper.isRtl()) {
                    ivPrize.scaleX = -1f
                }
            }
            tvDesc.visible()
            // If fromInt finds no match, the text is set to null.
            tvDesc.text = PropType.fromInt(prop.type2)?.typeDesc
        }
    }
}
