/*
 * A RelativeLayout that holds an inflated avatar with a frame image, and offers setters for the
 * avatar's URL, the frame's drawable resource and the avatar's elevation.
 */
package com.youth.banner.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.youth.banner.databinding.ViewShippingAvatarBinding

class ShippingAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : RelativeLayout(context, attrs) {

    /**
     * attachToRoot true adds the inflated views to this layout while it is built.
     */
    val binding : ViewShippingAvatarBinding =
                            ViewShippingAvatarBinding.inflate(LayoutInflater.from(context),this,true)

    fun loadAvatar(url: String){
        binding.qivAvatar.loadImage(url)
    }
    fun loadFrame(res: Int){
        binding.ivBorder.setImageResource(res)
    }

    fun setAvatarElevation(z: Float){
        binding.qivAvatar.elevation = z
    }
}
