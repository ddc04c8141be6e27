/*
 * Renders level cards whose rows each hold a front face (inLevelFront) and a back face
 * (inLevelBack). convert fills the back face's VIP speed block and experience bar, and sets the
 * level-dependent rect frame and shimmer on both faces. It also sets the front face's title and
 * level text, whose colours switch to gradients at shimmer levels. Tapping a game, charm or wealth
 * card flips it through flipTheView. Shimmer animators are kept in shimmerMap so each view runs at
 * most one, and stopAnimation cancels and forgets them all.
 */
package com.valtador.uikit.ui.adpter

import android.animation.ObjectAnimator
import android.graphics.Color
import android.widget.ImageView
import android.widget.ProgressBar
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserLevel
import com.obnetra.gochat.lib.api.arouter.gcenum.NobleIdType
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.badge.UniversalBadge
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.tencent.mars.xlog.Mloger
import com.valtador.uikit.R
import com.valtador.uikit.databinding.ItemUserProfileLevelBinding
import com.valtador.uikit.databinding.ViewUserProfileLevelBackBinding
import com.valtador.uikit.ui.user.UserProfileExtraView
import com.obnetra.gochat.lib.common.R as CommonR

class UserLevelAdapter() : BaseQuickAdapter<BeanUserLevel, BaseViewHolder>(R.layout.item_user_profile_level) {
    // Running shimmer animators, keyed by the animated view's hash code
    private val shimmerMap = hashMapOf<String, ObjectAnimator>()
    override fun convert(holder: BaseViewHolder, item: BeanUserLevel) {
        // The binding is rebuilt from the holder's view on every bind rather than being cached on
        // the holder.
        val binding = ItemUserProfileLevelBinding.bind(holder.itemView)
        val layoutBack = binding.inLevelBack
        setVIPView(item, layoutBack)
        // Shimmer starts at level 22 and the rect frame at level 37, so a level 30 card shimmers
        // but has no frame.
        val isNeedShimmer = isNeedShimmer(item.level)
        binding.inLevelFront.ivProfileRect.visibleOrGone(isNeedRect(item.level))
        binding.inLevelBack.ivProfileRect.visibleOrGone(isNeedRect(item.level))
        binding.inLevelFront.ivProfileRectBg.visibleOrGone(isNeedShimmer)
        binding.inLevelBack.ivProfileRectBg.visibleOrGone(isNeedShimmer)
        binding.inLevelFront.lsShimmer.visibleOrGone(isNeedShimmer)
        binding.inLevelBack.lsShimmer.visibleOrGone(isNeedShimmer)
        binding.inLevelFront.ivUserLevelIcon.setImageResource(item.rectIcon)
        binding.inLevelFront.root.setBackgroundResource(item.bgColor)
        binding.inLevelBack.root.setBackgroundResource(item.bgColor)

        if (isNeedShimmer) {
            // Both faces end up with -1 in RTL and 1 in LTR, mirroring the sweep direction.
            binding.inLevelFront.lsShimmer.scaleX = if (LanguageHelper.isRtl()) -1f else 1f
            binding.inLevelBack.lsShimmer.scaleX = if (!LanguageHelper.isRtl()) 1f else -1f
            binding.inLevelFront.lsShimmer.startShimmerAnim()
            binding.inLevelBack.lsShimmer.startShimmerAnim()
        }
        binding.inLevelFront.tvUserLevelTitle.text = item.text
        binding.inLevelFront.ftvLevel.text=" ${item.level}"
        binding.inLevelFront.tvUserLevelTitle.setTextColor(item.textColor)
        binding.inLevelFront.ftvLevel.setTextColor(item.levelColor)
        // At shimmer levels, the gradient stroke and the per-type gradient text colour override
        // the plain levelColor set just above.
        if (isNeedShimmer(item.level)) {
            binding.inLevelFront.ftvLevel.setStrokeColor(getLevelTextStrokeColor())
            binding.inLevelFront.ftvLevel.setTextColor(getLevelTextColor(item.type))
        } else {
            binding.inLevelFront.ftvLevel.setTextColor(item.levelColor)
        }
        val layoutBackExp = binding.inLevelBack
        setExpView(item, layoutBackExp)

        // Only the three listed level types react to taps; any other type ignores the click.
        binding.root.setOnDebouncedClickListener {
            when (item.type) {
                UserProfileExtraView.LevelType.lt_game.type,
                UserProfileExtraView.LevelType.lt_charm.type,
                UserProfileExtraView.LevelType.lt_wealth.type,
                -> {
                    binding.root.flipTheView()
                }
            }
        }
    }

    private fun ImageView.startShimmerAnim() {
        // The key comes from the view itself, so rebinding a recycled view that is already
        // animating does not start a second animator.
        val animId = this.hashCode().toString()
        if (!shimmerMap.containsKey(animId)) {
            val anim =
                ObjectAnimator.ofFloat(this, "translationX", -2f * ppx(113), 1.5f * ppx(113))
            anim.duration = 1500
            // 10000 repeats of 1.5 s come to about 4 hours and 10 minutes, so the sweep runs
            // effectively until it is cancelled.
            anim.repeatCount = 10000
            anim.repeatMode = ObjectAnimator.RESTART
            anim.start()
            shimmerMap[animId] = anim
        }
    }

    private fun setVIPView(item: BeanUserLevel, binding: ViewUserProfileLevelBackBinding) {
        // The speed block shows only for ids above nit_vip1's value.
        binding.clVipSpeed.visibleOrGone(item.id > NobleIdType.nit_vip1.value)
        // The image is loaded only for a non-null, non-empty icon; otherwise ivSpeedVip keeps
        // whatever it showed before.
        UniversalBadgeUtils.getNobleRectIcon(item.id)?.let {
            if (it.isNotEmpty()) {
                binding.ivSpeedVip.loadImage(it)
            }
        }
        // getVIPSpeedUpIcon returns 0 for ids below vip2.
        binding.ivSpeedUp.setImageResource(getVIPSpeedUpIcon(item.id))
        binding.ftvSpeedValue.text =
            CommonR.string.common_vip_speed.string(item.speedRatio)
    }

