/*
 * Shows a dialog with a roulette rule image, sized to a fixed width while keeping the image's
 * aspect ratio. convertView binds the layout and wires the close button. It then loads the image
 * from a url already set through setRuleUrl, or first fetches that url from the games API.
 * loadRuleImage makes two Glide loads: the first reads the bitmap's size to set the view height,
 * and the second draws the image into the view at that size. mRuleUrl is the state shared between
 * the fetch and the loads.
 */
package com.valtador.hlah.module.games.roulette.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.dns.DomainUtils
import com.valtador.hlah.module.games.R
import com.valtador.hlah.module.games.http.GamesHttpApi
import com.valtador.lib.games.databinding.DialogFruitRuleBinding
import kotlinx.coroutines.withContext

class RouletteRuleDialog : BaseNiceDialog()  {

    override fun intLayoutId(): Int {
        return R.layout.dialog_roulette_rule
    }
    lateinit var binding : DialogFruitRuleBinding

    var mRuleUrl: String? = null

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogFruitRuleBinding.bind(holder.convertView)
        binding.ivClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        // A null or empty url triggers the server request; any other value, such as one passed to
        // setRuleUrl before showing, skips it.
        if (mRuleUrl.isNullOrEmpty()) {
            tryReqFruitRule()
        } else {
            loadRuleImage()
        }
    }

    // Fetches the rule image url from the server, then loads it on the main thread
    private fun tryReqFruitRule() {
        mLaunch {
            httpFlow { GamesHttpApi.getRouletteGameRule() }.next { result ->
                if (result.ok) {
                    mRuleUrl = result.data?.rule
                }
                // Switches to the main dispatcher because loadRuleImage changes view layout params
                // and starts Glide loads into views.
                withContext(mMain) {
                    loadRuleImage()
                }
            }
        }
    }


    internal fun loadRuleImage() {
        val requestOptions = RequestOptions().centerCrop().dontAnimate()
        val screenWidth = ppx(320)
        val url = DomainUtils.checkDomain(mRuleUrl)
         GlideApp.with(requireContext())
            .asBitmap()
            .apply(requestOptions)
            .load(
                url
            )
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // 根据宽高比调整比例
                    val width = resource.width
                    val height = resource.height
                    // The height that keeps the bitmap's aspect ratio at screenWidth; for a
                    // screenWidth of 320 and a 640×1280 bitmap, scale is 320 × 1280 / 640 = 640.
                    val scale: Float = screenWidth.toFloat() * height / width
                    val lp = binding.ivRule.layoutParams as ConstraintLayout.LayoutParams
                    lp.height = scale.toInt()
                    binding.ivRule.layoutParams = lp
                    // The first load is asynchronous, so the dialog may be detached by now, and
                    // requireContext would throw.
                    if (isAdded) {
                        val options: RequestOptions =
                            RequestOptions().centerCrop().override(screenWidth, scale.toInt())
                                .dontAnimate()
                        GlideApp.with(requireContext()).asBitmap()
                            .apply(options).load(
                                url
                            ).into(binding.ivRule)
                    }
                }

                // On failure ivRule shows the common error drawable and keeps its layout height.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    binding.ivRule.setImageResource(com.obnetra.gochat.lib.common.R.drawable.image_error)
                }
            })
    }
    /**
     * Returns this so the call can be chained when building the dialog; a non-empty url set here
     * means no server request is made.
     */
    fun setRuleUrl(url: String?): RouletteRuleDialog {
        this.mRuleUrl = url
        return this
    }
}
