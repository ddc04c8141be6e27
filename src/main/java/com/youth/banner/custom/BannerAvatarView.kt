/*
 * A RelativeLayout that inflates an avatar image with a frame image, and offers setters for the
 * avatar's URL, the frame's drawable resource and the avatar's elevation.
 */
package com.youth.banner.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.youth.banner.databinding.ViewBannerAvatarBinding

class BannerAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view during
     * construction.
     */
    val binding : ViewBannerAvatarBinding = ViewBannerAvatarBinding.inflate(LayoutInflater.from(context),this,true)

    fun loadAvatar(url: String?){
        binding.qivAvatar.loadImage(url)
    }
    fun loadFrame(res: Int){
        binding.ivBorder.setImageResource(res)
    }

    fun setAvatarElevation(elevation: Float){
        binding.qivAvatar.elevation = elevation
    }
}
