/*
 * Declares the ARouter service for prop data keyed by id, plus interaction lists, drawables, a
 * preview dialog and cache clearing. Lookups return nullable beans either directly or through
 * callbacks. The Int overloads are default methods that widen the id with toLong, so
 * implementations supply only the Long versions.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Context
import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.BeanInteractReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanResInteract

interface IPropProvider : IProvider {

    fun syncProp()

    fun getPropInfo(propId: Long): BeanPropsReply?

    /** The same lookup for an Int id. */
    fun getPropInfo(propId: Int): BeanPropsReply? = getPropInfo(propId.toLong())

    fun initPropsConfig()

    /**
     * The result reaches the caller through the callback rather than a return value, and it may be
     * null.
     */
    fun getAsyncPropItem(propId: Long, propResult: (BeanPropsReply?) -> Unit)

    /** The same lookup for an Int id. */
    fun getAsyncPropItem(propId: Int, propResult: (BeanPropsReply?) -> Unit) = getAsyncPropItem(propId.toLong(), propResult)

    fun getPropLocalFilePathById(propId: Long): String?

    fun getPropFileNameById(propId: Long): String?

    fun getAsyncInteractList(result: (BeanInteractReply?) -> Unit)

    /**
     * The item arrives through a callback as a nullable BeanResInteract, in the same way as the
     * list from getAsyncInteractList.
     */
    fun getAsyncInteractItem(propId: Long, result: (BeanResInteract?) -> Unit)

    fun getPropDrawable(pic: String): Drawable?

    suspend fun loadPropPic(pic: String?, quality: Int,width: Int)

    fun showPrizePreviewDialog(context: Context, type: Int, previewId: Long, diyRewardPic: String = "")

    fun clearDirCache()

}
