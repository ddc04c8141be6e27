/*
 * Shows the image at ruleUrl in a dialog sized to the screen. convertView binds the layout and
 * downloads the bitmap once to learn its aspect ratio. It resizes the content view and its
 * background from that ratio, then loads the same URL again straight into the content view. Taps
 * on the root area or the close icon dismiss the dialog.
 */
package com.obnetra.gochat.lib.common.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.DialogRuleBinding
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.utils.dns.DomainUtils

class RuleDialog(val ruleUrl: String = "") : BaseNiceDialog() {

    init {
        setOutCancel(true)
    }

    /**
     * Both limits are lazy, so the screen size is first read inside the image callback; a
     * 1080x1920 screen gives 1344 px high and 864 px wide.
     */
    private val maxHeight by lazy { (ScreenUtils.getScreenHeight() * 0.7).toInt() }
    private val maxWidth by lazy { (ScreenUtils.getScreenWidth() * 0.8).toInt() }
    override fun intLayoutId(): Int = R.layout.dialog_rule

    private lateinit var binding: DialogRuleBinding

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogRuleBinding.bind(holder.convertView)
        initObserver()

        GlideApp.with(requireContext()).asBitmap().apply(RequestOptions().centerCrop().dontAnimate())
            .load(DomainUtils.checkDomain(ruleUrl))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Scales the image to the full maxWidth at its own ratio: a 1000x2000 bitmap
                    // at maxWidth 864 gives 864 * 2000 / 1000 = 1728.
                    val contentHeight =
                        (maxWidth * resource.height.toFloat() / resource.width).toInt()
                    // Only the background is capped here: with 1728 against a maxHeight of 1344,
                    // the background becomes 1344 high while the content view still gets 1728.
                    if (contentHeight > maxHeight) {
                        with(binding.rlBg) {
                            val lp = layoutParams as ConstraintLayout.LayoutParams
                            lp.height = maxHeight
                            layoutParams = lp
                        }
                    }
                    with(binding.tvContent) {
                        val lp = layoutParams as LinearLayout.LayoutParams
                        lp.width = maxWidth
                        lp.height = contentHeight
                        layoutParams = lp
                    }

                    // The dialog may be gone by the time the first download ends, and
                    // requireContext throws when the fragment is not attached.
                    if (isAdded) {
                        GlideApp.with(requireContext()).asBitmap()
                            .apply(RequestOptions().centerCrop().dontAnimate())
                            .load(DomainUtils.checkDomain(ruleUrl)).into(binding.tvContent)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    binding.tvContent.setImageResource(com.obnetra.gochat.lib.imgload.R.drawable.image_error)
                }
            })

        binding.also {
            // The empty listeners make the card and image take the tap, so it never reaches flRoot
            // and does not close the dialog.
            it.rlBg.setOnDebouncedClickListener { }
            it.flRoot.setOnDebouncedClickListener { dismiss() }

            it.tvContent.setOnDebouncedClickListener { }
            it.ivClose.setOnDebouncedClickListener { dismiss() }
        }
    }

    private fun initObserver() {

    }
}
