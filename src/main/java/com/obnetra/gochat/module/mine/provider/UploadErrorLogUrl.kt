/*
 * Forwards an error log URL to MineSocketApi for upload.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.module.mine.http.MineSocketApi

internal suspend fun sendErrorLogUrl(url: String) {//上传异常日志
    MineSocketApi.uploadErrorLogUrl(url);
}
