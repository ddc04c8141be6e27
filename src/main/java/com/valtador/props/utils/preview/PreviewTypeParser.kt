/*
 * Turns a numeric preview type and an id into a BeanPreview describing what to display. It fetches
 * item data from the gift provider, PropsManager, MedalsManager or HonorMedalsManager, and
 * downloads the resource file when a local copy is needed. A caller builds an instance through
 * Builder, then calls asyncPreviewInfo, which stores the callback in a field and dispatches on
 * type. The branches later report through that field with a BeanPreview or null, mostly after
 * switching to mMain. onRelease nulls the field, so results that arrive afterwards are dropped.
 */
package com.valtador.props.utils.preview

import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.PropsExt
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.tencent.mars.xlog.Mloger
import com.valtador.props.bean.BeanPreview
import com.valtador.props.bean.MOResType
import com.valtador.props.utils.PropsManager
import com.valtador.props.utils.medal.HonorMedalsManager
import com.valtador.props.utils.medal.MedalsManager
import com.valtador.props.utils.medal.getLvContent
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * 预览出现的类型 关系到处理的逻辑
 * 1：礼物 2：道具 3：勋章
 * 9：荣耀勋章  10：定制奖励大图
 */
class PreviewTypeParser private constructor(private val type: Int, private val previewId: Long, private val diyRewardPic: String) {

    /**
     * Filled only for type 1, and only once, in init, so a gift preview reflects the provider's
     * data at construction time. getGiftPreviewInfo treats null as a failed lookup.
     */
    private var giftInfo: GiftInfo? = null

    init {
        if (type == 1) {
            giftInfo = AroHelper.Mine.giftProvider.getGiftInfo(previewId)
        }
    }

    /**
     * Read with ?.invoke only when a result is ready, not captured earlier, so clearing it in
     * onRelease silences work still in flight.
     */
    var callback: ((BeanPreview?) -> Unit)? = null

    fun asyncPreviewInfo(callback: (BeanPreview?) -> Unit) {
        // Must be set before dispatching, because the private branches report through this field
        // rather than a parameter.
        this.callback = callback
        // Types other than 1, 2, 3, 9 and 10 fall into the empty else branch, and the callback is
        // never invoked.
        when (type) {
            1 -> {//gift
                getGiftPreviewInfo()
            }
            2 -> {//props
                getPropPreviewInfo()
            }
            3 -> {//medal base
                getMedalPreviewInfo()
            }
            9 -> {//medal honor
                getHonorMedalPreviewInfo()
            }
            // Needs no lookup or download: the picture given to Builder is returned at once as
            // TYPE_IMG, without checking its suffix.
            10 -> {//diy reward
                callback(
                    BeanPreview(
                        MOResType.TYPE_IMG, url = diyRewardPic
                    )
                )
            }
            else -> {

            }
        }
    }

    /**
     * gift view
     * 1.先获取是否有动效
     * 2.有动效 先下载资源包，再判断本地是否有对应资源包，有则返回本地路径，没有则回调空
     * 3.无动效 显示静图
     */
    private fun getGiftPreviewInfo() {
        // A null here means the init lookup found nothing, and that is reported as a null preview.
        if (giftInfo == null) {
            //this shouldn't be null
            callback?.invoke(null)
            return
        }

        // Without a dynamic source nothing is downloaded, and the static URL's suffix picks the
        // type; for example, a.png gives TYPE_IMG. An unlisted suffix gives TYPE_UNKNOWN but is
        // still delivered.
        if (giftInfo?.dynamicSrc.isNullOrEmpty()) {
            //show static
            val staticSrc = giftInfo?.staticSrc
            Mloger.D("gift static src :$staticSrc")
            callback?.invoke(
                BeanPreview(
                    getMoResType(getFileSuffixName(staticSrc)), url = staticSrc
                )
            )
            return
        }

        val dynamicSrc = giftInfo?.dynamicSrc
        // The download runs on mIO. The presence check and the callback run after it returns, back
        // on mMain.
        mLaunch(mMain) {
            withContext(mIO) {
                giftInfo?.also {
                    AroHelper.Mine.giftProvider.downVapVideo(it)
                }
            }
            // dynamicSrc is non-null here because the null-or-empty case returned above. A null or
            // empty result means no local file, which ends in a null callback.
            val result = AroHelper.Mine.giftProvider.checkGiftDownloaded(dynamicSrc!!)
            if (result.isNullOrEmpty()) {
                callback?.invoke(null)
                return@mLaunch
            }
            callback?.invoke(
                BeanPreview(
                    getMoResType(getFileSuffixName(dynamicSrc)), url = dynamicSrc, path = result
                )
            )
        }

    }

