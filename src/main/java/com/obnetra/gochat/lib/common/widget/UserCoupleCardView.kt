/*
 * A two-person card for a couple ranking entry that shows each partner's avatar, nickname and an
 * intimacy value, plus an action button that may be shown or hidden. The init block inflates the
 * layout, reads XML attributes and wires debounced clicks. The click handlers read mCoupleInfo
 * when they fire, so they pass whatever couple was last set. refreshMyInfo redraws only the left
 * side and leaves the stored item unchanged.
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
import com.obnetra.gochat.lib.common.databinding.ViewUserCoupleCardBinding
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone

class UserCoupleCardView constructor(
    context: Context, val attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private lateinit var binding: ViewUserCoupleCardBinding

    private var mCoupleInfo: CoupleRankLastTopItem? = null

    var avatarClick: ((CoupleRankUser?) -> Unit)? = null
        /**
         * The JVM name keeps this setter from clashing with the explicit setAvatarClick function
         * that takes the same lambda type.
         */
        @JvmName("changeAvatarClick") set

    var actionClick: (() -> Unit)? = null
        @JvmName("changeActionClick") set

    var coupleBtnVisible: Boolean = false
        set(value) {
            field = value
            binding.tvCoupleAction.visibleOrGone(value)
        }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_user_couple_card, this)
        // Binding must be assigned before coupleBtnVisible is set below, because that setter
        // touches binding and would otherwise throw on the uninitialized lateinit.
        binding = ViewUserCoupleCardBinding.bind(this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserCoupleCardView)
        val hasCouple = typedArray.getBoolean(R.styleable.UserCoupleCardView_has_cp_btn, false)
        val coupleText = typedArray.getString(R.styleable.UserCoupleCardView_cp_btn_text)
        coupleBtnVisible = hasCouple
        // A missing or empty cp_btn_text keeps the button text from the layout.
        if (!coupleText.isNullOrEmpty()) {
            binding.tvCoupleAction.text = coupleText
        }
        // The TypedArray is recycled only after both attributes have been read.
        typedArray.recycle()

        binding.cavStartAvatar.setOnDebouncedClickListener {
            // Before any couple is set, this passes null to avatarClick.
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

        binding.tvCoupleAction.setOnDebouncedClickListener {
            actionClick?.invoke()
        }
    }

    // Property form: reads the shown couple; assigning a value shows it like setCoupleInfo.
    var coupleInfo: CoupleRankLastTopItem?
        get() = mCoupleInfo
        @JvmName("changeCoupleInfo") set(value) {
            // Null only clears the stored item, so later clicks pass null users while the views
            // keep their last content.
            if (value != null) setCoupleInfo(value) else mCoupleInfo = null
        }

    fun setCoupleInfo(coupleInfo: CoupleRankLastTopItem) {
        this.mCoupleInfo = coupleInfo

        binding.cavStartAvatar.loadAvatarAndPendant(coupleInfo.leftUser)
        binding.cavEndAvatar.loadAvatarAndPendant(coupleInfo.rightUser)

        binding.tvStartNickname.text = coupleInfo.leftUser?.nickname
        binding.tvEndNickname.text = coupleInfo.rightUser?.nickname

        // The stored value is divided by 100 before cutQian formats it.
        binding.tvIntimacyValue.text = GoChatUtlis.cutQian(coupleInfo.value / 100)
    }

    /**
     * Clicks on the left side still report mCoupleInfo's leftUser, not this user.
     */
    fun refreshMyInfo(user: BeanUserInfo?) {
        binding.cavStartAvatar.loadAvatarAndPendant(user)
        binding.tvStartNickname.text = user?.nickname
    }

    private fun startAnima() {}

    fun setAvatarClick(click: (CoupleRankUser?) -> Unit) {
        this.avatarClick = click
    }

    fun setActionClick(click: () -> Unit) {
        this.actionClick = click
    }

    // Returns the partner shown on the right side of the card.
    fun getCoupleInfo(): CoupleRankUser? {
        return mCoupleInfo?.rightUser
    }

}
