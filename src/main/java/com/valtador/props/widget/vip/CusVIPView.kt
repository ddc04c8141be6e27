/*
 * Hosts one noble animation at a time: given a noble id or bean, it downloads the bean's animation
 * file through MedalsDownloadClient and, when the file matches and ends in "pag", shows a PagVIP
 * child. Data flows addVIP → downloadNobleFileRes → download callback → isSameFile → startAmin →
 * startPAGAnim on the main thread. Failures go to onFail, which asks for a retry download, clears
 * the view and calls animFail. The view tag holds the id of the noble that is playing, so a repeat
 * request can be skipped; clearView resets the tag, nobleInfo and the child.
 */
package com.valtador.props.widget.vip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.tencent.mars.xlog.Mloger
import com.valtador.props.utils.medal.MedalsDownloadClient

class CusVIPView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var animEnd: (() -> Unit)? = null
    private var animFail: (() -> Unit)? = null
    private var animUpdate: ((Int) -> Unit)? = null
    private var isLoop = true
    private var isPlayVoice: Boolean = false
    private var vipView: AbsVIP? = null
    private var nobleInfo: BeanNoble? = null


    fun addVIP(
        nobleId: Int, isLoop: Boolean = true, isPlayVoice: Boolean = false
    ) {
        // The tag is set only after a matching download, so calling addVIP(5) twice while noble 5
        // is showing returns on the second call.
        val curVipId = tag as? Int
        if (curVipId == nobleId) {
            return
        }

        this.isLoop = isLoop
        this.isPlayVoice = isPlayVoice
        // If GlobalConfig has no info for the id, nothing is downloaded and no callback fires.
        GlobalConfig.instance.getNobleInfo(nobleId)?.apply { downloadNobleFileRes(this) }

    }

    /**
     * Unlike the id overload, this skips the tag check and leaves isPlayVoice unchanged; a null
     * noble is ignored.
     */
    fun addVIP(
        noble: BeanNoble?, isLoop: Boolean = true
    ) {
        noble?.apply {
            this@CusVIPView.isLoop = isLoop
            downloadNobleFileRes(this)
        }

    }


    private fun downloadNobleFileRes(
        data: BeanNoble,
    ) {
        // Stored before the download because startPAGAnim and onFail read it later; a newer call
        // replaces it.
        nobleInfo = data
        mLaunch {
            val path = data.bigIconAnimationV2

            // An empty animation URL returns without calling onFail, so animFail is not invoked.
            if (path.isNullOrEmpty()) return@mLaunch
            val client = MedalsDownloadClient.getInstance()
            client.downMedalFileByUrl(data.id.toLong(), path, { localPath ->
                //判断文件是否是目标文件 因为下载可能和实际的动画文件名称不一样
                if (isSameFile(path, localPath)) {
                    setTag(data.id)
                    // The type comes from the URL, not the local file: ".../a.PAG" gives "pag".
                    val suffix = FileUtils.getFileExtension(path).lowercase()
                    startAmin(localPath, suffix)
                }

            }, {
                onFail()
            })
       }
    }

    /**
     * 下载地址的文件名（无扩展名）与本地文件名是否相同
     */
    private fun isSameFile(url: String, path: String): Boolean {
        val urlName = FileUtils.getFileNameNoExtension(url)
        val fileName = FileUtils.getFileName(path)
        Mloger.d("is Same file ${urlName == fileName} urlName$urlName fileName$fileName")
        // Exact string equality, so a file name that differs only in case does not match and the
        // animation is not started.
        return urlName == fileName
    }


    /**
     * 开始播放动画
     */
    private fun startAmin(localPath: String, type: String) {
        Mloger.d("start amin $localPath type:$type")

        // Only "pag" is handled; any other extension is treated as a failure.
        when (type) {
            "pag" -> {
                startPAGAnim(localPath)
            }
            else -> {
                onFail()
                Mloger.d("no support: $type")
            }
        }
    }


    private fun startPAGAnim(localPath: String) {
        mLaunch(mMain) {
            // The old child is cancelled and removed before the new one is added, so the frame
            // holds only one animation.
            vipView?.cancelAnimation()
            removeAllViews()
            vipView = PagVIP(context).also {
                // If nobleInfo was cleared meanwhile, duration and id fall back to 0.
                it.setPagAnimDuration(nobleInfo?.animationDur ?: 0)
                it.setVIPId(nobleInfo?.id ?: 0)
                it.setIsLoop(isLoop)
                it.setIsPlayVoice(isPlayVoice)
                vipView = it
                addView(vipView)
                vipView?.startAnim(localPath)
                // The lambda reads animEnd when the animation ends, so a listener set after the
                // start still receives the event.
                vipView?.setAnimatorEnd {
                    animEnd?.invoke()
                }
            }

        }
    }

    /**
     * 设置结束回调
     */
    fun setAnimEndListener(back: (() -> Unit)) {
        animEnd = back
    }

    fun setAnimUpdate(update: ((Int) -> Unit)) {
        animUpdate = update
    }

    fun setAnimFailListener(back: (() -> Unit)) {
        animFail = back
    }


    private fun onFail() {
        mLaunch(mMain) {
            // Both callbacks are empty, so a finished retry does not restart the animation here.
            MedalsDownloadClient.getInstance().retryDownloadResFile((nobleInfo?.id ?: 0).toLong(),
                nobleInfo?.animRes ?: "", {
                }, {
                })

            // clearView launches its own main coroutine, so the reset runs after this block, still
            // before any later addVIP work on the main thread.
            clearView()
            animFail?.invoke()
        }

    }

    private fun clearView() {
        mLaunch (mMain){
            vipView = null
            tag = null
            nobleInfo = null
            removeAllViews()
        }
    }

    fun cancelAnimation() {
        vipView?.let {
            it.cancelAnimation()
        }
        // Clearing the tag lets the same noble id be added again afterwards.
        clearView()

    }


}
