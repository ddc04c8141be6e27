/*
 * Renders one payment channel row in an expandable list of nodes and runs its offer countdown.
 * convert picks light or dark colors, and chooses the background and arrow from the expanded
 * state. The pay icon comes from a URL or from a local drawable picked by clientType, and the
 * offer tip's remaining time ticks on an MTimerTask. Tasks sit in countDownMap keyed by the tvOff
 * view, so rebinding a view replaces its old countdown, and cancelTimers stops every stored task.
 * onClick toggles expansion through the adapter and reports channels through the callback set in
 * setExpandClick.
 */
package com.obnetra.gochat.module.mine.ui.adapter.recharge

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.CoinChannelNode
import com.obnetra.gochat.module.mine.databinding.ItemCoinChannelBinding
import com.tencent.mars.xlog.Mloger

class CoinChannelProvider(val isDark: Boolean = false) : BaseNodeProvider() {
    private var viewType = 0
    private val layoutRes = R.layout.item_coin_channel
    /**
     * The key is the hashCode of a tvOff view, which gives at most one countdown per view
     * instance.
     */
    private val countDownMap: SparseArray<MTimerTask> = SparseArray()

    override val itemViewType get() = viewType

    override val layoutId get() = layoutRes

    /**
     * Only cancels the tasks and leaves them in the map; convert cancels or replaces an entry
     * before reuse.
     */
    fun cancelTimers() {
        countDownMap?.forEach { key, value -> value.cancel() }
    }

    private var expandClick: ((position: Int, clientType: Int?) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val binding = ItemCoinChannelBinding.bind(helper.itemView)
        item as CoinChannelNode
        if (isDark) {
            binding.tvRecharge.setTextColor(color(com.obnetra.lib_track.R.color.white))
            binding.viewDividerLine.setBackgroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_5))
        } else {
            binding.tvRecharge.setTextColor(color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color2))
            binding.viewDividerLine.setBackgroundColor(color(com.obnetra.gochat.lib.common.R.color.black_0c101b_05))
        }
        // An expanded row shows the divider and uses a background rounded only on top, so it joins
        // the child rows below it.
        binding.viewDividerLine.visibleOrGone(item.isExpanded)
        binding.root.setBackgroundResource(
            when {
                item.isExpanded -> if (isDark) com.obnetra.gochat.lib.common.R.drawable.rect_white_05_top_10dp else com.obnetra.gochat.lib.common.R.drawable.rect_white_top_10dp
                isDark -> com.obnetra.gochat.lib.common.R.drawable.rect_white_05_round10
                else -> com.obnetra.gochat.lib.common.R.drawable.rect_white_10dp
            }
        )
        binding.ivAction.setImageResource(getArrowIcon(item.isExpanded, isDark, item.clientType))
        binding.tvRecharge.text = item.name
        // Zero means no local drawable exists for this clientType.
        val payIcon = getPayIcon(item.clientType)
        // A URL wins; the local drawable is only the error fallback. Without a URL, the icon is
        // hidden unless a local drawable exists.
        if (!item.icon.isNullOrEmpty()) {
            binding.ivPayIcon.visible()
            binding.ivPayIcon.loadImage(item.icon,
                errorDrawable = if (payIcon != 0) ResourceUtils.getDrawable(payIcon) else null)
        } else {
            binding.ivPayIcon.visibleOrGone(payIcon != 0)
            if (payIcon != 0) binding.ivPayIcon.setImageResource(payIcon)
        }
        val channelPayOfferFlag = item.offerFlag
        val offerEndTime = channelPayOfferFlag?.expireAt ?: 0L
        // The tip also shows when expireAt is zero or negative, so an offer with no end time keeps
        // its description.
        val showOfferTip =
            channelPayOfferFlag != null && !channelPayOfferFlag.desc.isNullOrEmpty() && (!MTimeUtils.isExpire(
                offerEndTime) || offerEndTime <= 0)
        val showOfferEndTime = MTimeUtils.isExpire(offerEndTime)
        binding.clOffContainer.visibleOrGone(showOfferTip)
        val offerDesc = channelPayOfferFlag?.desc ?: ""
        binding.tvOffDesc.text = offerDesc
        // The tag records which channel this view currently shows, so late timer callbacks can
        // detect a recycled view.
        binding.tvOff.tag = item.clientType
        binding.tvOff.visibleOrGone(!showOfferEndTime)
        if (!showOfferEndTime) {
            // Remaining milliseconds until expiry, measured against server time.
            val time = offerEndTime - MTimeUtils.serverMillis
            binding.tvOff.text = MTimeUtils.datePoor(time).toString()
            // Cancel any countdown left from an earlier bind of this same view before starting a
            // new one.
            val offerTask = countDownMap?.get(binding.tvOff.hashCode())
            offerTask?.cancel()
            val newOfferTask = MTimerTask().apply {
                timer(time, {
                    mLaunch(mMain) {
                        // Both callbacks hop to the main thread and skip the update if the view
                        // has since been rebound to another clientType.
                        if (binding.tvOff.tag == item.clientType) {
                            binding.tvOff.text = LanguageHelper.strLR + MTimeUtils.datePoor(it)
                        }
                    }
                }) {
                    mLaunch(mMain) {
                        if (binding.tvOff.tag == item.clientType) binding.tvOff.gone()
                    }
                }
            }
            countDownMap?.put(binding.tvOff.hashCode(), newOfferTask)
        } else {
            // An expired offer drops its task and clears the text, so a recycled view shows no
            // stale countdown.
            countDownMap?.get(binding.tvOff.hashCode())?.cancel()
            countDownMap?.remove(binding.tvOff.hashCode())
            binding.tvOff.text = ""
        }
    }

    private fun getPayIcon(type: Int?): Int {
        return when (type) {
            1 -> R.drawable.icon_google_play_pay
            4 -> R.drawable.icon_pay_checkout
            5 -> R.drawable.icon_pay_huawei
            6 -> R.drawable.icon_amex_pay
            7 -> R.drawable.icon_mada_pay
            8 -> R.drawable.icon_google_pay
            11 -> R.drawable.icon_pay_shipping
            else -> 0
        }
    }

    private fun getArrowIcon(isExpand: Boolean, isDark: Boolean, clientType: Int?): Int {
        // Type 11 always shows a right arrow, because its row opens elsewhere instead of
        // expanding.
        return if (clientType != null && clientType == 11) {
            if (isDark) R.drawable.icon_right_arrow_dark_circle
            else R.drawable.icon_right_arrow_black_circle
        } else if (isExpand) {
            if (isDark) R.drawable.icon_up_white_arrow else R.drawable.icon_up_dark_arrow
        } else {
            if (isDark) R.drawable.icon_drop_white_arrow else R.drawable.icon_drop_dark_arrow
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        // Type 11 only forwards the tap and never toggles expansion.
        if (data is CoinChannelNode && data.clientType == 11) {
            expandClick?.invoke(position, data.clientType)
            return
        }
        getAdapter()?.expandOrCollapse(position)
        // The callback fires only once a row is expanded and it is not at position 0; collapsing
        // reports nothing.
        if (data is CoinChannelNode && data.isExpanded && position != 0) {
            expandClick?.invoke(position, data.clientType)
            Mloger.d("expandOrCollapse position:${position} -- ${data.isExpanded}")
        }
    }

    fun setExpandClick(call: ((position: Int, clientType: Int?) -> Unit)) {
        expandClick = call
    }
}
