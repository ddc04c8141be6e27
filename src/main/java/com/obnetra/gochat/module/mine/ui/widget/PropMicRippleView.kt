/*
 * A ConstraintLayout overlay that shows the current user's avatar with a sound ripple, then hides
 * itself after three seconds or when tapped. The view is its own Runnable: setUpWithPlay posts it
 * on the avatar view with a 3000 ms delay, and run calls hideView, which also cancels any pending
 * post.
 */
package com.obnetra.gochat.module.mine.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ViewMicRippleBinding

class PropMicRippleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), Runnable {

    /**
     * Id from setUpWithPlay, converted with toInt for the ripple, which keeps only the low 32
     * bits.
     */
    private var tag: Long = 0
    private val viewBinding: ViewMicRippleBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_mic_ripple, this)
        viewBinding = ViewMicRippleBinding.bind(this)

        setOnClickListener {
            hideView()
        }
    }


    fun setUpWithPlay(id: Long) {
        this.tag = id
        // Removing the earlier post first means a repeat call restarts the three-second timer
        // rather than hiding early.
        viewBinding.cusAvatar.removeCallbacks(this)
        setMsgUI()
        visible()
        viewBinding.cusAvatar.postDelayed(this, 3000)
    }

    fun hideView() {
        viewBinding.cusAvatar.removeCallbacks(this)
        viewBinding.soundRipple.setSoundVisibility(false)
        gone()
    }

    private fun setMsgUI() {
        // With no user info the ripple is not set, but the view is still shown and the hide timer
        // still runs.
        val userInfo = UserInfoUtils.getInstance().userInfo ?: return

        viewBinding.cusAvatar.loadAvatarAndPendant(userInfo)
        viewBinding.soundRipple.setSoundRipple(tag.toInt(),true)
    }

    override fun run() {
        hideView()
    }
}
