/*
 * Loads gift images through the default ImageLoader, either as a drawable, as a cache path, or as
 * a background preload, and returns null when the URL is null. The id-based preload looks the gift
 * up in the gift provider's map by id, preloads its static image through the URL overload, and
 * then returns the gift. The URL overload resizes the URL first and then submits it.
 */
package com.obnetra.gochat.module.message.utils

import android.graphics.drawable.Drawable

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.imgload.ImgLoaderUtils
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.mRunBlocking
import com.obnetra.gochat.lib.utils.ppx

object GiftDrawableCache {


    fun getGift(url: String?, width: Int = ppx(14)): Drawable? {
        if (url == null) return null
        return ImageLoader.getDefault().getUrlDrawableMin(url, width)
    }

    suspend fun getGiftCachePath(url: String?, width: Int = ppx(14)): String? {
        if (url == null) return null
        return ImageLoader.getDefault().getUrlCachePath(url, width)
    }

    // Looks up the gift and preloads its static image
    suspend fun loadGiftHttpNew(giftId: Long, width: Int = ppx(14)):GiftInfo?{
        return mRunBlocking {
            val gift = AroHelper.Mine.getGiftProvider().getGifts()[giftId]
            gift?.run{
                // This calls the String? overload below, so a null static source returns without
                // loading anything.
                loadGiftHttpNew(getStaticSrc(),width)
            }
            // The gift is returned whether or not the preload succeeded; an unknown id yields
            // null.
            gift
        }
    }
     suspend fun loadGiftHttpNew(giftUrl: String?, width: Int = ppx(14)): Unit = mRunBlocking {
            if (giftUrl == null ) return@mRunBlocking
            val url = ImgLoaderUtils.getImageUrlAndQualityAndResize(giftUrl)
            try {
                ImageLoader.getDefault().submitUrlDrawable(url, width)
            }catch (e:Exception){
                // preloading is best effort; failures are ignored
            }
        }

}
