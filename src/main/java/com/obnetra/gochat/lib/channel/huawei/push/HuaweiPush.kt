/*
 * Implements AbsPush for Huawei by fetching a push token and handing it to PushHelper.resultToken.
 * init only logs, register does the work, clear resets PushHelper.tokenId to an empty string
 * inside mLaunch, and alias binding does nothing.
 */
package com.obnetra.gochat.lib.channel.huawei.push

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.huawei.hms.aaid.HmsInstanceId
import com.obnetra.gochat.lib.channel.PushHelper
import com.obnetra.gochat.lib.channel.base.AbsPush
import com.obnetra.gochat.lib.utils.mLaunch
import com.tencent.mars.xlog.Mloger

class HuaweiPush: AbsPush() {

    override fun init(context: Context) {
        Mloger.d("推送:华为 初始化")
    }
    override fun register() {
        try {
            Mloger.d("推送:华为 开始注册")
            val token: String? =
                HmsInstanceId.getInstance(Utils.getApp())
                    .getToken("YOUR_HMS_APP_ID", "HCM")
            Mloger.d("推送:华为 token1:$token")
            // Only a non-empty token is forwarded. Any exception from getToken is caught, printed
            // and logged as a failed registration.
            if (!TextUtils.isEmpty(token)) {
                PushHelper.resultToken(token!!)
                Mloger.d("推送:华为 token2:$token")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Mloger.d("推送:华为 注册失败")
        }
    }

    override fun clear() {
        mLaunch {
            PushHelper.tokenId = ""
        }
    }

    override fun bindAlias(userId: Long) {}
}
