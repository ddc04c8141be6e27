/*
 * Shows a rounded card holding a list of gift send counts, with a night or day palette chosen once
 * from the `is_night_mode` XML attribute. `setData` builds a fresh adapter over the caller's
 * `SendConfig` list, with an extra "other number" row placed first. Tapping the first row calls
 * the `otherCountClick` callback, and tapping any later row passes that row's `SendConfig` to
 * `normalCountClick`. Both callbacks are looked up at tap time, so they can be set before or after
 * `setData`.
 */
package com.obnetra.gochat.lib.common.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnetra.gochat.lib.api.arouter.bean.SendConfig
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ItemMineSendCountSelectorBinding
import com.obnetra.gochat.lib.common.databinding.LayoutSelectGiftCountBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.recyclerview.ItemDecorationBuilder
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

/**
 * 选择礼物数量的控件
 * 1、支持夜间模式和日间模式
 */
class SelectGiftCountRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding =
        LayoutSelectGiftCountBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The default is overwritten in `init` from the XML attribute, whose own default is also true.
     * Nothing changes it afterwards, so the palette is fixed for the view's lifetime.
     */
    private var isNight: Boolean = true

    init {

        context.obtainStyledAttributes(
            attrs, R.styleable.SelectGiftCountRecyclerView
        ).apply {
            isNight = getBoolean(R.styleable.SelectGiftCountRecyclerView_is_night_mode, true)
            recycle()
        }

        if (isNight) {
            setCardBackgroundColor(color(R.color.black_2f2f31))
        } else {
            setCardBackgroundColor(color(R.color.gray_f7f7f8))
        }
        radius = dpx(8f).toFloat()
        // Draws a 0.5dp divider between rows and leaves none under the last row.
        binding.rvCountSelect.addItemDecoration(ItemDecorationBuilder().color(color(R.color.white_ffffff_5)).dividerSize(
            dpx(0.5f).toFloat()
        ).hideLastDivider().build())
    }

    /**
     * Stays null until set; a tap on a row whose callback is null does nothing.
     */
    private var otherCountClick: (() -> Unit)? = null

    private var normalCountClick: ((SendConfig) -> Unit)? = null

    fun setOtherCountClick(click: () -> Unit) {
        otherCountClick = click
    }

    fun setNormalCountClick(click: (SendConfig) -> Unit) {
        normalCountClick = click
    }

    /**
     * Works on a copy, so the caller's list is not changed. For example, counts [10, 99] become
     * [other(0), 10, 99], and the rows at positions 1 and 2 show "10" and "99". Each call replaces
     * the previous adapter.
     */
    fun setData(list: List<SendConfig>) {
        val itemList = list.toMutableList().apply {
            this.add(
                0, SendConfig(
                    string(R.string.gift_other_num), 0
                )
            )
        }
        val adapter = object : BaseQuickAdapter<SendConfig, BaseViewHolder>(
            R.layout.item_mine_send_count_selector, itemList
        ) {
            override fun convert(holder: BaseViewHolder, item: SendConfig) {
                // The row kind is decided by position, not by the item, so only row 0 acts as the
                // "other number" entry, even if a caller's item also has num 0.
                val itemPosition = holder.layoutPosition
                val itemViewBinding = ItemMineSendCountSelectorBinding.bind(holder.itemView)
                // Both views are hidden first because row views are recycled, and a reused row may
                // still show the other kind's view.
                itemViewBinding.tvCount.gone()
                itemViewBinding.ivEdit.gone()
                if (itemPosition != 0) {
                    itemViewBinding.root.setOnDebouncedClickListener {
                        normalCountClick?.invoke(item)
                    }
                    itemViewBinding.tvCount.visible()
                    itemViewBinding.tvCount.text = item.num.toString()
                } else {
                    itemViewBinding.ivEdit.visible()
                    itemViewBinding.root.setOnDebouncedClickListener {
                        otherCountClick?.invoke()
                    }
                }
                // Refers to the enclosing view's flag, since this code runs inside the anonymous
                // adapter.
                if (this@SelectGiftCountRecyclerView.isNight) {
                    itemViewBinding.root.backgroundResource = R.color.black_2f2f31
                    itemViewBinding.tvCount.textColor = color(com.obnetra.lib_track.R.color.white)
                    itemViewBinding.ivEdit.imageResource = R.drawable.icon_gift_multi_edit
                } else {
                    itemViewBinding.root.backgroundResource = com.obnetra.lib_track.R.color.white
                    itemViewBinding.tvCount.textColor = color(R.color.theme_text_G_color2)
                    itemViewBinding.ivEdit.imageResource = R.drawable.icon_gift_multi_edit_black
                }
            }
        }
        binding.rvCountSelect.adapter = adapter
    }
}
