/*
 * Shows a gift panel where the user picks a gift tab, a gift and a count, then sends it to a chat
 * partner or to selected mic seats. The conversation type, target and room ids come from the
 * argument bundle built by the companion factories. initUI reads those arguments and wires
 * observers on GiftViewModel, the wallet and EventHelper LiveData. It also builds the tab views
 * and a ViewPager2 whose per-page GiftFragment is looked up in sparseArray by page index, then
 * installs the click handlers through initViewClick. A successful send updates backpack counts and
 * stores the send parameters, which arm the combo button for quick re-sends; sendGiftState codes
 * either open a recharge dialog or close the panel.
 */
package com.valtador.gift.ui

import com.obnetra.gochat.lib.api.arouter.provider.giftsLiveData
import com.obnetra.gochat.lib.api.arouter.provider.walletLiveData
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.TextWatcher
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanBannerCfg
import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.GiftBagGift
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.LuckGiftPoolReply
import com.obnetra.gochat.lib.api.arouter.bean.MicPosUser
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.base.utils.BannerJumpUtils
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.im.sdk.model.MOConversationType
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.R
import com.valtador.gift.databinding.DialogChatSelectGiftBinding
import com.valtador.gift.viewmodels.GiftViewModel

import kotlin.math.max

import kotlinx.coroutines.launch

import org.jetbrains.anko.textColor

/**
 * Bottom panel fragment whose layout comes from DialogChatSelectGiftBinding; all state below lives
 * only as long as this panel.
 */
class GiftPanelFragment : BasePanelFragment<DialogChatSelectGiftBinding>() {
    /**
     * Starts as SingleChat and is replaced in initUI from the arguments; it picks the send branch,
     * the recharge source and which views are shown.
     */
    var conversationType = MOConversationType.SingleChat
    internal val giftViewModel: GiftViewModel by viewModels()
    /**
     * Read once from the "extraId" argument, 0 when absent. It is the target id in single chat,
     * roomId in voice rooms and gameGiftFun in game rooms.
     */
    val chatId: Long by lazy {
        arguments?.getLong("extraId") ?: 0L
    }
    /**
     * 0 unless voiceSendInstance set it. Voice rooms send it as roomGroupId, while game rooms send
     * it as roomId.
     */
    val roomGroupId: Long by lazy {
        arguments?.getLong(EXTRA_ROOM_GROUP_ID) ?: 0L
    }

    /**
     * Filled only by renderMembers; a group chat send is refused while it is empty.
     */
    private val membersList = arrayListOf<BeanUserInfo>()

    /**
     * Index of the pager page last reported by onPageSelected; used as the key into sparseArray.
     */
    private var currentPage = 0
    /**
     * Passed to each transparent web view and incremented after every launch, so each launch gets
     * a new value.
     */
    private var testId = 0
    /**
     * Maps pager position to its GiftFragment; sending and banner refresh read the currently
     * selected gift from the entry at currentPage.
     */
    internal val sparseArray = SparseArray<GiftFragment>()

    /**
     * Request code matched in onActivityResult.
     */
    private val requestUsersCode = 0x111

    /**
     * Mic seat list copied from the arguments and handed to wheatChooseLayout for room
     * conversations.
     */
    private val chatWheatList = arrayListOf<BeanVoiceChatMic>()
    /**
     * Mirror of bagTabLiveData; renderTabUI builds one tab view per entry and the pager pages
     * follow it.
     */
    internal val tabs = arrayListOf<GiftBagGift>()
    /**
     * Largest keyboard height seen so far. It only grows, so the editor margin is not reset when
     * the keyboard closes.
     */
    var keyboardHeight = 0
    /**
     * Read from the bundle's extra data; 2 and 3 pick special recharge sources in voice rooms, and
     * the value is sent as voiceRoomActivityType.
     */
    var voiceRoomType: Int = 0

