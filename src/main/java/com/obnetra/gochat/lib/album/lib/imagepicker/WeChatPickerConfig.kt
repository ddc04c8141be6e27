/*
 * Builds the dark picker look as new style objects on each call. albumWeChatStyle sets the colors,
 * cropStyle copies four values from such a style into a crop style, and windowAnimationStyle names
 * the two animation resources.
 */
package com.obnetra.gochat.lib.album.lib.imagepicker

import android.graphics.Color
import com.obnetra.gochat.lib.album.lib.style.PictureCropParameterStyle
import com.obnetra.gochat.lib.album.lib.style.PictureParameterStyle
import com.obnetra.gochat.lib.album.lib.style.PictureWindowAnimationStyle
import com.obnetra.gochat.lib.tool.R

/**
 * The dark picker style used everywhere: dark bars, white titles, and screens that slide up
 * from the bottom.
 */
object WeChatPickerConfig {
    /**
     * Returns a new object on each call, so a caller may change it without affecting others.
     */
    fun albumWeChatStyle(): PictureParameterStyle {
        return PictureParameterStyle().apply {
            isChangeStatusBarFontColor = false
            isOpenCompletedNumStyle = false
            isOpenCheckNumStyle = true
            pictureStatusBarColor = Color.parseColor("#393a3e")
            pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")
            pictureContainerBackgroundColor = Color.parseColor("#000000")
            pictureTitleTextColor = Color.parseColor("#FFFFFF")
            pictureBottomBgColor = Color.parseColor("#393a3e")
            pictureCompleteTextColor = Color.parseColor("#FFFFFF")
            pictureUnCompleteTextColor = Color.parseColor("#53575e")
            picturePreviewTextColor = Color.parseColor("#FFFFFF")
            pictureUnPreviewTextColor = Color.parseColor("#9b9b9b")
            pictureOriginalFontColor = Color.parseColor("#FFFFFF")
            // #a0393a3e is the bar color #393a3e with alpha a0, 160 of 255, so the preview's
            // bottom bar is partly see-through.
            picturePreviewBottomBgColor = Color.parseColor("#a0393a3e")
        }
    }

    /**
     * Takes its values from the given style, so the crop screen matches it.
     */
    fun cropStyle(style: PictureParameterStyle): PictureCropParameterStyle {
        return PictureCropParameterStyle(
            style.pictureTitleBarBackgroundColor,
            style.pictureStatusBarColor,
            style.pictureTitleTextColor,
            style.isChangeStatusBarFontColor
        )
    }

    fun windowAnimationStyle(): PictureWindowAnimationStyle {
        return PictureWindowAnimationStyle(R.anim.open_anim_up_in2, R.anim.close_anim_down_out2)
    }
}
