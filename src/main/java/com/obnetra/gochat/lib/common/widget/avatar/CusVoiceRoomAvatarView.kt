/*
 * Shows an avatar image with an optional pendant drawn over it, where the pendant is rendered
 * either by Glide into a plain image view or as an SVGA animation. The avatar loaders set the
 * image and make it visible, and the combined loaders then pass a prop id to loadPendant.
 * loadPendant asks PendantUtils for a local file and downloads it first if none exists. A
 * downloaded result is applied only if the same prop id is still the latest one requested.
 * setPendantHide clears that request so late download callbacks are dropped, and the view's tag
 * holds the prop id being shown.
 */
package com.obnetra.gochat.lib.common.widget.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsItem
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewRoomVoiceAvatarBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.imgload.glide.loadSVGA
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.tencent.mars.xlog.Mloger
import java.io.File
import org.jetbrains.anko.imageResource

class CusVoiceRoomAvatarView(context: Context, val attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private var mAvatarBgDis: Int = 0
    /**
     * Latest prop id requested by loadPendant. Download callbacks compare against it, so a slower
     * download for an earlier id cannot overwrite a newer pendant, and null (set by
     * setPendantHide) makes every pending callback a no-op.
     */
    private var mPendingPropId: Int? = null
    private val binding: ViewRoomVoiceAvatarBinding

    init {
        binding = ViewRoomVoiceAvatarBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )
        // The pendant ratio comes from the avatar_pendant_ratio attribute and defaults to 0.93.
        // The typed array is recycled only after the value has been read and applied.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CusAvatarView)
        val ratio = ta.getFloat(R.styleable.CusAvatarView_avatar_pendant_ratio, 0.93f)
        initAvatarView(ratio)
        ta.recycle()
    }

    /**
     * Sizes the avatar image as a fraction of this layout in both directions, leaving a margin for
     * the pendant; with the default 0.93, a 100dp-wide view gives a 93dp avatar. This must run
     * after inflation because the ConstraintSet is cloned from the inflated children.
     */
    private fun initAvatarView(avatarPendantRatio: Float) {
        ConstraintSet().apply {
            clone(this@CusVoiceRoomAvatarView)
            constrainPercentWidth(R.id.iv_cus_avatar, avatarPendantRatio)
            constrainPercentHeight(R.id.iv_cus_avatar, avatarPendantRatio)
            applyTo(this@CusVoiceRoomAvatarView)
        }
    }

    fun loadAvatarUrl(url: String?) {
        binding.ivCusAvatar.loadImage(
            load = url, ossSize = 300,
            placeHolderResId = R.drawable.icon_global_default_avatar
        )
        binding.ivCusAvatar.visible()
    }
    fun loadAvatarUrl(url: String?,ossSize: Int) {
        binding.ivCusAvatar.loadImage(
            load = url, ossSize = ossSize
        )
        binding.ivCusAvatar.visible()
    }
    fun avatarVisibleOrGone(visible: Boolean) {
        binding.ivCusAvatar.visibleOrGone(visible)
        // Hiding the avatar also clears the pendant and discards any pending pendant download
        // result.
        if (!visible) setPendantHide()
    }

    fun loadAvatarRes(res: Int) {
        binding.ivCusAvatar.imageResource = res
        binding.ivCusAvatar.visible()
    }

    val avatarView get() = binding.ivCusAvatar

    fun loadAvatarAndPendant(url: String?, item: BeanPropsItem?) {
        loadAvatarUrl(url)
        // The pendant is shown only when the frame exists and MTimeUtils.isExpire reports it as
        // not expired. A null item, a missing or expired frame, or a null id all fall through to
        // setPendantHide.
        item?.frame?.takeUnless { MTimeUtils.isExpire(it.expired) }?.id
            ?.let { loadPendant(it) } ?: setPendantHide()
    }

    fun loadAvatarAndPendant(avatarUrl: String?, propId: Int?) {
        loadAvatarUrl(avatarUrl)
        loadPendant(propId)
    }

    fun loadAvatarAndPendant(avatarUrl: String?, propId: Int?, ossSize: Int) {
        loadAvatarUrl(avatarUrl,ossSize)
        loadPendant(propId)
    }

    /**
     * A null id hides the pendant. Otherwise a locally stored file is applied at once; if none
     * exists, the download result is applied only when propId is still the pending id, and a
     * failure hides the pendant under the same check.
     */
    fun loadPendant(propId: Int?) {
        if (propId == null) {
            setPendantHide();return
        }
        Mloger.d("room prop id:$propId")
        mPendingPropId = propId
        PendantUtils.getLocalPendantPath(propId).also {
            if (it == null) {
                PendantUtils.downPendant(propId, onSuss = {
                    //异步下载
                    if (mPendingPropId == propId) {
                        tag = propId
                        loadAvatarPendant(it)
                    }
                }, onFail = { if (mPendingPropId == propId) setPendantHide() })
            } else {
                //已下载 直接装载
                tag = propId
                loadAvatarPendant(it)
            }
        }
    }

    /**
     * Both pendant views are cleared first so a previous pendant never lingers. The stored file's
     * suffix picks the renderer: ".2", the SVGA suffix PendantUtils writes, goes to the SVGA view,
     * and any other suffix is decoded by Glide from the file into the plain image view.
     */
    private fun loadAvatarPendant(file: String) {
        binding.ivCusPendant.setImageDrawable(null)
        binding.ivCusPendantSvga.setImageDrawable(null)
        if (".2" == PendantUtils.getPendantExtensionByFile(file))
        {
            binding.ivCusPendant.gone()
            binding.ivCusPendantSvga.visible()
            binding.ivCusPendantSvga.loadSVGA(localFile = file)
        } else {
            binding.ivCusPendant.visible()
            binding.ivCusPendantSvga.gone()
            GlideApp.with(binding.ivCusPendant).load(File(file)).into(binding.ivCusPendant)
        }
    }

    fun setPendantHide() {
        // Clearing the tag and the pending id marks that no pendant is shown or awaited, so any
        // in-flight download callbacks are ignored.
        tag = null
        mPendingPropId = null
        binding.ivCusPendant.setImageDrawable(null)
        binding.ivCusPendantSvga.setImageDrawable(null)
        binding.ivCusPendant.gone()
        binding.ivCusPendantSvga.gone()
        binding.ivCusPendantSvga.clear()
    }

    /**
     * Restarts the SVGA pendant only when it is the visible renderer; an image pendant or a hidden
     * pendant is left untouched.
     */
    fun refreshPendantAnim() {
        if (binding.ivCusPendantSvga.visibility == View.VISIBLE) {
            binding.ivCusPendantSvga.startAnimation()
        }
    }

}
