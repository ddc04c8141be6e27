/*
 * Keeps an in-memory least-recently-used cache of drawables keyed by picture string, filling it on
 * demand through ImageLoader so later get calls can reuse loaded pictures.
 */
package com.obnetra.gochat.module.dating.utils

import android.graphics.drawable.Drawable
import android.util.LruCache

import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.mRunBlocking

object VoiceMessageImgManager {
    /**
     * LruCache counts each entry as one by default, so this holds at most 400 drawables before
     * evicting the least recently used.
     */
    private val picCache = LruCache<String, Drawable>(400)
    fun get(key: String) :Drawable? = picCache.get(key)
    fun put(key: String, obj: Drawable?) {
        picCache.put(key, obj)
    }

    // Loads the picture synchronously and caches it unless it is already cached
    fun loadPropPic(pic: String,width:Int){
        mRunBlocking{
            // The key is only the picture string, so an already cached picture is reused whatever
            // width is requested.
            if(get(pic)==null){
                val urlDrawable = ImageLoader.default.getUrlDrawable(pic, width)
                put(pic, urlDrawable)
            }
        }

    }
}
