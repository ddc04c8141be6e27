/*
 * Shows a couple's two users with avatars, nicknames, a shared pendant animation and a formatted
 * intimacy value. setCoupleInfo stores the item and fills both sides. When tapped, the click
 * listeners read that stored item and hand the left or right user to the callback from
 * setAvatarClick. refreshMyInfo can later overwrite the left side's display without touching the
 * stored item.
 */
package com.obnetra.gochat.lib.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankLastTopItem
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankUser
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewCoupleSuccessCardBinding
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView

class CoupleSuccessCardView @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null) : ConstraintLayout(context, attrs){

    private var binding: ViewCoupleSuccessCardBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_couple_success_card,this)
        binding = ViewCoupleSuccessCardBinding.bind(this)

        // Listeners read mCoupleInfo at tap time, so a tap before setCoupleInfo passes null, and a
        // tap with no callback set does nothing.
        binding.cavStartAvatar.setOnDebouncedClickListener {
            avatarClick?.invoke(mCoupleInfo?.leftUser)
        }
        binding.tvStartNickname.setOnDebouncedClickListener {
            avatarClick?.invoke(mCoupleInfo?.leftUser)
        }

        binding.cavEndAvatar.setOnDebouncedClickListener {
            avatarClick?.invoke(mCoupleInfo?.rightUser)
        }
        binding.tvEndNickname.setOnDebouncedClickListener {
            avatarClick?.invoke(mCoupleInfo?.rightUser)
        }
    }

    private var mCoupleInfo: CoupleRankLastTopItem? = null

    private fun startAnima(){

    }

    fun setCoupleInfo(coupleInfo: CoupleRankLastTopItem){
        mCoupleInfo = coupleInfo
        binding.cavStartAvatar.loadAvatarUrl(coupleInfo.leftUser?.icon)
        binding.cavEndAvatar.loadAvatarUrl(coupleInfo.rightUser?.icon)
        binding.cavEndAvatar.loadAssetsSvgaPendant(R.raw.couple_avatar_pendant)
        binding.cavStartAvatar.loadAssetsSvgaPendant(R.raw.couple_avatar_pendant)
        binding.tvStartNickname.text = coupleInfo.leftUser?.nickname

        binding.tvEndNickname.text = coupleInfo.rightUser?.nickname

        // The raw value is divided by 100 before cutQian formats it for display.
        binding.tvIntimacyValue.text = GoChatUtlis.cutQian(coupleInfo.value/100)
    }

    /**
     * Changes only the left avatar and nickname; mCoupleInfo keeps its old leftUser, which is what
     * left-side taps still report.
     */
    fun refreshMyInfo(user: BeanUserInfo?){
        binding.cavStartAvatar.loadAvatarUrl(user?.avatar)
        binding.tvStartNickname.text = user?.nickname
    }

    private var avatarClick: ((item: CoupleRankUser?)->Unit)? = null
    fun setAvatarClick(click: (item: CoupleRankUser?) -> Unit){
        avatarClick = click
    }

    /**
     * Returns only the right user of the stored item, or null before setCoupleInfo.
     */
    fun getCoupleInfo() = mCoupleInfo?.rightUser


}
