/*
 * A ConstraintLayout that previews a prop, either as a static icon in ivPropPreview or as a
 * pendant animation (SVGA in ivPropPreviewSvga, APNG in ivCusPendant). loadPendant uses a pendant
 * file already on disk, or calls syncPropInfo, which fetches the prop, shows its pic and passes it
 * to downPropFile to fetch the resource file. The view's plain tag holds the prop id currently
 * wanted, and the pendant callbacks drop their result when the tag no longer matches their id, so
 * a reused view shows only its latest prop. UI changes are posted through mLaunch(mMain).
 */
package com.obnetra.gochat.lib.common.widget.prop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.FileUtils
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.apng.decode.APNGParser
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewPropPreviewBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.avatar.PendantUtils
import com.obnetra.gochat.lib.common.widget.prop.aniplayer.AniPlayerUtils
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.imgload.glide.loadSVGA
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.tencent.mars.xlog.Mloger

class PropPreviewView constructor(context: Context,val attrs: AttributeSet? = null) : ConstraintLayout(context,attrs) {
    /**
     * Inflates with this layout as parent, so the three image views become its children.
     */
    private val binding: ViewPropPreviewBinding =
        ViewPropPreviewBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * A null id clears the tag and hides the pendant; otherwise the tag is set before loading
     * because later pendant steps only act while the tag equals propId.
     */
    fun loadPendant(propId: Long?){
        if(propId == null){
            setPendantHide()
            return
        }
        val localPath = PendantUtils.getLocalPendantPath(propId.toInt())
        if(!localPath.isNullOrEmpty()) {
            tag = propId
            loadAvatarPendant(localPath,propId)
        }else{
            // Passes true so the pendant is played once downloaded; loadProp leaves it false and
            // only caches the file.
            syncPropInfo(propId,true)
        }
    }

    /**
     * Shows the icon first; if the pendant is not on disk, syncPropInfo reloads the icon from the
     * fetched bean.pic.
     */
    fun loadPropPicAndPendant(url:String?,propId: Long?){
        loadPropPic(url)
        loadPendant(propId)
    }

    /**
     * 有图标地址时直接加载图标，否则先拉取道具信息
     */
    fun loadProp(propUrl: String?,propId: Long){
        if(!propUrl.isNullOrEmpty()){
            loadPropPic(propUrl)
        }else{
            syncPropInfo(propId)
        }
    }

    /**
     * Stores the url under a keyed tag, separate from the prop-id tag, and clears the old
     * drawable; if "a" then "b" is requested and "a" finishes last, its image is discarded. Both
     * pendant views are hidden here.
     */
    fun loadPropPic(url:String?){
        mLaunch(mMain) {
            binding.ivPropPreview.visible()
            binding.ivCusPendant.gone()
            binding.ivPropPreviewSvga.gone()
            binding.ivPropPreview.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.ivPropPreview.setTag(R.id.tag_dynamic_list_thumb,url)
            binding.ivPropPreview.setImageDrawable(null)
            binding.ivPropPreview.loadImage(
                url,
                isFitCenter = true
            ) {
                onSuccess { drawable ->
                    //view 复用时只显示当前 url 对应的图片
                    if(binding.ivPropPreview.getTag(R.id.tag_dynamic_list_thumb)==url){
                        binding.ivPropPreview.setImageDrawable(drawable)
                    }
                }
            }
        }
    }
    /**
     * Touches neither tag, only switches the icon view on and the pendant views off.
     */
    fun loadAvatarRes(res:Int){
        mLaunch(mMain) {
            binding.ivPropPreview.setImageResource(res)
            binding.ivPropPreview.visible()
            binding.ivCusPendant.gone()
            binding.ivPropPreviewSvga.gone()
        }
    }

    /**
     * SVGA 可见时重新启动动画，只刷新动画不刷新类型
     */
    fun refreshPendantAnim(){
        // Restarts only a visible SVGA; APNG pendants in ivCusPendant are not restarted.
        if(binding.ivPropPreviewSvga.visibility == View.VISIBLE){
            binding.ivPropPreviewSvga.startAnimation()
        }
    }