    override fun initUI() {
        super.initUI()
        // Above Android 11 the root follows the fitsSystemWindows argument (default true); on
        // Android 11 and below the keyboard listener below adjusts the count editor's margin
        // instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            binding.root.fitsSystemWindows = arguments?.getBoolean(IS_FITS_SYSTEM_WINDOWS) ?: true
        }
        // Registered before the observers below, so send success, tab and luck pool updates are
        // handled from the first emission.
        initObserver()
        activity?.run {
            // Runs on every soft keyboard change with the new height as it; isPopup switches the
            // panel between the gift list and the count editor.
            KeyboardUtils.registerSoftInputChangedListener(this) {
                isPopup = GoChatUtlis.isSoftInputVisible(this)

                // Example: heights 0, then 800, then 0 give keyboardHeight 0, then 800, then 800;
                // the margin is rewritten only on the change to 800.
                val maxKeyBoardHeight = max(it, keyboardHeight)

                // 仅在 Android 11 及以下版本，按键盘高度设置输入框的底部边距
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && maxKeyBoardHeight != keyboardHeight) {
                    keyboardHeight = maxKeyBoardHeight
                    val rl = binding.flCountEditor
                    val lp = rl.layoutParams as ViewGroup.MarginLayoutParams
                    lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, keyboardHeight)
                    rl.layoutParams = lp
                }
            }
        }
        // Throws if the fragment has no arguments; both factories always set a bundle.
        val data = requireArguments()
        // Only normalSendInstance puts a single member here; when present it becomes the whole
        // member list and its avatar is shown.
        val member = data.getSerializable(EXTRA_TARGET_GROUP_MEMBER) as? BeanUserInfo
        if (member != null) {
            renderMembers(arrayListOf(member))
        }
        // Falls back to SingleChat when the entry is missing or is not an MOConversationType.
        conversationType = data.getSerializable(EXTRA_CONVERSATION_TYPE) as? MOConversationType
            ?: MOConversationType.SingleChat

        // Cleared before adding so a second initUI call does not duplicate seats.
        this.chatWheatList.clear()
        @Suppress("UNCHECKED_CAST")
        val voiceChatWheatList = (data.getSerializable(EXTRA_TARGET_VOICE_CHAT_WHEAT) as? List<BeanVoiceChatMic>)
            ?: arrayListOf()
        // Set through setExtraData in voiceSendInstance; a missing or non-Int value gives 0.
        voiceRoomType = data.getExtraData() as? Int ?: 0
        this.chatWheatList.addAll(voiceChatWheatList)
        val gitftInfoData = AroHelper.Mine.getGiftProvider().giftsLiveData
        // Each update of the gift list re-requests the bag tabs for this conversation type; the
        // result arrives through bagTabLiveData.
        gitftInfoData.observe(viewLifecycleOwner) {
            giftViewModel.getBagGiftList(conversationType)
        }
        // The callback is empty; the synced balance reaches the UI through walletLiveData observed
        // below.
        AroHelper.Mine.getWalletProvider().syncWallet { _, _ ->
        }
        val beanWallet = AroHelper.Mine.getWalletProvider().walletLiveData
        beanWallet.observe(viewLifecycleOwner) {
            // A null wallet shows 0 for both coin and crystal.
            binding.tvMyCoin.text = GoChatUtlis.toWalletDoubleStr(it?.coin ?: 0L, true)
            binding.tvMyCrystal.text = GoChatUtlis.toWalletDoubleStr(it?.crystal ?: 0L, true)
        }

        // The combo button re-sends the stored parameters, which carry the previous count, so any
        // count change hides it.
        giftViewModel.selectCountLiveData.observe(viewLifecycleOwner) {
            getSelectCountSpan(binding.tvSelectCount, it)
            cancelCombo()
        }

        // Likewise hides the combo whenever the view model asks for a combo refresh.
        giftViewModel.refreshCombSate.observe(viewLifecycleOwner) {
            cancelCombo()
        }
        // Changing the chosen mic seats would make the stored combo targets stale, so the combo is
        // hidden.
        binding.wheatChooseLayout.setOnChooseChangeListener {
            cancelCombo()
        }

        // Only voice, family voice and game rooms show the mic seat chooser; isOnly defaults to
        // true when not passed.
        when (conversationType) {
            MOConversationType.VoiceRoom, MOConversationType.FamilyVoiceRoom,
            MOConversationType.GameRoom -> {
                binding.wheatChooseLayout.visible()
                val isOnly = data.getBoolean(EXTRA_TARGET_IS_ONLY, true)
                binding.wheatChooseLayout.setVoiceChatMember(
                    conversationType,
                    chatWheatList,
                    isOnly
                )
            }

            else -> {

            }
        }


        // tabs may still be empty here, in which case no tab views exist until bagTabLiveData
        // emits; the count label starts at 1.
        renderTabUI()
        getSelectCountSpan(binding.tvSelectCount, 1)
        // Keeps up to two pages on each side of the current one alive.
        binding.vpGift.offscreenPageLimit = 2

        binding.vpGift.isUserInputEnabled = false//禁止手势切换，仅通过点击标签切换
        // The whole argument bundle is handed to the adapter, so the pages can read the same
        // extras.
        binding.vpGift.adapter = GiftPagerAdapter(this, data)
        // On each page change the combo is hidden and, once the page's fragment is known, the
        // banner is refreshed for the gift selected on that page.
        binding.vpGift.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                giftViewModel.nowSelectTagState.value = position
                cancelCombo(false)
                // The size check assumes the page entries sit at contiguous keys from 0; a missing
                // entry or any other failure is caught and logged below.
                if (sparseArray.size() > currentPage && this@GiftPanelFragment.isAdded) {
                    try {
                        (sparseArray[currentPage].selectGiftViewModel.selectGiftLiveData.value)?.let { giftInfo ->
                            binding.vpGift.postDelayed({
                                showBanner(giftInfo)
                            }, 100)
                        }
                    } catch (e: Throwable) {
                        Mloger.printErrStackTrace(e, "解析selectGiftViewModel 失败")
                    }
                }
            }
        })
        // Result codes from a send: 807 and 803 open the recharge dialog, 804 leaves the panel as
        // it is, and 200 and every other code close the panel.
        giftViewModel.sendGiftState.observe(viewLifecycleOwner) { sendGiftCallBack ->
            when (sendGiftCallBack) {
                807, 803 -> {
                    // Voice rooms use voiceRoomType to choose the source (2 gives
                    // rds_auction_gift, 3 gives rds_dateroom_gift, others rds_none); other
                    // conversation types map one to one.
                    val rdsType = when (conversationType) {
                        MOConversationType.VoiceRoom -> {
                            when (voiceRoomType) {
                                2 -> {
                                    RechargeDialogSource.rds_auction_gift
                                }
                                3 -> {
                                    RechargeDialogSource.rds_dateroom_gift
                                }
                                else -> {
                                    RechargeDialogSource.rds_none
                                }
                            }
                        }
                        MOConversationType.GroupChat -> {
                            RechargeDialogSource.rds_group_gift
                        }
                        MOConversationType.SingleChat -> {
                            RechargeDialogSource.rds_chat_gift
                        }
                        MOConversationType.GameRoom -> {
                            RechargeDialogSource.rds_game_gift
                        }
                        MOConversationType.FamilyVoiceRoom -> {
                            RechargeDialogSource.rds_family_voice_room
                        }
                        else -> {
                            RechargeDialogSource.rds_none
                        }
                    }
                    // The dialog is attached using the id of the panel root's parent, or null when
                    // the parent is not a View; the matched code is passed through.
                    AroHelper.Mine.getWalletProvider().showRechargeWithCodeDialog(
                        requireActivity(),
                        (binding.root.parent as? View)?.id,
                        rdsType,
                        sendGiftCallBack!!
                    )
                }

                804 -> {
                    // 804 时不做处理
                }

                200 -> {
                    dismissFragment()
                }

                else -> {
                    dismissFragment()
                }
            }
        }

        // The combo button is disabled when tapped and re-enabled here once the progress state
        // turns false.
        giftViewModel.progressDialogState.observe(viewLifecycleOwner) {
            if (!it) {
                binding.clGiftCombo.isEnabled = true
            }
        }

        // Called after conversationType and voiceRoomType have been read from the arguments, so
        // the handlers capture the final values.
        initViewClick(chatId, roomGroupId, conversationType, voiceRoomType)
        // Two-entry color arrays for tvLeftCount: a gold-to-white fill and a red stroke given the
        // same color twice.
        val colorGold = intArrayOf(
            ColorUtils.getColor(com.obnetra.gochat.lib.common.R.color.color_ffdd68),
            ColorUtils.getColor(com.obnetra.lib_track.R.color.white)
        )
        val colorRed = intArrayOf(
            "#FF0900".toColorInt(),
            "#FF0900".toColorInt(),
        )
        binding.tvLeftCount.setTextColor(colorGold)
        binding.tvLeftCount.setStrokeColor(colorRed)
        binding.tvLeftCount.setStrokeWidth(2.dpx())
        // Shadow with a 6 ppx radius and no offset.
        binding.tvLeftCount.setStrokeShadowLayer(
            6.ppx().toFloat(), 0f, 0f,
            com.obnetra.gochat.lib.common.R.color.color_2c1900.color()
        )
    }

    /**
     * Returns this so the call can be chained onto a factory result.
     */
    fun setOnRedDismissListener(onRedDismissListener: () -> Unit): GiftPanelFragment {
        this.onRedDismissListener = onRedDismissListener
        return this
    }

    private var onRedDismissListener: (() -> Unit)? = null

    private fun initObserver() {
        // A non-null value arms the combo button with these parameters; null hides the combo.
        giftViewModel.sendGiftSuccessParam.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.clGiftCombo.setSendGiftParam(it)
            } else {
                cancelCombo(true)
            }
        }

        // Each selected gift refreshes the banner area.
        giftViewModel.selectGiftState.observe(this){
            showBanner(it)
        }
        // A failed send puts the combo button into its fail state.
        EventHelper.sendGiftFailEvent.observe(viewLifecycleOwner) {
            binding.clGiftCombo.setComboFail()
        }

        //监听发送礼物成功
        EventHelper.sendGiftSuccessEvent.observe(viewLifecycleOwner) {
            val sendGiftParam = it.sendGiftParam
            if (sendGiftParam == null) {

            } else {
                //判断背包礼物
                val gift = sendGiftParam.gift
                // A bagId of -1 marks a gift whose backpack count is tracked. The sent amount is
                // the number of targets times sendCount; for example, 3 targets × 10 gives 30.
                if (gift.bagId == -1L) {
                    val bagSendNum = sendGiftParam.ids.size * it.sendCount
                    val tabInfo = giftViewModel.bagTabLiveData.value
                    // The backpack tab is the one whose bagType id is -1; -1 means there is no
                    // such tab or no tab list.
                    val bagTypeIndex = tabInfo?.indexOfFirst { giftBagGift ->
                        giftBagGift.bagType.id == -1L
                    } ?: -1
                    if (tabInfo != null && bagTypeIndex != -1) {//背包礼物
                        val giftBagGift = tabInfo[bagTypeIndex]
                        val gifts = giftBagGift.gifts
                        val bagGift = gifts?.firstOrNull { info -> info?.id == gift.id }
                        if (gifts != null && bagGift != null) {
                            // Example: a stock of 30 and 30 sent removes the gift; a stock of 50
                            // drops to 20 and posts 30 for the pages to refresh their counts.
                            if ((bagGift.bagNum ?: 0) <= bagSendNum) {
                                val list = gifts.toMutableList()
                                //删除该礼物
                                list.remove(bagGift)
                                // The gift list is replaced with a copy that lacks the gift, and a
                                // new outer list is published so the bagTabLiveData observer
                                // rebuilds tabs and refreshes the pager.
                                giftBagGift.gifts = list
                                giftViewModel.bagTabLiveData.value = tabInfo.toMutableList()
                                //重置礼物状态
                                cancelCombo()
                                // Returning here skips arming the combo, because the gift has run
                                // out.
                                return@observe
                            } else {
                                bagGift.bagNum = bagGift.bagNum?.minus(bagSendNum) ?: 0
                                EventHelper.bagGiftSendRefreshCountEvent.postValue(bagSendNum)
                            }
                        }
                    }
                }

                // The parameters are stored for the combo only when giftType matches the
                // conversation: 1 in single chat, 2 in group chat and voice rooms, 3 in game
                // rooms.
                when (sendGiftParam.giftType) {
                    1 -> {
                        when (conversationType.type) {
                            MOConversationType.SingleChat.type -> {
                                //单人聊天
                                giftViewModel.sendGiftSuccessParam.value = sendGiftParam
                            }

                            else -> {
                            }
                        }
                    }

                    2 -> {
                        when (conversationType.type) {
                            MOConversationType.GroupChat.type -> {
                                //群组聊天
                                giftViewModel.sendGiftSuccessParam.value = sendGiftParam
                            }
                        }
                        when (conversationType.type) {
                            MOConversationType.FamilyVoiceRoom.type,
                            MOConversationType.VoiceRoom.type
                                -> {
                                //语音房
                                giftViewModel.sendGiftSuccessParam.value = sendGiftParam
                            }
                        }
                    }

                    3 -> {
                        when (conversationType.type) {
                            MOConversationType.GameRoom.type -> {
                                //游戏房
                                giftViewModel.sendGiftSuccessParam.value = sendGiftParam
                            }
                        }
                    }
                }

            }
        }

        // Rebuilds the tab row and refreshes every page whenever the bag tabs change.
        giftViewModel.bagTabLiveData.observe(viewLifecycleOwner) {
            tabs.clear()
            tabs.addAll(it)
            renderTabUI()
            binding.vpGift.adapter?.notifyDataSetChanged()
        }

        // Collects the luck pool only while the view is at least STARTED; each value pairs the
        // pool reply with the gift it was checked for.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                giftViewModel.luckGiftPoolFlow.collect {
                    showLuckGiftBanner(it?.first, it?.second)
                }
            }
        }
    }

    /**
     * 展示开运豆活动 Banner
     */
    internal fun showLuckGiftBanner(luckGiftPool: LuckGiftPoolReply?, giftInfo: GiftInfo?) {
        // Without a pool url the luck view is hidden and the week-star or configured banner for
        // the gift is shown instead; with one, the other banners are hidden and the pool's image,
        // times and reward are shown.
        if (luckGiftPool?.url.isNullOrEmpty()) {
            binding.viewLucyCoin.gone()
            showOtherBanner(giftInfo)
        } else {
            binding.clBanner.gone()
            binding.ivWeekStarBanner.gone()
            binding.viewLucyCoin.visible()
            binding.ivBg.load(luckGiftPool?.img) {
                placeHolderResId = R.drawable.bg_room_gift_panel_banner
                errorResId = R.drawable.bg_room_gift_panel_banner
            }
            // Example: times 3 shows "3X".
            binding.tvLeftCount.text = "${luckGiftPool?.times}X"
            binding.tvTotalReward.text = luckGiftPool?.totalReward.toString()
            binding.tvDesc.text =
                getString(R.string.message_luck_gift_pool_desc, luckGiftPool?.times.toString())
        }
    }

    private fun showWeekStarBanner(giftInfo: GiftInfo?) {
        // Without week-star info it returns and leaves all banner views unchanged.
        val banner = giftInfo?.giftWeekStarInfo ?: return

        binding.viewLucyCoin.gone()
        binding.clBanner.gone()
        binding.ivWeekStarBanner.visible()

        binding.ivWeekStarBanner.load(banner.image)
        binding.ivWeekStarBanner.setOnDebouncedClickListener {
            // In voice rooms the banner opens a transparent web view for the current user, and
            // does nothing if no user info is loaded; elsewhere it goes through BannerJumpUtils
            // with jump type 2.
            if (conversationType == MOConversationType.VoiceRoom) {
                UserInfoUtils.getInstance().userInfo?.let { user ->
                    AroHelper.Common.goGcTransparentWebView(
                        requireActivity(),
                        BeanGcTransparentWbParam(
                            url = banner.url,
                            userId = 0L,
                            userInfo = user,
                            testId = testId++
                        ),
                        enterAnim = com.obnetra.gochat.lib.common.R.anim.enter_anim
                    )
                }
            } else {
                BannerJumpUtils.handleJump(2, banner.url)
            }
        }
    }

    /**
     * Set by the keyboard listener. The setter swaps the gift list and the count editor and
     * replaces the rlDismiss listener installed in initViewClick. Before the fragment is attached
     * only the field is stored.
     */
    var isPopup = false
        set(value) {
            field = value
            if (!isAdded) return
            // With the keyboard hidden, a tap on the dismiss area first closes an open count card,
            // and only a tap with no card open closes the panel.
            if (!value) {
                binding.flCountEditor.gone()
                binding.llGiftContent.visible()
                binding.rlDismiss.setOnClickListener {
                    if (binding.cardViewContainer.isShown) {
                        binding.cardViewContainer.gone()
                        binding.vDismiss.gone()
                        return@setOnClickListener
                    }
                    dismissFragment()
                }
            } else {
                // With the keyboard shown, the count editor replaces the gift list and a tap on
                // the dismiss area only hides the keyboard.
                binding.vDismiss.visible()
                binding.flCountEditor.visible()
                binding.llGiftContent.gone()
                binding.rlDismiss.setOnClickListener {
                    //键盘弹起状态下点击空白处收起键盘
                    if (it.context != null) {
                        // Checks the fragment's context rather than the tapped view's context.
                        if (context is Activity) {
                            KeyboardUtils.hideSoftInput(context as Activity)
                        }
                    }
                }
            }
        }

    /**
     * Parses the gift's bannerCfg JSON; a missing config or has == false hides the banner, and
     * only style 1 is displayed.
     */
    private fun showCfgBanner(it: GiftInfo?) {
        val cfg = JsonUtils.getDataJson<BeanBannerCfg>(it?.bannerCfg)
        if (cfg == null || cfg.has == false) {
            binding.clBanner.gone()
            return
        }
        if (cfg.style == 1) {
            binding.clBanner.visible()
            // The image is loaded as a bitmap and dropped if the fragment is destroyed before it
            // arrives.
            GlideApp.with(requireContext())
                .asBitmap()
                .load(cfg.value)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (isDestoryed()) {
                            return
                        }
                        binding.ivBanner.setImageBitmap(resource)
                    }
                })

            binding.clBanner.setOnClickListener {
                // 跳转失败时忽略
                try {
                    // A non-numeric jumpType does nothing, and any exception from the jump is
                    // swallowed.
                    cfg.jumpType.toIntOrNull()?.let {
                        BannerJumpUtils.handleJump(it, cfg.jumpUrl)
                    }
                } catch (e: Throwable) {
                }
            }
        } else {
            binding.clBanner.gone()
        }
    }

    /**
     * Only type 4 gifts in VoiceRoom check the luck pool; the answer comes back through
     * luckGiftPoolFlow to showLuckGiftBanner. Every other case clears the pool and goes straight
     * to the other banners.
     */
    private fun showBanner(it: GiftInfo?) {
        if (isDestoryed()) return
        if (conversationType == MOConversationType.VoiceRoom && it != null && it.type == 4) {
            //检查开运豆活动
            giftViewModel.checkLuckGiftPool(conversationType, it)
        } else {
            giftViewModel.clearLuckGiftPool()
            showOtherBanner(it)
        }
    }

    private fun showOtherBanner(it: GiftInfo?) {
        // Priority: a week-star banner with has == true, otherwise the configured banner; both
        // branches hide the luck view.
        if (it != null && it.giftWeekStarInfo != null && it.giftWeekStarInfo?.has == true) {
            showWeekStarBanner(it)
        } else {
            binding.ivWeekStarBanner.gone()
            binding.viewLucyCoin.gone()
            showCfgBanner(it)
        }
    }

    /**
     * Listeners are removed before cancel so the cancelled animation's end callback, which would
     * hide the send group, does not run. The scale is reset to 1 first so the group is never left
     * half-shrunk.
     */
    private fun cancelAnimation() {
        //重置缩放并取消正在进行的动画
        binding.clSendAndCount.scaleX = 1f
        binding.clSendAndCount.scaleY = 1f
        if (animatorSet != null) {
            animatorSet?.removeAllListeners()
            animatorSet?.cancel()
            animatorSet = null
        }
    }

    /**
     * At most one scale animation runs at a time; animationScale and cancelAnimation replace or
     * clear it.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Cancels any running animation, then scales both axes of view from orignScale to targetScale
     * over 300 ms. finalCb runs only when the animation ends naturally.
     */
    private fun animationScale(
        view: View,
        orignScale: Float,
        targetScale: Float,
        finalCb: (() -> Unit)? = null
    ) {
        cancelAnimation()
        animatorSet = AnimatorSet()
        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animatorSet?.removeAllListeners()
                finalCb?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                animatorSet?.removeAllListeners()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet?.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", orignScale, targetScale),
            ObjectAnimator.ofFloat(view, "scaleY", orignScale, targetScale)
        )
        animatorSet?.duration = 300
        animatorSet?.start()
    }

    /**
     * Hides the combo button through clearAnimAndGone(false).
     */
    fun cancelCombo(needAnimation: Boolean = false) {
        binding.clGiftCombo.clearAnimAndGone(false)
    }


    /**
     * Rebuilds one TextView per tab, bolding the one at the pager's current item. A tap switches
     * the page with a smooth scroll and restyles the row. The last layout params set fix the
     * height at 21 dp.
     */
    private fun renderTabUI() {
        binding.llTabs.removeAllViews()
        var index = 0
        for (item in tabs) {
            val iv = TextView(requireContext())
            iv.text = item.bagType.name
            iv.textColor = com.obnetra.gochat.lib.common.R.color.theme_text_G_color4.color()
            iv.textSize = 12f
            iv.gravity = Gravity.CENTER
            iv.setPadding(7f.dpx(), 1.5f.dpx(), 7f.dpx(), 1.5f.dpx())
            iv.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (index == binding.vpGift.currentItem) {
                iv.textColor = com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color.color()
                iv.typeface = Typeface.DEFAULT_BOLD
            }
            val position = index
            iv.setOnClickListener {
                binding.vpGift.setCurrentItem(position, true)
                binding.llTabs.checkTab(position)
            }
            iv.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                21.dpx()
            )
            binding.llTabs.addView(iv)
            index++
        }
    }

    /**
     * Restyles tab views by their child index: the matching index is bold with the pure color, the
     * rest normal with G_color3. Non-TextView children still take up an index.
     */
    private fun LinearLayout.checkTab(index: Int) {
        children.forEachIndexed { i, it ->
            if (it is TextView) {
                if (index != i) {
                    it.textColor = com.obnetra.gochat.lib.common.R.color.theme_text_G_color3.color()
                    it.typeface = Typeface.DEFAULT
                } else {
                    it.textColor = com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color.color()
                    it.typeface = Typeface.DEFAULT_BOLD
                }
            }
        }
    }

    //显示选择的数量
    private fun getSelectCountSpan(tv: TextView, countNum: Int) {
        // Writes the count as plain text.
        tv.text = countNum.toString()
    }


    /**
     * The parameters shadow the properties of the same names, so each handler uses the values
     * passed at setup.
     */
    private fun initViewClick(
        chatId: Long,
        roomGroupId: Long,
        conversationType: MOConversationType,
        voiceRoomType: Int
    ) {
        binding.tvRecharge.setOnClickListener {
            AroHelper.Mine.goRechargePage()
        }

        //消费点击事件
        binding.llGiftContent.setOnDebouncedClickListener {
        }
        // The first tap closes an open count card; a tap with no card open closes the panel.
        // isPopup later replaces this listener.
        binding.rlDismiss.setOnDebouncedClickListener {
            if (binding.cardViewContainer.isShown) {
                binding.cardViewContainer.gone()
                binding.vDismiss.gone()
                return@setOnDebouncedClickListener
            }
            dismissFragment()
        }
        // Game rooms get a close button in place of recharge.
        if (conversationType == MOConversationType.GameRoom) {
            binding.ivClose.visible()
            binding.tvRecharge.gone()
            binding.ivClose.setOnDebouncedClickListener {
                dismissFragment()
            }
        } else {
            binding.ivClose.gone()
            binding.tvRecharge.visible()
        }
        binding.llSelectCount.setOnDebouncedClickListener {
            // The count card opens only when a page exists for the current index.
            sparseArray[currentPage] ?: return@setOnDebouncedClickListener
            binding.vDismiss.visible()
            binding.cardViewContainer.visible()
            //动态设置赠送数量
            binding.cardViewContainer.setData(AroHelper.Mine.getGiftProvider().getGiftSendConfigList())
            // A preset choice becomes the selected count, which also hides the combo through the
            // count observer.
            binding.cardViewContainer.setNormalCountClick {
                //普通按钮点击事件
                giftViewModel.selectCountLiveData.value = it.num
                binding.cardViewContainer.gone()
                binding.vDismiss.gone()
            }
            binding.cardViewContainer.setOtherCountClick {
                // The custom count path posts true on interruptKeyboardListen; onDestroyView posts
                // false again.
                EventHelper.interruptKeyboardListen().postValue(true)
                binding.cardViewContainer.gone()
                binding.flCountEditor.visible()
                binding.llGiftContent.gone()
                binding.vDismiss.gone()
                binding.edtCount.requestFocus()
                KeyboardUtils.showSoftInput(binding.edtCount)
            }
        }

        binding.vDismiss.setOnDebouncedClickListener {
            binding.cardViewContainer.gone()
            binding.vDismiss.gone()
        }


        binding.edtCount.inputType = InputType.TYPE_CLASS_NUMBER
        // Numbers above 5000 are replaced by "5000" with the cursor at the end. For example,
        // typing 6000 gives 5000. The replacement fires the watcher again with 5000, which is not
        // above the limit, so it stops there.
        binding.edtCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text that does not parse as an Int counts as 0 here and is left unchanged.
                if ((s?.toString()?.toIntOrNull() ?: 0) > 5000) {
                    binding.edtCount.setText("5000")
                    Selection.setSelection(
                        binding.edtCount.text,
                        binding.edtCount.length()
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Each check shows a toast and stops: no page at currentPage, no selected gift, a count of
        // 0 or less, or an empty member list in a group chat. Then the parameters are built per
        // conversation type.
        fun send() {
            val giftFragment = sparseArray[currentPage] ?: return
            val giftInfo = giftFragment.selectGiftViewModel.selectGiftLiveData.value
            if (giftInfo == null) {
                R.string.message_gift_select_gift_first.string().toastShort()
                return
            }
            val giftCount = giftViewModel.selectCountLiveData.value ?: 0
            if (giftCount <= 0) {
                toast(getString(R.string.message_gift_panel_sldy))
                return
            }

            if (conversationType == MOConversationType.GroupChat) {
                if (membersList.isEmpty()) {
                    R.string.message_gift_select_member_tip.string().toastShort()
                    return
                }
            }

            // Type 4 gifts are sent with sendType 1, all others with 0.
            val isBagGift = giftInfo.type == 4
            when (conversationType) {
                // A single chat targets only chatId and has no room group.
                MOConversationType.SingleChat -> {
                    giftViewModel.sendGift(
                        BeanSendGiftParam(
                            giftType = 1,
                            giftId = giftInfo.id,
                            giftNum = giftCount,
                            targetIds = arrayListOf(chatId),
                            roomGroupId = null,
                            gift = giftInfo,
                            sendType = if (isBagGift) 1 else 0
                        )
                    )
                }

                // Each selected seat becomes a MicPosUser, and a seat without user info gets
                // userId 0. An empty selection is refused. conversationType is sent as 1 for
                // VoiceRoom and 2 for FamilyVoiceRoom.
                MOConversationType.VoiceRoom, MOConversationType.FamilyVoiceRoom -> {
                    val targetIds =
                        binding.wheatChooseLayout.getSelectedList()
                            .map { micinfo ->
                                Mloger.D("==========================1  ${micinfo.info?.nickname}")
                                MicPosUser(
                                    micPosId = micinfo.posInfo.id,
                                    userId = micinfo.info?.id ?: 0L,
                                    micPosNickName = micinfo.info?.nickname,
                                    micPosAvatarLevel = micinfo.info?.noble?.id ?: 0,
                                    micPosUserAvatar = micinfo.info?.avatar ?: ""
                                )
                            }
                    if (targetIds.isEmpty()) {
                        R.string.message_gift_select_member_tip.string().toastShort()
                        return
                    }
                    giftViewModel.sendGift(
                        BeanSendGiftParam(
                            giftType = 2,
                            giftId = giftInfo.id,
                            giftNum = giftCount,
                            targetIds = targetIds.map { it.userId },
                            gift = giftInfo,
                            sendType = if (isBagGift) 1 else 0,
                            conversationType = if (conversationType == MOConversationType.VoiceRoom) 1 else 2,
                            roomGroupId = roomGroupId,
                            micPosUsers = targetIds,
                            roomId = chatId,
                            voiceRoomActivityType = voiceRoomType,
                            giftTargetScope = binding.wheatChooseLayout.getGiftTargetScope()
                        )
                    )
                }

                // Game rooms send giftType 3 and conversationType 1. The ids are placed
                // differently from voice rooms: roomGroupId goes in roomId, chatId in gameGiftFun,
                // and roomGroupId is fixed to 0.
                MOConversationType.GameRoom -> {
                    val targetIds =
                        binding.wheatChooseLayout.getSelectedList()
                            .map { micinfo ->
                                Mloger.D("==========================1  ${micinfo.info?.nickname}")
                                MicPosUser(
                                    micPosId = micinfo.posInfo.id,
                                    userId = micinfo.info?.id ?: 0L,
                                    micPosNickName = micinfo.info?.nickname,
                                    micPosAvatarLevel = micinfo.info?.noble?.id ?: 0,
                                    micPosUserAvatar = micinfo.info?.avatar ?: ""
                                )
                            }
                    if (targetIds.isEmpty()) {
                        R.string.message_gift_select_member_tip.string().toastShort()
                        return
                    }
                    giftViewModel.sendGift(
                        BeanSendGiftParam(
                            giftType = 3,
                            giftId = giftInfo.id,
                            giftNum = giftCount,
                            targetIds = targetIds.map { it.userId },
                            gift = giftInfo,
                            sendType = if (isBagGift) 1 else 0,
                            conversationType = 1,
                            roomGroupId = 0L,
                            roomId = roomGroupId,
                            voiceRoomActivityType = voiceRoomType,
                            gameGiftFun = chatId,
                            micPosUsers = targetIds,
                        )
                    )
                }

                else -> {

                }
            }
        }
        // An empty or non-numeric entry sets the count to 0, which send then refuses with a toast;
        // the keyboard is hidden before sending.
        binding.tvCountConfirm.setOnDebouncedClickListener {
            giftViewModel.selectCountLiveData.value =
                binding.edtCount.text.toString().toIntOrNull() ?: 0
            activity?.let { KeyboardUtils.hideSoftInput(it) }
            send()
        }


        binding.tvSend.setOnDebouncedClickListener {
            send()
        }

        // In game rooms the crystal balance tap does nothing; elsewhere it opens the task center.
        binding.tvMyCrystal.setOnDebouncedClickListener {
            if (conversationType == MOConversationType.GameRoom) return@setOnDebouncedClickListener
            AroHelper.Task.goTaskCenter()
        }
        //快速赠送点击
        binding.clGiftCombo.setOnSendGiftComBoClick {
            // Disabled until progressDialogState reports false, so a quick second tap cannot send
            // twice. The stored parameters are re-sent unchanged.
            binding.clGiftCombo.isEnabled = false
            val sendGiftParam = giftViewModel.sendGiftSuccessParam.value
            if (sendGiftParam != null) {
                giftViewModel.sendGift(sendGiftParam)
            } else {
                getString(R.string.message_gift_panel_ljsb).toastShort()
            }
        }
        binding.clGiftCombo.setonVisibleChangeListener {
            if (isDestoryed()) {
                return@setonVisibleChangeListener
            }
            // When the combo appears, the send and count group shrinks from 1 to 0 and is then
            // made invisible. When it hides, the group is shown again and grows from 0 to 1, but
            // only if it is not already visible.
            if (it) {
                //Combo 显示
                animationScale(
                    binding.clSendAndCount, 1f, 0f
                ) {
                    if (isDestoryed()) {
                        return@animationScale
                    }
                    binding.clSendAndCount.invisible()
                }
            } else {
                //Combo 隐藏
                cancelAnimation()
                if (binding.clSendAndCount.visibility != View.VISIBLE) {
                    binding.clSendAndCount.visible()
                    animationScale(
                        binding.clSendAndCount, 0f, 1f,
                    )
                }
            }
        }
        // Opens the url of the luck pool currently held in the flow; nothing happens without a url
        // or user info.
        binding.viewLucyCoin.setOnDebouncedClickListener {
            giftViewModel.luckGiftPoolFlow.value?.first?.url?.let { url ->
                UserInfoUtils.getInstance().userInfo?.let { user ->
                    AroHelper.Common.goGcTransparentWebView(
                        requireActivity(),
                        BeanGcTransparentWbParam(
                            url = url,
                            userId = 0L,
                            userInfo = user,
                            testId = testId++
                        ),
                        enterAnim = com.obnetra.gochat.lib.common.R.anim.enter_anim
                    )
                }
            }
        }
    }

    private fun dismissFragment() {
        dismiss()
    }

    /**
     * Only a successful result for requestUsersCode that carries data hides the combo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestUsersCode && resultCode == Activity.RESULT_OK) {
            if (data == null) return
            cancelCombo()
        }
    }


    /**
     * Replaces the member list, then fills the avatar slots in order. For example, 1 member and 3
     * slots shows the first avatar and hides the other two. The label shows a prompt when empty,
     * otherwise the member count.
     */
    private fun renderMembers(list: List<BeanUserInfo>) {
        membersList.clear()
        membersList.addAll(list)
        var index = 0
        binding.llSelectMultiMember.children.filter {
            it is QMUIRadiusImageView
        }.forEach {
            if (index < membersList.size) {
                it.visible()
                GlideApp.with(it).load(membersList[index].avatar).into(it as ImageView)
            } else {
                it.gone()
            }
            index += 1
        }
        binding.tvSelectMultiMember.text = if (membersList.isEmpty()) {
            R.string.message_gift_select_multi_member.string()
        } else {
            StringUtils.getString(R.string.message_gift_select_member_count, membersList.size)
        }
    }


    /**
     * Argument keys shared by the factories and initUI.
     */
    companion object {
        private const val IS_FITS_SYSTEM_WINDOWS = "isFitsSystemWindows"
        private const val EXTRA_CONVERSATION_TYPE = "extra_conversation_type"
        private const val EXTRA_ROOM_GROUP_ID = "extra_room_group_id"
        private const val EXTRA_TARGET_VOICE_CHAT_WHEAT = "extra_target_voice_chat_wheat"
        private const val EXTRA_TARGET_IS_ONLY = "extra_target_is_only"
        private const val EXTRA_TARGET_GROUP_MEMBER = "extra_target_group_member"
        private const val EXTRA_TARGET_GIFT_ID = "extra_target_gift_id"

        //聊天送礼物
        fun normalSendInstance(
            conversationType: MOConversationType,
            chatId: Long,
            tempSendMemberGift: BeanUserInfo? = null,
            isFitsSystemWindows: Boolean = true
        ): GiftPanelFragment {
            // No room group id, mic list or isOnly flag is set, so initUI reads roomGroupId 0, an
            // empty seat list and isOnly true.
            return GiftPanelFragment().apply {
                arguments = bundleOf(
                    "extraId" to chatId,
                    IS_FITS_SYSTEM_WINDOWS to isFitsSystemWindows,
                    EXTRA_CONVERSATION_TYPE to conversationType,
                    EXTRA_TARGET_GROUP_MEMBER to tempSendMemberGift
                )
            }
        }

        //语音房送礼物
        fun voiceSendInstance(
            conversationType: MOConversationType,
            chatId: Long,
            roomGroupId: Long,
            chatMics: List<BeanVoiceChatMic>,
            isFitsSystemWindows: Boolean = true,
            voiceRoomType: Int,
            giftId: Long? = null,
            isOnly: Boolean = true
        ): GiftPanelFragment {
            // voiceRoomType is stored with setExtraData rather than a key, and initUI reads it
            // back with getExtraData; a null giftId is stored as 0.
            return GiftPanelFragment().apply {
                arguments = bundleOf(
                    "extraId" to chatId,
                    IS_FITS_SYSTEM_WINDOWS to isFitsSystemWindows,
                    EXTRA_TARGET_IS_ONLY to isOnly,
                    EXTRA_ROOM_GROUP_ID to roomGroupId,
                    EXTRA_TARGET_GIFT_ID to (giftId ?: 0L),
                    EXTRA_CONVERSATION_TYPE to conversationType,
                    EXTRA_TARGET_VOICE_CHAT_WHEAT to chatMics
                ).apply {
                    setExtraData(voiceRoomType)
                }
            }
        }
    }

    /**
     * Releases the keyboard listener registered in initUI, hides the keyboard and clears the
     * interrupt flag posted by the custom count path.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventHelper.interruptKeyboardListen().postValue(false)
        activity?.run {
            KeyboardUtils.unregisterSoftInputChangedListener(window)
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Stops the scale animation and hides the combo before the fragment is torn down.
     */
    override fun onDestroy() {
        cancelAnimation()
        cancelCombo()
        super.onDestroy()
    }
}
