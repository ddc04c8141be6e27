/*
 * Shows a panel where the user picks one CP gift and sends it to the chat partner. The constructor
 * hands its gift list to ChatCpGiftViewModel, and ChatCpGiftFragment is embedded as a child in the
 * list container. The panel then reacts to three streams from that view model: the selected gift
 * sets the banner and button label, the gift list sets the container height, and the send result
 * code opens a recharge dialog, stays open or dismisses. The chat id and the fits-system-windows
 * flag come from the arguments bundle that normalSendInstance fills, while the gift list and hide
 * callback are held as constructor fields.
 */
package com.valtador.gift.ui.cp

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanBannerCfg
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.BasePanelFragment
import com.obnetra.gochat.lib.base.utils.BannerJumpUtils
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.extend.collectOnLifecycle
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.gift.R
import com.valtador.gift.databinding.DialogChatSelectCpGiftBinding
import com.obnetra.gochat.lib.common.R as CommonR

/**
 * 赠送CP礼物的弹窗处理
 */
class CpGiftPanelFragment(private val giftList: List<GiftInfo> = emptyList(), private val mOnHideIcon: () -> Unit = {}) : BasePanelFragment<DialogChatSelectCpGiftBinding>() {

    // Scoped to this fragment; the selection, the gift list and the send result are all read from
    // it.
    private val mGiftViewModel: ChatCpGiftViewModel by viewModels()

    // 会话ID，作为礼物接收者
    private val mChatId by lazy {
        // Falls back to 0L when there are no arguments or the key is missing; normalSendInstance
        // always sets it.
        arguments?.getLong("extraId") ?: 0L
    }

    override fun initUI() {
        super.initUI()
        // The flag is applied only above API 30 and defaults to true when the argument is absent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            binding.root.fitsSystemWindows = arguments?.getBoolean(IS_FITS_SYSTEM_WINDOWS) ?: true
        }
        // 使用传入的礼物列表
        mGiftViewModel.initGiftList(giftList)

