/*
 * Shows a prop card on this Lottie view, either as a JSON animation or as a plain image, and hides
 * it when there is nothing valid to show. loadMagicCard plays a locally cached animation file if
 * one exists; otherwise syncProp fetches the prop and hands it to loadMagicCardFormProp, which
 * downloads and plays an animation or loads an image. The view's tag holds the id whose animation
 * is on screen, and requestedPropId holds the latest id asked for.
 */
package com.obnetra.gochat.lib.common.widget.prop

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.tencent.mars.xlog.Mloger
import java.io.File
import java.io.FileInputStream

class MagicCardView : LottieAnimationView {
    val attrs: AttributeSet?


    // 添加一个带有 AttributeSet 的构造函数
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        this.attrs = attrs
        // Flips the view around its vertical axis so it is mirrored in right-to-left layouts.
        if (LanguageHelper.isRtl()) {
            this.rotationY = 180f
        }
    }


    //加载魔法卡片
    fun loadMagicCard(info: BeanAvatarFrame?) {
        // Only a non-null, unexpired frame is shown; the return skips the hide call below.
        info?.takeIf { !MTimeUtils.isExpire(it.expired) }?.let {
            loadMagicCard(it.id.toLong())
            return
        } // 如果 info 为 null 或者已过期

        setMagicCardHide()
    }

    fun loadMagicCard(propId: Long?) {
        if (propId == null) {
            setMagicCardHide()
            return
        }
        // Recorded before the tag check so that a pending fetch for an older id is ignored when it
        // completes.
        requestedPropId = propId
        // The tag is set only after an animation loads, so asking again for the id already playing
        // does nothing.
        if (tag == propId) {
            return
        }
        Mloger.D("json id   " + propId + " tag " + tag)
        //播放本地动画文件
        val url = EntryJsonAnimUtils.getLocalAniFilePath(propId)
        if (!url.isNullOrEmpty()) { //检查是否本地有对应文件
            playAnim(url, propId)
        } else {
            // With no cached file, the prop details are fetched first, which may lead to a
            // download.
            syncProp(propId)

        }
    }
    fun loadMagicCardPic(pic:String) {
        this.loadImage(pic) {
            onSuccess {
               visible(this@MagicCardView)
            }
            onFail { it, e ->
                gone(this@MagicCardView)
            }
        }
    }
    fun loadMagicCardFormProp(propInfo: BeanPropsReply?) {
        if (propInfo == null){
            setMagicCardHide()
            return

        }
        requestedPropId = propInfo.id

        if (tag == propInfo.id) {
            return
        }
        // An empty resourceSrc only leaves the lambda, so control falls through to pic, as it does
        // when resourceSrc is null.
        propInfo.resourceSrc?.let {
            if (it.isNullOrEmpty()) {
                return@let
            }
            // The check ignores case, so "card.JSON" gives "json" and is handled as an animation;
            // any other extension loads as an image.
            if (FileUtils.getFileExtension(propInfo.resourceSrc).lowercase() == "json") {
                downloadAnimFile(propInfo.id, it)
            } else {
                loadMagicCardPic(it)
            }
            return
        }
        propInfo.pic?.let {
            if (it.isNullOrEmpty()) {
                return@let
            }
            loadMagicCardPic(it)
        }
    }

    private var requestedPropId: Long? = null

    private fun syncProp(propId: Long) {
        mLaunch {
            ProHelper.getProp().getAsyncPropItem(propId) {
                it?.let { prop ->
                    mLaunch(mMain) {
                        // Drops the result if another id was requested, or the card was hidden,
                        // while the fetch ran.
                        if (requestedPropId == propId) {
                            loadMagicCardFormProp(prop)
                        }
                    }
                }
            }
        }
    }

    /**
     * 下载动画文件
     */
    fun downloadAnimFile(id: Long?, url: String) {
        if (id == null) {
            return
        }
        Mloger.d("download json anim " + id + " ")
        // 检查是否本地有对应文件
        val localAniFilePath = EntryJsonAnimUtils.getLocalAniFilePath(id)
        if (!localAniFilePath.isNullOrEmpty()) {
            // 如果本地有对应文件，直接播放
            playAnim(localAniFilePath, id)
            return
        }
        // A failed download only logs, so the view keeps whatever it showed before.
        EntryJsonAnimUtils.downAniFileByUrl(id, url, { filePath ->
            // 下载成功后播放
            playAnim(filePath, id)
        }, {
            // 下载失败
            Mloger.d("download json anim " + id + " fail")
        })
    }

    /**
     * When true, the composition is set on the view but never started.
     */
    private var isOnlyOneFrame = false //是否只播放一帧

    fun setOnlyOneFrame(isOnlyOneFrame: Boolean) {
        this.isOnlyOneFrame = isOnlyOneFrame
    }

    /**
     * playAnim 播放动画
     */
    private fun playAnim(filePath: String, propId: Long) {
        // 播放
        if (FileUtils.isFileExists(File(filePath))) {
            try {
                // Composition loading and the view updates run in a main-thread coroutine.
                mLaunch(mMain) {
                    loadJsonInputStream(filePath, propId)
                }
                return
            } catch (e: Exception) {
                Mloger.e("播放 文件异常")

            }
        } else {
            Mloger.e("要播放文件，但是未成功下载")
        }
    }

    private fun loadJsonInputStream(filePath: String, propId: Long) {
        LottieCompositionFactory.fromJsonInputStream(FileInputStream(filePath), filePath)
            .addFailureListener { e ->
                // 处理文件加载异常
                Mloger.e("json   加载文件异常")
                // On a parse failure the file is downloaded again with empty callbacks, so nothing
                // is played from this attempt.
                EntryJsonAnimUtils.againDownloadEntryAnimFile(
                    propId,
                    {
                    },
                    {
                    }
                )

            }.addListener {
                Mloger.e("json   加载文件成功")
                // 文件加载成功
                tag = propId
                visible(this@MagicCardView)
                setComposition(it)
                if (!isOnlyOneFrame) {
                    playAnimation()
                }

            }
    }


    private fun setMagicCardHide() {
        // Clearing both ids lets a later load of the same prop go ahead instead of being skipped.
        tag = null
        requestedPropId = null
        clearAnimation()
        gone(this@MagicCardView)
    }

}
