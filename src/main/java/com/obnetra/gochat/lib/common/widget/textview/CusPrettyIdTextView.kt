/*
 * Renders a user or family account ID as a badge, choosing the pretty account when there is one
 * and the plain account otherwise. The style depends on two flags set by the caller and, for
 * pretty IDs, on the value's length and whether it is all digits. The public setters route to
 * private style methods that set padding, background drawable, typeface, text colour and a
 * point-based text size, and also fill the gradient, stroke and shadow fields. onDraw reads those
 * fields to paint the text twice, first as an outline and then as a fill. setPrettyType and
 * setPrettyOtherRoomType must be called before the content setters, because the flags are read
 * only when a style is applied.
 */
package com.obnetra.gochat.lib.common.widget.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.textview.FontUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx

import java.util.regex.Matcher
import java.util.regex.Pattern

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColorResource

class CusPrettyIdTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * Stroke width in pixels for onDraw's outline pass; resetStrokeAndShadow sets it to 0 and
     * topPrettyStyle sets it to ppx(1f).
     */
    private var mStrokeWidth = 1 // 画笔宽度为1px
    /**
     * Used as the text colour in the outline pass only when mStrokeColors is null.
     */
    private var mStrokeColor = 1
    private var mShadowRadius = 0f
    private var mShadowDx = 0f
    private var mShadowDy = 0f
    private var mShadowColor = 0
    /**
     * Two-colour vertical gradient for the fill pass; null keeps the view's own text colour.
     */
    private var mTextColors: IntArray? = null
    /**
     * Two-colour vertical gradient for the outline pass; resetStrokeAndShadow leaves it as a white
     * pair, so it is null only until a style that resets it has run.
     */
    private var mStrokeColors: IntArray? = null

    private var id: String = ""
    /**
     * When true, pretty IDs use the room badge at the given size; this takes precedence over
     * isOther.
     */
    private var isRoom: Boolean = false
    /**
     * When true, pretty IDs use the room badge two points smaller and plain IDs use the room
     * background; for pretty IDs it is ignored if isRoom is set.
     */
    private var isOther: Boolean = false

    /**
     * Padding captured at construction, before any style method overwrites it.
     */
    private var orpTop: Int = 0
    private var orpBottom: Int = 0
    private var orpLeft: Int = 0
    private var orpRight: Int = 0


    init {
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        includeFontPadding = false
        // Resolves the direction to right-to-left when the text holds any strong RTL character;
        // single line with an end ellipsis keeps long IDs inside the badge.
        textDirection = TEXT_DIRECTION_ANY_RTL

        orpTop = paddingTop
        orpBottom = paddingBottom
        orpLeft = paddingLeft
        orpRight = paddingRight
        singleLine = true
        ellipsize = TextUtils.TruncateAt.END
    }


    fun setUserInfo(
        user: BeanUserInfo,
        normalSize: Int = 10
    ) {
        setPrettyContent(user.account, user.prettyAccount, normalSize)
    }

    fun setFamilyInfo(
        family: BeanFamily,
        normalSize: Int = 10
    ) {
        setPrettyContent("${family.account}", "", normalSize)
    }

    /**
     * A non-empty prettyAccount wins and is shown two points smaller than normalSize, so the
     * default 10 becomes 8; otherwise the plain account is used, with null shown as an empty
     * string.
     */
    fun setPrettyContent(account: String?, prettyAccount: String?, normalSize: Int = 10) {
        if (!prettyAccount.isNullOrEmpty()) {
            setPrettyIDText(prettyAccount, normalSize - 2)
        } else {
            setNormalIDText(account ?: "", normalSize)
        }
    }

    /**
     * The style is applied before the text is set. With isOther (and not isRoom) the size drops by
     * two more, so the default path from setPrettyContent gives 10, then 8, then 6. For a plain
     * pretty ID, size is ignored and checkIdLength picks a fixed size.
     */
    fun setPrettyIDText(value: String, size: Int = 12) {
        if (isRoom) {
            setOtherRoomPrettyStyle(size)
        } else if (isOther) {
            setOtherRoomPrettyStyle(size - 2)
        } else {
            setPrettyStyle(value, size)
        }
        setText(value.toNormalNumber())

    }

    /**
     * Only isOther is checked here; isRoom has no effect on plain IDs.
     */
    fun setNormalIDText(value: String, size: Int = 10) {
        setText(value.toNormalNumber())
        if (!isOther) {
            setNormalStyle(size)
        } else {
            setOtherNormalRoomStyle(size)
        }
    }

    fun setPrettyType(isRoom: Boolean) {
        this.isRoom = isRoom
    }

    fun setPrettyOtherRoomType(other: Boolean) {
        this.isOther = other
    }

    private fun setPrettyStyle(value: String, size: Int) {
        checkIdLength(value)
    }

    /**
     * Setting a background drawable can replace the view's padding with the drawable's own. Saving
     * and restoring it keeps the padding that each style method sets just before it assigns
     * backgroundResource.
     */
    override fun setBackgroundResource(resId: Int) {
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom
        super.setBackgroundResource(resId)
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Sizes below 16 get the small room drawable with 14/4 px side padding, and 16 and above get
     * the middle drawable with 24/6. The default sizes that reach here (8 or 6) take the small
     * variant.
     */
    private fun setOtherRoomPrettyStyle(size: Int) {

        if (size < 16) {
            this@CusPrettyIdTextView.setPadding(ppx(14), 0, ppx(4), 0)
            backgroundResource = R.drawable.icon_good_id_room
        } else {
            this@CusPrettyIdTextView.setPadding(ppx(24), 0, ppx(6), 0)
            backgroundResource = R.drawable.icon_good_id_room_middle
        }


        resetStrokeAndShadow()
        typeface = FontUtils.getGilroyMedium()
        textColorResource = R.color.orange_fff8e0

        this.setTextSize(TypedValue.COMPLEX_UNIT_PT, size.toFloat())
    }

    private fun setNormalStyle(size: Int) {
        this@CusPrettyIdTextView.setPadding(ppx(18), 0, ppx(6), 0)
        // Requires layoutParams to be set already, meaning the view has been added to a parent or
        // given params.
        this.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        backgroundResource = R.drawable.icon_id_background_normal
        resetStrokeAndShadow()
        typeface = Typeface.DEFAULT
        textColorResource = R.color.black_2f2f31_90
        // The outline gradient uses the same colour as the text, so the outline pass blends into
        // the fill.
        mStrokeColors = intArrayOf(color(R.color.black_2f2f31_90), color(R.color.black_2f2f31_90))
        this.setTextSize(TypedValue.COMPLEX_UNIT_PT, size.toFloat())
    }

    /**
     * Unlike the other styles, this one does not reset the stroke, shadow or gradient fields, so
     * values left by an earlier style stay in effect for onDraw.
     */
    private fun setOtherNormalRoomStyle(size: Int) {
        this@CusPrettyIdTextView.setPadding(ppx(18), 0, ppx(6), 0)
        backgroundResource = R.drawable.icon_id_background_normal_room
        textColorResource = R.color.white_ffffff_70
        this.setTextSize(TypedValue.COMPLEX_UNIT_PT, size.toFloat())
    }

    private fun setNormalRoomStyle(size: Int) {
        backgroundResource = R.drawable.rect_gray_f3f3f5_70_round3
        this.setTextSize(TypedValue.COMPLEX_UNIT_PT, size.toFloat())
        this.layoutParams.height = ppx(12)
    }


    /**
     * Non-digit IDs and 1–2 digit IDs get the top gradient style. IDs of 3, 4 and 5 digits each
     * get their own drawable and a fixed size (13, 11 and 11 pt), and 6 or more digits share the
     * length-6 drawable at 10 pt. For example, "8888" uses icon_pretty_id_length_4 at 11 pt. A
     * null or empty value changes nothing.
     */
    private fun checkIdLength(value: String?) {
        if (value.isNullOrEmpty())
            return
        if (!isNum(value)) {
            topPrettyStyle()
            return
        }
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        when (value.length) {
            1, 2 -> {
                topPrettyStyle()
            }
            3 -> {
                this@CusPrettyIdTextView.setPadding(ppx(20), 0, ppx(6), 0)
                resetStrokeAndShadow()
                backgroundResource = R.drawable.icon_pretty_id_length_3
                typeface = FontUtils.getGilroyExtraBoldItalic()
                textColorResource = R.color.orange_fff8e0
                this.setTextSize(13)
            }
            4 -> {
                this@CusPrettyIdTextView.setPadding(ppx(18), 0, ppx(6), 0)
                resetStrokeAndShadow()
                backgroundResource = R.drawable.icon_pretty_id_length_4
                typeface = Typeface.DEFAULT
                textColorResource = R.color.orange_fff8e0
                this.setTextSize(11)
            }
            5 -> {
                this@CusPrettyIdTextView.setPadding(ppx(18), 0, ppx(6), 0)
                resetStrokeAndShadow()
                backgroundResource = R.drawable.icon_pretty_id_length_5
                typeface = Typeface.DEFAULT
                textColorResource = R.color.orange_fff8e0
                this.setTextSize(11)
            }
            else -> {
                this@CusPrettyIdTextView.setPadding(ppx(18), 0, ppx(6), 0)
                resetStrokeAndShadow()
                backgroundResource = R.drawable.icon_pretty_id_length_6
                textColorResource = R.color.orange_fff8e0
                typeface = Typeface.DEFAULT
                this.setTextSize(10)
            }
        }
    }

    /**
     * The fill is a vertical gradient from orange to white, outlined by a solid orange stroke one
     * ppx wide, with widened letter spacing. It does not call resetStrokeAndShadow, so the shadow
     * fields keep their earlier values.
     */
    private fun topPrettyStyle() {
        var colors: IntArray? = null
        colors = intArrayOf(
            ColorUtils.getColor(R.color.orange_FFBA93),
            ColorUtils.getColor(com.obnetra.lib_track.R.color.white)
        )
        this@CusPrettyIdTextView.setPadding(ppx(24), 0, ppx(6), 0)
        this.mTextColors = colors
        this.setLetterSpacing(0.1f)
        this.mStrokeColors = intArrayOf(color(R.color.orange_FF7D54), color(R.color.orange_FF7D54))
        this.mStrokeWidth = ppx(1f)
        backgroundResource = R.drawable.icon_pretty_id_length_no_number
        typeface = FontUtils.getGilroyExtraBoldItalic()
        this.setTextSize(13)
    }


    /**
     * matches() requires the whole string to be one or more ASCII digits, so "007" passes while
     * "12a" and "" fail.
     */
    fun isNum(str: String): Boolean {
        val pattern: Pattern = Pattern.compile("^[0-9]\\d*")
        val isNum: Matcher = pattern.matcher(str)
        return isNum.matches()
    }


    /**
     * Integer sizes passed here are in points (COMPLEX_UNIT_PT), not sp; every style method uses
     * this unit.
     */
    fun setTextSize(size: Int) {
        this.setTextSize(TypedValue.COMPLEX_UNIT_PT, size.toFloat())
    }

    private fun setStrokeShadowLayer(
        radius: Float,
        shadowDx: Float,
        shadowDy: Float,
        shadowColor: Int
    ) {
        mShadowRadius = radius
        mShadowDx = shadowDx
        mShadowDy = shadowDy
        mShadowColor = shadowColor
    }

    /**
     * Returns the paint state to plain text: no fill gradient, no letter spacing, zero stroke
     * width, a white outline gradient and a transparent shadow colour.
     */
    private fun resetStrokeAndShadow() {
        mTextColors = null
        this.setLetterSpacing(0f)
        this.mStrokeColors = null
        this.mStrokeWidth = 0
        this.mStrokeColors = intArrayOf(
            color(com.obnetra.lib_track.R.color.white),
            color(com.obnetra.lib_track.R.color.white)
        )
        setStrokeShadowLayer(0f, 0f, 0f, color(R.color.transparent))
    }

    /**
     * Draws the text twice through super.onDraw. The first pass uses STROKE style with the outline
     * gradient, stroke width and optional shadow; the second uses FILL style with the text
     * gradient on top. Both gradients run vertically from y 0 to the text size, so the first
     * colour sits toward the top of the glyphs. The colour list saved at entry is restored when
     * there is no fill gradient, undoing the stroke colour set in the first pass.
     */
    override fun onDraw(canvas: Canvas) {
        val textColors = textColors // 保存字体颜色
        val paint = paint // 获取画笔
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeMiter = 10f
        if (mStrokeColors != null) { // 描边颜色是否为渐变色，绘制描边
            paint.shader = LinearGradient(
                0f, 0f, 0f, paint.textSize,
                mStrokeColors!!, null, Shader.TileMode.CLAMP
            )
        } else {
            setTextColor(mStrokeColor)
        }

        paint.strokeWidth = mStrokeWidth.toFloat()
        if (mShadowColor != 0) {
            paint.setShadowLayer(mShadowRadius, mShadowDx, mShadowDy, mShadowColor)
        }
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        // A non-zero shadow colour is kept for the fill pass too, so both passes cast the shadow.
        if (mShadowColor == 0) {
            paint.clearShadowLayer()
        }
        if (mTextColors != null) { // 文字颜色是否为渐变色，绘制文字
            paint.shader = LinearGradient(
                0f, 0f, 0f, paint.textSize,
                mTextColors!!, null, Shader.TileMode.CLAMP
            )
        } else {
            paint.shader = null
            setTextColor(textColors) // 恢复字体颜色
        }
        super.onDraw(canvas)
    }


}
