/*
 * Draws one string through three stacked text views, tvText, tvTextStroke and tvTextAnim, plus an
 * SVGA image view, so a noble tier can add an outline, shimmer, glow shadow and animated overlay
 * to a nickname. XML attributes are read once in init. Most layout setters copy their value to all
 * three text views so the layers stay aligned, but the colour setters touch only tvText.
 * setNobleId is the central path: it picks colours by tier and by isDark, then turns stroke,
 * shimmer, shadow, the VIP6 glow animator and the SVGA view on or off. Attaching to and detaching
 * from the window resume and pause whatever animations are set up.
 */
package com.obnetra.gochat.lib.common.textview

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.NobleIdType
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewMtextviewBinding
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadSVGAFromAssets
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.cutCodePointLength
import com.obnetra.gochat.lib.utils.ppx
import com.tencent.mars.xlog.Mloger
import org.jetbrains.anko.setTextColorResource

/**
 * 带贵族样式（描边、闪烁、阴影、svga动画）的文本控件
 */
@SuppressLint("SetTextI18n")
class MTextView @JvmOverloads constructor(
    context: Context, private val attrs: AttributeSet? = null, private val defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Property form of setText/getText for Kotlin callers (`view.text = ...`).
    var text: String?
        @JvmName("getTextValue") get() = getText()
        @JvmName("setTextValue") set(value) = setText(value)
    /**
     * Assigned in init right after the layout is inflated into this view; every other method reads
     * it.
     */
    private lateinit var binding: ViewMtextviewBinding
    /**
     * Starts from mt_strokeColor, is replaced for each tier by setNobleId, and reaches the screen
     * only through setStrokeTextView.
     */
    private var mStrokeColor = 0
    /**
     * Stroke paint width in pixels, where 0 keeps the stroke layer hidden. setNobleId resets it to
     * 0 and sets it to 0.6 for tier 3 and up.
     */
    private var mStrokeWidth = 0F
    /**
     * Read only in init; after that, shimmer is driven by setNobleId alone.
     */
    private var isShimmer = false
    /**
     * Chooses between the dark and light colour tables, and is only read inside setNobleId.
     */
    private var isDark = true
    /**
     * Non-null only after the VIP6 branch has built the glow animator; the lower-tier branches
     * cancel it and set it back to null.
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * Set by setNobleId and read again on every glow animator frame, so the animated shadow keeps
     * the tier's colour.
     */
    private var shadowTextColor = 0

    //闪烁动画
    private var shimmerDuration = 1000
    /**
     * Pushed into tvText only when startShimmerAnim runs; setNobleId recomputes it before it
     * starts the shimmer.
     */
    private var shimmerColor = Color.WHITE

    //字体默认颜色
    private var defaultColor = Color.BLACK

    /**
     * Inflation must come before bind, and bind before attribute reading, because initTextView
     * calls setters that use binding.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_mtextview, this)
        binding = ViewMtextviewBinding.bind(this)
        // The typed array stays open through initTextView and is recycled only afterwards, since
        // initTextView reads from it.
        context.obtainStyledAttributes(attrs, R.styleable.MTextView).apply {
            mStrokeColor = this.getColor(R.styleable.MTextView_mt_strokeColor, Color.WHITE)
            mStrokeWidth = this.getFloat(R.styleable.MTextView_mt_strokeWidth, 0F)
            this@MTextView.shimmerColor =
                this.getColor(R.styleable.MTextView_mt_shimmerColor, Color.WHITE)
            isShimmer = this.getBoolean(R.styleable.MTextView_mt_isShimmer, false)
            isDark = this.getBoolean(R.styleable.MTextView_mt_isDark, true)
            shimmerDuration = this.getInt(R.styleable.MTextView_mt_shimmerDuration, 1000)
            initTextView(this)
            this.recycle()
        }
        // Captured after mt_textColor has been applied, so tiers 0–2 fall back to the XML colour
        // rather than Color.BLACK.
        defaultColor = binding.tvText.currentTextColor
        // The shimmer and stroke set up from XML last only until the first setNobleId call
        // restyles the view.
        if (isShimmer) startShimmerAnim()
        if (mStrokeWidth > 0) {
            setStrokeTextView()
        }
    }

    /**
     * All three layers get the same string so the outline and glow copies sit exactly over the
     * base glyphs.
     */
    fun setText(value: String?) {
        binding.tvText.text = value
        binding.tvTextStroke.text = value
        binding.tvTextAnim.text = value
    }

    /**
     * Reads only tvText; after setText(null), TextView holds an empty string, so this returns "".
     */
    fun getText(): String {
        return binding.tvText.text.toString()
    }

    /**
     * Loops only over attributes actually present in XML (indexCount), so any attribute left out
     * keeps the text views' own defaults.
     */
    private fun initTextView(typedArray: TypedArray) {
        val array = typedArray
        var start: Drawable? = null
        var end: Drawable? = null
        for (i in 0 until array.indexCount) {
            when (val index = array.getIndex(i)) {
                R.styleable.MTextView_mt_textColor -> {
                    array.getColorStateList(index)?.let {
                        this.setTextColor(it)
                    }
                }
                R.styleable.MTextView_mt_text -> {
                    array.getString(index)?.let {
                        this.setText(it)
                    }
                }
                // The size is applied in pixels; 15 is used only when the attribute cannot be
                // resolved.
                R.styleable.MTextView_mt_textSize -> this.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(index, 15).toFloat()
                )
                R.styleable.MTextView_mt_textStyle -> this.setTextStyle(
                    array.getInt(
                        index, Typeface.NORMAL
                    )
                )
                // -1 is passed straight through as the gravity when the value is missing.
                R.styleable.MTextView_mt_gravity -> this.setTextGravity(array.getInt(index, -1))
                R.styleable.MTextView_mt_singleLine -> this.setSingleLines(
                    array.getBoolean(
                        index, false
                    )
                )
                R.styleable.MTextView_mt_lines -> this.setLines(array.getInt(index, -1))
                R.styleable.MTextView_mt_maxLines -> this.setMaxLines(array.getInt(index, -1))
                // Maps the enum to 1 START, 2 MIDDLE, 3 END and 4 MARQUEE; 0 or any other value
                // leaves ellipsizing unchanged.
                R.styleable.MTextView_mt_ellipsize -> {
                    when (array.getInt(index, 0)) {
                        1 -> {
                            this.setEllipsize(TextUtils.TruncateAt.START)
                        }
                        2 -> {
                            this.setEllipsize(TextUtils.TruncateAt.MIDDLE)
                        }
                        3 -> {
                            this.setEllipsize(TextUtils.TruncateAt.END)
                        }
                        4 -> {
                            this.setEllipsize(TextUtils.TruncateAt.MARQUEE)
                        }
                    }
                }
                R.styleable.MTextView_mt_drawablePadding -> this.setCompoundDrawablePadding(
                    array.getDimensionPixelSize(
                        index, 0
                    )
                )
                // The drawables are only collected here, so start and end are applied together in
                // one call after the loop.
                R.styleable.MTextView_mt_drawableStart -> start = array.getDrawable(index)
                R.styleable.MTextView_mt_drawableEnd -> end = array.getDrawable(index)
                R.styleable.MTextView_mt_marqueeRepeatLimit -> this.setMarqueeRepeatLimit(
                    array.getInt(index, 3)
                )
            }
        }
        // When neither drawable is declared, the compound drawables of the text views are left
        // untouched.
        if (start != null || end != null) {
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                start, null, end, null
            )
        }
    }

    /**
     * Turns tvTextStroke into an outline layer: with a STROKE paint it draws only glyph edges, in
     * the text colour, at mStrokeWidth.
     */
    private fun setStrokeTextView() {
        binding.tvTextStroke.visibleOrGone(mStrokeWidth > 0f)
        binding.tvTextStroke.apply {
            // Fake bold thickens the outline so it lines up with the filled glyphs.
            this.paint.isFakeBoldText = true
            this.paint.strokeWidth = mStrokeWidth
            this.paint.style = Paint.Style.STROKE
            this.paint.strokeJoin = Paint.Join.ROUND
            this.paint.strokeMiter = 10f
            // In STROKE style the paint draws in the text colour, so this sets the outline colour.
            this.setTextColor(mStrokeColor)
            this.invalidate()
        }
    }


    /**
     * A null user does nothing. A color of 0 keeps the current defaultColor, and a non-zero color
     * stays as the default for later calls. cutLength > 0 trims the name to that many code points.
     * A noble whose expiredAt has passed counts as nit_none; for example, an expired tier-4 noble
     * is styled with no tier.
     */
    fun setNicknameText(userInfo: BeanUserInfo?, cutLength: Int = 0, color: Int = 0) {
        userInfo ?: return

        if (color != 0) {
            this.defaultColor = color
        }
        setText(
            if (cutLength > 0)
                userInfo.theName.cutCodePointLength(cutLength)
            else userInfo.theName
        )
        val nobleId: Int = (userInfo.noble?.takeIf {
            // 过期这里判断为无贵族
            !MTimeUtils.isExpire(it.expiredAt)
        }?.id ?: NobleIdType.nit_none.value)
        setNobleId(nobleId)
    }


    /**
     * A null or empty nickname returns at once, leaving the previous text and styling in place.
     */
    fun setNicknameText(userNickname: String?, cutLength: Int = 0, nobleId: Int, color: Int = 0) {
        if (userNickname.isNullOrEmpty()) return
        if (color != 0) {
            this.defaultColor = color
        }
        setText(
            if (cutLength > 0)
                userNickname.cutCodePointLength(cutLength)
            else userNickname
        )
        setNobleId(nobleId)
    }

    /**
     * Same as the [color] form above, for callers that name the colour `textColor`. The nullable
     * type keeps positional calls on the form above; null keeps the current default colour.
     */
    fun setNicknameText(userInfo: BeanUserInfo?, cutLength: Int = 0, textColor: Int?) {
        // Passing textColor ?: 0 makes a null colour take the "keep default" path of the main
        // overload.
        setNicknameText(userInfo, cutLength, textColor ?: 0)
    }

    /**
     * Same as the nobleId form, for callers holding the noble tier as `nobleLevel`; null means no
     * noble.
     */
    fun setNicknameText(userNickname: String?, cutLength: Int = 0, nobleLevel: Int?, color: Int = 0) {
        setNicknameText(userNickname, cutLength, nobleLevel ?: NobleIdType.nit_none.value, color)
    }

    /**
     * 设置文字主题颜色
     *  @param isDark 暗黑模式
     */
    fun setTextDarkMode(isDark: Boolean) {
        // Only stores the flag; colours change on the next setNobleId or setNicknameText call.
        this.isDark = isDark
    }

    fun setMText(text: String?) {
        setText(text)
    }


    /**
     * Treats size as raw pixels, the same unit initTextView uses for mt_textSize.
     */
    fun setTextSize(size: Float) {
        binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.tvTextStroke.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.tvTextAnim.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setTextSize(unit: Int, size: Float) {
        binding.tvText.setTextSize(unit, size)
        binding.tvTextStroke.setTextSize(unit, size)
        binding.tvTextAnim.setTextSize(unit, size)
    }

    /**
     * 粗体，斜体，加粗
     */
    fun setTextStyle(textStyle: Int) {
        // Typeface.defaultFromStyle takes Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC, the same
        // ints mt_textStyle supplies.
        binding.tvText.typeface = Typeface.defaultFromStyle(textStyle)
        binding.tvTextStroke.typeface = Typeface.defaultFromStyle(textStyle)
        binding.tvTextAnim.typeface = Typeface.defaultFromStyle(textStyle)
    }

    fun setTextGravity(gravity: Int) {
        binding.tvText.gravity = gravity
        binding.tvTextStroke.gravity = gravity
        binding.tvTextAnim.gravity = gravity

    }

    /**
     * Every tier's colours are computed before any branch runs, so startShimmerAnim in the
     * vip4/vip5 branch picks up the new shimmerColor. For example, vip4 on a dark theme gives
     * purple text, a yellow outline, a pink shimmer, a pink 40 shadow, stroke width 0.6, shadow
     * radius 5.ppx(), and the shimmer running.
     */
    fun setNobleId(nobleId: Int) {
        val textColor = if (isDark) getMTextDarkColor(nobleId) else getMTextLightColor(nobleId)

        mStrokeColor =
            if (isDark) getMTextStrokeColor(nobleId) else getMTextStrokeLightColor(nobleId)

        shimmerColor = if (isDark) getShimmerColor(nobleId) else getShimmerLightColor(nobleId)

        shadowTextColor =
            if (isDark) getMTextShadowColor(nobleId) else getMTextShadowLightColor(nobleId)

        // 设置文字颜色
        this.setTextColor(textColor)

        //VIP6显示绚丽特效
        binding.ivSvga.visibleOrGone(nobleId >= NobleIdType.nit_vip6.value)
        // Together with ivSvga, the SVGA container and the glow overlay show only for ids at or
        // above nit_vip6.
        binding.cvSvgaAnim.visibleOrGone(nobleId >= NobleIdType.nit_vip6.value)
        binding.tvTextAnim.visibleOrGone(nobleId >= NobleIdType.nit_vip6.value)

        // The SVGA view is cleared on every call; only the else branch loads the asset again.
        binding.ivSvga.clear()

        // Reset first, so every tier that does not set it again hides the stroke layer in
        // setStrokeTextView.
        mStrokeWidth = 0F
        val spacing: Float
        when (nobleId) {
            NobleIdType.nit_none.value,
            NobleIdType.nit_vip1.value,
            NobleIdType.nit_vip2.value -> {
                // Spacing becomes the shadow radius, and a radius of 0 makes setShadowLayer remove
                // the shadow.
                spacing = 0F
                stopShimmer()
                // The animator is cancelled and dropped so that refreshAnim on reattach has
                // nothing to restart below VIP6.
                valueAnimator?.cancel()
                valueAnimator = null
            }

            NobleIdType.nit_vip3.value -> {
                mStrokeWidth = 0.6F
                spacing = 5.ppx().toFloat()
                stopShimmer()
                valueAnimator?.cancel()
                valueAnimator = null
            }

            NobleIdType.nit_vip4.value,
            NobleIdType.nit_vip5.value -> {
                mStrokeWidth = 0.6F
                spacing = 5.ppx().toFloat()
                // The shimmer replaces the glow for these tiers, and tvTextAnim is already hidden
                // by the visibility checks above.
                startShimmerAnim()
                valueAnimator?.cancel()
                valueAnimator = null
            }

            else -> {
                // Handles nit_vip6 and any id not listed above.
                mStrokeWidth = 0.6F
                spacing = 5.ppx().toFloat()
                stopShimmer()
                // loadSvgaAnim and setVIP6Style each return early when already running, so
                // repeated calls for the same tier do not restart them.
                loadSvgaAnim()
                setVIP6Style()
            }
        }

        // Runs after mStrokeWidth and mStrokeColor are settled for the tier, so the outline
        // matches the new styling.
        setStrokeTextView()
        // For VIP6 this fixed radius is then overwritten on every glow animator frame.
        setTextShadow(radius = spacing, shadowColor = shadowTextColor)
    }

    fun resetText() {
        // Leaves the text as it is and redoes only the tier styling, for id 0.
        setNobleId(0)
    }

    /**
     * Only the base layer is recoloured; the outline and glow layers get their colours in
     * setStrokeTextView and setVIP6Style.
     */
    fun setTextColor(@ColorInt textColor: Int) {
        binding.tvText.setTextColor(textColor)
    }

    fun setTextColor(colors: ColorStateList) {
        binding.tvText.setTextColor(colors)
    }

    @Suppress("unused")
    fun setTextColorResource(@ColorRes colorRes: Int) {
        // Uses Anko's extension, which resolves the resource and sets it on tvText only.
        binding.tvText.setTextColorResource(colorRes)
    }

    /**
     * This and the line, ellipsize and marquee setters below write the same value to all three
     * layers, so the wrapped lines of each layer match.
     */
    fun setLines(lines: Int) {
        binding.tvText.setLines(lines)
        binding.tvTextStroke.setLines(lines)
        binding.tvTextAnim.setLines(lines)
    }


    fun setSingleLines(singleLine: Boolean) {
        binding.tvText.isSingleLine = singleLine
        binding.tvTextStroke.isSingleLine = singleLine
        binding.tvTextAnim.isSingleLine = singleLine
    }

    fun setMaxLines(maxLines: Int) {
        binding.tvText.maxLines = maxLines
        binding.tvTextStroke.maxLines = maxLines
        binding.tvTextAnim.maxLines = maxLines
    }

    fun setEllipsize(where: TextUtils.TruncateAt) {
        binding.tvText.ellipsize = where
        binding.tvTextStroke.ellipsize = where
        binding.tvTextAnim.ellipsize = where
    }

    fun setMarqueeRepeatLimit(marqueeLimit: Int) {
        binding.tvText.marqueeRepeatLimit = marqueeLimit
        binding.tvTextStroke.marqueeRepeatLimit = marqueeLimit
        binding.tvTextAnim.marqueeRepeatLimit = marqueeLimit
    }

    @Suppress("SameParameterValue")
    fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?
    ) {
        // The same drawables go on every layer so all three keep the same text insets and the
        // copies stay on top of each other.
        binding.tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
        binding.tvTextAnim.setCompoundDrawablesRelativeWithIntrinsicBounds(
            start, top, end, bottom
        )
        binding.tvTextStroke.setCompoundDrawablesRelativeWithIntrinsicBounds(
            start, top, end, bottom
        )
    }

    fun setCompoundDrawablePadding(pad: Int) {
        binding.tvText.compoundDrawablePadding = pad
        binding.tvTextStroke.compoundDrawablePadding = pad
        binding.tvTextAnim.compoundDrawablePadding = pad
    }

    /**
     * The shimmer lives on tvText itself, so stopping it leaves the stroke and glow layers
     * untouched.
     */
    private fun stopShimmer() {
        binding.tvText.stopShimmer()
    }

    /**
     * Uses whatever shimmerColor holds at call time, from XML in init and per tier in setNobleId.
     */
    private fun startShimmerAnim() {
        binding.tvText.apply {
            this.setShimmerColor(this@MTextView.shimmerColor)
            this.startShimmer()
        }
    }

    /**
     * 黑色主题
     */
    private fun getMTextDarkColor(nobleId: Int) = when (nobleId) {
        // Tiers 0–2 keep defaultColor; ids not listed fall to the else branch and get the VIP6
        // colour.
        NobleIdType.nit_none.value,
        NobleIdType.nit_vip1.value,
        NobleIdType.nit_vip2.value -> defaultColor
        NobleIdType.nit_vip3.value -> color(R.color.blue_3E45FF)
        NobleIdType.nit_vip4.value -> color(R.color.purple_7000FF)
        NobleIdType.nit_vip5.value -> color(R.color.orange_FF5C00)
        NobleIdType.nit_vip6.value -> color(R.color.orange_FF7A00)
        else -> color(R.color.orange_FF7A00)
    }

    /**
     * 白色主题
     */
    private fun getMTextLightColor(nobleId: Int) = when (nobleId) {
        NobleIdType.nit_none.value,
        NobleIdType.nit_vip1.value,
        NobleIdType.nit_vip2.value -> defaultColor
        NobleIdType.nit_vip3.value -> color(R.color.blue_85D3FF)
        NobleIdType.nit_vip4.value -> color(R.color.yellow_FFD260)
        NobleIdType.nit_vip5.value -> color(R.color.yellow_FFE27C)
        NobleIdType.nit_vip6.value -> color(R.color.yellow_FAFF0E)
        else -> color(R.color.yellow_FAFF0E)
    }

    /**
     * 黑色主题闪烁颜色
     */
    private fun getShimmerColor(nobleId: Int) = when (nobleId) {
        in 0..NobleIdType.nit_vip3.value -> getCurrentTextColor()
        // The range 0..nit_vip3 is checked before this branch, and every id above vip4 gets the
        // else colour.
        NobleIdType.nit_vip4.value -> color(R.color.pink_ff7c9c)
        else -> color(R.color.white_FFFDEA)
    }

    /**
     * 白色主题闪烁颜色
     */
    private fun getShimmerLightColor(nobleId: Int) = when (nobleId) {
        in 0..NobleIdType.nit_vip3.value -> getCurrentTextColor()
        NobleIdType.nit_vip4.value -> color(R.color.yellow_FEFFC6)
        else -> color(com.obnetra.lib_track.R.color.white)
    }

    /**
     * Reads tvText's current colour, which is also the shimmer colour for tiers up to vip3.
     */
    fun getCurrentTextColor(): Int = binding.tvText.currentTextColor


    /**
     * 黑色主题描边颜色
     */
    @Suppress("SpellCheckingInspection")
    private fun getMTextStrokeColor(nobleId: Int) = when (nobleId) {
        // Tiers 0–2 get a transparent outline, matching the stroke width of 0 that setNobleId
        // gives them.
        NobleIdType.nit_none.value,
        NobleIdType.nit_vip1.value,
        NobleIdType.nit_vip2.value -> color(R.color.transparent)
        NobleIdType.nit_vip3.value -> color(R.color.blue_85D3FF)
        NobleIdType.nit_vip4.value -> color(R.color.yellow_FFD260)
        NobleIdType.nit_vip5.value -> color(R.color.yellow_FFE27C)
        NobleIdType.nit_vip6.value -> color(R.color.yellow_FAFF0E)
        else -> color(R.color.yellow_FAFF0E)
    }

    /**
     * 白色主题描边颜色
     */
    private fun getMTextStrokeLightColor(nobleId: Int) = when (nobleId) {
        NobleIdType.nit_none.value,
        NobleIdType.nit_vip1.value,
        NobleIdType.nit_vip2.value -> color(R.color.transparent)
        NobleIdType.nit_vip3.value -> color(R.color.blue_2129DE)
        NobleIdType.nit_vip4.value -> color(R.color.purple_7000FF)
        NobleIdType.nit_vip5.value -> color(R.color.orange_FF5C00)
        NobleIdType.nit_vip6.value -> color(R.color.orange_FFA800)
        else -> color(R.color.orange_FFA800)
    }

    /**
     * 黑色主题阴影颜色
     */
    private fun getMTextShadowColor(nobleId: Int) = when (nobleId) {
        // Transparent shadows for tiers 0–2 go with their radius of 0.
        NobleIdType.nit_none.value,
        NobleIdType.nit_vip1.value,
        NobleIdType.nit_vip2.value -> color(R.color.transparent)
        NobleIdType.nit_vip3.value -> color(R.color.purple_4200FF_40)
        NobleIdType.nit_vip4.value -> color(R.color.pink_FF3D00_40)
        NobleIdType.nit_vip5.value -> color(R.color.pink_FF0F00_40)
        NobleIdType.nit_vip6.value -> color(R.color.pink_FF0F00)
        else -> color(R.color.pink_FF0F00)
    }

    /**
     * 白色主题阴影颜色
     */
    private fun getMTextShadowLightColor(nobleId: Int) = when (nobleId) {
        NobleIdType.nit_none.value,
        NobleIdType.nit_vip1.value,
        NobleIdType.nit_vip2.value -> color(R.color.transparent)
        NobleIdType.nit_vip3.value -> color(R.color.blue_A5DEFF_40)
        NobleIdType.nit_vip4.value -> color(R.color.pink_FF3D00_40)
        NobleIdType.nit_vip5.value -> color(R.color.pink_FF0F00_40)
        NobleIdType.nit_vip6.value -> color(R.color.pink_FF0F00_60)
        else -> color(R.color.pink_FF0F00_60)
    }

    /**
     * 设置文字阴影
     */
    private fun setTextShadow(
        radius: Float = 0f, shadowColor: Int
    ) {
        // With zero x and y offsets, the shadow forms a glow centred on the glyphs rather than a
        // drop shadow.
        binding.tvText.setShadowLayer(radius, 0f, 0f, shadowColor)
    }

    /**
     * 设置svga动画
     */
    private fun loadSvgaAnim() {
        // Returns while the SVGA is still animating, so a repeated VIP6 call does not reload it.
        if (binding.ivSvga.isAnimating()) {
            return
        }
        // Mirrors the animation horizontally in right-to-left layouts.
        binding.ivSvga.scaleX = if (LanguageHelper.isRtl()) -1f else 1f
        // Only the postDelayed call is inside runCatching; the posted block runs later on the
        // view's message queue.
        runCatching {
            // The 50 ms delay gives layout a chance to set this view's height before the width is
            // derived from it.
            binding.ivSvga.postDelayed({
                var activity: Activity? = null
                if (context is Activity) {
                    activity = context as Activity
                }
                // When the context is not an Activity, this check is skipped.
                if (activity != null && activity.isDestroyed) {
                    return@postDelayed
                }
                // With no measured height there is nothing to scale, so the asset is not loaded at
                // all.
                if (this@MTextView.height <= 0) {
                    return@postDelayed
                }
                (binding.ivSvga.layoutParams as FrameLayout.LayoutParams).apply {
                    //  高度69   ，800*69/69
                    this.width = 800.ppx() * this@MTextView.height / 69.ppx()
                    // The width computed above keeps an 800:69 ratio to the view's height in
                    // integer pixels; a height of twice 69.ppx() gives 1600.ppx(). The cast
                    // requires ivSvga's parent to give it FrameLayout.LayoutParams.
                    binding.ivSvga.layoutParams = this
                }
                binding.ivSvga.loadSVGAFromAssets("anim_text_v6.svga")
            }, 50)
        }.onFailure {
            // A failure is only logged, and the view keeps its other styling.
            Mloger.d("load svga failed " + it.message)
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun setVIP6Style() {
        // Returns while the glow is already running, so no second animator is created.
        if (valueAnimator?.isRunning == true) {
            return
        }
        binding.tvTextAnim.setTextColor(color(R.color.yellow_FFE790))
        binding.tvTextAnim.setTextColor(color(com.obnetra.lib_track.R.color.white))
        // tvTextAnim is a glowing copy of the text, and the animator below fades it in and out.
        binding.tvTextAnim.setShadowLayer(2.ppx().toFloat(), 0f, 0f, color(R.color.yellow_FFD600))
        // Runs from 0 to 1 over 1200 ms, then reverses, forever.
        valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator?.duration = 1200
        valueAnimator?.repeatCount = ValueAnimator.INFINITE
        valueAnimator?.repeatMode = ValueAnimator.REVERSE
        valueAnimator?.addUpdateListener {
            val alpha = it.animatedValue as Float
            // Holds the glow at 0 for the first 40% and then rescales: 0.4 → 0, 0.7 → 0.5, 1 → 1.
            // The shadow radius on tvText therefore swings from 2.ppx() to 5.ppx().
            val value: Float = if (alpha <= 0.4f) 0f else {
                (alpha - 0.4f) / 0.6f
            }
            binding.tvTextAnim.alpha = value
            setTextShadow(
                radius = 2.ppx() + value * 3.ppx(), shadowColor = shadowTextColor
            )
        }
        valueAnimator?.start()
    }

    /**
     * 点击时刷新svga动画
     *
     */
    fun refreshSvgaAnim() {
        // Replays only when the SVGA layer is shown, which means VIP6 or above.
        if (binding.ivSvga.visibility == View.VISIBLE) {
            Mloger.e("click refresh svga anim")
            binding.ivSvga.startAnimation()
        }
    }

    /**
     * 挂载到窗口时恢复动画
     */
    private fun refreshAnim() {
        // The SVGA restarts only when it is shown and idle. valueAnimator is null below VIP6, so
        // for those tiers only the SVGA check applies.
        if (binding.ivSvga.visibility == View.VISIBLE && !binding.ivSvga.isAnimating()) {
            binding.ivSvga.startAnimation()
        }
        valueAnimator?.start()
    }

    /**
     * 从窗口移除时停止动画
     */
    private fun stopAnim() {
        // The animator is paused rather than cancelled so that it still exists to be started on
        // reattach.
        binding.ivSvga.stopAnimation(false)
        if (valueAnimator?.isRunning == true) {
            valueAnimator?.pause()
        }
    }

    /**
     * Resumes the animations when the view comes back, for example after a list row is recycled
     * onto the screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshAnim()
    }

    /**
     * Stops the SVGA and pauses the glow when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }
}