    /**
     * 道具预览
     * 1.桌面背景取ext中的bg，背景取staticResourceSrc，气泡有bubbleColor时取pic，其余取resourceSrc
     * 2.未知类型回调空；图片和gif直接显示，其他类型下载后显示
     */
    private fun getPropPreviewInfo() {
        // PropsManager answers through a callback, so the item is moved back to mMain before the
        // path is chosen and the result is delivered.
        mLaunch {
            PropsManager.getInstance().getAsyncPropItem(previewId) {
                mLaunch(mMain) {
                    val item = it
                    if (item == null) {
                        callback?.invoke(null)
                        return@mLaunch
                    }
                    //按道具类型取资源地址
                    val resPath = if (item.type2 == PropType.it2_3_desk_bg.type) {
                        val ext = item.ext
                        val gson = Gson()
                        val propsExt: PropsExt? = if (!TextUtils.isEmpty(ext)) {
                            try {
                                gson.fromJson<PropsExt>(ext, object : TypeToken<PropsExt>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else null
                        propsExt?.bg ?: ""
                    } else if (item.type2 == PropType.it2_2_bg.type) {
                        item.staticResourceSrc
                    } else if (item.type2 == PropType.it2_1_msgBubble.type) {
                        // Bubbles that have a bubbleColor preview their pic. Those without one
                        // fall back to resourceSrc, like other types.
                        if (item.bubbleColor.isNotEmpty()) {
                            item.pic
                        } else item.resourceSrc
                    } else item.resourceSrc
                    val moResType = getMoResType(getFileSuffixName(resPath))

                    // Unlike the gift path, an unrecognised suffix here stops with a null preview
                    // instead of passing the URL on.
                    if (moResType == MOResType.TYPE_UNKNOWN) {
                        callback?.invoke(null)
                        return@mLaunch
                    }

                    //如果这些后缀就不做下载
                    if (moResType == MOResType.TYPE_IMG || moResType == MOResType.TYPE_GIF) {
                        if( item.type2 == PropType.it2_1_msgBubble.type){
                            callback?.invoke(BeanPreview(moResType, item.type2,
                                resPath,
                                rightTop = item.rightTop, rightBottom = item.rightBottom,
                                leftTop = item.leftTop, leftBottom = item.leftBottom,
                                bubbleColor = item.bubbleColor))
                        }else{
                            callback?.invoke(BeanPreview(moResType, item.type2, resPath))
                        }
                         return@mLaunch
                    }

                    // pag, mp4, svga and json resources are fetched into the props download
                    // folder. On success, the local path goes in as the fourth argument.
                    withContext(mIO) {
                        downFileByUrl(resUrl = resPath, {
                            callback?.invoke(BeanPreview(moResType, item.type2, resPath, it))
                        }) {
                            callback?.invoke(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Medals preview the imgResource of level 0. A missing item, level or image ends in a null
     * callback posted to mMain.
     */
    private fun getMedalPreviewInfo() {
        mLaunch {
            MedalsManager.getInstance().getAsyncMedalItem(previewId) {
                val medalLvContent = it?.getLvContent(0)
                val medalRes = medalLvContent?.imgResource
                if (medalRes.isNullOrEmpty()){
                    mLaunch(mMain){
                        callback?.invoke(null)
                    }
                    return@getAsyncMedalItem
                }

                // Starts the download in a new coroutine. downFileByUrl already posts both
                // outcomes to mMain.
                mLaunch{
                    downFileByUrl(resUrl = medalRes, {
                        callback?.invoke(
                            BeanPreview(
                                getMoResType(getFileSuffixName(medalRes)), url = medalRes, path = it
                            )
                        )
                    }
                        , {
                        callback?.invoke(null)
                    }
                    )
                }

            }
        }
    }

    /**
     * Same flow as getMedalPreviewInfo, but through HonorMedalsManager, and a successful result
     * carries a fixed width of 324 and height of 58.
     */
    private fun getHonorMedalPreviewInfo() {
        mLaunch {
            HonorMedalsManager.getInstance().getAsyncMedalItem(previewId) {
                val medalLvContent = it?.getLvContent(0)
                val medalRes = medalLvContent?.imgResource
                if (medalRes.isNullOrEmpty()){
                    mLaunch(mMain){
                        callback?.invoke(null)
                    }
                    return@getAsyncMedalItem
                }

                mLaunch{
                    downFileByUrl(resUrl = medalRes, {
                        callback?.invoke(
                            BeanPreview(
                                getMoResType(getFileSuffixName(medalRes)), url = medalRes, path = it,
                                width = 324,height = 58
                            )
                        )
                    }
                        , {
                        callback?.invoke(null)
                    }
                    )
                }

            }
        }
    }


    /**
     * A null URL gives null, which getMoResType maps to TYPE_UNKNOWN. Otherwise the extension is
     * lowercased, so a.PNG becomes png.
     */
    fun getFileSuffixName(url:String?) : String? = url?.run{
        FileUtils.getFileExtension(this).lowercase(Locale.getDefault())
    }


    /**
     * Matches lowercase suffixes only, which getFileSuffixName supplies. mp4 maps to TYPE_VAP, and
     * jpeg is not listed, so it becomes TYPE_UNKNOWN.
     */
    fun getMoResType(suffix: String?) : MOResType{
        return when (suffix) {
            "pag" -> {
                MOResType.TYPE_PAG
            }
            "mp4" -> {
                MOResType.TYPE_VAP
            }
            "svga" -> {
                MOResType.TYPE_SVGA
            }
            "json" -> {
                MOResType.TYPE_JSON
            }
            "png", "jpg" -> {
                MOResType.TYPE_IMG
            }
            "gif" -> {//gif
                MOResType.TYPE_GIF
            }
            else -> MOResType.TYPE_UNKNOWN
        }
    }

    /**
     * Returns once the download is enqueued. Outcomes arrive later through DownClient's onSuss and
     * onError, and each is re-posted to mMain.
     */
    suspend fun downFileByUrl(
        resUrl: String?,
        onSuss: ((String) -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        // The local file name is the URL's name without its extension; for example, star for
        // .../star.svga.
        val fileName = FileUtils.getFileNameNoExtension(resUrl)
        DownClient.getInstance().enqueueDownload(resUrl ?: "") {
            this.setLocalPath(AppDirsManager.getDownloadPropsPath())
            this.setFileName(fileName)
            this.onSuss { resPath ->
                mLaunch(mMain){
                    onSuss?.invoke(resPath)
                }
            }
            this.onError { _ ->
                mLaunch(mMain){
                    onFail?.invoke()
                }
            }
        }
    }
    /**
     * Call this when the preview UI goes away. Pending lookups and downloads still run, but their
     * results find no callback.
     */
    fun onRelease() {
        callback = null
    }

    /**
     * Unset fields default to type 0, id 0 and an empty picture. Type 0 matches no branch in
     * asyncPreviewInfo.
     */
    class Builder {
        private var type: Int = 0
        private var previewId: Long = 0L
        private var diyRewardPic: String = ""

        fun setType(type: Int): Builder {
            this.type = type
            return this
        }

        fun setPreviewId(previewId: Long): Builder {
            this.previewId = previewId
            return this
        }

        //定制奖励大图
        fun setDiyRewardBig(diyRewardPic: String?): Builder {
            this.diyRewardPic = diyRewardPic ?: ""
            return this
        }


        /**
         * Building with type 1 makes the constructor's init block look up the gift immediately.
         */
        fun build(): PreviewTypeParser {
            return PreviewTypeParser(type, previewId, diyRewardPic)
        }
    }

}
