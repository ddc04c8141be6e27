/*
 * Shows a prop gift pack offer with its crossed-out original price, current price, name, icon and
 * a grid of rewards. convertView reads the pack info from the arguments, binds the views, wires
 * the close, buy and no-tips buttons, fills the reward grid and then starts observing purchase
 * success. Buying opens a confirmation dialog, and a later success event carrying this pack's id
 * dismisses this dialog. Tapping a reward opens a preview when its type maps to a preview type.
 */
package com.obnetra.gochat.module.mine.ui.dialog.giftpack

import android.content.Context
import android.graphics.Paint
import android.widget.GridLayout

import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanGiftPackInfo
import com.obnetra.gochat.module.mine.bean.BeanGiftPackRewards
import com.obnetra.gochat.module.mine.databinding.DialogPropGiftPackBinding
import com.obnetra.gochat.module.mine.databinding.ItemGiftPackBinding
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.valtador.props.utils.PropsCache

class PropGiftPackDialog : BaseNiceDialog() {

    /**
     * Assigned in convertView; every other method reads it, so they must only run after the bind
     * there.
     */
    private lateinit var binding: DialogPropGiftPackBinding
    private var giftPackInfo: BeanGiftPackInfo? = null

    override fun intLayoutId() = R.layout.dialog_prop_gift_pack

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        arguments?.let {
            // A missing or mismatched extra leaves giftPackInfo null and starts a dismiss, but
            // execution goes on, so the views are still bound with empty text and an empty grid.
            giftPackInfo = it.getExtraData<Any>() as? BeanGiftPackInfo
            if (giftPackInfo == null) {
                dismissAllowingStateLoss()
            }
        }

        binding = DialogPropGiftPackBinding.bind(holder.convertView)
        // ORs the strike-through bit into the existing paint flags so the original price shows
        // crossed out without losing other flags.
        binding.ftvPrice.paint.flags = binding.ftvPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.ivClose.setOnDebouncedClickListener {
            // Stores the close against the current user and the server time rather than the device
            // clock.
            PropsCache.setPropGiftPackCloseToday(UserInfoUtils.getInstance().userId, MTimeUtils.getServerMillis())
            dismissAllowingStateLoss()
        }
        binding.tvBuyNow.setOnDebouncedClickListener {
            giftPackInfo?.let { info ->
                info.giftPack?.let { giftPack ->
                    val price = giftPack.currentPrice.toCoin()
                    PropGiftPackPurchaseConfirmDialog()
                        .setDialogType(1)
                        .setGiftPackId(giftPackInfo?.giftPack?.id ?: 0L)
                        .setTitle(string(R.string.mine_gift_purchase_title))
                        .setCancel(string(com.obnetra.gochat.lib.common.R.string.tv_cancel))
                        .setConfirm(string(R.string.mine_gift_purchase))
                        .setContent(string(R.string.mine_gift_purchase_content, "$price"))
                        .show(requireContext())
                }
            }
        }

        binding.tvNoTipsAgain.setOnDebouncedClickListener {
            PropsCache.setPropGiftPackNoTipAgain(UserInfoUtils.getInstance().userId)
            dismissAllowingStateLoss()
        }

        binding.tvGiftPackName.setShadowLayer(
            ppx(4).toFloat(), 0f, 0f,
            color(com.obnetra.gochat.lib.common.R.color.yellow_ffec88_80)
        )

        setGiftPackInfo(giftPackInfo)

        loadGiftPackList(giftPackInfo)

        initObserver()
    }

    private fun initObserver() {
        // Observed with the dialog as lifecycle owner; the event value is compared to this pack's
        // id, so successes for other packs leave it open.
        MineEventHelper.buyGiftPackSuccess().observe(this) {
            if (giftPackInfo?.giftPack?.id == it) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setGiftPackInfo(giftPackInfo: BeanGiftPackInfo?) {
        // Prices go through toCoin and then addComma; a null pack sets the text to null.
        binding.ftvPrice.text = giftPackInfo?.giftPack?.let {
            GoChatUtlis.addComma(it.originPrice.toCoin().toString())
        }
        binding.ftvPriceReal.text = giftPackInfo?.giftPack?.let {
            GoChatUtlis.addComma(it.currentPrice.toCoin().toString())
        }
        binding.tvGiftPackName.text = giftPackInfo?.giftPack?.name
        binding.ivGiftPackIcon.load(giftPackInfo?.giftPack?.icon)
    }

    private fun loadGiftPackList(giftPackInfo: BeanGiftPackInfo?) {
        // Cleared first so a repeat call does not stack views; null or empty rewards leave the
        // grid empty.
        binding.glGiftPack.removeAllViews()
        val rewards = giftPackInfo?.giftPack?.rewards
        if (rewards == null || rewards.isEmpty()) {
            return
        }
        binding.glGiftPack.rowCount = getRows(rewards.size)
        binding.glGiftPack.columnCount = getColumns(rewards.size)
        // For example, 5 rewards give 3 columns and 2 rows, each item taking (ppx(336) - ppx(60))
        // / 3.
        val itemWidth = (ppx(336) - ppx(60)) / getColumns(rewards.size)
        for (reward in rewards) {
            val itemBinding = ItemGiftPackBinding.inflate(layoutInflater)
            binding.glGiftPack.addView(itemBinding.root)
            // The params are read after addView, by which point the GridLayout has given the child
            // GridLayout.LayoutParams, so the cast depends on adding first.
            itemBinding.root.layoutParams.let {
                (it as GridLayout.LayoutParams).width = itemWidth
            }
            itemBinding.gpivGiftPack.setData(reward)
            itemBinding.root.setOnDebouncedClickListener {
                clickGiftPackItem(reward)
            }
        }
    }

    // Maps the reward type to the preview dialog type; 0 means no preview
    private fun clickGiftPackItem(reward: BeanGiftPackRewards) {
        // For example, reward type 6 opens preview type 3, while 9 keeps 9.
        val type = when (reward.type) {
            6 -> {
                3
            }
            5 -> {
                1
            }
            3 -> {
                2
            }
            9 -> {
                9
            }
            else -> 0
        }
        if (type > 0) {
            previewProp(requireContext(), type, reward.objectId)
        }
    }

    private fun previewProp(context: Context, type: Int, itemId: Long) {
        ProHelper.prop.showPrizePreviewDialog(context, type, itemId)
    }

    private fun getRows(size: Int): Int {
        // Rounds size / 3 upward: 1 to 3 rewards give 1 row, 4 to 6 give 2, 7 gives 3.
        return (size + 2) / 3
    }

    private fun getColumns(size: Int): Int {
        // Capped at 3; with fewer rewards, each gets its own column in a single row.
        return if (size > 3) 3 else size
    }

}
