/*
 * Shows a full-screen dimmed overlay with a desk image for a given item id and hides it again on
 * tap or after a 3000 ms timer. The view itself is the Runnable posted on the image view, so run()
 * and a tap both end up in hideView(). The tag field links setUpWithPlay and hideView: it holds
 * the id on screen and is reset to 0 on hide.
 */
package com.obnetra.gochat.module.mine.ui.widget.prop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ViewPropDeskBgBinding

class PropDeskBgView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), Runnable {

    /**
     * Id currently displayed, 0 when hidden; because it starts at 0, an id of 0 is never shown.
     */
    private var tag = 0L

    private lateinit var viewBinding: ViewPropDeskBgBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_prop_desk_bg, this)
        viewBinding = ViewPropDeskBgBinding.bind(this)
        viewBinding.root.setBackgroundColor(color(com.obnetra.gochat.lib.common.R.color.black_000000_60))
        setOnClickListener {
            hideView()
        }
    }

    fun setUpWithPlay(id: Long, deskUrl: String) {
        // A repeat call for the visible id is ignored and does not restart the timer.
        if (tag == id) return
        tag = id
        // Drops any earlier pending hide so a new id gets a full 3000 ms.
        viewBinding.qivDeskBg.removeCallbacks(this)
        setMsgUI(deskUrl)
        visible()
        viewBinding.qivDeskBg.postDelayed(this,3000)
    }

    private fun setMsgUI(deskUrl: String) {
        viewBinding.qivDeskBg.loadImage(deskUrl, placeHolderResId = -1)
    }

    fun hideView() {
        tag = 0L
        viewBinding.qivDeskBg.removeCallbacks(this)
        gone()
    }

    override fun run() {
        hideView()
    }

}
