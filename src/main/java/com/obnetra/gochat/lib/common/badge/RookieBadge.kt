/*
 * A newcomer medal badge that loads a logo image into a fixed-ratio frame. loadBadge either clears
 * the badge and hides it, or makes it visible, sizes the image and loads the logo. The size comes
 * from a 61:25 width-to-height ratio, optionally scaled to a caller height.
 */
package com.obnetra.gochat.lib.common.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.obnetra.gochat.lib.api.arouter.bean.NewUserMedalInfo
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewBadgeUnionBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.utils.ppx

class RookieBadge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var type = UniversalBadge.SizeType.normal
    private var binding = ViewBadgeUnionBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_badge_rookie, this)
    )


    fun loadBadge(newUserMedalInfo: NewUserMedalInfo?, adjustHeight: Int = 0) {
        // A null staticLogo does not hide the badge, because null == true is false. Only a null
        // info or an empty logo string does.
        if (newUserMedalInfo == null || newUserMedalInfo.staticLogo?.isEmpty() == true) {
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
                    // Multiplying before dividing keeps integer precision. If 25.ppx() were 25,
                    // adjustHeight 50 would give width 61.ppx() * 2.
                    width = 61.ppx() * adjustHeight / 25.ppx()
                } else {
                    height = 25.ppx()
                    width = 61.ppx()
                }
               // Reassigning the params makes the view lay out again with the new size.
               binding.ivBg.layoutParams = this
            }
        }
        binding.ivBg.load(newUserMedalInfo.staticLogo)
    }


}
