/*
 * Shows a user's profile in a bottom-sheet panel and offers mention, chat, follow and gift actions
 * for that user. initUI sets up the click listeners and the sheet behaviour. initOther registers
 * the observers and then asks the view model for the profile of mUserId. A successful reply is
 * stored in userReply and mUserInfo, and loadUserInfo then fills the profile view, the follow
 * button, the card decoration and the action area. Mention and gift taps go to the host through
 * actionCallback. Subclasses extend the panel through the open hooks setChildAction, myMicStatus
 * and setUserProfileViewClickListener.
 */
package com.obnetra.gochat.module.message.ui.chat.voice.dialog

import android.animation.ObjectAnimator
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.toUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.UserType
import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.message.bean.VoiceRoomExtraUserInfoReply
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.DialogPersonalProfileBinding
import com.obnetra.gochat.module.message.viewmodels.PersonalProfileViewModel
import com.obnetra.gochat.module.message.viewmodels.PersonalProfileViewState
import com.obnetra.im.sdk.model.MOConversationType
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Description: 语音房个人资料弹窗
 *
 */
open class PersonalProfileDialog : BasePanelFragment<DialogPersonalProfileBinding>() {

    /**
     * The ACTION codes are the first argument given to actionCallback; this class itself only
     * sends ACTION_FAMILY_AIT and ACTION_FAMILY_SEND_GIFT.
     */
    companion object {

        /**
         * 提到
         */
        const val ACTION_FAMILY_AIT = 0x100

        /**
         * 聊天
         */
        const val ACTION_FAMILY_CHAT = 0x101

        const val ACTION_FAMILY_HEART = 0x102

        /**
         * 关注
         */
        const val ACTION_FAMILY_FOLLOW = 0x103

        /**
         * 上麦
         */
        const val ACTION_FAMILY_UP_MIC = 0x104
        /**
         * 下麦
         */
        const val ACTION_FAMILY_DOWN_MIC = 0x105
        /**
         * 禁麦
         */
        const val ACTION_FAMILY_CLOSE_MIC = 0x106

        /**
         * 踢出房间
         */
        const val ACTION_FAMILY_TICK_OUT = 0x107

        /**
         * 语音房内送礼
         */
        const val ACTION_FAMILY_SEND_GIFT = 0x108

        /**
         * 拉黑
         */
        const val ACTION_FAMILY_BLOCK = 0x109

        /**
         * 踢出房间
         */
        const val ACTION_FAMILY_VOICE_TICK_OUT = 0x110

        /**
         *  群聊弹窗
         */
        const val TYPE_FROM_GROUP_CHAT = 0x1000

        /**
         *  语音房弹窗
         */
        const val TYPE_FROM_VOICE_ROOM = 0x1001
    }

    /**
     * Stays null until setActionCallback is called, and every call uses a safe call, so taps just
     * do nothing when no host has registered; onDestroy clears it again.
     */
    private var actionCallback: ((action: Int, model: BeanUserInfo) -> Unit)? = null
    fun setActionCallback(callback: (action: Int, model: BeanUserInfo) -> Unit) {
        actionCallback = callback
    }


    val viewModel: PersonalProfileViewModel by viewModels()

    /**
     * Read lazily from the fragment arguments; it becomes 0L when there are no arguments or the
     * extra id is not a Long.
     */
    val mUserId by lazy {
        (arguments?.getExtraId() as? Long) ?: 0L
    }
    /**
     * Null until the profile reply arrives, so every user action below is skipped while loading,
     * although mention and gift taps still dismiss the panel.
     */
    var mUserInfo: BeanUserInfo? = null
    var userReply: BeanProfileByDefined? = null
    /**
     * Mirrors what the follow button shows; the follow tap sends its negation to the view model.
     */
    var isFollow: Boolean = false

    /**
     * 语音房用户扩展信息
     */
    var userExtraInfo: VoiceRoomExtraUserInfoReply? = null

    /**
     * 初始化UI
     */
    override fun initUI() {
        super.initUI()
        initBtnListener()
        initBehavior()
    }

