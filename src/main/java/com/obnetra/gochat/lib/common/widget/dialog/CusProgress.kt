package com.obnetra.gochat.lib.common.widget.dialog

import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.visibleOrGone

/**
 * The loading dialog behind ProgressDialog: a spinner with an optional line of text, no dim and
 * no title. Content and cancel are set before it is shown.
 */
class CusProgress : BaseNiceDialog() {
    private var content: String? = null

    init {
        setDimAmount(0f)
        setWidth(-1)
    }

    override fun initTheme(): Int = R.style.LoadingDialog

    override fun intLayoutId(): Int = R.layout.dialog_cus_loading

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        holder.getView<LottieAnimationView?>(R.id.lot_loading)?.let {
            // The spinner plays the loading animation for as long as the dialog is up.
            if (it.composition == null) it.setAnimation(R.raw.lot_loading_refresh)
            it.repeatCount = LottieDrawable.INFINITE
            it.playAnimation()
        }
        holder.getView<TextView?>(R.id.tv_content)?.let {
            it.visibleOrGone(!content.isNullOrEmpty())
            it.text = content ?: ""
        }
    }

    fun setContent(content: String): CusProgress {
        this.content = content
        return this
    }
}