        // The child list is added before the observers are registered, so the list and the
        // selection flows are wired up together.
        FragmentUtils.add(childFragmentManager, ChatCpGiftFragment.newInstance(), R.id.fl_gift_list_container)
        initObserver()
        //状态监听
        mGiftViewModel.sendGiftState.observe(viewLifecycleOwner) { code ->
            when (code) {
                // Result codes 803 and 807 open the recharge dialog, passing the code and the id
                // of the root's parent when that parent is a View, or null otherwise. Inside this
                // branch the code is known to be non-null.
                803, 807 -> AroHelper.Mine.getWalletProvider()
                    .showRechargeWithCodeDialog(requireActivity(), (binding.root.parent as? View)?.id, RechargeDialogSource.rds_chat_gift, code!!)

                // Code 804 leaves the panel open with no action.
                804 -> {}
                200 -> dismissFragment()
                // Code 601 runs the hide-icon callback before closing. Any other code, including
                // null, just closes the panel.
                601 -> {
                    mOnHideIcon.invoke()
                    dismissFragment()
                }

                else -> dismissFragment()
            }
        }
        initViewClick()
    }

    private fun initObserver() {
        // Each selection change updates the banner first and then the send button label; both
        // return early once the fragment is destroyed.
        mGiftViewModel.selectGiftState.observe(this) {
            showBanner(it)
            // 根据选择的礼物，刷新CP赠送按钮的文案
            refreshCpSendAndInviteBtn(it)
        }

        // 根据礼物数量调整列表容器高度
        collectOnLifecycle(mGiftViewModel.mGiftList) {
            // For example, a list of 3 gifts gives 110.ppx and a list of 5 gives 220.ppx.
            val ppx = if (it.size <= 4) 110.ppx else 220.ppx
            binding.flGiftListContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = ppx
            }
        }

        //接收CP成功
        MessageEventHelper.cpSuccessEvent.observe(this) {
            dismissFragment()
        }
    }

    // 根据选择的礼物，刷新CP赠送按钮的文案
    private fun refreshCpSendAndInviteBtn(giftInfo: GiftInfo?) {
        if (isDestoryed()) return
        // A null selection leaves the previous label in place.
        giftInfo ?: return
        // The label is built as the bold title, the coin icon with align mode 2, and then the bold
        // yellow coin amount. create() writes the result into the TextView.
        val sp = SpanUtils.with(binding.tvSendAndInviteCp)
            .append("${R.string.message_send_cp_gift_confirm_btn_title.string} ")
            .setBold()
        sp.appendImage(
            CommonR.drawable.icon_common_coin,
            2
        )
        sp.append(" ${giftInfo.coin.toCoin()}")
            .setBold()
            .setForegroundColor(CommonR.color.yellow_ffdf6f.color)
            .create()

    }

    private fun showBanner(it: GiftInfo?) {
        if (isDestoryed()) return
        val json = it?.bannerCfg
        val gson = Gson()
        // A null, empty or unparsable bannerCfg string yields no config, so the banner is hidden.
        val bannerCfg: BeanBannerCfg? = if (!TextUtils.isEmpty(json)) {
            try {
                gson.fromJson<BeanBannerCfg>(json, object : TypeToken<BeanBannerCfg>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // The banner shows only when has is true and style equals 1.
        if (bannerCfg?.has == true) {
            if (bannerCfg.style == 1) {
                binding.clBanner.visible()
                // The bitmap arrives asynchronously, so the callback checks for destruction again
                // before touching the binding.
                GlideApp.with(requireContext()).asBitmap().load(bannerCfg.value)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            if (isDestoryed()) return
                            binding.ivBanner.setImageBitmap(resource);
                        }
                    })
                binding.clBanner.setOnClickListener {
                    runCatching {
                        // A non-numeric jumpType makes the click do nothing, and runCatching
                        // swallows any exception thrown by the jump.
                        bannerCfg.jumpType.toIntOrNull()?.let { type ->
                            //点击banner，跳转操作
                            BannerJumpUtils.handleJump(type, bannerCfg.jumpUrl)
                        }
                    }
                }
            } else {
                binding.clBanner.gone()
            }
        } else {
            binding.clBanner.gone()
        }

    }

    private fun initViewClick() {
        binding.ivCloseCpGiftPanel.setOnDebouncedClickListener {
            dismissFragment()
        }
        // Registering a listener makes the content area clickable, so taps on it are consumed
        // there and do nothing.
        binding.llGiftContent.setOnDebouncedClickListener {}
        binding.rlDismiss.setOnDebouncedClickListener {
            dismissFragment()
        }

        // 发送 赠送交友对象的礼物
        binding.tvSendAndInviteCp.setOnDebouncedClickListener {
            // Half-banned users get a toast and the panel closes without sending anything.
            if (UserInfoUtils.instance.isHalfBanned()) {
                toast(CommonR.string.part_ban_tips)
                dismissFragment()
                return@setOnDebouncedClickListener
            }
            val giftInfo = mGiftViewModel.selectGiftState.value
            if (giftInfo == null) {
                R.string.message_gift_select_gift_first.string.toastShort()
                return@setOnDebouncedClickListener
            }
            // Sends exactly one unit of the selected gift to a single receiver, the chat id, with
            // scene 1 and no material.
            val param = BeanSendGiftParam(
                senderScene = 1,
                giftId = giftInfo.id,
                giftNumber = 1,
                receiveUserIds = arrayListOf(mChatId),
                materialId = null,
                giftInfo = giftInfo
            )
            // The outcome comes back through sendGiftState, which is observed in initUI.
            mGiftViewModel.sendGift(param)
        }
    }

    private fun dismissFragment() {
        dismiss()
    }

    companion object {
        /**
         * Bundle key for the flag; the chat id uses the literal key "extraId".
         */
        private const val IS_FITS_SYSTEM_WINDOWS = "isFitsSystemWindows"

        /**
         * 赠送CP礼物
         */
        fun normalSendInstance(
            giftList: List<GiftInfo>, chatId: Long, onHideIcon: () -> Unit,
            isFitsSystemWindows: Boolean = true,
        ): CpGiftPanelFragment {
            // The gift list and callback go into the constructor, while the chat id and flag go
            // into the arguments bundle.
            val fragment = CpGiftPanelFragment(giftList, onHideIcon)
            fragment.arguments = Bundle().apply {
                putLong("extraId", chatId)
                putBoolean(IS_FITS_SYSTEM_WINDOWS, isFitsSystemWindows)
            }
            return fragment
        }

    }
}
