/*
 * Opens this app's detail page in the Huawei app market so the user can update. init must run
 * before checkUpdate, because checkUpdate reads the stored context both for the package name and
 * for startActivity.
 */
package com.obnetra.gochat.lib.channel.huawei.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obnetra.gochat.lib.channel.base.AbsUpdate

/**
 * 通过华为应用市场（com.huawei.appmarket）打开本应用详情页进行更新
 */

class HuaweiUpdate :  AbsUpdate() {
    private var context: Context? = null

    override fun init( ctx: Context) {
        this.context = ctx
    }

    override fun checkUpdate() {
        try {
            val uri: Uri = Uri.parse(
                "market://details?id=" + context?.packageName
            )
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.huawei.appmarket")
            // Android requires this flag when the stored context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
