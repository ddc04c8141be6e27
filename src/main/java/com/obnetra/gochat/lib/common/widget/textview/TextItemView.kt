/*
 * A row view that inflates its layout into this ConstraintLayout and reads the TextItemView
 * attributes to set up a left title, subtitle and icon, right text and picture, a red badge, a
 * bottom divider, and a right-hand switch or arrow. Every setter writes straight to a view held by
 * the binding, so the binding must exist before initAttrs runs. Clicks on the switch are forwarded
 * to the callback given to setSwitchCheckChangeListener. The property forms at the end wrap the
 * matching functions, using JvmName to keep them distinct on the JVM.
 */
package com.obnetra.gochat.lib.common.widget.textview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.LayoutTextItemViewBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.view.CustomSwitch

class TextItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned in init before initAttrs and initView, both of which go through it.
     */
    private lateinit var binding: LayoutTextItemViewBinding

    init {
        // Passing this as the root attaches the layout's children directly to this view.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_text_item_view, this)
        binding = LayoutTextItemViewBinding.bind(view)
        initAttrs(context, attrs)
        initView()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TextItemView)
        try {
            // A missing string leaves the text from the layout in place.
            ta.getString(R.styleable.TextItemView_tLeftTextString)
                ?.let { setLeftString(it) }
            ta.getString(R.styleable.TextItemView_tLeftSubTextString)
                ?.let { setLeftSubString(it) }

            ta.getString(R.styleable.TextItemView_tRightTextString)
                ?.let { setRightString(it) }

            // The attribute is read as a plain float, and the textSize setter treats it as sp, so
            // the default gives 16sp.
            setLeftTextSize(
                ta.getFloat(
                    R.styleable.TextItemView_tLeftTextSize,
                    DEFAULT_TEXT_SIZE
                )
            )
            setLeftSubTextSize(
                ta.getFloat(
                    R.styleable.TextItemView_tLeftSubTextSize,
                    DEFAULT_TEXT_SUB_SIZE
                )
            )
            setRightTextSize(ta.getFloat(R.styleable.TextItemView_tRightTextSize, DEFAULT_TEXT_SUB_SIZE))

            // A missing colour leaves the colour from the layout in place.
            ta.getColorStateList(R.styleable.TextItemView_tLeftTextColor)?.let { setLeftTextColor(it) }
            ta.getColorStateList(R.styleable.TextItemView_tLeftSubTextColor)?.let { setLeftSubTextColor(it) }
            ta.getColorStateList(R.styleable.TextItemView_tRightTextColor)?.let { setRightTextColor(it) }

            ta.getDrawable(R.styleable.TextItemView_tLeftIconRes)
                ?.let { setLeftIconRes(it) }
            // tRightViewIconRes fills ivRightPic, whereas tRightIconRes replaces the arrow image.
            ta.getDrawable(R.styleable.TextItemView_tRightViewIconRes)
                ?.let { setRightPicRes(it) }
            ta.getDrawable(R.styleable.TextItemView_tRightIconRes)
                ?.let { setRightIconRes(it) }

            setLeftViewMarginStart(ta.getDimensionPixelSize(R.styleable.TextItemView_tLeftViewMarginLeft, 0))
            setRightViewMarginEnd(ta.getDimensionPixelSize(R.styleable.TextItemView_tRightViewMarginRight, 0))
            setLeftViewIsBold(ta.getBoolean(R.styleable.TextItemView_tLeftViewIsBold, false))
            // 小红点
            showRedBadge(ta.getBoolean(R.styleable.TextItemView_tRedBadge, false))
            //分割线
            val dividerType = ta.getInt(R.styleable.TextItemView_tDividerLineType, DividerLine.NONE)
            // Only BOTTOM shows the divider; TOP and NONE both hide it.
            showDividerLine(dividerType)
            if (dividerType == DividerLine.BOTTOM) {
                // A non-zero tDividerLineMarginLR overrides both of the one-sided margins.
                setBottomDividerLineMargin(
                    ta.getDimensionPixelSize(R.styleable.TextItemView_tDividerLineMarginLR, 0),
                    ta.getDimensionPixelSize(R.styleable.TextItemView_tDividerLineMarginLeft, 0),
                    ta.getDimensionPixelSize(R.styleable.TextItemView_tDividerLineMarginRight, 0)
                )
            }
            // 右边View显示内容布局
            val rightType = ta.getInt(R.styleable.TextItemView_tRightViewType, RightBtn.NONE)
            // Arrow visibility is set again at the end of this block from tRightArrowVisibility,
            // so that attribute has the last word over what this call sets.
            showRightBtnType(rightType)
            if (rightType == RightBtn.SWITCH) {
                setRightSwitchChecked(ta.getBoolean(R.styleable.TextItemView_tSwitchIsChecked, false))
            }
            // A value of 2 aligns the title's baseline with the right text; any other value keeps
            // the constraints from the layout.
            if (ta.getInt(R.styleable.TextItemView_tLeftGravity, 0) == 2) {
                (binding.tvLeftTitle.layoutParams as LayoutParams).baselineToBaseline =
                    R.id.tv_right_text
            }
            // 右边箭头
            setRightArrowVisibi(ta.getBoolean(R.styleable.TextItemView_tRightArrowVisibility, true))
        } finally {
            ta.recycle()
        }
    }

    private fun setRightArrowVisibi(visible: Boolean) {
        binding.ivRightArrow.visibleOrGone(visible)
    }

    private fun initView() {
        // Reacts to clicks rather than to changes in checked state, and passes on isChecked as it
        // reads at click time.
        binding.csRight.setOnClickListener { v ->
            if (v is CustomSwitch) {
                // With no callback set, the click changes nothing here.
                mSwitchCheckedCallback?.invoke(v.isChecked)
            }
        }
    }

    fun setLeftString(text: String) {
        binding.tvLeftTitle.text = text
    }

    fun setLeftSubString(text: String) {
        binding.tvLeftSubtitle.text = text
    }

    fun setRightString(text: String?) {
        binding.tvRightText.text = text
    }

    fun setLeftTextColor(color: ColorStateList) {
        binding.tvLeftTitle.setTextColor(color)
    }

    fun setLeftTextColor(@ColorInt color: Int) {
        binding.tvLeftTitle.setTextColor(color)
    }

    fun setLeftSubTextColor(color: ColorStateList) {
        binding.tvLeftSubtitle.setTextColor(color)
    }

    fun setRightTextColor(color: ColorStateList) {
        binding.tvRightText.setTextColor(color)
    }

    /**
     * Size in sp, as with the other text-size setters.
     */
    fun setRightTextSize(size: Float) {
        binding.tvRightText.textSize = size
    }

    fun setLeftTextSize(size: Float) {
        binding.tvLeftTitle.textSize = size
    }

    fun setLeftSubTextSize(size: Float) {
        binding.tvLeftSubtitle.textSize = size
    }

    /**
     * Also makes the icon visible; nothing in this class hides it again.
     */
    fun setLeftIconRes(res: Drawable) {
        binding.ivLeftImg.visible()
        binding.ivLeftImg.setImageDrawable(res)
    }

    fun setRightIconRes(res: Drawable) {
        binding.ivRightArrow.setImageDrawable(res)
    }

    fun setRightPicRes(res: Drawable) {
        binding.ivRightPic.visible()
        binding.ivRightPic.setImageDrawable(res)
    }

    /**
     * Returns an empty string when the title has no text.
     */
    val leftTextViewStr: String get() {
        return binding.tvLeftTitle.getText().toString()
    }

    fun getLeftIconView(): ImageView {
        return binding.ivLeftImg
    }

    fun getRightIconView(): ImageView {
        return binding.ivRightArrow
    }

    fun getRightPicView(): ImageView {
        return binding.ivRightPic
    }

    fun getLeftSubTextView(): TextView {
        return binding.tvLeftSubtitle
    }

    val leftTextView: TextView get() {
        return binding.tvLeftTitle
    }

    val rightTextView: TextView get() {
        return binding.tvRightText
    }

    fun getRightSwitchView(): CustomSwitch {
        return binding.csRight
    }

    fun getRightSwitchIsChecked(): Boolean {
        return binding.csRight.isChecked
    }

    // Property forms of the setters and getters above, as Kotlin callers write them.
    var leftString: String
        get() = binding.tvLeftTitle.text.toString()
        /**
         * JvmName avoids a clash with setLeftString(String), which has the same JVM signature.
         */
        @JvmName("changeLeftString") set(value) = setLeftString(value)

    var rightString: String
        get() = binding.tvRightText.text.toString()
        @JvmName("changeRightString") set(value) = setRightString(value)

    var rightSwitchChecked: Boolean
        get() = getRightSwitchIsChecked()
        /**
         * Writes to the switch directly through setRightSwitchChecked, which is not the path that
         * invokes the click callback.
         */
        @JvmName("changeRightSwitchChecked") set(value) = setRightSwitchChecked(value)

    val rightSwitchIsChecked: Boolean
        /**
         * Renamed so that it does not clash with getRightSwitchIsChecked() on the JVM.
         */
        @JvmName("rightSwitchIsCheckedValue") get() = getRightSwitchIsChecked()

    val rightSwitchView: CustomSwitch
        @JvmName("rightSwitchViewValue") get() = getRightSwitchView()

    fun setLeftViewMarginStart(marginStart: Int) {
        // Reassigning the params makes the view lay itself out again with the new margin.
        val layoutParams = binding.tvLeftTitle.layoutParams as MarginLayoutParams
        layoutParams.marginStart = marginStart
        binding.tvLeftTitle.layoutParams = layoutParams
    }

    /**
     * The value is applied as the end margin of the right text.
     */
    fun setRightViewMarginEnd(marginStart: Int) {
        val layoutParams = binding.tvRightText.layoutParams as MarginLayoutParams
        layoutParams.marginEnd = marginStart
        binding.tvRightText.layoutParams = layoutParams
    }

    fun setBottomDividerLineMargin(marginLR: Int, marginL: Int, marginR: Int) {
        val layoutParams = binding.viewDividerLine.layoutParams as MarginLayoutParams
        // With marginLR 8, both margins become 8; with marginLR 0, L 16 and R 4, start is 16 and
        // end is 4.
        layoutParams.marginStart = if (marginLR != 0) marginLR else marginL
        layoutParams.marginEnd = if (marginLR != 0) marginLR else marginR
        binding.viewDividerLine.layoutParams = layoutParams
    }

    fun setLeftViewIsBold(isBold: Boolean) {
        // Sets the paint flag directly; the text shows in bold once the view redraws.
        binding.tvLeftTitle.paint.isFakeBoldText = isBold
    }

    fun setRightSwitchChecked(isChecked: Boolean) {
        binding.csRight.isChecked = isChecked
    }

    fun showDividerLine(dividerType: Int) {
        if (dividerType == DividerLine.BOTTOM) {
            binding.viewDividerLine.visible()
        } else {
            binding.viewDividerLine.gone()
        }
    }

    /**
     * Called during init, so the margin change takes effect at the first layout without the params
     * being reassigned.
     */
    private fun showRightBtnType(rightType: Int) {
        if (rightType == RightBtn.SWITCH) {
            binding.csRight.visible()
            binding.ivRightArrow.gone()
            val layoutParams = binding.tvRightText.layoutParams as LayoutParams
            // Reserves 77dp at the end of the right text so that it clears the switch; the other
            // branch does not reset this margin.
            layoutParams.marginEnd = SizeUtils.dp2px(77f)
        } else {
            binding.csRight.gone()
            binding.ivRightArrow.visible()
        }
    }

    private fun showRedBadge(isRedBadge: Boolean) {
        binding.viewRedBadge.visibility = if (!isRedBadge) View.GONE else View.VISIBLE
    }

    /**
     * Null until setSwitchCheckChangeListener is called, and each call replaces the previous
     * callback.
     */
    private var mSwitchCheckedCallback: ((Boolean) -> Unit)? = null

    fun setSwitchCheckChangeListener(callback: (Boolean) -> Unit) {
        this.mSwitchCheckedCallback = callback
    }

    companion object {

        /**
         * Default sizes in sp for the title and for the subtitle and right text.
         */
        const val DEFAULT_TEXT_SIZE = 16f
        const val DEFAULT_TEXT_SUB_SIZE = 14f

        /**
         * These values correspond to the integers of the tRightViewType attribute.
         */
        object RightBtn {
            const val NONE = 0
            const val SWITCH = 1
        }

        /**
         * These values correspond to tDividerLineType; TOP has no separate handling in
         * showDividerLine.
         */
        object DividerLine {
            const val NONE = 0
            const val BOTTOM = 1
            const val TOP = 2
        }
    }

}
