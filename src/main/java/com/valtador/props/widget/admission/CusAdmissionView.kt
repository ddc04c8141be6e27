/*
 * Plays a prop's entrance animation inside this frame layout. addAdmission stores the nickname,
 * avatar and prop id, fetches the prop item, downloads its animation file, and then chooses a
 * player by the resource's file extension. JSON files are parsed by Lottie and played by one of
 * two Lottie players, chosen by layer name; PAG files get a PAG player. Each player is added as a
 * child and removed when it ends, is cancelled or fails, after which the end or failure callback
 * runs. View changes are posted through mLaunch(mMain).
 */
package com.valtador.props.widget.admission

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.common.widget.prop.EntryJsonAnimUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.tencent.mars.xlog.Mloger
import com.valtador.props.utils.PropsManager

import java.io.FileInputStream

class CusAdmissionView(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {
    private var admission: AbsAdmission? = null
    private var admissionData: BeanPropsReply? = null
    private var animEnd: (() -> Unit)? = null
    private var animFail: (() -> Unit)? = null
    private var tag: Int = 0
    private var nickName: String = ""
    private var userAvatar: String = ""

    fun addAdmission(nickName: String, userAvatar: String, propId: Int) {
        this.nickName = nickName
        this.userAvatar = userAvatar
        this.tag = propId
        PropsManager.getInstance().getAsyncPropItem(propId.toLong()) {
            if (it != null) {
                admissionData = it
                EntryJsonAnimUtils.downAniFileByUrl(it.id, it.resourceSrc, { path ->
                    if (it.id == tag.toLong()) {
                        startAmin(path)
                    }
                }, { onFail() })
            } else {
                onFail()
            }
        }
    }

    fun setAnimEndListener(back: () -> Unit) {
        this.animEnd = back
    }

    fun setAnimFailListener(back: () -> Unit) {
        this.animFail = back
    }

    private fun onFail() {
        mLaunch(mMain) {
            clearView()
            // Falls back to id 0 when the prop item lookup returned null, so admissionData was
            // never set.
            EntryJsonAnimUtils.againDownloadEntryAnimFile(admissionData?.id ?: 0L, {}, {})
            animFail?.invoke()
        }
    }

    private fun clearView() {
        mLaunch(mMain) {
            admission = null
            removeAllViews()
        }
    }

    private fun startAmin(localPath: String) {
        // The type comes from the remote resourceSrc, not the local path: "a.PAG" lowercases to
        // "pag". Any other extension reports the end without adding a view.
        when (FileUtils.getFileExtension(admissionData?.resourceSrc).lowercase()) {
            "json" -> {
                startLottieAnim(localPath)
            }

            "pag" -> {
                startPAGAnim(localPath)
            }

            else -> animEnd?.invoke()
        }
    }

    private fun startPAGAnim(localPath: String) {
        mLaunch(mMain) {
            admission = PagAdmission(context)
            addView(admission)
            admission?.startAnim(localPath, nickName, userAvatar)
            admission?.setAnimatorEnd {
                Mloger.i("播放结束，尝试播放下一个")
                clearView()
                animEnd?.invoke()
            }
        }
    }

    private fun startLottieAnim(localPath: String) {
        val stream = FileInputStream(localPath)
        //缓存的key为用户头像加快活动id
        val flag = userAvatar + admissionData?.id.toString()
        val task = LottieCompositionFactory.fromJsonInputStream(stream, flag)
            .addFailureListener { Mloger.e("json   加载文件异常");onFail() }
        task.addListener(object : LottieListener<LottieComposition> {
            override fun onResult(lottieComposition: LottieComposition) {
                // Removing the listener on its first result keeps showLottieAnim from running
                // again for the same task.
                task.removeListener(this)
                showLottieAnim(lottieComposition)
            }
        })
    }

    internal fun showLottieAnim(lottieComposition: LottieComposition) {
        mLaunch(mMain) {
            //图层中包含"飘屏合成"时使用新的播放方式
            val flag = lottieComposition.layers.find { it.toString().contains("飘屏合成") }
            admission = if (flag != null) NewLottieAdmission(context) else OldLottieAdmission(
                context
            )
            addView(admission)
            admission?.startAnim(lottieComposition, nickName, userAvatar)
            admission?.setAnimatorEnd {
                Mloger.i("播放结束，尝试播放下一个")
                clearView()
                animEnd?.invoke()
            }
        }
    }

    /**
     * Unlike a natural end, cancelling does not invoke animEnd.
     */
    fun cancelAnimation() {
        admission?.cancelAnimation()
        clearView()
    }
}
