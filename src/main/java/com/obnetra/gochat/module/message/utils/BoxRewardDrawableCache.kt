/*
 * Holds up to 400 drawables in a process-wide LruCache keyed by image URL; the default LruCache
 * size counts entries. loadPic fills the cache and blocks its caller until ImageLoader returns.
 */
package com.obnetra.gochat.module.message.utils

import android.graphics.drawable.Drawable
import android.util.LruCache
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.mRunBlocking

object BoxRewardDrawableCache {

    private val picCache = LruCache<String, Drawable>(400)

    fun get(key: String?): Drawable? {
        return picCache.get(key)
    }

    fun put(key: String, obj: Drawable?) {
        picCache.put(key, obj)
    }

    /**
     * Does nothing when the URL is already cached, and caches nothing when loading yields null, so
     * a later call tries again.
     */
    fun loadPic(pic: String, width: Int) = mRunBlocking {
        if (get(pic) != null) {
            return@mRunBlocking
        }

        val drawable = ImageLoader.getDefault().getUrlDrawable(pic, width)
            ?: return@mRunBlocking

        put(pic, drawable)
    }


}
