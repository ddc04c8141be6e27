/*
 * Shows a bottom-anchored dialog with the fruit game's rule image, scaled to the app's screen
 * width. When the dialog's view is set up, it uses a URL given earlier through setRuleUrl, or else
 * fetches one from the games API and then loads the image. The image is loaded twice: first as a
 * bitmap to read its size and set the view's height, then again into the view at that exact size.
 * The field mRuleUrl is the state shared by the setter, the request and the loader.
 */
package com.valtador.game.fruit.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.utils.dns.DomainUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.valtador.game.http.GamesSocketApi
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.DialogFruitRuleBinding
import kotlinx.coroutines.withContext

class FruitRuleDialog : BaseNiceDialog() {
    init {
        setShowBottom(true)
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_fruit_rule
    }

    private var mRuleUrl: String? = null

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogFruitRuleBinding.bind(holder.getConvertView())
        binding.ivClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        // A null or empty URL triggers a network request, while a preset one skips straight to
        // loading.
        if (mRuleUrl.isNullOrEmpty()) {
            tryReqFruitRule()
        } else {
            loadRuleImage()
        }
    }

    private fun tryReqFruitRule() {
        mLaunch {
            httpFlow {
                GamesSocketApi.getGameFruitRuleInfo()
            }.next {
                if (this.ok) {
                    // On a response that is not ok, mRuleUrl keeps its old value, yet the image
                    // load below still runs with it.
                    mRuleUrl = this.data?.rule
                }
                // The image load touches views, so it is switched to the main dispatcher.
                withContext(mMain) {
                    loadRuleImage()
                }
            }
        }
    }

    private fun loadRuleImage() {
        val options = RequestOptions()
            .centerCrop()
            .dontAnimate()
        val width: Int = ScreenUtils.getAppScreenWidth()
        val url = DomainUtils.checkDomain(mRuleUrl)
        GlideApp.with(requireContext())
            .asBitmap()
            .apply(options)
            .load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Scale the rule image to the screen width, keeping its aspect ratio
                    val h = (width.toFloat() * resource.height / resource.width).toInt()
                    // Example: a width of 1080 and a 500x1000 bitmap give h = 1080 * 1000 / 500 =
                    // 2160, which is set as the view's height.
                    val param =
                        binding.ivRule.layoutParams as ConstraintLayout.LayoutParams
                    param.height = h
                    binding.ivRule.layoutParams = param
                    // Once the dialog is detached, requireContext would throw, so the second load
                    // is skipped; the height above is still applied.
                    if (!isAdded) {
                        return
                    }
                    // Decoding at exactly width by h matches the view's new size, so centerCrop
                    // trims little or nothing.
                    val optionsNew = RequestOptions()
                        .centerCrop()
                        .override(width, h)
                        .dontAnimate()
                    GlideApp.with(requireContext())
                        .asBitmap()
                        .apply(optionsNew)
                        .load(url)
                        .into(binding.ivRule)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    binding.ivRule.setImageResource(com.obnetra.gochat.lib.common.R.drawable.image_error)
                }
            })
    }

    /**
     * Returns this for chaining; call it before the dialog is shown so that convertView skips the
     * request.
     */
    fun setRuleUrl(url:String?):FruitRuleDialog{
        mRuleUrl = url
        return this
    }

    /**
     * Assigned in convertView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFruitRuleBinding
}
