/*
 * Builds a store deep link and a web link from the app's own package name and passes both to
 * open(). open() pins the deep link to the store's package, so only that store answers it. If
 * starting it throws, the web link goes to any app that handles it.
 */
package com.obnetra.gochat.lib.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page in an app store, falling back to the store's web page when the store app
 * is not installed.
 */
object MarketJumpUtils {
    private const val GOOGLE_PLAY = "com.android.vending"
    private const val HUAWEI_APP_GALLERY = "com.huawei.appmarket"

    @JvmStatic
    fun openGooglePlay(context: Context) {
        val pkg = context.packageName
        open(context, Uri.parse("market://details?id=$pkg"), GOOGLE_PLAY,
            Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
    }

    @JvmStatic
    fun openHuaweiPlay(context: Context) {
        val pkg = context.packageName
        open(context, Uri.parse("appmarket://details?id=$pkg"), HUAWEI_APP_GALLERY,
            Uri.parse("https://appgallery.huawei.com/app/$pkg"))
    }

    private fun open(context: Context, marketUri: Uri, storePackage: String, webUri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, marketUri).setPackage(storePackage)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // A failure here is dropped too, so the call returns quietly when nothing can open
            // either link.
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, webUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
