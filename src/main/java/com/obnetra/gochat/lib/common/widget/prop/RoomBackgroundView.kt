/*
 * A ConstraintLayout that shows a room background as two stacked images: a static bottom image,
 * ivRoomBg, and an optional top layer, ivRoomBgTop, for GIF, APNG or other animated files. Callers
 * pass a URL, a resource id, a prop reply or an avatar-frame bean. The bean path goes through
 * loadOfficeRoomBg to loadRoomBackgroundFromProp, which starts the static picture first and then
 * the top layer. Loads finish later, so currentUrl, currentPropId and the view tag record the
 * latest request, and results for an older request are dropped. setDefaultBg clears all three and
 * shows a local resource.
 */
package com.obnetra.gochat.lib.common.widget.prop

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.FileUtils
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.apng.decode.APNGParser
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.databinding.ViewPropRoomBackgroundBinding
import com.obnetra.gochat.lib.common.widget.avatar.PendantUtils
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.tencent.mars.xlog.Mloger
import java.util.Locale
import kotlinx.coroutines.withContext

class RoomBackgroundView constructor(context: Context, val attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: ViewPropRoomBackgroundBinding =
        ViewPropRoomBackgroundBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    /**
     * Id of the prop whose top layer is wanted. Download callbacks compare against it, so a slow
     * download for a prop that has since been replaced does nothing. It is 0 after a reset.
     */
    private var currentPropId = 0L
    /**
     * Latest static URL requested. A load callback applies its drawable only while its URL still
     * equals this value.
     */
    private var currentUrl: String? = null

    fun loadRoomBackgroundUrl(url: String?) {
        currentUrl = url
        // A null url is loaded as "", but currentUrl stays null. The callback compares null with
        // "", which never matches, so nothing is shown.
        loadBackgroundUrl(url ?: "") { u, bmp ->
            if (currentUrl == u) {
                visible(binding.ivRoomBg)
                binding.ivRoomBg.setImageDrawable(bmp)
            }
        }
    }

    fun roomBgVisibleOrGone(visible: Boolean) {
        visibleOrGone(binding.ivRoomBg, visible)
        visibleOrGone(binding.ivRoomBgTop, visible)
    }

    fun loadRoomBackgroundRes(resId: Int) {
        visible(binding.ivRoomBg)
        binding.ivRoomBg.setImageResource(resId)
        gone(binding.ivRoomBgTop)
    }

    fun loadRoomBackgroundFromProp(info: BeanPropsReply) {
        currentPropId = info.id
        // Stores the prop id so that loadOfficeRoomBg can skip reloading the same prop.
        tag = info.id
        Mloger.D("官方背景 info   $info")
        if (info.staticResourceSrc.isNullOrEmpty()) {
            loadRoomBackgroundUrl(info.pic)//兼容旧的
        } else {
            loadRoomBackgroundUrl(info.staticResourceSrc)
        }

        val targetUrl = info.resourceSrc
        // The extension picks the path. For example, "a.GIF" lowercases to "gif" and is loaded
        // into the top layer by URL. Anything else is handled as a pendant file keyed by the prop
        // id.
        when (FileUtils.getFileExtension(targetUrl).lowercase()) {
            "gif" -> loadRoomBgGif(targetUrl)
            else -> {
                gone(binding.ivRoomBgTop)
                if (targetUrl.isNullOrEmpty())
                    return
                // A cached local path is used directly; otherwise the file is downloaded first.
                var localFile = PendantUtils.getLocalPendantPath(info.id.toInt())
                if (localFile == null) {
                    PendantUtils.downPendant(info.id.toInt(), {
                        if (currentPropId == info.id) {
                            Mloger.d("官方背景 load success:${info.id}")
                            loadRoomBgAnim(it)
                        }
                    }, {
                        if (currentPropId == info.id) {
                            Mloger.d("官方背景 load failed:${info.id}")
                            // On a failed download, the static source is reloaded if present.
                            // Otherwise nothing more happens, and the top layer stays gone.
                            if (info.staticResourceSrc.isNullOrEmpty()) return@downPendant
                            loadRoomBackgroundUrl(info.staticResourceSrc)
                        }
                    })
                } else {
                    loadRoomBgAnim(localFile)

                }
            }
        }
    }


    fun loadRoomBackgroundAndAnim(info: BeanAvatarFrame?, res: Int) {
        // Shows the default first when the bottom image is hidden, so something is visible while
        // the bean is checked.
        if (binding.ivRoomBg.visibility != VISIBLE)
            setDefaultBg(res)

        info ?: return setDefaultBg(res)
        info.run {

            // An expired bean is handled the same as a null one and falls back to the default.
            val result = if (MTimeUtils.isExpire(expired)) null else this
            result ?: return setDefaultBg(res)
            if (!result.customSrc.isNullOrEmpty()) {
                currentPropId = id.toLong()
                loadCustomRoomBg(info.customSrc ?: "")
            } else
                loadOfficeRoomBg(id.toLong(), res)
        }
    }

    fun loadCustomRoomBg(url: String) {
        gone(binding.ivRoomBgTop)
        // Clearing the tag lets a later loadOfficeRoomBg reload even the prop that was shown
        // before.
        tag = null
        currentUrl = url
        when (FileUtils.getFileExtension(url).lowercase()) {
            "gif" -> loadRoomBgGif(url)
            else -> {
                loadBackgroundUrl(url) { u, bmp ->
                    if (currentUrl == u) {
                        visible(binding.ivRoomBg)
                        binding.ivRoomBg.setImageDrawable(bmp)
                    }
                }
            }
        }
    }

    private fun loadBackgroundUrl(url: String, success: (url: String, bitmap: Drawable) -> Unit) {
        // Runs on the main dispatcher, fetches the drawable on IO, then calls success back on
        // main. A null drawable is only logged, and the current image is kept.
        mLaunch(mMain) {
            val drawable = withContext(mIO) { ImageLoader.default.getUrlDrawable(url) }
            if (drawable != null) {
                Mloger.d("load room bg static url success")
                success.invoke(url, drawable)
            } else {
                Mloger.d("load room bg static url failed")
            }
        }
    }

    fun loadOfficeRoomBg(propId: Long?, default: Int) {
        propId
            ?: return setDefaultBg(default)
        // The same prop id already in the tag returns early, so it is not downloaded or redrawn
        // again.
        if (tag == propId)
            return
        val propInfo = ProHelper.prop.getPropInfo(propId)
            ?: return setDefaultBg(default)

        loadRoomBackgroundFromProp(propInfo)
    }

    private fun loadRoomBgGif(targetUrl: String?) {
        // The top layer is hidden while loading, shown on success and gone on failure.
        invisible(binding.ivRoomBgTop)
        binding.ivRoomBgTop.loadImage(targetUrl) {
            onSuccess {
                visible(binding.ivRoomBgTop)
            }
            onFail { _, _ ->
                gone(binding.ivRoomBgTop)
            }
        }
    }

    private fun loadRoomBgAnim(file: String) {
        visible(binding.ivRoomBgTop)
        // APNG files are decoded into an APNGDrawable; other files go through loadImage.
        if (APNGParser.isAPNG(file)) {
            val drawable = APNGDrawable.fromFile(file)
            binding.ivRoomBgTop.setImageDrawable(drawable)
        } else
            binding.ivRoomBgTop.loadImage(file)
    }


    private fun setDefaultBg(res: Int) {
        // Resetting the tracking state makes pending callbacks for an earlier URL or prop stop
        // matching, so they are dropped.
        tag = null
        currentUrl = null
        currentPropId = 0L
        binding.ivRoomBg.setImageDrawable(null)
        binding.ivRoomBgTop.setImageDrawable(null)
        visible(binding.ivRoomBg)
        binding.ivRoomBg.setImageResource(res)
        gone(binding.ivRoomBgTop)
        Mloger.d("set room background default")
    }


}
