/*
 * A ConstraintLayout that shows a user avatar with an optional pendant layered over it and a
 * lazily inflated stub marking an empty mic seat. Avatar images go through the Glide helpers. A
 * pendant id is resolved through PendantUtils to a local file, downloading it first if needed, and
 * the file is then shown either in the SVGA view or in the plain image view, depending on its
 * extension. The view's tag and mPendingPropId together track the current pendant id, so repeat
 * loads are skipped and stale async results are dropped. setPendantHide resets both.
 */
package com.obnetra.gochat.lib.common.widget.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankUser
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.databinding.ViewAvatarBinding
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.imgload.glide.loadBorderImage
import com.obnetra.gochat.lib.imgload.glide.loadSVGA
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.MTimeUtils

import java.io.File

open class CusAvatarView constructor(
    context: Context,
    val attrs: AttributeSet? = null
) : ConstraintLayout(
    context,
    attrs
) {
    var isLeaveMicStubInflate = false

    var userId:Long? = null

    /**
     * Inflated directly with this layout as the parent view.
     */
    private val binding = ViewAvatarBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,this)
    /**
     * Guards the one-time change to parent clipping in onMeasure.
     */
    private var isSet = false

    var isOnMik = true

    private var mAvatarBgDis = 0
    /**
     * Latest pendant id requested. Async download callbacks compare against it so that only the
     * newest request is applied.
     */
    private var mPendingPropId: Int? = null

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CusAvatarView
        )
        // 0.75 is the ratio for which initAvatarView leaves the inflated constraints untouched.
        initAvatarView(typedArray.getFloat(R.styleable.CusAvatarView_avatar_pendant_ratio, 0.75f))
        clipChildren = false
        typedArray.recycle()
    }

    val avatarView get() = binding.ivCusAvatar

    private fun initAvatarView(avatarPendantRatio: Float) {
        // For a ratio of 0.6, for example, the avatar image is constrained to 60% of this layout's
        // width and height. Any other ratio keeps the XML constraints.
        if (avatarPendantRatio != 0.75f) {
            val set = ConstraintSet()
            set.apply {
                this.clone(this@CusAvatarView)
                this.constrainPercentWidth(
                    R.id.iv_cus_avatar,
                    avatarPendantRatio
                )
                this.constrainPercentHeight(
                    R.id.iv_cus_avatar,
                    avatarPendantRatio
                )
                this.applyTo(this@CusAvatarView)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs once, after the first measure, when the parent is known. It stops the parent and
        // grandparent from clipping children to their bounds.
        if (!isSet) {
            // 首次测量时关闭父布局及其上一级布局的子View裁剪
            isSet = true

            val set = parent as? ViewGroup
            if (set != null) {
                set.clipChildren = false
                set.clipToPadding = false
            }
            (parent?.parent as? ViewGroup)?.clipChildren = false
        }
    }

    fun loadAvatarUrl(url: String?) {
        binding.ivCusAvatar.loadImage(
            url,
            placeHolderResId = R.drawable.icon_global_default_avatar
        )

        binding.ivCusAvatar.visible()
    }

    /**
     * 加载带边框的头像
     */
    fun loadAvatarWithBoder(url: String?) {
        binding.ivCusAvatar.loadBorderImage(url = url, placeHolder = R.drawable.icon_global_default_avatar)
    }

    /**
     * 在麦中心显示麦中是否有用户
     */
    fun setMicStatus(status: Boolean) {
        // The ViewStub is inflated on the first call only. Later calls just toggle its visibility.
        if (!isLeaveMicStubInflate) {
            isLeaveMicStubInflate = true
            binding.viewLeaveMicStub.inflate()
        }
        if (status) {
            isOnMik = true
            binding.viewLeaveMicStub.gone()
        } else {
            isOnMik = false
            binding.viewLeaveMicStub.visible()
        }
    }

    fun getIsOnMic(): Boolean = isOnMik


    fun avatarVisibleOrGone(status: Boolean) {
        binding.ivCusAvatar.visibleOrGone(status)
        if (!status) setPendantHide()
    }

    /**
     * 头像资源加载
     */
    fun loadAvatarRes(res: Int) {
        binding.ivCusAvatar.visible()
        binding.ivCusAvatar.setImageResource(res)
        setPendantHide()
    }

    /**
     * 加载头像 和 挂件
     */
    fun loadAvatarAndPendant(info: BeanUserInfo?) {
        if (info == null) return
        loadAvatarUrl(info.avatar)
        val item = info.item?.frame
        // An expired frame is treated like a missing one, so the pendant is hidden.
        val letItem = if (item != null && MTimeUtils.isExpire(item.expired)) null else item
        letItem?.let {
            loadPendant(letItem.id)
            return
        }
        setPendantHide()
    }

    fun loadAvatarAndPendant(info: CoupleRankUser?) {
        if(info == null)return
        loadAvatarUrl(info.icon)

        val frame = info.frame
        val letItem = if (frame != null && MTimeUtils.isExpire(frame.expired)) null else  frame
        letItem?.let {
            loadPendant(letItem.id)
            return
        }
        setPendantHide()
    }

    /**
     * 加载本地资源挂件
     */
    fun loadAssetsSvgaPendant(res: Int) {
        binding.ivCusPendantSvga.visible()
        GlideApp.with(binding.ivCusPendantSvga)
            .load(res)
            .skipMemoryCache(true)
            .into(binding.ivCusPendantSvga)
    }

    /**
     * 加载头像 和 挂件
     * @param url api返回的URL地址
     * @param pendantId 挂件ID
     */
    fun loadAvatarAndPendant(url: String?, pendantId: Int?) {
        loadAvatarUrl(url)
        loadPendant(pendantId)
    }

    /**
     * A null id hides the pendant. Otherwise the id is recorded as pending, and the load is
     * skipped if the tag already holds it. Next, the id is resolved to a local file or downloaded,
     * and the file is applied only if the id is still pending when the result arrives.
     */
    fun loadPendant(pendantId: Int?) {
        if (pendantId == null) {
            setPendantHide()
            return
        }
        mPendingPropId = pendantId
        // mPendingPropId is updated before this early return. So loadPendant(5) followed by
        // loadPendant(7) while 5 is downloading leaves 7 pending, and the callback for 5 is
        // ignored.
        if(tag == pendantId){
            return
        }

        val local = PendantUtils.getLocalPendantPath(pendantId)
        if (local == null) {
            // The tag is set only after a successful download, so a retry with the same id is not
            // skipped while the download is in progress.
            PendantUtils.downPendant(pendantId, onSuss = {
                if (mPendingPropId == pendantId) {
                    tag=pendantId
                    loadAvatarPendant(it)
                }
            }, onFail = {
                mLaunch(mMain) {
                    // Hides the pendant only if no newer id has been requested since.
                    if (mPendingPropId == pendantId) setPendantHide()
                }
            })
        } else {
            // The local file is applied through mLaunch on mMain.
            mLaunch(mMain) {
                tag = pendantId
                loadAvatarPendant(local)
            }
        }
    }

    /**
     * 加载挂件
     */
    private fun loadAvatarPendant(result: String) {
        // Both views are cleared before the userId check. When userId is 0, no pendant image
        // remains, but the views keep their current visibility.
        binding.ivCusPendant.setImageDrawable(null)
        binding.ivCusPendantSvga.setImageDrawable(null)
        // userId 为 0 时不显示挂件
        if(userId == 0L)return
        val extension = PendantUtils.getPendantExtensionByFile(result)
        // A file whose extension PendantUtils reports as ".2" is played in the SVGA view. Any
        // other file is decoded by Glide into the plain image view.
        if (extension == ".2") {
            binding.ivCusPendant.gone()
            binding.ivCusPendantSvga.visible()
            binding.ivCusPendantSvga.loadSVGA(result)
        } else {
            binding.ivCusPendant.visible()
            binding.ivCusPendantSvga.gone()
            GlideApp.with(binding.ivCusPendant)
                .load(File(result))
                .into(binding.ivCusPendant)
        }
    }

    /**
     * 头像挂件svga重播
     */
    fun refreshPendantAnim() {
        // Replays the animation only when the SVGA pendant is the one currently showing.
        if (binding.ivCusPendantSvga.visibility == View.VISIBLE)
            binding.ivCusPendantSvga.startAnimation()
    }

    fun setPendantHide() {
        // Clearing the tag lets a later loadPendant with the same id load again instead of
        // returning early.
        this.tag = null
        mPendingPropId = null
        binding.ivCusPendant.setImageDrawable(null)
        binding.ivCusPendantSvga.setImageDrawable(null)
        binding.ivCusPendant.gone()
        binding.ivCusPendantSvga.gone()
    }

}
