/*
 * Inflates ViewActionBarBinding into itself, applies the CusActionBar XML attributes to the back,
 * title and more views, and drives ImmersionBar for status bar font, keyboard and navigation bar.
 * The flags read at construction are kept in fields, and applyImmersionBar reapplies all of them
 * with init() each time setImmersionBar, setBarDarkFont or setKeyBoardEnable runs. A bar marked as
 * in an activity attaches itself from init, while a bar in a fragment does nothing with
 * ImmersionBar until the fragment calls setImmersionBar. onMeasure fixes the height to the bar
 * dimension plus the status bar height when the spacer is shown.
 */
package com.obnetra.gochat.lib.common.widget.actionbar

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewActionBarBinding
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.utils.dpx

/**
 * The title bar of most pages: back on the start side, a centred title and a "more" action on the
 * end side, over a status bar spacer (viewBar) sized by ImmersionBar. Reads the CusActionBar
 * attributes shared with CusActionSearchBar.
 */
class CusActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Null until setImmersionBar runs; until then applyImmersionBar does nothing and the setters
     * only store their flag.
     */
    private var mImmersionBar: ImmersionBar? = null
    private var isDarkFont = true
    private var fitsSystem = true
    private var ignoreFitSystemWindow = true
    private var isKeyBoardEnable = false
    private var barVisibility = true
    private var binding = ViewActionBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Keyboard callbacks: one listener set by setOnKeyboardListener plus any number added with
     * addOnKeyboardListener. ImmersionBar reports the keyboard only while keyboardEnable is on.
     */
    private var keyboardListener: ((isPopup: Boolean, keyboardHeight: Int) -> Unit)? = null
    /**
     * Kept apart from keyboardListener, so setOnKeyboardListener(null) clears only the single
     * listener and leaves the added ones.
     */
    private val keyboardListeners = mutableListOf<(isPopup: Boolean, keyboardHeight: Int) -> Unit>()

    /**
     * This is recycled at the end of init, so reads must happen in the steps init calls.
     */
    private var typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CusActionBar)

    /**
     * Read in its initializer because typedArray is recycled in init; kept as a resource id and
     * handed to navigationBarColor in applyImmersionBar.
     */
    private var navColor: Int = typedArray.getResourceId(
        R.styleable.CusActionBar_nav_bar_color,
        R.color.white_ffffff
    )

    val back: TextView
        get() = binding.tvBack

    val more: TextView
        get() = binding.tvMore

    val title: TextView
        get() = binding.tvTitle

    /**
     * The drawable shown at the start of the back button; 0 removes it.
     */
    var backDrawable: Int = 0
        set(value) {
            field = value
            // Only the start slot is set; passing 0 there, and in the other three slots, clears
            // them.
            binding.tvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(value, 0, 0, 0)
        }

    /**
     * Property initializers run first, so typedArray is still open here; both init steps read it
     * and must stay above recycle().
     */
    init {
        initView()
        initImmersionBar()
        binding.tvBack.setOnClickListener {
            // The default back closes the hosting activity; pages replace it with their own
            // listener when they need more.
            (context as? Activity)?.onBackPressed()
        }
        typedArray.recycle()
    }

    private fun initView() {
        setMinHeight(44.dpx())
        val barBackground = typedArray.getResourceId(R.styleable.CusActionBar_bar_background, 0)
        // bar_background wins over back_color; with neither set the bar is transparent.
        if (barBackground != 0) setBackgroundResource(barBackground)
        else setBackgroundResource(typedArray.getResourceId(R.styleable.CusActionBar_back_color, android.R.color.transparent))

        backDrawable = typedArray.getResourceId(R.styleable.CusActionBar_back_img, R.drawable.icon_nav_back_black)
        binding.tvBack.text = typedArray.getString(R.styleable.CusActionBar_back_text) ?: ""
        // Back defaults to shown; hiding it uses INVISIBLE, so it keeps its space.
        setBackVisibility(typedArray.getBoolean(R.styleable.CusActionBar_back_visibility, true))

        binding.tvTitle.text = typedArray.getString(R.styleable.CusActionBar_title_text) ?: ""
        if (typedArray.hasValue(R.styleable.CusActionBar_title_color)) {
            binding.tvTitle.setTextColor(typedArray.getColor(R.styleable.CusActionBar_title_color, 0))
        }
        val titleImg = typedArray.getResourceId(R.styleable.CusActionBar_title_img, 0)
        binding.ivTitleLeftImg.visibleOrGone(titleImg != 0)
        if (titleImg != 0) binding.ivTitleLeftImg.setImageResource(titleImg)
        // 0 keeps the centred title, any other value puts it on the start side.
        if (typedArray.getInt(R.styleable.CusActionBar_title_gravity, 0) != 0) {
            binding.tvTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        // -1 marks the attribute as unset, so an explicit 0 still sets the margin to zero.
        val titleMarginBottom = typedArray.getDimensionPixelSize(R.styleable.CusActionBar_title_margin_bottom, -1)
        if (titleMarginBottom >= 0) {
            (binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = titleMarginBottom
                binding.tvTitle.layoutParams = it
            }
        }

        binding.tvMore.text = typedArray.getString(R.styleable.CusActionBar_more_text) ?: ""
        if (typedArray.hasValue(R.styleable.CusActionBar_more_color)) {
            binding.tvMore.setTextColor(typedArray.getColor(R.styleable.CusActionBar_more_color, 0))
        }
        val moreImg = typedArray.getResourceId(R.styleable.CusActionBar_more_img, 0)
        // setMoreDrawable makes more visible, but more_visibility defaults to false and is applied
        // after it, so an image without more_visibility set to true stays hidden.
        if (moreImg != 0) setMoreDrawable(moreImg)
        val moreBackground = typedArray.getResourceId(R.styleable.CusActionBar_more_background, 0)
        if (moreBackground != 0) binding.tvMore.setBackgroundResource(moreBackground)
        setMoreVisibility(typedArray.getBoolean(R.styleable.CusActionBar_more_visibility, false))

        val beforeMore = typedArray.getResourceId(R.styleable.CusActionBar_iv_right_before_more_background, 0)
        binding.ivRightBeforeMore.visibleOrGone(beforeMore != 0)
        if (beforeMore != 0) binding.ivRightBeforeMore.setImageResource(beforeMore)
        // tvMore3 is always gone here; nothing in this class shows it.
        binding.tvMore3.visibility = View.GONE

        binding.barLine.visibleOrGone(typedArray.getBoolean(R.styleable.CusActionBar_line_visibility, false))
    }

    private fun initImmersionBar() {
        isKeyBoardEnable = typedArray.getBoolean(R.styleable.CusActionBar_keyboardEnable, false)
        barVisibility = typedArray.getBoolean(R.styleable.CusActionBar_view_bar_visibility, true)
        binding.viewBar.visibleOrGone(barVisibility)
        // Defaults to true, so a bar in a fragment layout must set isActivity to false or it binds
        // ImmersionBar to its own context at construction.
        val isActivity = typedArray.getBoolean(R.styleable.CusActionBar_isActivity, true)
        isDarkFont = typedArray.getBoolean(R.styleable.CusActionBar_barDark, true)
        fitsSystem = typedArray.getBoolean(R.styleable.CusActionBar_fitsSystemWindows, true)
        ignoreFitSystemWindow =
            typedArray.getBoolean(R.styleable.CusActionBar_ignoreFitSystemWindow, true)
        // A bar inside a fragment waits for the fragment to call setImmersionBar(this).
        if (!isActivity || isInEditMode) return
        setImmersionBar(context)
    }

    fun setImmersionBar(context: Any) {
        // Any other type leaves mImmersionBar as it was, so the call then reapplies an earlier bar
        // or does nothing.
        when (context) {
            is Activity -> mImmersionBar = ImmersionBar.with(context)
            is Fragment -> mImmersionBar = ImmersionBar.with(context)
        }
        applyImmersionBar()
    }

    private fun applyImmersionBar() {
        mImmersionBar?.apply {
            // Only a shown spacer is handed to ImmersionBar as the status bar view.
            if (barVisibility) statusBarView(binding.viewBar)
            keyboardEnable(isKeyBoardEnable)
            statusBarDarkFont(isDarkFont)
            navigationBarEnable(true)
            //ignoreFitSystemWindow ->true,不考虑 fitsSystem 参数
            if (!ignoreFitSystemWindow) fitsSystemWindows(fitsSystem)
            navigationBarColor(navColor)
            setOnKeyboardListener { isPopup, keyboardHeight ->
                keyboardListener?.invoke(isPopup, keyboardHeight)
                // Iterates a copy, so a listener may add another during the callback without
                // breaking the loop.
                keyboardListeners.toList().forEach { it.invoke(isPopup, keyboardHeight) }
            }
            // init() applies everything set above; each reapply runs the whole chain again.
            init()
        }
    }

    fun setBarDarkFont(isDark: Boolean) {
        isDarkFont = isDark
        applyImmersionBar()
    }

    fun setKeyBoardEnable(enable: Boolean) {
        isKeyBoardEnable = enable
        applyImmersionBar()
    }

    fun setOnKeyboardListener(listener: ((isPopup: Boolean, keyboardHeight: Int) -> Unit)?) {
        keyboardListener = listener
    }

    fun addOnKeyboardListener(listener: (isPopup: Boolean, keyboardHeight: Int) -> Unit) {
        keyboardListeners.add(listener)
    }

    fun setTitleText(title: String?) {
        binding.tvTitle.text = title ?: ""
    }

    fun setTitleText(@StringRes title: Int) {
        binding.tvTitle.setText(title)
    }

    fun setBackVisibility(visible: Boolean) {
        // INVISIBLE keeps the back slot's space in the layout, unlike more, which uses GONE.
        binding.tvBack.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setMoreVisibility(visible: Boolean) {
        binding.tvMore.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The backDrawable property's setter already compiles to setBackDrawable(int), so this one
     * needs another JVM name.
     */
    @JvmName("changeBackDrawable")
    fun setBackDrawable(@DrawableRes res: Int) {
        backDrawable = res
    }

    fun setMoreDrawable(@DrawableRes res: Int) {
        binding.tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
        // Setting an image always shows more, the same as setMoreText does.
        setMoreVisibility(true)
    }

    fun setMoreImg(@DrawableRes res: Int) {
        setMoreDrawable(res)
    }

    fun setMoreText(text: String?) {
        binding.tvMore.text = text ?: ""
        setMoreVisibility(true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val barHeight = resources.getDimensionPixelSize(R.dimen.action_bar_height)
        // In the layout preview or with the spacer hidden, only the bar height is used; otherwise,
        // e.g., a 132 px bar and a 72 px status bar give an exact 204 px.
        val height = if (isInEditMode || !barVisibility) barHeight else barHeight + BarUtils.getStatusBarHeight()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