    /**
     * 设置按钮点击监听
     */
    private fun initBtnListener() {
        binding.apply {
            viewDismiss.setOnDebouncedClickListener {
                dismiss()
            }
            // Dismisses before notifying the host, and dismisses even when no user is loaded yet.
            tvUserAit.setOnDebouncedClickListener {
                dismiss()
                mUserInfo?.let { user ->
                    actionCallback?.invoke(ACTION_FAMILY_AIT, user)
                }
            }
            // Opens a single-chat conversation with the shown user without dismissing the panel.
            tvUserChat.setOnDebouncedClickListener {
                mUserInfo?.let { user ->
                    AroHelper.Message.goHome(user.id, MOConversationType.SingleChat)
                }
            }
            // The button is not changed here; it is only refreshed through setFollowStatus when a
            // matching followEvent arrives.
            tvUserFollow.setOnDebouncedClickListener {
                mUserInfo?.let { user ->
                    viewModel.toggleFollow(user.id, !isFollow)
                }

            }
            rlUserSendGift.setOnDebouncedClickListener {
                dismiss()
                mUserInfo?.let { user ->
                    actionCallback?.invoke(ACTION_FAMILY_SEND_GIFT, user)
                }
            }
            // The profile view reports a click type, which is converted to Int and passed to the
            // overridable handler.
            upvProfile.setClickListener {
                setUserProfileViewClickListener(it.toInt())
            }
        }
    }

    open fun setUserProfileViewClickListener(clickType: Int) {
        // Any other click type is ignored here. For 262 nothing happens, not even a dismiss, when
        // the reply has no couple or no right user.
        when (clickType) {
            // 点击用户本人：打开个人主页
            256 -> {
                dismiss()
                AroHelper.Mine.goPersonalDetail(mUserId)
            }

            // 点击CP：打开CP对象的个人主页
            262 -> {
                userReply?.couple?.rightUser?.let { user ->
                    dismiss()
                    AroHelper.Mine.goPersonalDetail(user.userId)
                }
            }

        }
    }

    /**
     * 初始化behavior
     */
    private fun initBehavior() {
        // With a peek height of 0 and collapse mapped to dismiss, dragging the sheet down closes
        // the panel instead of leaving a collapsed strip; it starts expanded.
        val behavior = BottomSheetBehavior.from(binding.clSheet)
        behavior.peekHeight = 0
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // Fades the dim background in over 150 ms after a 150 ms wait; the isAdded check stops the
        // animation from touching views after the fragment has been removed during the wait.
        binding.viewDismiss.postDelayed({
            if (!isAdded) {
                return@postDelayed
            }
            ObjectAnimator.ofFloat(binding.viewDismiss, "alpha", 0F, 1F)
                .apply {
                    duration = 150
                }.start()
        }, 150)
    }

    /**
     * The result comes back only through the viewState observer, so initObserver must run before
     * this; initOther keeps that order.
     */
    open fun initData() {
        viewModel.requestProfileInfo(this@PersonalProfileDialog.mUserId)
    }

    /**
     * 加载用户信息
     */
    open fun loadUserInfo() {
        // With no reply, the profile view is left untouched, but setActionInfo still runs and
        // returns early because mUserInfo is null too.
        userReply?.let { userReply ->
            binding.apply {
                upvProfile.setFrame(userReply?.item?.info)
                upvProfile.setUserProfile(userReply)
                upvProfile.setCoupleInfo(userReply.couple?.rightUser)
                upvProfile.setFamilyInfo(userReply?.family)
                upvProfile.visible()
                // Applies the follow state from the reply through setFollowStatus, which also
                // updates the button's look.
                setFollowStatus(userReply.follow)
                setUserCardDecoration(userReply?.item?.info)
            }
        }
        setActionInfo()
    }