    private fun setExpView(item: BeanUserLevel, binding: ViewUserProfileLevelBackBinding) {
        binding.ubLevelStart.setBadgeSize(UniversalBadge.SizeType.small)
        binding.ubLevelEnd.setBadgeSize(UniversalBadge.SizeType.small)
        // The type picks the progress drawable, the text colour and the badge kind. The end badge
        // shows the next level, so wealth level 5 shows badges 5 and 6. Other types leave these
        // views as they were.
        when (item.type) {
            UserProfileExtraView.LevelType.lt_wealth.type -> {
                binding.pbLevel.progressDrawable =
                    ResourceUtils.getDrawable(CommonR.drawable.layer_exp_wealth_pb)
                binding.tvExpValue.setTextColor(CommonR.color.blue_8895F6.color())
                binding.ubLevelStart.setWealth(item.level)
                binding.ubLevelEnd.setWealth(item.level + 1)
            }

            UserProfileExtraView.LevelType.lt_charm.type -> {
                binding.pbLevel.progressDrawable =
                    ResourceUtils.getDrawable(CommonR.drawable.layer_exp_charm_pb)
                binding.tvExpValue.setTextColor(CommonR.color.pink_ff889d.color())
                binding.ubLevelStart.setCharm(item.level)
                binding.ubLevelEnd.setCharm(item.level + 1)
            }

            UserProfileExtraView.LevelType.lt_game.type -> {
                binding.pbLevel.progressDrawable =
                    ResourceUtils.getDrawable(CommonR.drawable.layer_exp_game_pb)
                binding.tvExpValue.setTextColor(CommonR.color.green_37A321_50.color())
                binding.ubLevelStart.setGame(item.level)
                binding.ubLevelEnd.setGame(item.level + 1)
            }
        }

        setProgress(item.exp, item.nextLevelExp, binding.pbLevel)
        binding.tvExpValue.text = expValueText(item.exp, item.nextLevelExp)
    }
    private fun setProgress(exp: Long, nextExp: Long, pb: ProgressBar) {
        // This is an integer percentage: exp 250 with nextExp 1000 gives 25. nextExp must be
        // non-zero, since Long division by zero throws.
        val progress = exp * 100 / nextExp
        Mloger.d("level progress:$progress")
        pb.progress = progress.toInt()
    }
    /**
     * The mapping is vip2 to speed1, vip3 to speed2, and anything above vip3 to speed3.
     */
    private fun getVIPSpeedUpIcon(id: Int): Int {
        return if (id < NobleIdType.nit_vip2.value) {
            0
        } else if (id == NobleIdType.nit_vip2.value) {
            CommonR.drawable.icon_vip_speed1
        } else if (id == NobleIdType.nit_vip3.value) {
            CommonR.drawable.icon_vip_speed2
        } else {
            CommonR.drawable.icon_vip_speed3
        }

    }
    private fun expValueText(currentExp: Long, nextExp: Long): String {
        // In RTL the order is swapped, so the next-level value comes first and still reads as
        // current/next in that direction.
        return if (LanguageHelper.isRtl())
            "${formatExp(nextExp)}/${
                formatExp(currentExp)
            }"

        else "${formatExp(currentExp)}/${
            formatExp(nextExp)
        }"
    }

    private fun formatExp(exp: Long): String {
        // Raw exp goes through integer division by 100 before cutQian formats it, so 12345 is
        // passed as 123.
        return GoChatUtlis.cutQian(exp / 100, false)
    }

    /**
     * This is the two-stop stroke gradient used on the level number at shimmer levels.
     */
    fun getLevelTextStrokeColor(): IntArray {
        val strokeColors = IntArray(2)
        strokeColors[0] = Color.parseColor("#FFA800")
        strokeColors[1] = Color.parseColor("#FFED50")
        return strokeColors
    }
    /**
     * Unknown types fall back to the same pair as wealth.
     */
    fun getLevelTextColor(type: Int): IntArray {
        val textColors = IntArray(2)
        if (type == UserProfileExtraView.LevelType.lt_wealth.type) {
            textColors[0] = Color.parseColor("#2931B1")
            textColors[1] = Color.parseColor("#AC6EDD")
        } else if (type == UserProfileExtraView.LevelType.lt_charm.type) {
            textColors[0] = Color.parseColor("#D4204B")
            textColors[1] = Color.parseColor("#DD966E")
        } else if (type == UserProfileExtraView.LevelType.lt_game.type) {
            textColors[0] = Color.parseColor("#157B00")
            textColors[1] = Color.parseColor("#00C968")
        }else{
            textColors[0] = Color.parseColor("#2931B1")
            textColors[1] = Color.parseColor("#AC6EDD")
        }

        return textColors
    }
    /**
     * Cancelling and clearing lets later binds create fresh animators for views that were already
     * keyed.
     */
    fun stopAnimation() {
        for ((key, value) in shimmerMap) {
            value.cancel()
        }
        shimmerMap.clear()
    }
    /**
     * Level 37 and above shows the rect frame on both faces.
     */
    private fun isNeedRect(level: Int): Boolean {
        return level >= 37
    }

    /**
     * Level 22 and above gets the shimmer, its background, and gradient level text.
     */
    private fun isNeedShimmer(level: Int): Boolean {
        return level >= 22
    }
}
