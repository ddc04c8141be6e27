/*
 * Shows a rules image loaded from ruleUrl in a dialog and sizes the image view to the picture's
 * aspect ratio before showing it. A first Glide load fetches the bitmap only to read its
 * dimensions. Its success callback sets the view height, then starts a second load of the
 * domain-checked URL sized to match. Only the close icon dismisses the dialog.
 */
package com.valtador.game.ui.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RelativeLayout
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.utils.dns.DomainUtils
import com.obnetra.gochat.lib.utils.dpx
import com.valtador.lib.games.databinding.DialogBoxGameRuleBinding

class BoxGameRuleDialog(val ruleUrl: String = "") : BaseNiceDialog() {
    private lateinit var binding: DialogBoxGameRuleBinding

    init {
        setOutCancel(false)
    }

    override fun intLayoutId(): Int {
        return com.valtador.lib.games.R.layout.dialog_box_game_rule
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        binding = DialogBoxGameRuleBinding.bind(holder.convertView)
        initObserver()
        val options = RequestOptions().centerCrop().dontAnimate()
        GlideApp.with(requireContext()).asBitmap().apply(options).load(ruleUrl).into(object :
            SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // The height follows the image's ratio at a fixed 326dp width. For example, a
                // 600x1200 image gives dpx(326) * 1200 / 600, twice the width.
                val layoutParams = binding.tvContent.layoutParams as RelativeLayout.LayoutParams
                layoutParams.height =
                    (dpx(326) * resource.height / resource.width.toFloat()).toInt()
                binding.tvContent.layoutParams = layoutParams
                // The callback may arrive after the dialog is detached, when requireContext would
                // throw. For that reason the second load runs only while the dialog is added.
                if (isAdded) {
                    val options = RequestOptions().centerCrop().override(
                        dpx(326),
                        (dpx(326) * resource.height / resource.width.toFloat()).toInt()
                    ).dontAnimate()
                    var url = DomainUtils.checkDomain(ruleUrl)
                    GlideApp.with(requireContext()).asBitmap().apply(options).load(url)
                        .into(binding.tvContent)
                }
            }

            // A failed first load shows the library's error drawable and leaves the view height
            // unchanged.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                binding.tvContent.setImageResource(com.obnetra.gochat.lib.imgload.R.drawable.image_error)
            }
        })
        // These handlers do nothing, so tapping the background, the root or the image does not
        // close the dialog.
        binding.rlBg.setOnDebouncedClickListener {

        }
        binding.flRoot.setOnDebouncedClickListener {

        }
        binding.tvContent.setOnDebouncedClickListener {

        }
        binding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }
    }

    private fun initObserver() {
    }
}
