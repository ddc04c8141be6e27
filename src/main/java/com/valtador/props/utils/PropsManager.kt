/*
 * Central access point for prop resources. It keeps a small in-memory drawable cache, passes
 * configuration setup and sync to the config managers, and finds downloaded prop files on disk. It
 * also paints chat bubbles. For a bubble, a prop id is turned into a BeanPropsReply, from local
 * config or an async sync, and the png URL inside it is loaded through Glide as a nine-patch view
 * background. The three loadMessageBubble overloads differ in which URL they read, which callbacks
 * they fire and whether they check the hosting activity. The two overloads that take corner views
 * also mirror bubbles and set the four corner images.
 */
package com.valtador.props.utils

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.LruCache
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.imgload.nine.asNinePatchDrawable
import com.obnetra.gochat.lib.utils.mRunBlocking
import com.obnetra.gochat.lib.utils.dns.DomainUtils

class PropsManager {
    /**
     * Capacity counts entries, because LruCache's default sizeOf is 1 per entry. Putting a 401st
     * distinct key evicts the least recently used drawable. loadPropPic uses picture URLs as keys.
     */
    private val picCache = LruCache<String, Drawable>(400)

    /**
     * Lets callers write manager[key]. Returns null on a miss, including for an entry that has
     * been evicted.
     */
    operator fun get(key: String): Drawable? {
        return picCache.get(key)
    }

    /**
     * Android's LruCache throws on a null key or value, so callers must pass a non-null drawable
     * even though the parameter is nullable.
     */
    fun put(key: String, obj: Drawable?) {
        picCache.put(key, obj)
    }

    /**
     * Loads and caches the drawable only when pic is not already cached, so repeated calls for a
     * cached URL do no work. If getUrlDrawable yields null, nothing is stored and a later call
     * retries. The whole check-and-load runs inside the mRunBlocking block.
     */
    fun loadPropPic(pic: String, width: Int) {
        mRunBlocking {
            val cached = this@PropsManager[pic]
            if (cached == null) {
                ImageLoader.default.getUrlDrawable(pic, width)?.let {
                    this@PropsManager.put(pic, it)
                }
            }
        }
    }

    /**
     * Sets up the props configuration first and the interact configuration second.
     */
    fun init() {
        PropsConfigManager.getInstance().initPropsConfig()
        InteractManager.getInstance().initPropsConfig()
    }

    fun syncPropItem() {
        PropsConfigManager.getInstance().syncProps()
    }

    /**
     * Builds "<downloadPropsPath>/<name>", where name is the item's resourceSrc file name without
     * extension. For example, ".../bubble_12.svga" gives ".../bubble_12". Returns null if the item
     * is unknown, resourceSrc is null or empty, or that file does not exist yet.
     */
    fun getPropLocalFilePathById(propId: Long): String? {
        val propFileNameById = getPropFileNameById(propId)
        return if (propFileNameById.isNullOrEmpty()) null else "${AppDirsManager.getDownloadPropsPath()}/$propFileNameById".let {
            if (FileUtils.isFileExists(it)) it else null
        }
    }

    /**
     * Removes everything inside the download directory. After this, getPropLocalFilePathById
     * returns null for every id until files are written again.
     */
    fun clearDownloadProps() {
        FileUtils.deleteAllInDir(AppDirsManager.getDownloadPropsPath())
    }

    /**
     * Null when the item is missing or its resourceSrc is null or empty; otherwise the name
     * without directory or extension.
     */
    fun getPropFileNameById(propId: Long): String? =
        getPropItem(propId)?.let { if (!it.resourceSrc.isNullOrEmpty()) getFileName(it.resourceSrc) else null }

    private fun getFileName(fileUrl: String?): String {
        return FileUtils.getFileNameNoExtension(fileUrl)
    }

    fun getPropItem(propId: Long): BeanPropsReply? {
        return PropsConfigManager.getInstance().getPropsItem(propId)
    }

    /**
     * Answers at once when the item is already in local config. Otherwise it passes the callback
     * to syncPropsItem, so the result can arrive later. The parameter is nullable, so the callback
     * must handle null.
     */
    fun getAsyncPropItem(propId: Long, propResult: (BeanPropsReply?) -> Unit) {
        val propsItem = PropsConfigManager.getInstance().getPropsItem(propId)
        if (propsItem != null) {
            propResult.invoke(propsItem)
        } else {
            PropsConfigManager.getInstance().syncPropsItem(propId,propResult)
        }

    }

