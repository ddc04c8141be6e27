package com.obnetra.gochat.lib.imgload.glide

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.obnetra.gochat.lib.imgload.glide.localf.LocalFileModelLoader
import com.obnetra.gochat.lib.imgload.glide.localf.LocalWithUrl
import com.obnetra.gochat.lib.imgload.nine.registerNinePatch
import java.io.InputStream

/**
 * The app's entry to Glide, in the form of the class Glide's annotation processor generates from an
 * app module: the same with/get calls, with the app's own components (local file models, nine-patch
 * drawables) registered once on first use.
 */
object GlideApp {

    @Volatile
    private var registered = false

    @JvmStatic
    fun get(context: Context): Glide {
        val glide = Glide.get(context)
        if (!registered) {
            synchronized(this) {
                if (!registered) {
                    glide.registry.prepend(LocalWithUrl::class.java, InputStream::class.java, LocalFileModelLoader.StreamFactory())
                    registerNinePatch(context, glide.registry)
                    registered = true
                }
            }
        }
        return glide
    }

    @JvmStatic
    fun with(context: Context): RequestManager {
        get(context)
        return Glide.with(context)
    }

    @JvmStatic
    fun with(activity: Activity): RequestManager {
        get(activity)
        return Glide.with(activity)
    }

    @JvmStatic
    fun with(activity: FragmentActivity): RequestManager {
        get(activity)
        return Glide.with(activity)
    }

    @JvmStatic
    fun with(fragment: Fragment): RequestManager {
        get(fragment.requireContext())
        return Glide.with(fragment)
    }

    @JvmStatic
    fun with(view: View): RequestManager {
        get(view.context)
        return Glide.with(view)
    }
}
