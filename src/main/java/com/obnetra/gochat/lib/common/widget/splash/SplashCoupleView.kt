/*
 * Splash card that shows two users side by side, styled once at inflation from the couple_type XML
 * attribute: value 1 picks the ivBfHeart and bf drawables, and any other value picks the couple
 * ones. Callers then fill it through setUserInfo with banner items, or through setBfUserInfo,
 * which unwraps each item's user, fills the same slots through setUserInfo and adds a relation
 * label on each side. The first list entry fills the left side and the last entry fills the right,
 * so a one-item list shows the same user on both sides.
 */
package com.obnetra.gochat.lib.common.widget.splash

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.obnetra.gochat.lib.api.arouter.bean.BannerExtItem
import com.obnetra.gochat.lib.api.arouter.bean.BeanBFExtItem
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewSplashCoupleBinding
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.ppx

class SplashCoupleView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var binding: ViewSplashCoupleBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_splash_couple, this)
        binding = ViewSplashCoupleBinding.bind(this)

        // couple_type defaults to 0 when the attribute is absent, which selects the non-1 styling;
        // the value is read before recycle, so styling afterwards is unaffected.
        context.obtainStyledAttributes(attrs, R.styleable.SplashCoupleView).apply {
            val coupleType = getInt(R.styleable.SplashCoupleView_couple_type, 0)

            recycle()
            initUIStyle(coupleType)
        }

    }


    private fun initUIStyle(coupleType: Int) {
        // Exactly one heart image is shown: type 1 shows ivBfHeart, and every other value shows
        // ivCoupleHeart.
        binding.ivCoupleHeart.visibleOrGone(coupleType != 1)
        binding.ivBfHeart.visibleOrGone(coupleType == 1)

        // The params are edited in apply and then assigned back so the container picks up the new
        // margin; the title and connector images are swapped inside the same block.
        binding.clCoupleContainer.layoutParams =
            (binding.clCoupleContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Type 1 gets a negative top margin that shifts the container upward; every other
                // type resets the margin to 0.
                if (coupleType == 1) {
                    topMargin = ppx(-20)
                    binding.ivCoupleTitle.setImageResource(R.drawable.icon_best_friend_title)
                    binding.ivCoupleConnect.setImageResource(R.drawable.icon_bf_heart_connect)
                } else {
                    topMargin = 0
                    binding.ivCoupleTitle.setImageResource(R.drawable.icon_couple_title)
                    binding.ivCoupleConnect.setImageResource(R.drawable.icon_couple_heart_connect)
                }
            }

    }

    fun setUserInfo(userList: List<BannerExtItem>?) {
        // A null or empty list makes both users null, so null avatars and accounts are passed on
        // and banner2UserInfo supplies an empty nickname.
        val leftUser = userList?.firstOrNull()
        val rightUser = userList?.lastOrNull()
        binding.run {
            qivLeftAvatar.loadImage(leftUser?.avatar, ossSize = 300)
            qivRightAvatar.loadImage(rightUser?.avatar, ossSize = 300)
            tvLeftName.setNicknameText(banner2UserInfo(leftUser))
            tvRightName.setNicknameText(banner2UserInfo(rightUser))
            civLeftAccount.setPrettyContent(leftUser?.account, leftUser?.prettyAccount)
            civRightAccount.setPrettyContent(rightUser?.account, rightUser?.prettyAccount)
        }
    }

    fun setBfUserInfo(bfInfo: List<BeanBFExtItem>?) {

        // Items whose user is null are dropped before the left and right users are chosen.
        val coupleInfoList = (bfInfo?.mapNotNull { it.user } ?: emptyList())
        // With no users left the method returns early, and the relation labels keep their inflated
        // state.
        if (coupleInfoList.isEmpty()) {
            return
        }
        setUserInfo(coupleInfoList)
        binding.tvLeftRelation.visible()
        // Relations are read from the first and last items of the unfiltered bfInfo list.
        binding.tvLeftRelation.text = bfInfo?.firstOrNull()?.relation
        binding.tvRightRelation.visible()
        binding.tvRightRelation.text = bfInfo?.lastOrNull()?.relation
    }


    /**
     * Only noble and nickname are carried over; a null item or a null nickname yields an empty
     * nickname.
     */
    private fun banner2UserInfo(bannerBean: BannerExtItem?): BeanUserInfo {
        return BeanUserInfo(
            noble = bannerBean?.noble,
            nickname = bannerBean?.nickname ?: ""
        )
    }
}