    /**
     * Uses resourceSrc as a nine-patch bubble background. An id of null or 0 is ignored. Only a
     * "png" extension is handled, compared in lowercase, so "PNG" also matches. Any other
     * extension, or a null item whose extension is empty, does nothing and fires no callback.
     */
    fun loadMessageBubble(view:View,propId: Long?,suss:((Long) -> Unit)? = null,fail:((Long) -> Unit)? = null){
        if (propId==null || propId==0L){
            return
        }
        getAsyncPropItem(propId){
            when(FileUtils.getFileExtension(it?.resourceSrc).lowercase()){
                "png"->{
                    val domainUrl = DomainUtils.checkDomain(it?.resourceSrc)
                    // Skips the load when the context is not an Activity or the activity is
                    // finishing. In both cases neither suss nor fail is called.
                    if (view.context is Activity){
                        if ((view.context as Activity).isFinishing){
                            return@getAsyncPropItem
                        }
                    }else{
                        return@getAsyncPropItem
                    }
                    GlideApp.with(view.context).asNinePatchDrawable().load(domainUrl).into(object : CustomTarget<NinePatchDrawable>(){
                        // Left empty, so nothing is done when Glide clears the target.
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (view.context==null){
                                return
                            }
                            super.onLoadFailed(errorDrawable)
                            // Reports failure with the same propId that was requested.
                            fail?.invoke(propId)
                        }

                        override fun onResourceReady(resource: NinePatchDrawable, transition: Transition<in NinePatchDrawable>?) {
                            // Checks again on arrival because the activity may start finishing
                            // during the load. suss fires only when the background was actually
                            // set.
                            if ((view.context as? Activity)?.isFinishing == false){
                                view.background = resource
                                suss?.invoke(propId)
                            }
                        }

                    })
                }
                else->{}
            }
        }
    }



    /**
     * Reads pic instead of resourceSrc and does not check the activity. suss runs right away with
     * the resolved item, before any image loads, so it signals resolution rather than display.
     * fail gets the item, not the id.
     */
    fun loadMessageBubble(view: View, ivLeftTop: ImageView, ivRightTop: ImageView, ivLeftBottom: ImageView, ivRightBottom: ImageView, propId: Long?, isTo: Boolean=false, suss:((BeanPropsReply?) -> Unit)? = null,fail:((BeanPropsReply?) -> Unit)? = null){
        if (propId==null || propId==0L){
            return
        }
        getAsyncPropItem(propId){
            suss?.invoke(it)
            when(FileUtils.getFileExtension(it?.pic).lowercase()){
                "png"->{
                    val domainUrl = DomainUtils.checkDomain(it?.pic)
                    GlideApp.with(view.context).asNinePatchDrawable().load(domainUrl).into(object : CustomTarget<NinePatchDrawable>(){
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (view.context==null){
                                return
                            }
                            super.onLoadFailed(errorDrawable)
                            fail?.invoke(it)
                        }

                        override fun onResourceReady(resource: NinePatchDrawable, transition: Transition<in NinePatchDrawable>?) {
                            // No activity or context check here; the background is applied
                            // whenever Glide delivers the resource.
                            view.background = resource
                        }

                    })
                }
                else->{}
            }
            // Mirrors the bubble and its corners horizontally when the layout is RTL and isTo is
            // true, or LTR and isTo is false. For example, RTL with isTo=false leaves scaleX
            // unchanged. The scaleX != -1f guard avoids a second flip; in this class scaleX is
            // only ever set to -1f.
            if (LanguageHelper.isRtl() && isTo && view.scaleX!=-1f) {
                view.scaleX = -1f
                ivLeftTop.scaleX = -1f
                ivRightTop.scaleX = -1f
                ivLeftBottom.scaleX = -1f
                ivRightBottom.scaleX = -1f
            }
            if (LanguageHelper.isRtl().not() && view.scaleX!=-1f && isTo.not()) {
                view.scaleX = -1f
                ivLeftTop.scaleX = -1f
                ivRightTop.scaleX = -1f
                ivLeftBottom.scaleX = -1f
                ivRightBottom.scaleX = -1f
            }
            // Each corner is loaded fit-center without animation. A null or empty URL clears the
            // image with resource 0, so a reused ImageView does not keep an earlier corner.
            val getLeftTop = it?.leftTop
            if (getLeftTop.isNullOrEmpty().not()) {
                ivLeftTop.apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    Glide.with(this).load(getLeftTop).fitCenter().dontAnimate().into(this)
                }
            }else{
                ivLeftTop.setImageResource(0)
            }
            val getLeftBottom = it?.leftBottom
            if (getLeftBottom.isNullOrEmpty().not()) {
                ivLeftBottom.apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    Glide.with(this).load(getLeftBottom).fitCenter().dontAnimate().into(this)
                }
            }else{
                ivLeftBottom.setImageResource(0)
            }
            val getRightTop = it?.rightTop
            if (getRightTop.isNullOrEmpty().not()) {
                ivRightTop.apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    Glide.with(this).load(getRightTop).fitCenter().dontAnimate().into(this)
                }
            }else{
                ivRightTop.setImageResource(0)
            }

            val getRightBottom = it?.rightBottom
            if (getRightBottom.isNullOrEmpty().not()) {
                ivRightBottom.apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    Glide.with(this).load(getRightBottom).fitCenter().dontAnimate().into(this)
                }
            }else{
                ivRightBottom.setImageResource(0)
            }

            // All four corners are made visible whether or not each received an image.
            ivLeftTop.visible()
            ivRightTop.visible()
            ivLeftBottom.visible()
            ivRightBottom.visible()

        }
    }

    /**
     * Takes an already resolved item and fires no callbacks. It reads pic, and because propsReply
     * is non-null here, the corner fields are checked only for emptiness.
     */
    fun loadMessageBubble(view: View, ivLeftTop: ImageView, ivRightTop: ImageView, ivLeftBottom: ImageView, ivRightBottom: ImageView,propsReply: BeanPropsReply?, isTo: Boolean=false) {
        if (propsReply==null){
            return
        }
        when(FileUtils.getFileExtension(propsReply.pic).lowercase()){
            "png"->{
                val domainUrl = DomainUtils.checkDomain(propsReply.pic)
                // Only load the bubble while the hosting activity is alive; the corners below are still applied
                val activity = view.context as? Activity
                if (activity != null && !activity.isFinishing){
                    GlideApp.with(view.context).asNinePatchDrawable().load(domainUrl).into(object : CustomTarget<NinePatchDrawable>(){
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (view.context==null){
                                return
                            }
                            super.onLoadFailed(errorDrawable)
                        }

                        override fun onResourceReady(resource: NinePatchDrawable, transition: Transition<in NinePatchDrawable>?) {
                            // Repeats the finishing check because the activity can begin finishing
                            // between the request and delivery.
                            if ((view.context as? Activity)?.isFinishing == false){
                                view.background = resource
                            }
                        }

                    })
                }
            }
            else->{}
        }
        // Same mirroring rule as the id-based overload: flip only for RTL with isTo, or LTR
        // without isTo.
        if (LanguageHelper.isRtl() && isTo && view.scaleX!=-1f) {
            view.scaleX = -1f
            ivLeftTop.scaleX = -1f
            ivRightTop.scaleX = -1f
            ivLeftBottom.scaleX = -1f
            ivRightBottom.scaleX = -1f
        }
        if (LanguageHelper.isRtl().not() && view.scaleX!=-1f && isTo.not()) {
            view.scaleX = -1f
            ivLeftTop.scaleX = -1f
            ivRightTop.scaleX = -1f
            ivLeftBottom.scaleX = -1f
            ivRightBottom.scaleX = -1f
        }
        // Empty corner URLs clear the view so a recycled ImageView does not keep a stale image.
        val getLeftTop = propsReply.leftTop
        if (getLeftTop.isNotEmpty()) {
            ivLeftTop.apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(this).load(getLeftTop).fitCenter().dontAnimate().into(this)
            }
        }else{
            ivLeftTop.setImageResource(0)
        }
        val getLeftBottom = propsReply.leftBottom
        if (getLeftBottom.isNotEmpty()) {
            ivLeftBottom.apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(this).load(getLeftBottom).fitCenter().dontAnimate().into(this)
            }
        }else{
            ivLeftBottom.setImageResource(0)
        }
        val getRightTop = propsReply.rightTop
        if (getRightTop.isNotEmpty()) {
            ivRightTop.apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(this).load(getRightTop).fitCenter().dontAnimate().into(this)
            }
        }else{
            ivRightTop.setImageResource(0)
        }

        val getRightBottom = propsReply.rightBottom
        if (getRightBottom.isNotEmpty()) {
            ivRightBottom.apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(this).load(getRightBottom).fitCenter().dontAnimate().into(this)
            }
        }else{
            ivRightBottom.setImageResource(0)
        }

        ivLeftTop.visible()
        ivRightTop.visible()
        ivLeftBottom.visible()
        ivRightBottom.visible()
    }

    /**
     * getInstance and instance return the same object, created on first access. SYNCHRONIZED means
     * only one instance is built even when threads race. From Java, the getter is reached as
     * PropsManager.instance().
     */
    companion object {
        fun getInstance(): PropsManager = instance

        @JvmStatic
        @get:JvmName("instance")
        val instance:PropsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            PropsManager()
        }
    }
}
