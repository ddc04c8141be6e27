/*
 * A badge that shows a family's level icon and name on a background chosen by level. Both setters
 * write icon, name colour and background first. They then re-run setSizeType with the stored size,
 * which recomputes the icon size, name text size, padding and margins. The five size types fall
 * into two groups: small, normal and middle share one set of dimensions, and big and superBig
 * share the larger set. genCheckedDrawable stands apart and only returns a drawable.
 */
package com.obnetra.gochat.lib.common.badge

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewBadgeFamilyLevelBinding
import com.obnetra.gochat.lib.common.setTextNoPadding
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx

import org.jetbrains.anko.textColorResource

class FamilyLevelBadge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kept so that later content updates can reapply the last chosen size.
     */
    private var type = UniversalBadge.SizeType.normal
    private var binding = ViewBadgeFamilyLevelBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_badge_family_level, this)
    )

    /**
     * Can be called before or after content is set; the content setters call it again with the
     * stored type.
     */
    fun setSizeType(type: UniversalBadge.SizeType) {
        this.type = type
        binding.tvFamilyName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getNameSize().toFloat())
        getIconSize().let {
            binding.ivIcon.layoutParams.height = it
            binding.ivIcon.layoutParams.width = it
            // The name's start padding and start margin are each half the icon size, using integer
            // division. For big, with an icon of 25.ppx(), both equal 25.ppx() / 2.
            binding.tvFamilyName.setPadding(it / 2, 0, 3.ppx(), 0)
            (binding.tvFamilyName.layoutParams as LayoutParams).apply {
                height = getNameHeight()
                setMargins(it / 2, 0, 0, 0)
            }
        }

    }

    fun setFamilyInfo(family: BeanFamily) {
        // A missing level becomes 0 for the icon. The name colour and background get the nullable
        // value as it is.
        setFamilyLevelIcon(family.level?.level)
        setFamilyName(family.name, family.level?.level)
        setSizeType(type)
    }

    /**
     * Unlike setFamilyInfo, this takes the name and level directly. Its level defaults to 0 when
     * omitted.
     */
    fun setFamilyNameAndLevel(name: String, level: Int? = 0) {
        setFamilyLevelIcon(level)
        setFamilyName(name, level)
        setSizeType(type)
    }

    private fun setFamilyLevelIcon(level: Int?) {
        // Null is mapped to 0 before the lookup, so the icon always gets an Int level.
        binding.ivIcon.setImageResource(UniversalBadgeUtils.getFamilyLevelIcon(level ?: 0))
    }

    private fun setFamilyName(name: String, level: Int? = 0) {
        binding.tvFamilyName.setTextNoPadding(name)
        binding.tvFamilyName.textColorResource = UniversalBadgeUtils.getFamilyNameColor(level)
        binding.ivNameBg.setBackgroundResource(UniversalBadgeUtils.getFamilyLevelBg(level))
    }

    private fun getIconSize(): Int {
        return when (type) {
            UniversalBadge.SizeType.small -> 14.ppx()
            UniversalBadge.SizeType.normal -> 14.ppx()
            UniversalBadge.SizeType.middle -> 14.ppx()
            UniversalBadge.SizeType.big -> 25.ppx()
            UniversalBadge.SizeType.superBig -> 25.ppx()
        }
    }

    private fun getNameHeight(): Int {
        return when (type) {
            UniversalBadge.SizeType.small -> 11.ppx()
            UniversalBadge.SizeType.normal -> 11.ppx()
            UniversalBadge.SizeType.middle -> 11.ppx()
            UniversalBadge.SizeType.big -> 19.ppx()
            UniversalBadge.SizeType.superBig -> 19.ppx()
        }
    }

    private fun getNameSize(): Int {
        return when (type) {
            UniversalBadge.SizeType.small -> 8.ppx()
            UniversalBadge.SizeType.normal -> 8.ppx()
            UniversalBadge.SizeType.middle -> 8.ppx()
            UniversalBadge.SizeType.big -> 11.ppx()
            UniversalBadge.SizeType.superBig -> 11.ppx()
        }
    }

    /**
     * Builds a two-layer drawable. The bottom layer is a rectangle with 8.ppx() rounded corners,
     * filled with the colour from i. The top layer fills the same bounds with the yellow colour
     * and a transparent 2.ppx() stroke, so it is drawn over the bottom layer.
     */
    fun genCheckedDrawable(i: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = 8.ppx().toFloat()
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        // i goes through color(), the same conversion applied to the R.color ids below.
        drawable.setColor(i.color())

        val chooseLayerGd = GradientDrawable()
        chooseLayerGd.setStroke(2.ppx(), R.color.transparent.color())
        chooseLayerGd.setColor(R.color.yellow_8F2536.color())

        return LayerDrawable(arrayOf(drawable, chooseLayerGd))
    }


}
