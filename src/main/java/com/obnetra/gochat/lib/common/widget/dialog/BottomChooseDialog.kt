/*
 * Builds a bottom-anchored choice dialog whose option rows are added at runtime to the llt
 * LinearLayout of dialog_bottom_choose. Chained setters return the dialog itself and store the
 * title, options, styles, disabled indices, grey flags and listeners in private fields that
 * convertView reads later, so they must be called before the view is built. Each enabled row
 * passes its index and text to the item listener and then dismisses the dialog, and
 * convertListener gets the filled layout last.
 */
package com.obnetra.gochat.lib.common.widget.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.DialogBottomChooseBinding
import com.obnetra.gochat.lib.common.databinding.ItemDialogCenterBinding
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.setTextColorResource

/**
 * 自定义dialog
 *
 */
class BottomChooseDialog : BaseNiceDialog() {
    /**
     *  设置内容的原色
     */
    data class ContentStyle(val color: Int = 0, val size: Int = 0, val isBold: Boolean = true)

    init {
        /**
         * Asks the base dialog for bottom placement as soon as the instance is created.
         */
        this.setShowBottom(true)
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_bottom_choose
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        DialogBottomChooseBinding.bind(holder.convertView)
        //设置背景透明弧形
        holder.setLayoutParentRadius(R.id.llt, 16)
        val llt: LinearLayout = holder.getView(R.id.llt)

        // The title view is created only for a non-null, non-empty title and is added before the
        // options, so it sits above them.
        if (!title.isNullOrEmpty()) {
            val tvTitle = TextView(context)
            tvTitle.text = title
            tvTitle.textSize = 14f
            tvTitle.setTextColorResource(R.color.gray_b6b7ba)
            val layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.bottomMargin = SizeUtils.dp2px(9f)
            layoutParams.topMargin = SizeUtils.dp2px(24f)
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            tvTitle.layoutParams = layoutParams
            tvTitle.gravity = Gravity.CENTER_HORIZONTAL
            llt.addView(tvTitle)
        }
        // A null content adds no rows; each string gets its own inflated row, appended in array
        // order, with index being its position in content.
        content?.forEachIndexed { index, s ->
            val binding = ItemDialogCenterBinding.inflate(requireContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            binding.tvItem.text = s
            // Only a key mapped to true turns a row grey; missing keys and a null map keep the
            // default background.
            if (isGreyArr?.get(index) == true) {
                binding.flRoot.backgroundDrawable = requireContext().getDrawable(R.drawable.ripple_grey)
            }
            var isEnable = true
            // With no disable array every option is enabled; otherwise any listed index is
            // disabled, e.g. setIndexDisable(intArrayOf(1)) disables the second option.
            disableIndexArray?.let { dIndexArr ->
                isEnable = !dIndexArr.contains(index)
            }
            binding.tvItem.isEnabled = isEnable
            //如果contentStyle的传入数量够就根据索引设置样式
            contentStyle?.let {
                // getOrNull lets the style array be shorter than content or hold nulls, leaving
                // those rows with the layout's style; a given style sets color, size and weight
                // together.
                it.getOrNull(index)?.let { style ->

                    binding.tvItem.setTextColor(style.color)
                    binding.tvItem.textSize = style.size.toFloat()
                    binding.tvItem.setTypeface(Typeface.defaultFromStyle(if (style.isBold) Typeface.BOLD else Typeface.NORMAL))
                }
            }
            // Disabled rows get no click listener, so tapping them neither calls the listener nor
            // closes the dialog.
            if (isEnable)
                binding.root.setOnDebouncedClickListener {
                    mItemListener?.invoke(index, s)
                    dismiss()
                }
            llt.addView(binding.root)
        }


        // Runs after every row is added, so the callback sees the title and all options.
        convertListener?.invoke(llt)
    }


    /********************************************下面是设置参数的*************************************************/

    //标题  有就显示
    private var title: String? = null

    //中间的选项
    private var content: Array<out String>? = null

    //中间的选项字体的样式
    private var contentStyle: Array<out ContentStyle?>? = null

    //是否禁用选项的索引
    private var disableIndexArray: IntArray? = null

    //中间的选项是否置灰色
    private var isGreyArr: Map<Int, Boolean>? = null

    //点击内容选项的监听
    private var mItemListener: ((index: Int, text: String) -> Unit)? = null

    //设置全部布局
    private var convertListener: ((llt: LinearLayout) -> Unit)? = null

    fun setTitle(title: String): BottomChooseDialog {
        this.title = title
        return this
    }

    fun setContent(vararg content: String) = this.apply { this.content = content }

    fun setIsBgGrey(isGrey: Map<Int, Boolean>) = this.apply { isGreyArr = isGrey }



    /**
     * 中间内容部分 每个字符串的样式设置
     */
    fun setContentStyle(vararg contentStyle: ContentStyle?) = this.apply { this.contentStyle = contentStyle }

    /**
     * 禁用的 content条目索引
     */
    fun setIndexDisable(array: IntArray) = this.apply { this.disableIndexArray = array }

    /**
     * 点击哪个子项 回调
     */
    fun setItemProListener(listener: (index: Int, text: String) -> Unit) =
        this.apply { this.mItemListener = listener }

    fun setConvertListener(listener: (llt: LinearLayout) -> Unit) = this.apply { this.convertListener = listener }


}
