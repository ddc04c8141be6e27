/*
 * Routes prop, interaction and prize-preview requests from other modules to local code. Prop
 * lookups, pictures and cache clearing go to PropsManager, interaction queries go to
 * InteractManager, and preview requests open a PrizePreviewDialog. No state is held here; each
 * call fetches the manager singleton afresh.
 */
package com.valtador.props.provider

import android.content.Context
import android.graphics.drawable.Drawable

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.bean.BeanInteractReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanResInteract
import com.obnetra.gochat.lib.api.arouter.provider.IPropProvider
import com.tencent.mars.xlog.Mloger
import com.valtador.props.ui.PrizePreviewDialog
import com.valtador.props.utils.InteractManager
import com.valtador.props.utils.PropsManager

@Route(path = "/i_props/prop_provider")
class PropProvider : IPropProvider {
    override fun init(context: Context?) {}

    override fun syncProp() {
        PropsManager.getInstance().syncPropItem()
    }

    override fun getPropInfo(propId: Long): BeanPropsReply? {
        return PropsManager.getInstance().getPropItem(propId)
    }

    override suspend fun loadPropPic(pic: String?, quality: Int, width: Int) {
        // A null picture returns early without loading. The quality argument is not passed on;
        // only width reaches the manager.
        PropsManager.getInstance().loadPropPic(pic ?: return, width)
    }

    override fun getPropDrawable(pic: String): Drawable? {
        // An empty key short-circuits to null, so the manager is never asked for it.
        if (pic.isEmpty()) {
            return null
        }
        return PropsManager.getInstance().get(pic)
    }

    override fun getAsyncPropItem(propId: Long, propResult: (BeanPropsReply?) -> Unit) {
        PropsManager.getInstance().getAsyncPropItem(propId, propResult)
    }

    override fun getPropFileNameById(propId: Long): String? {
        return PropsManager.getInstance().getPropFileNameById(propId)
    }

    override fun initPropsConfig() {
        PropsManager.getInstance().init()
    }

    override fun getPropLocalFilePathById(propId: Long): String? {
        return PropsManager.getInstance().getPropLocalFilePathById(propId)
    }

    /**
     * Maps the interface's cache-clearing call onto the manager's clearDownloadProps.
     */
    override fun clearDirCache() {
        PropsManager.getInstance().clearDownloadProps()
    }

    override fun showPrizePreviewDialog(
        context: Context,
        type: Int,
        previewId: Long,
        diyRewardPic: String
    ) {
        Mloger.D("showPrizePreviewDialog type:$type previewId:$previewId diyRewardBig:$diyRewardPic")
        // setData stores the arguments before show, and the dialog reads them when it binds its
        // view in convertView.
        PrizePreviewDialog().setData(type, previewId, diyRewardPic).show(context)
    }

    override fun getAsyncInteractItem(propId: Long, result: (BeanResInteract?) -> Unit) {
        InteractManager.getInstance().getAsyncInteractItem(propId, result)
    }

    override fun getAsyncInteractList(result: (BeanInteractReply?) -> Unit) {
        InteractManager.getInstance().getAsyncInteractList(result)
    }
}
