/*
 * Fetches an HTTP token, then opens the given URL in an external viewer from the top activity. The
 * version code, current language, channel and token are appended as query parameters. If the
 * response carries no token, its message is shown as a long toast and nothing opens.
 */
package com.obnetra.gochat.module.message.utils

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.obnetra.gochat.lib.base.http.ConfigSocketApi
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.utils.toastLong

suspend fun goExternalLink(url: String) {
    val baseUrl = url
    val httpToken = ConfigSocketApi.createHttpJwt()
    // The token is checked here, so the later !! on data only runs once a token has been seen.
    if (httpToken.data?.token != null) {
        val url = baseUrl + "?version=" + AppUtils.getAppVersionCode() + "&lang=" + LanguageHelper.getNowLanguage()?.language + "&channel=" + AppInfoUtils.getChannel() + "&token=" + httpToken.data!!.token
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        ActivityUtils.getTopActivity().startActivity(intent)
    } else
        httpToken.msg.toastLong()
}
