/*
 * Builds a list-choice dialog at bind time from settings stored by chained setters. convertView
 * appends to the llt LinearLayout, in order: an optional title, then one row per content entry
 * with an optional icon, check mark, style and disabled state, then a cancel row when both bottom
 * and needCancelItem are true. An optional head view is placed in a separate frame above. After
 * everything is added, convertListener gets the filled layout for final changes. Tapping an
 * enabled row reports its index and label to the item listener and then dismisses.
 */
package com.obnetra.gochat.lib.common.widget.dialog

import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ItemDialogCancelBinding
import com.obnetra.gochat.lib.common.databinding.ItemDialogCenterBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource

/**
 *描述：底部视图
 */
class NiceListDialog @JvmOverloads constructor(var bottom: Boolean = false, var needCancelItem: Boolean = true) : BaseNiceDialog() {

    /**
     * A text style for one row, matched to content by index. color goes through color() before
     * use, and size is set as textSize, which TextView reads as sp.
     */
    data class ContentStyle(val color: Int = 0, val size: Int = 0, val isBold: Boolean = true)

    override fun intLayoutId(): Int = if (bottom) R.layout.dialog_bottom_choose else R.layout.dialog_bottom_choose

    private var title: String? = null
    /**
     * -1 means no row shows the check mark. Any other value marks only the row at that index.
     */
    private var checkedPosition = -1
    /**
     * Each pair is a label and a drawable resource id, where 0 means no icon.
     */
    private var content: Array<out Pair<String, Int>>? = null
    private var mItemListener: ((Int, String) -> Unit)? = null
    private var convertListener: ((LinearLayout) -> Unit)? = null
    private var contentStyle: Array<out ContentStyle>? = null
    /**
     * Rows at these indices are disabled and get no click listener.
     */
    private var disableIndexArray: IntArray? = null

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        val qmuiHead = holder.getView<QMUIFrameLayout>(R.id.qmui_head)
        // The head frame is only made visible when a head view was set.
        headView?.let {
            qmuiHead.addView(it)
            qmuiHead.visible()
        }

        holder.setLayoutParentRadius(R.id.llt, 16)
        val llt = holder.getView<LinearLayout>(R.id.llt)
        // The title is created in code and added to llt before any row, and only when it is
        // non-empty.
        if (!title.isNullOrEmpty()) {
            val tvTitle = TextView(context)
            tvTitle.text = title
            tvTitle.textSize = 14F
            tvTitle.textColorResource = R.color.theme_text_color6
            val marginTitle = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            marginTitle.bottomMargin = dpx(9)
            marginTitle.topMargin = dpx(26)
            marginTitle.gravity = Gravity.CENTER_HORIZONTAL
            tvTitle.layoutParams = marginTitle
            tvTitle.gravity = Gravity.CENTER_HORIZONTAL
            llt.addView(tvTitle)
        }

        content?.forEachIndexed { index, item ->
            val itemBinding = ItemDialogCenterBinding.inflate(requireContext().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            itemBinding.tvItem.text = item.first
            itemBinding.tvItem.compoundDrawablePadding = dpx(3)
            // For example, setCheckedPosition(1) with three items shows the check only on the
            // second row.
            if (checkedPosition != -1 && checkedPosition == index) {
                itemBinding.ivChecked.visible()
            } else {
                itemBinding.ivChecked.gone()
            }
            // The icon is placed left of the label. An id of 0 leaves the row's drawables as they
            // are.
            if (item.second != 0) {
                itemBinding.tvItem.setCompoundDrawablesWithIntrinsicBounds(item.second, 0, 0, 0)
            }
            // With no disabled array, every row is enabled. With setIndexDisable(intArrayOf(2)),
            // only index 2 is disabled.
            val enable = disableIndexArray?.contains(index)?.not() ?: true
            itemBinding.tvItem.isEnabled = enable
            // getOrNull guards indices past the end of the style array, so when there are fewer
            // styles than items, the later rows keep their layout style.
            if (contentStyle?.getOrNull(index) != null) {
                val style = contentStyle!![index]
                itemBinding.tvItem.textColor = style.color.color()
                itemBinding.tvItem.textSize = style.size.toFloat()
                itemBinding.tvItem.typeface = Typeface.defaultFromStyle(if (style.isBold) Typeface.BOLD else Typeface.NORMAL)
            }
            // Disabled rows get no listener, so tapping them neither reports an item nor
            // dismisses.
            if (enable) {
                itemBinding.root.setOnClickListener {
                    mItemListener?.invoke(index, item.first)
                    dismiss()
                }
            }
            llt.addView(itemBinding.root)
        }
        // The cancel row only dismisses. It never calls mItemListener.
        if (bottom && needCancelItem) {
            val itemDialogBinding = ItemDialogCancelBinding.inflate(requireContext().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            itemDialogBinding.tvItem.setOnClickListener {
                dismiss()
            }
            llt.addView(itemDialogBinding.root)
        }
        // Runs after all rows are added, so the callback sees the complete list.
        convertListener?.invoke(llt)
    }

    fun setTitle(title: String): NiceListDialog {
        this.title = title
        return this
    }

    fun setCheckedPosition(position: Int): NiceListDialog {
        this.checkedPosition = position
        return this
    }

    fun setContent(vararg content: String): NiceListDialog {
        // Plain strings become pairs with icon 0. This overload and the Pair overload overwrite
        // each other, so the last call wins.
        this.content = content.map { s -> Pair(s, 0) }.toTypedArray()
        return this
    }

    fun setContent(vararg content: Pair<String, Int>): NiceListDialog {
        this.content = content
        return this
    }

    fun setContentStyle(vararg contentStyle: ContentStyle): NiceListDialog {
        this.contentStyle = contentStyle
        return this
    }

    fun setIndexDisable(array: IntArray): NiceListDialog {
        disableIndexArray = array
        return this
    }

    fun setOnItemListener(listener: (position: Int, content: String) -> Unit): NiceListDialog {
        this.mItemListener = listener
        return this
    }

    fun setConvertListener(listener: (llt: LinearLayout) -> Unit): NiceListDialog {
        this.convertListener = listener
        return this
    }

    /**
     * Added to the qmui_head frame in convertView, not to llt.
     */
    private var headView: View? = null
    fun setHeadView(headView: View): NiceListDialog {
        this.headView = headView
        return this
    }


    init {
        // Uses the constructor flag, so a non-bottom dialog gets setShowBottom(false).
        setShowBottom(bottom)
    }
}
