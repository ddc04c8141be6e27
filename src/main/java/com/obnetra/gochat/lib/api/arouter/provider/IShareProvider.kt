/*
 * Declares the ARouter service for sharing: share dialogs, a third-party share call, a voice room
 * share dialog and navigation to a share page.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.BeanShareParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceShare

interface IShareProvider : IProvider {

    /**
     * shareParam is a lambda with BeanShareParam as its receiver, so callers set fields inside a
     * block. shareToThirdPart instead takes an instance that is already built.
     */
    fun showShareDialog(context: Context, shareParam: BeanShareParam.() -> Unit)

    fun showShareBottomDialog(context: Context, liveInfo: BeanVoiceRoomActivity?)

    fun shareToThirdPart(context: Context, shareParam: BeanShareParam)

    fun goShareEarnCashPage()

    fun showVoiceRoomShareDialog(context: Context, data: BeanVoiceShare)

}
