/*
 * Shows a two-sided contest panel in a voice room, with each side's main user, up to three ranked
 * gift senders per side with their values, and a result screen. setData fills both the live views
 * and the end views from one reply and wires their clicks. setUpMic and setDownMic then track mic
 * changes for the two main users. setWinner sets isEnd, picks the win, lose or draw graphics, and
 * either swaps straight to the end views or runs a fade-out, then a slide-in, then a result fade.
 * Clicks go out through OnAvatarClickListener, a gift-dialog event and the close callback.
 */
package com.valtador.game.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.game.bean.VoiceRoomPk2DetailReply
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.ViewPk2Binding

/**
 * A ConstraintLayout that inflates its own layout. Data is set with setData, the result with
 * setWinner, and clicks are received through setOnAvatarClickListener and setCloseCallBack.
 */
class Pk2View @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding: ViewPk2Binding
    /**
     * The reply last passed to setData. It stays null until then, and while it is null, setUpMic
     * and setDownMic do nothing.
     */
    private var data: VoiceRoomPk2DetailReply? = null
    /**
     * Becomes true in setWinner and is never cleared here. It decides whether mic changes apply to
     * the end avatars or to the live avatars.
     */
    private var isEnd: Boolean = false
    private var avatarClickListener: OnAvatarClickListener? = null
    /**
     * The three sets are fields so that a running set can be cancelled before it is replaced with
     * a new instance. The empty sets made in init only give them a first value to cancel.
     */
    private var winAnim: AnimatorSet
    private var enterAnim: AnimatorSet
    private var fadeAnim: AnimatorSet
    private var closeCallBack: (() -> Unit)? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates the layout with this view as its parent, so the bound views are added as
        // children of Pk2View.
        binding = ViewPk2Binding.inflate(inflater, this)
        fadeAnim = AnimatorSet()
        enterAnim = AnimatorSet()
        winAnim = AnimatorSet()
        // Lets children draw outside their own bounds, which the ±80 px translations of the fade
        // and enter animations rely on.
        clipChildren = false
    }

    /**
     * Returns the reply from the last setData call, or null if setData has not run.
     */
    fun getData(): VoiceRoomPk2DetailReply? {
        return data
    }

    fun setCloseCallBack(closs: () -> Unit) {
        this.closeCallBack = closs
    }

    /**
     * Matches userId against the left main user first, then the right. An id that matches neither,
     * or a call before setData, changes nothing. Clicks wired here always report isOnMic = true.
     */
    fun setUpMic(userId: Long) {
        data?.let {
            // After setWinner only the end avatars get listeners. The live avatars keep whatever
            // they had.
            if (isEnd) {
                if (userId == it.info.leftUser?.id) {
                    binding.cavLeftEndAvatar.setOnDebouncedClickListener {
                        avatarClickListener?.onMainAvatarClick(userId, true)
                    }
                } else if (userId == it.info.rightUser?.id) {
                    binding.cavRightEndAvatar.setOnDebouncedClickListener {
                        avatarClickListener?.onMainAvatarClick(userId, true)
                    }
                }
            } else {
                if (userId == it.info.leftUser?.id) {

                    // Sets the live avatar's mic status to true and then rewires its click for
                    // that user.
                    binding.cavLeftAvatar.setMicStatus(true)
                    binding.cavLeftAvatar.setOnDebouncedClickListener {
                        avatarClickListener?.onMainAvatarClick(userId, true)
                    }
                } else if (userId == it.info.rightUser?.id) {
                    binding.cavRightAvatar.setMicStatus(true)
                    binding.cavRightAvatar.setOnDebouncedClickListener {
                        avatarClickListener?.onMainAvatarClick(userId, true)
                    }
                }
            }
        }
    }

    /**
     * The counterpart of setUpMic for a user leaving the mic. Clicks wired here report isOnMic =
     * false.
     */
    fun setDownMic(userId: Long) {
        data?.let {
            if (isEnd) {
                if (userId == it.info.leftUser?.id) {

                } else if (userId == it.info.rightUser?.id) {

                }
            } else {
                if (userId == it.info.leftUser?.id) {
                    binding.cavLeftAvatar.setMicStatus(false)
                    binding.cavLeftAvatar.setOnDebouncedClickListener {
                        // If the user who left the mic is the current user, a tap shows a toast
                        // telling them to go back on mic to rejoin, instead of calling the
                        // listener.
                        if (userId == UserInfoUtils.getInstance().userId) {
                            R.string.games_pk2_please_up_mic_to_rejoin_pk.toastShort()
                        } else {
                            avatarClickListener?.onMainAvatarClick(userId, false)
                        }
                    }


                } else if (userId == it.info.rightUser?.id) {
                    binding.cavRightAvatar.setMicStatus(false)
                    binding.cavRightAvatar.setOnDebouncedClickListener {
                        if (userId == UserInfoUtils.getInstance().userId) {
                            R.string.games_pk2_please_up_mic_to_rejoin_pk.toastShort()
                        } else {
                            avatarClickListener?.onMainAvatarClick(userId, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores params before the mic checks because setUpMic and setDownMic read the data field, not
     * the argument. The method then loads both main users into the live and end views, fills the
     * gift ranking slots, and wires the send-gift and close buttons.
     */
    fun setData(params: VoiceRoomPk2DetailReply) {
        data = params

        // A side counts as on mic only if its user id is in this list. A side whose user is
        // off the list goes through setDownMic; a missing user is skipped.
        val micList = AroHelper.Dating.getDatingProvider().getMicUserIdList()
        // Example: if the mic list is [5, 9], a left user with id 9 goes to setUpMic(9), and a
        // right user with id 12 goes to setDownMic(12).
        if (params.info.leftUser != null && micList.any { it == params.info.leftUser!!.id }) {
            setUpMic(params.info.leftUser!!.id)
        } else {
            params.info.leftUser?.let { setDownMic(it.id) }
        }
        if (params.info.rightUser != null && micList.any { it == params.info.rightUser!!.id }) {
            setUpMic(params.info.rightUser!!.id)
        } else {
            params.info.rightUser?.let { setDownMic(it.id) }
        }
        binding.cavLeftAvatar.loadAvatarAndPendant(params.info.leftUser)
        binding.mtLeftNickname.setNicknameText(params.info.leftUser)
        binding.cavRightAvatar.loadAvatarAndPendant(params.info.rightUser)
        binding.mtRightNickname.setNicknameText(params.info.rightUser)
        // Tapping an end avatar reports the side's main user with isOnMic = false, and does
        // nothing while that user is null.
        binding.cavRightEndAvatar.setOnDebouncedClickListener {
            params.info.rightUser?.let {
                avatarClickListener?.onMainAvatarClick(it.id, false)
            }
        }

        binding.cavLeftEndAvatar.loadAvatarAndPendant(params.info.leftUser)
        binding.mtLeftEndNickname.setNicknameText(params.info.leftUser)
        binding.cavLeftEndAvatar.setOnDebouncedClickListener {
            params.info.leftUser?.let {
                avatarClickListener?.onMainAvatarClick(it.id, false)
            }
        }
        binding.cavRightEndAvatar.loadAvatarAndPendant(params.info.rightUser)
        binding.mtRightEndNickname.setNicknameText(params.info.rightUser)
        // Only indices 0 to 2 have slots, so entries past the third are ignored. A null or empty
        // list touches no slot, and slots that an earlier call filled keep their content.
        params.leftItems?.let {
            if (it.isNotEmpty()) {
                it.forEachIndexed { index, info ->

                    when (index) {
                        // Slot 0 is the top sender. It is the only slot that also shows the crown,
                        // on both the live and the end view.
                        0 -> {
                            binding.qivLeftAvatar1.loadImage(info.user?.avatar)
                            binding.mtLeftNickname1.setNicknameText(info.user)
                            binding.ivLeftCrown.visible()
                            // The sender's value is shown as plain text through toString, with no
                            // formatting.
                            binding.tvLeftSendGiftGiftCount1.text = info.value.toString()
                            binding.flLeftSendGiftUser1.visible()
                            binding.qivLeftEndAvatar1.loadImage(info.user?.avatar)
                            binding.ivLeftCrownEnd.visible()
                            binding.qivLeftAvatar1.setOnDebouncedClickListener {
                                avatarClickListener?.onSendGiftAvatarClick(info.user.id)
                            }
                            binding.qivLeftEndAvatar1.setOnDebouncedClickListener {
                                avatarClickListener?.onSendGiftAvatarClick(info.user.id)
                            }
                        }

                        1 -> {
                            binding.qivLeftAvatar2.loadImage(info.user?.avatar)
                            binding.mtLeftNickname2.setNicknameText(info.user)
                            binding.tvLeftSendGiftGiftCount2.text = info.value.toString()
                            binding.flLeftSendGiftUser2.visible()
                            binding.qivLeftEndAvatar2.loadImage(info.user.avatar)
                            binding.qivLeftAvatar2.setOnDebouncedClickListener {
                                avatarClickListener?.onSendGiftAvatarClick(info.user.id)
                            }
                            binding.qivLeftEndAvatar2.setOnDebouncedClickListener {
                                avatarClickListener?.onSendGiftAvatarClick(info.user.id)
                            }
                        }

                        2 -> {
                            binding.qivLeftAvatar3.loadImage(info.user.avatar)
                            binding.mtLeftNickname3.setNicknameText(info.user)
                            binding.tvLeftSendGiftGiftCount3.text = info.value.toString()
                            binding.flLeftSendGiftUser3.visible()
                            binding.qivLeftEndAvatar3.loadImage(info.user.avatar)
                            binding.qivLeftAvatar3.setOnDebouncedClickListener {
                                avatarClickListener?.onSendGiftAvatarClick(info.user.id)
                            }
                            binding.qivLeftEndAvatar3.setOnDebouncedClickListener {
                                avatarClickListener?.onSendGiftAvatarClick(info.user.id)
                            }
                        }
                    }
                }
            }
        }
        // Mirrors the left loop: the same three slots, with the crown only at index 0.
        params.rightItems?.let {
            if (it.isNotEmpty()) {
                it.forEachIndexed { index, info ->

                    when (index) {
                        0 -> {
                            binding.qivRightAvatar1.loadImage(info.user?.avatar)
                            binding.mtRightNickname1.setNicknameText(info.user)
                            binding.ivRightCrown.visible()
                            binding.tvRightSendGiftGiftCount1.text = info.value.toString()
                            binding.flRightSendGiftUser1.visible()
                            binding.qivRightEndAvatar1.loadImage(info.user?.avatar)
                            binding.ivRightCrownEnd.visible()
                            binding.qivRightAvatar1.setOnDebouncedClickListener {
                                avatarClickListener?.onSendGiftAvatarClick(info.user.id)
                            }
                            binding.qivRightEndAvatar1.setOnDebouncedClickListener {
                                avatarClickListener?.onSendGiftAvatarClick(info.user.id)
                            }
                        }

                        1 -> {
                            binding.qivRightAvatar2.loadImage(info.user?.avatar)
                            binding.mtRightNickname2.setNicknameText(info.user)
                            binding.tvRightSendGiftGiftCount2.text = info.value.toString()
                            binding.flRightSendGiftUser2.visible()
                            binding.qivRightEndAvatar2.loadImage(info.user.avatar)
                            binding.qivRightAvatar2.setOnDebouncedClickListener {
                                avatarClickListener?.onSendGiftAvatarClick(info.user.id)
                            }
                            binding.qivRightEndAvatar2.setOnDebouncedClickListener {
                                avatarClickListener?.onSendGiftAvatarClick(info.user.id)
                            }
                        }

                        2 -> {
                            binding.qivRightAvatar3.loadImage(info.user.avatar)
                            binding.mtRightNickname3.setNicknameText(info.user)
                            binding.tvRightSendGiftGiftCount3.text = info.value.toString()
                            binding.flRightSendGiftUser3.visible()
                            binding.qivRightEndAvatar3.loadImage(info.user.avatar)
                            binding.qivRightAvatar3.setOnDebouncedClickListener {
                                avatarClickListener?.onSendGiftAvatarClick(info.user.id)
                            }
                            binding.qivRightEndAvatar3.setOnDebouncedClickListener {
                                avatarClickListener?.onSendGiftAvatarClick(info.user.id)
                            }
                        }
                    }
                }
            }
        }
        // Posts the side's main user to the gift-dialog event. The user may be null if the reply
        // has no user for that side.
        binding.tvLeftSendGift.setOnDebouncedClickListener {
            EventHelper.voiceShowUserGiftDialog().postValue(params.info.leftUser)
        }
        binding.tvRightSendGift.setOnDebouncedClickListener {
            EventHelper.voiceShowUserGiftDialog().postValue(params.info.rightUser)
        }
        // Close does nothing until setCloseCallBack has been called.
        binding.tvClose.setOnDebouncedClickListener {
            closeCallBack?.invoke()
        }
    }

    /**
     * Restarts the pendant animations on all four main avatars and the animations on the two end
     * nicknames. The result views restart only while visible, which means only once setWinner has
     * shown them.
     */
    fun refreshAvatar() {
        binding.cavRightAvatar.refreshPendantAnim()
        binding.cavLeftAvatar.refreshPendantAnim()
        binding.cavRightEndAvatar.refreshPendantAnim()
        binding.cavLeftEndAvatar.refreshPendantAnim()
        binding.mtRightEndNickname.refreshSvgaAnim()
        binding.mtLeftEndNickname.refreshSvgaAnim()
        if (binding.svgaViewRight.isVisible) {
            binding.svgaViewRight.startAnimation()
        }
        if (binding.svgaViewLeft.isVisible) {
            binding.svgaViewLeft.startAnimation()
        }
    }

    /**
     * Sets isEnd first, so that later mic changes target the end avatars. The two scores are then
     * compared. Example: left 120 and right 80 load the win graphic on the left and the lose
     * graphic on the right. Equal scores load the draw graphic on both sides.
     */
    fun setWinner(left: Long, right: Long, showAnim: Boolean = true) {
        isEnd = true
        when {
            // 平局
            left == right -> {

                // skipMemoryCache(true) makes Glide skip its memory cache for these loads, so each
                // call decodes the raw resource again.
                GlideApp.with(binding.svgaViewLeft).load(com.obnetra.gochat.lib.common.R.raw.pk2_draw)
                    .skipMemoryCache(true)
                    .into(binding.svgaViewLeft)
                GlideApp.with(binding.svgaViewRight).load(com.obnetra.gochat.lib.common.R.raw.pk2_draw)
                    .skipMemoryCache(true)
                    .into(binding.svgaViewRight)
            }

            left > right -> {
                GlideApp.with(binding.svgaViewLeft).load(com.obnetra.gochat.lib.common.R.raw.pk2_win).skipMemoryCache(true)
                    .into(binding.svgaViewLeft)
                GlideApp.with(binding.svgaViewRight).load(com.obnetra.gochat.lib.common.R.raw.pk2_lose)
                    .skipMemoryCache(true)
                    .into(binding.svgaViewRight)
            }

            else -> {
                GlideApp.with(binding.svgaViewLeft).load(com.obnetra.gochat.lib.common.R.raw.pk2_lose)
                    .skipMemoryCache(true)
                    .into(binding.svgaViewLeft)
                GlideApp.with(binding.svgaViewRight).load(com.obnetra.gochat.lib.common.R.raw.pk2_win).skipMemoryCache(true)
                    .into(binding.svgaViewRight)
            }
        }
        // With showAnim true, the change to the end views is animated. With false, the live groups
        // are hidden and the end groups, close button and result views are shown at once, with no
        // transitions.
        if (showAnim) {
            playEndFadeAnim()
        } else {
            binding.llLeftPker.gone()
            binding.llLeftSendGiftUsers.gone()
            binding.tvLeftSendGift.gone()
            binding.llRightPker.gone()
            binding.llRightSendGiftUsers.gone()
            binding.tvRightSendGift.gone()
            binding.llLeftEnd.visible()
            binding.llRightEnd.visible()
            binding.tvClose.visible()
            binding.svgaViewLeft.visible()
            binding.svgaViewRight.visible()
        }
    }

    private fun playEndFadeAnim() {
        // Running sets are stopped first and then replaced with fresh ones. Cancelling an
        // Animator also delivers onAnimationEnd. So if fadeAnim was running, cancelling it starts
        // playEndEnterAnim, and the next line stops that again.
        fadeAnim.cancel()
        enterAnim.cancel()
        fadeAnim = AnimatorSet()
        // Each left group slides 80 px to the left while fading to alpha 0, and each right group
        // slides 80 px to the right. The views stay in the layout at alpha 0 and are never hidden
        // here.
        val slideLeftOut = ObjectAnimator.ofFloat(binding.llLeftPker, "translationX", 0f, -80F)
        val slideLeftOut_1 = ObjectAnimator.ofFloat(binding.llLeftSendGiftUsers, "translationX", 0f, -80F)
        val slideLeftOut_2 = ObjectAnimator.ofFloat(binding.tvLeftSendGift, "translationX", 0f, -80F)
        val fadeOutLeft = ObjectAnimator.ofFloat(binding.llLeftPker, "alpha", 1F, 0F)
        val fadeOutLeft_1 = ObjectAnimator.ofFloat(binding.llLeftSendGiftUsers, "alpha", 1F, 0F)
        val fadeOutLeft_2 = ObjectAnimator.ofFloat(binding.tvLeftSendGift, "alpha", 1F, 0F)
        val slideRightOut = ObjectAnimator.ofFloat(binding.llRightPker, "translationX", 0f, 80F)
        val slideRightOut_1 = ObjectAnimator.ofFloat(binding.llRightSendGiftUsers, "translationX", 0f, 80F)
        val slideRightOut_2 = ObjectAnimator.ofFloat(binding.tvRightSendGift, "translationX", 0f, 80F)
        val fadeOutRight = ObjectAnimator.ofFloat(binding.llRightPker, "alpha", 1F, 0F)
        val fadeOutRight_1 = ObjectAnimator.ofFloat(binding.llRightSendGiftUsers, "alpha", 1F, 0F)
        val fadeOutRight_2 = ObjectAnimator.ofFloat(binding.tvRightSendGift, "alpha", 1F, 0F)
        fadeAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Starts the enter stage when the fade set finishes. Because a cancel also ends the
            // set, this runs after a cancelled fade too.
            override fun onAnimationEnd(animation: Animator) {

                playEndEnterAnim()

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // All twelve animators run together on one 500 ms accelerating timeline.
        fadeAnim.play(slideLeftOut).with(slideLeftOut_1).with(slideLeftOut_2).with(fadeOutLeft)
            .with(fadeOutLeft_1).with(fadeOutLeft_2)
            .with(slideRightOut).with(slideRightOut_1).with(slideRightOut_2).with(fadeOutRight)
            .with(fadeOutRight_1).with(fadeOutRight_2)
        fadeAnim.interpolator = AccelerateInterpolator()
        fadeAnim.duration = 500
        fadeAnim.start()

    }

    /**
     * The second stage. The left end group slides in from -80 px and the right one from +80 px,
     * both fading from 0 to 1, while the close button fades in. All of this takes 500 ms.
     */
    private fun playEndEnterAnim() {
        enterAnim.cancel()
        enterAnim = AnimatorSet()

        val slideLeftIn = ObjectAnimator.ofFloat(binding.llLeftEnd, "translationX", -80f, 0f)
        // ObjectAnimator builds its setter name by capitalising the property, so "Alpha" reaches
        // the same setAlpha as "alpha".
        val fadeLeftIn = ObjectAnimator.ofFloat(binding.llLeftEnd, "Alpha", 0F, 1F)

        val slideRightIn = ObjectAnimator.ofFloat(binding.llRightEnd, "translationX", 80f, 0f)
        val fadeRightIn = ObjectAnimator.ofFloat(binding.llRightEnd, "Alpha", 0F, 1F)

        val fadeIn = ObjectAnimator.ofFloat(binding.tvClose, "Alpha", 0F, 1F)

        enterAnim.addListener(object : Animator.AnimatorListener {
            // The end views and result views become visible only once the enter set starts, so
            // they are not shown during the fade-out.
            override fun onAnimationStart(animation: Animator) {
                binding.llLeftEnd.visible()
                binding.llRightEnd.visible()
                binding.tvClose.visible()
                // Despite its name, this animator changes only alpha, not position.
                val svgaSlideLeftIn = ObjectAnimator.ofFloat(binding.svgaViewLeft, "Alpha", 0F, 1F)
                val svgaSlideRightIn = ObjectAnimator.ofFloat(binding.svgaViewRight, "Alpha", 0F, 1F)
                // The result graphics fade in over 300 ms, started alongside the 500 ms enter set,
                // so they reach full alpha before the end groups finish sliding in.
                winAnim.cancel()
                winAnim = AnimatorSet()
                winAnim.play(svgaSlideLeftIn).with(svgaSlideRightIn)
                winAnim.interpolator = AccelerateInterpolator()
                winAnim.duration = 300
                winAnim.start()

                binding.svgaViewLeft.visible()
                binding.svgaViewRight.visible()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })


        enterAnim.play(slideLeftIn).with(fadeLeftIn).with(slideRightIn).with(fadeRightIn).with(fadeIn)
        enterAnim.interpolator = AccelerateInterpolator()
        enterAnim.duration = 500
        enterAnim.start()
    }

    /**
     * Only one listener is held, and a new call replaces the previous one.
     */
    fun setOnAvatarClickListener(l: OnAvatarClickListener) {
        this.avatarClickListener = l
    }

    interface OnAvatarClickListener {
        /**
         * isOnMic is true for clicks wired in setUpMic. It is false for those wired in setDownMic
         * and for the end-avatar clicks that setData sets up.
         */
        fun onMainAvatarClick(userId: Long, isOnMic: Boolean)
        /**
         * Called with the id of a ranked gift sender, from either the live slot or the end slot.
         */
        fun onSendGiftAvatarClick(userId: Long)
    }

}
