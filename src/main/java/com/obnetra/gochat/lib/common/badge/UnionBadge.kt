/*
 * A guild badge that shows a logo with the guild name drawn over it. loadUnion hides and clears
 * the badge when there is no info or the name is empty. Otherwise it sizes the logo to an 88:25
 * ratio, sets the name, and scales the name's start margin and text size by the same height.
 * Without a positive adjustHeight, the base values are used: 25.ppx() tall and 11sp text.
 */
package com.obnetra.gochat.lib.common.badge

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.obnetra.gochat.lib.api.arouter.bean.GuildLogoInfo
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewBadgeUnionBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.spx

class UnionBadge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var type = UniversalBadge.SizeType.normal
    private var binding = ViewBadgeUnionBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_badge_union, this)
    )


    fun loadUnion(guildLogoInfo: GuildLogoInfo?, adjustHeight: Int = 0) {
        // Only the name decides visibility; an empty staticLogo still shows the badge.
        if (guildLogoInfo == null || guildLogoInfo.guildName.isEmpty()) {
            binding.ivBg.setImageResource(0)
            binding.tvName.setText("")
            gone()
            return
        }
        visible()
        binding.ivBg.apply {
            (layoutParams as LayoutParams).apply {
                if (adjustHeight > 0) {
                    height = adjustHeight
                    // Keeps the 88:25 ratio. Scaling the height by a factor also scales the width
                    // by it, within integer division.
                    width = 88.ppx() * adjustHeight / 25.ppx()
                } else {
                    height = 25.ppx()
                    width = 88.ppx()
                }
               binding.ivBg.layoutParams = this
            }
        }
        binding.ivBg.load(guildLogoInfo.staticLogo)
        binding.tvName.text = guildLogoInfo.guildName
        binding.tvName.apply {
            (this.layoutParams as LayoutParams).apply {
                // The margin equals the badge height, so the name starts past a square area as
                // wide as the badge is tall.
                marginStart = if (adjustHeight > 0) adjustHeight else 25.ppx()
                binding.tvName.layoutParams = this
            }
        }
        // The text size scales like the height. With 25.ppx() equal to 25 and adjustHeight 50, the
        // size becomes 2 × 11f.spx() pixels.
        binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (if (adjustHeight > 0) adjustHeight * 11f.spx() / 25.ppx() else 11f.spx()).toFloat())
    }


}
