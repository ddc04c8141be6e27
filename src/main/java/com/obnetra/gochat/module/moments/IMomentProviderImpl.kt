/*
 * Serves the moments module through an ARouter path: it hands out post clients, builds the request
 * for a single-picture moment, chooses praise or undo-praise from the current state, and opens the
 * notification screen; results from MomentsSocketApi are returned unchanged.
 */
package com.obnetra.gochat.module.moments

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.api.arouter.provider.IMomentProvider
import com.obnetra.gochat.lib.api.arouter.provider.IPostMomentClient
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.moments.http.MomentsOpConsts
import com.obnetra.gochat.module.moments.http.MomentsSocketApi
import com.obnetra.gochat.module.moments.ui.MomentNotifyActivity

@Route(path = "/i_moment/moment_provider")
class IMomentProviderImpl: IMomentProvider {
    override fun init(context: Context?) {

    }

    override fun getPostMomentClient(): IPostMomentClient {
        // A new instance is made on each call, so one caller's registered activity or fragment is
        // never shared with another.
        return PostMomentClientImpl()
    }


    override suspend fun postMoment(url: String?, content: String?, w: Int, h: Int):
            BeanResult<MomentBean> {
        val map = HashMap<String, Any>()
        if (content.isNullOrEmpty()){
            // 纯图片
            map["contentType"] = 2
        }else{
            //文本类型描述
            map["text"] = content
            map["contentType"] = 3
        }
        // Exactly one picture is sent; a null url becomes an empty string rather than being
        // dropped, and width and height pass through unchecked.
        map["pictures"] = listOf(PictureItem(url.orEmpty(), w, h))
        return MomentsSocketApi.addMoment(map)
    }

    override suspend fun praise(oldPraised: Boolean, momentId: Long): BeanResult<Any> {
        // 1004 取消点赞，1003 点赞
        val type = if (oldPraised) MomentsOpConsts.momentUndoPraise else MomentsOpConsts.momentPraise
        // oldPraised is the state before the tap, so true sends the undo operation.
        return MomentsSocketApi.praise(type, momentId)
    }

    override fun goMomentNotifyActivity(context: Context) {

        MomentNotifyActivity.go(context);
    }
}
