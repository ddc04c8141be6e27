/*
 * Declares the ARouter service for moments: opening the notification screen, posting, praising,
 * and handing out an IPostMomentClient.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.framework.https.BeanResult

interface IMomentProvider : IProvider {
    fun goMomentNotifyActivity(context: Context)
    /**
     * url and content are both nullable, while the width and height are required Ints.
     */
    suspend fun postMoment(url: String?, content: String?, w: Int, h: Int): BeanResult<MomentBean>
    fun getPostMomentClient(): IPostMomentClient

    suspend fun praise(oldPraised: Boolean, momentId: Long): BeanResult<Any>
}
