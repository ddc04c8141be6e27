/*
 * Builds a reusable settings-style row with a left title and optional subtitle, plus a right text,
 * right image, right arrow and bottom divider line. The constructor inflates a fixed layout into
 * itself and binds it. It then applies XML attributes through the same public setters that callers
 * use later. Afterwards, callers change the row through those setters, or take the child views
 * from the getters and edit them directly.
 */
package com.obnetra.gochat.module.mine.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ViewCusTitleLinearlayoutBinding
import org.jetbrains.anko.textColor

class TitleItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle:Int=0
) :
    ConstraintLayout(context, attrs,defStyle) {
    private var binding: ViewCusTitleLinearlayoutBinding

    init {
        // The layout is inflated with this as parent so its children are attached here; bind then
        // finds them by id, which is why binding cannot come first.
        LayoutInflater.from(context).inflate(R.layout.view_cus_title_linearlayout, this)
        binding = ViewCusTitleLinearlayoutBinding.bind(this)
        // Runs after binding is assigned because every setter it calls goes through binding.
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // attrs may be null when the view is built from code; every getBoolean and getString below
        // then falls back to its default.
        val typed = context.obtainStyledAttributes(attrs, R.styleable.TitleItemLayout)
        // Each hide_* value is passed straight in as the visibility flag, so true shows the view;
        // with no attributes the arrow and right text show while the image, subtitle and divider
        // are GONE.
        setRightArrowVisible(
                typed.getBoolean(
                        R.styleable.TitleItemLayout_hide_right_arrow,
                        true
                )
        )
        setRightImageViewVisible(
                typed.getBoolean(
                        R.styleable.TitleItemLayout_hide_right_image,
                        false
                )
        )
        setRightTextVisible(
                typed.getBoolean(
                        R.styleable.TitleItemLayout_hide_right_text,
                        true
                )
        )
        setLeftSubTextVisible(
                typed.getBoolean(
                        R.styleable.TitleItemLayout_hide_left_subtitle,
                        false
                )
        )
        showBottomDividerLine(
                typed.getBoolean(
                        R.styleable.TitleItemLayout_hide_bottom_divider_line,
                        false
                )
        )
        val textValueStr = typed.getString(R.styleable.TitleItemLayout_item_text)
        // Set only when the attribute is present, otherwise the layout's own text stays.
        textValueStr?.let {
            setLeftText(it)
        }
        val rightText = typed.getString(R.styleable.TitleItemLayout_item_right_text)
        rightText?.let {
            setRightText(it)
        }
        // Recycled after the last read, since the TypedArray must not be used afterwards.
        typed.recycle()
    }

    fun setLeftText(text: String) {
        binding.tvLeftTitle.text = text
    }

    fun setLeftSubText(text: String) {
        binding.tvLeftSubtitle.text = text
    }

    fun setRightText(text: String) {
        binding.tvRightText.text = text
    }

    fun setRightTextVisible(isVisible: Boolean) {
        binding.tvRightText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setRightArrowVisible(isVisible: Boolean) {
        binding.ivRightArrow.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setRightImageViewVisible(isVisible: Boolean) {
        binding.ivRightPic.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setLeftSubTextVisible(isVisible: Boolean) {
        binding.tvLeftSubtitle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun showBottomDividerLine(showLine: Boolean) {
        binding.viewDividerLine.visibility = if (showLine) View.VISIBLE else View.GONE
    }

    /**
     * Takes a resolved color int, not a resource id, because Anko's textColor passes it to
     * setTextColor.
     */
    fun setRightTextColor(color: Int) {
        binding.tvRightText.textColor = color
    }

    fun getRightTextViewStr(): String {
        return binding.tvRightText.text.toString()
    }

    /**
     * Returns the bound child itself, so changes made through it bypass the setters and last until
     * a setter overwrites them.
     */
    fun getLeftTextView(): TextView {
        return binding.tvLeftTitle
    }

    fun getRightImageView(): ImageView {
        return binding.ivRightPic
    }

    fun getRightTextView(): TextView {
        return binding.tvRightText
    }

    fun getLeftSubTextView(): TextView {
        return binding.tvLeftSubtitle
    }


}
