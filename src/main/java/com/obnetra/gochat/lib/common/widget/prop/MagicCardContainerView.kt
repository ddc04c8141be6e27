/*
 * Shows a user's magic card, either as a looping PAG animation or through the inner mcvInfoCard
 * view. An avatar-frame bean or prop id is resolved to prop details asynchronously, then applied
 * on the main thread. requestedPropId holds the latest requested id, so replies for older requests
 * are dropped. A tag equal to the prop id skips reloading. setMagicCardHide clears that state and
 * hides the root.
 */
package com.obnetra.gochat.lib.common.widget.prop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.databinding.ViewMagicCardContainerBinding
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.tencent.mars.xlog.Mloger
import org.libpag.PAGFile
import java.io.File

class MagicCardContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    val binding = ViewMagicCardContainerBinding.inflate(LayoutInflater.from(context), this, true)

    fun loadMagicCard(info: BeanAvatarFrame?) {
        // A null frame or an expired one hides the card instead of loading it.
        if (info != null && !MTimeUtils.isExpire(info.expired)) {
            loadMagicCard(info.id.toLong(), info)
        } else {
            setMagicCardHide()
        }
    }

    fun loadMagicCard(propId: Long?, info: BeanAvatarFrame?) {
        if (propId == null) {
            setMagicCardHide()
            return
        }
        // Recorded before the tag check, so a reply to an earlier request can no longer match.
        requestedPropId = propId
        if (tag == propId) {
            return
        }
        syncProp(propId, info)
    }

    private var requestedPropId: Long? = null

    private fun syncProp(propId: Long, info: BeanAvatarFrame?) {
        mLaunch {
            ProHelper.getProp().getAsyncPropItem(propId) {
                // A null lookup result leaves the view unchanged. A result is applied only if no
                // newer request or hide has replaced requestedPropId: requesting 5 then 7 makes
                // the reply for 5 be ignored.
                if (it != null) mLaunch(mMain) { if (requestedPropId == propId) loadMagicCardFormProp(it, info) }
            }
        }
    }

    fun loadMagicCardFormProp(propInfo: BeanPropsReply?, info: BeanAvatarFrame?) {
        if (propInfo == null) {
            setMagicCardHide()
            return
        }
        // Set again here because this method can also be called directly, without going through
        // syncProp.
        requestedPropId = propInfo.id
        binding.flRoot.visible()
        val mLayoutParams = binding.flRoot.layoutParams
        // Positions 0 and 1 give 300dp and position 2 gives 360dp. Any other position keeps the
        // current height.
        when (propInfo.position) {
            0 -> mLayoutParams.height = 300.dpx()
            1 -> mLayoutParams.height = 300.dpx()
            2 -> mLayoutParams.height = 360.dpx()
        }
        if (tag == propInfo.id) {
            return
        }
        // The extension is lowercased, so "PAG" and "pag" both take the animation path. Every
        // other resource goes to the inner card, using the frame bean when one is given.
        when (FileUtils.getFileExtension(propInfo.resourceSrc).lowercase()) {

            "pag" -> downloadAnimFile(propInfo.id, propInfo.resourceSrc)

            else -> {
                binding.mcvInfoCard.visible()
                if (info == null) {
                    binding.mcvInfoCard.loadMagicCardFormProp(propInfo)
                } else {
                    binding.mcvInfoCard.loadMagicCard(info)
                }

            }
        }
    }

    /**
     * 优先使用本地已有的pag文件播放，没有则先下载再播放
     */
    fun downloadAnimFile(id: Long?, url: String) {
        if (id == null) return

        Mloger.d("download pag anim $id ")
        // Sizing is posted 100 ms later rather than applied at once.
        binding.pagView.postDelayed({
            val mLayoutParams = binding.pagView.layoutParams as FrameLayout.LayoutParams
            // The height is computed in Long, then truncated. For example, a width of 1080 gives
            // 1080 × 750 / 735 = 1102.
            mLayoutParams.height = (ScreenUtils.getScreenWidth() * 750L / 735L).toInt()
            binding.pagView.layoutParams = mLayoutParams
            binding.pagView.visible()
        }, 100)
        val localAniFilePath = EntryJsonAnimUtils.getLocalAniFilePath(id)
        // A cached file is played directly. Otherwise the file is downloaded first, and a failed
        // download is only logged.
        if (!localAniFilePath.isNullOrEmpty()) {
            playAnim(localAniFilePath, id)
        } else {
            EntryJsonAnimUtils.downAniFileByUrl(id, url, {
                playAnim(it, id)
            }, {
                Mloger.d("download pag anim $id fail")
            })
        }
    }

    private fun playAnim(filePath: String, propId: Long) {
        val file = File(filePath)
        if (FileUtils.isFileExists(file)) {
            try {
                // Playback is moved to the main thread, since the download callback may arrive
                // elsewhere.
                mLaunch(mMain) {
                    playPag(filePath, propId)
                }
            } catch (e: Exception) {
                Mloger.e("播放 文件异常")
            }
        } else {
            Mloger.e("要播放文件，但是未成功下载")
        }
    }

    /**
     * 播放pag文件
     */
    private fun playPag(filePath: String, propId: Long) {
        visible()
        // Right-to-left layouts mirror the animation horizontally.
        if (LanguageHelper.isRtl()){
            binding.pagView.rotationY=180f
        }
        val pagFile = PAGFile.Load(filePath)
        binding.pagView.setComposition(pagFile)
        // A repeat count of 0 makes PAGView loop the animation without end.
        binding.pagView.setRepeatCount(0)
        binding.pagView.play()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts an animation that was visible but stopped while the view was detached.
        if (binding.pagView.visibility == VISIBLE && !binding.pagView.isPlaying) {
            binding.pagView.play()
        }
    }

    fun setMagicCardHide() {
        // Clearing the id also discards any prop reply still pending.
        requestedPropId = null
        binding.flRoot.gone()
        // The cast selects the Long? overload of the inner card's loadMagicCard, which clears it.
        binding.mcvInfoCard.loadMagicCard(null as Long?)
    }
}
