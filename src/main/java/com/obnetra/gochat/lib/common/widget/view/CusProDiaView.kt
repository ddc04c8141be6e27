/*
 * Shows a loading animation: on construction it inflates the loading layout into itself and starts
 * a looping Lottie animation, and it cancels that animation when detached from the window or when
 * stopAnimation is called.
 */
package com.obnetra.gochat.lib.common.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewDialogLoadingBinding

class CusProDiaView : RelativeLayout {

    private lateinit var viewBinding: ViewDialogLoadingBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = ViewDialogLoadingBinding.inflate(layoutInflater, this)
        initView()
    }

    private fun initView() {

        viewBinding?.run {

            lotLoading.setAnimation(R.raw.lot_loading_refresh)
            // Rewinds to the first frame so playback always begins from frame zero before looping.
            lotLoading.progress = 0f
            lotLoading.loop(true)
            lotLoading.playAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewBinding?.lotLoading?.cancelAnimation()
    }

    fun stopAnimation() {
        viewBinding?.lotLoading?.cancelAnimation()

    }
}