    /**
     * 设置个人操作
     */
    private fun setActionInfo() {
        // Branches on whether the loaded user is the logged-in user. For yourself, the other-user
        // and extra action rows are hidden, the mic buttons are shown, and the gift row appears
        // only for ut_member. For anyone else, the other-user container and gift row are shown and
        // subclasses add their actions through setChildAction.
        val user = mUserInfo ?: return
        if (user.id == UserInfoUtils.getInstance().userId) {
            binding.apply {
                llUserOtherContainer.gone()
                llUserMasterExtraAction.gone()
                llUserManagerExtraAction.gone()
                if (mUserInfo?.userType == UserType.ut_member) {
                    rlUserSendGift.visible()
                } else {
                    rlUserSendGift.gone()
                }
                tvMuteMic.visible()
                tvUpMic.visible()
                myMicStatus()
            }
        } else {
            binding.apply {
                llUserOtherContainer.visible()
                rlUserSendGift.visible()
                // The mention label is filled with the he or she string from getCurrentGender.
                tvUserAit.text = getString(R.string.message_voice_user_profile_ait, getCurrentGender())
                setChildAction()
            }
        }
    }

    open fun setChildAction() {}

    open fun myMicStatus() {}

    /**
     * Waits 50 ms in a coroutine started with mLaunch, then loads the card frame into mcvCard on
     * the mMain context.
     */
    private fun setUserCardDecoration(cardItem: BeanAvatarFrame?) {
        mLaunch {
            delay(50)
            withContext(mMain) {
                binding.mcvCard.loadMagicCard(cardItem)
            }
        }
    }

    /**
     * 获取当前性别
     */
    fun getCurrentGender(): String {
        // Any gender for which GoChatUtlis.isMale returns false, including when mUserInfo is not
        // loaded yet, gives the she string.
        return getString(
            if (
                GoChatUtlis.isMale(mUserInfo?.gender)
            ) {
                com.obnetra.gochat.lib.common.R.string.common_he
            } else {
                R.string.common_she
            }
        )
    }

    /**
     * 是否是自己
     */
    fun getIsMyself(): Boolean {
        // Uses mUserId from the arguments rather than the loaded profile, so it works before the
        // reply arrives.
        return UserInfoUtils.getInstance().userId == mUserId
    }

    /**
     * 初始化其他
     */
    override fun initOther() {
        super.initOther()
        initObserver()
        initData()
    }

    /**
     * 初始化观察者
     */
    private fun initObserver() {
        // On success the reply is kept and converted to BeanUserInfo before loadUserInfo reads
        // both. Failures and follow tips are only toasted, and other states are ignored.
        observe(viewModel.viewState) {
            when (it) {
                is PersonalProfileViewState.ReqPersonalProfile -> {
                    userReply = it.profile
                    mUserInfo = it.profile.toUserInfo()
                    loadUserInfo()
                }

                is PersonalProfileViewState.ReqPersonalProfileFailed -> {
                    it.errMsg.toastShort()
                }
                is PersonalProfileViewState.ReqFollowStatusTip -> {
                    it.tips.toastShort()
                }
                else -> {}
            }
        }
        // Observed with this fragment's lifecycle; only events for the shown user update the
        // button, so follow changes made elsewhere stay in sync.
        EventHelper.followEvent.observe(this) {
            if (mUserInfo?.id == it.userId) setFollowStatus(it.isAdd)
        }
    }

    /**
     * 设置关注状态
     */
    fun setFollowStatus(follow: Boolean) {
        // Once followed, the button is disabled and shows the followed text with the dim colours;
        // not followed re-enables it with the follow text and light background.
        isFollow = follow
        binding.tvUserFollow.apply {
            isEnabled = !follow
            text = string(
                if (follow)
                    R.string.message_voice_user_profile_followed
                else
                    com.obnetra.gochat.lib.common.R.string.common_user_following
            )
            if (follow) {
                setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color5))
                setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_black_2f2f31_05_round8)
            } else {
                setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1))
                setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_gray_f7f7f8_round8)
            }

        }
    }

    override fun onStop() {
        // Stops the profile view animation before the base class handles onStop.
        binding.upvProfile.stopAnimation()
        super.onStop()
    }

    override fun onDestroy() {
        // Drops the reply, the user and the host callback after destruction so that the fragment
        // no longer holds them.
        super.onDestroy()
        userExtraInfo = null
        userReply = null
        mUserInfo = null
        actionCallback = null
    }
}
