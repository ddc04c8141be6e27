/*
 * Shows one banner image in a dialog, sized to fit within part of the screen, and routes taps on
 * it through BannerJumpUtils. setBanner must be called before the view is built, because
 * convertView reads mBanner to bind the layout, start the image load and wire the image and close
 * buttons. loadImage fetches the bitmap with Glide and works out a size that keeps its aspect
 * ratio within maxWidth by maxHeight. It then resizes the image view and its container, and
 * reloads the image into the view from the address returned by DomainUtils.checkDomain.
 */
package com.obnetra.gochat.module.dating.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obnetra.gochat.lib.api.arouter.bean.Banner
import com.obnetra.gochat.lib.base.utils.BannerJumpUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.utils.dns.DomainUtils
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.DialogHomeBannerBinding
import com.obnetra.gochat.module.dating.ui.mainguide.MainGuideViewModel

class HomeBannerDialog : BaseNiceDialog() {
    private val mGuidViewModel: MainGuideViewModel by activityViewModels()
    private var mBanner: Banner? = null
    /**
     * Pixel limit for the image, 83% of screen width, computed lazily on first use.
     */
    private val maxWidth by lazy {
         (ScreenUtils.getScreenWidth() * 0.83).toInt()
    }
    /**
     * Pixel limit for the image height, 48% of screen height, below the 60% used for the dialog
     * height in onCreate.
     */
    private val maxHeight by lazy {
         (ScreenUtils.getScreenHeight() * 0.48).toInt()
    }

    override fun intLayoutId() = R.layout.dialog_home_banner

    private lateinit var binding :DialogHomeBannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both sizes are converted from pixels to dp before being passed on.
        setWidth(SizeUtils.px2dp(maxWidth.toFloat()))
        setHeight(SizeUtils.px2dp((ScreenUtils.getScreenHeight() * 0.6).toFloat()))
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogHomeBannerBinding.bind(holder.convertView as View)
        // mBanner is only set through setBanner, so calling it after the view is bound leaves this
        // load using the old value.
        val pic = mBanner?.pic ?: ""
        loadImage(pic,binding.ivImg)
        binding.ivImg.setOnDebouncedClickListener {
            // A tap does nothing when jumpUrl is null or empty, and the dialog stays open;
            // otherwise mBanner is non-null here, so the !! holds.
            if (!mBanner?.jumpUrl.isNullOrEmpty()) {
                BannerJumpUtils.handleJump(mBanner!!)
                dismiss()
            }
        }

        binding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }
    }

    /**
     * Returns the dialog itself so the call can be chained before showing it.
     */
    fun setBanner(banner: Banner): HomeBannerDialog {
        mBanner = banner
        return this
    }

    private fun loadImage(pic: String, iv: ImageView) {
        val options = RequestOptions().centerCrop().dontAnimate()
        GlideApp.with(requireContext())
            .asBitmap()
            .apply(options)
            .load(pic)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                    // Multiplying by 1.0f forces float division; a 1200x600 bitmap gives 2.0.
                    var whRatio = resource.width / (resource.height * 1.0f)
                    var contentW = resource.width
                    var contentH = resource.height

                    // Shrink oversized images to fit maxWidth x maxHeight, keeping the aspect ratio
                    if (resource.width > maxWidth || resource.height > maxHeight) {
                        // Compares the image's aspect ratio with that of the limits: an image
                        // wider than the box's ratio is pinned to maxWidth and any other to
                        // maxHeight. For example, with maxWidth 896, a 2000x1000 image (ratio
                        // 2.0) becomes 896x448.
                        if (whRatio > maxWidth / (maxHeight * 1.0f)) {
                            contentW = maxWidth
                            contentH = (maxWidth / whRatio).toInt()
                        } else {
                            // A narrow image is pinned to the height limit, for example with
                            // maxHeight 960 a 500x2000 image (ratio 0.25) becomes 240x960.
                            contentH = maxHeight
                            contentW = (maxHeight * whRatio).toInt()
                        }
                    }

                    // The casts require ivImg to sit in a FrameLayout and rlBg in a LinearLayout;
                    // any other parent type throws ClassCastException.
                    val params = binding.ivImg.layoutParams as FrameLayout.LayoutParams
                    params.width = contentW
                    params.height = contentH
                    binding.ivImg.layoutParams = params

                    if (contentH > maxHeight) {
                        val bgParams = binding.rlBg.layoutParams as LinearLayout.LayoutParams
                        bgParams.height = maxHeight
                        binding.rlBg.layoutParams = bgParams
                    } else {
                        val bgParams = binding.rlBg.layoutParams as LinearLayout.LayoutParams
                        bgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.rlBg.layoutParams = bgParams
                    }
                    // requireContext throws once the fragment is detached, so the bitmap is
                    // applied and reloaded only while it is still added. The bitmap is shown at
                    // once and then replaced by the second load from the checked address.
                    if (isAdded) {
                        binding.ivImg.setImageBitmap(resource)
                        val options = RequestOptions().centerCrop().dontAnimate()
                        val checkDomain = DomainUtils.checkDomain(pic)
                        GlideApp.with(requireContext())
                            .asBitmap()
                            .apply(options)
                            .load(checkDomain)
                            .into(binding.ivImg)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // On failure an error drawable is shown and the view keeps its existing layout
                    // size.
                    binding.ivImg.setImageResource(com.obnetra.gochat.lib.imgload.R.drawable.image_error)

                }
            })
    }
}