    /**
     * Setting the tag first means that if another id is requested before the fetch returns, the
     * check on the main thread drops this result. A null bean hides the pendant only when it was
     * meant to play; otherwise the view is left as it is.
     */
    private fun syncPropInfo(propId: Long,isNeedPlay:Boolean=false){
        tag = propId
        mLaunch {
            ProHelper.getProp().getAsyncPropItem(propId) { bean ->
                mLaunch(mMain) {
                    if(tag != propId) return@mLaunch
                    if(bean != null){
                        loadPropPic(bean.pic)
                        downPropFile(bean,isNeedPlay)
                    }else{
                        if(isNeedPlay){
                            setPendantHide()
                        }
                    }
                }
            }
        }
    }

    /**
     * Branches on type2: only head frames can be shown here; vehicle and join-room props just
     * download their file when none is on disk, and other types do nothing.
     */
    fun downPropFile(prop: BeanPropsReply,isNeedPlay:Boolean=false){
        when (prop.type2) {
            PropType.it2_1_headFrame.type, PropType.it2_2_headFrame.type -> {
                val localPath = PendantUtils.getLocalPendantPath(prop.id.toInt())
                // With the file present and isNeedPlay false there is nothing to do.
                if(!localPath.isNullOrEmpty()) {
                    if(isNeedPlay) {
                        loadAvatarPendant(localPath,prop.id)
                    }
                }else{
                    // The first lambda receives the downloaded path, the second runs on failure;
                    // both act only if this id is still the tag.
                    PendantUtils.downPendant(prop.id.toInt(),
                        {
                            if(isNeedPlay){
                                //下载完成回调时，当前缓存id已经变化，就不刷新图片了
                                if(tag == prop.id) {
                                    loadAvatarPendant(it,prop.id)
                                }
                            }
                        },
                        {
                            if(isNeedPlay){
                                //下载完成回调时，当前缓存id已经变化，就不刷新图片了
                                if(tag == prop.id) {
                                    setPendantHide()
                                }
                            }
                        }
                    )
                }
            }
            PropType.it2_1_vehicle.type -> {
                val localSvgPath = AniPlayerUtils.getLocalAniFilePath(prop.id)
                if(localSvgPath.isNullOrEmpty()) {
                    AniPlayerUtils.downAniFileByUrl(prop.id, prop.resourceSrc)
                }
            }
            PropType.it2_1_joinRoom.type -> {
                val localSvgPath = EntryJsonAnimUtils.getLocalAniFilePath(prop.id)
                if(localSvgPath.isNullOrEmpty()) {
                    EntryJsonAnimUtils.downAniFileByUrl(prop.id, prop.resourceSrc)
                }
            }
        }
    }

    /**
     * Pendant views go invisible, not gone, and the icon stays visible until a load succeeds. The
     * SVGA branch checks the tag after loading, the APNG branch before decoding; a file matching
     * neither leaves the icon shown.
     */
    private fun loadAvatarPendant(localPath: String, propId:Long) {
        mLaunch(mMain) {
            binding.ivPropPreview.visible()
            binding.ivCusPendant.invisible()
            binding.ivPropPreviewSvga.invisible()
            if (PendantUtils.getPendantExtensionByFile(localPath) == ".2") {
                binding.ivPropPreviewSvga.loadSVGA(localPath) {
                    onSuccess {
                        //下载完成回调时，当前缓存id已经变化，就不刷新图片了
                        if(tag == propId) {
                            binding.ivPropPreview.gone()
                            binding.ivPropPreviewSvga.visible()
                        }
                    }
                }
            } else if(tag == propId && APNGParser.isAPNG(localPath)){
                try {
                    val drawable = APNGDrawable.fromFile(localPath)
                    binding.ivCusPendant.setImageDrawable(drawable)
                    binding.ivPropPreview.gone()
                    binding.ivCusPendant.visible()
                } catch (e: Exception) {
                    //异常，证明本地文件有可能不完整，咱么得删了重新下
                    Mloger.d("load apng exception:${e.message} id:${propId}")
                    // Views are only switched after a successful decode, so on failure the icon
                    // remains.
                    FileUtils.delete(localPath)
                }
            }
        }
    }

    /**
     * Clearing the tag makes every pending tag == id check fail, so late downloads or loads for
     * earlier ids are not shown.
     */
    fun setPendantHide(){
        tag = null
        binding.ivPropPreviewSvga.setImageDrawable(null)
        binding.ivCusPendant.setImageDrawable(null)
        binding.ivPropPreview.visible()
        binding.ivCusPendant.gone()
        binding.ivPropPreviewSvga.gone()
    }

    /**
     * Affects only the icon view, not the pendant views.
     */
    fun setPreviewImageRadius(radius:Int){
        binding.ivPropPreview.setCornerRadius(radius)
    }
}
