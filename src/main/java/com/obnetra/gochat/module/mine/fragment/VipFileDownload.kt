/*
 * Downloads a VIP file via MedalsDownloadClient with no-op callbacks; a null url does nothing,
 * while a null fileName with a url throws.
 */
package com.obnetra.gochat.module.mine.fragment

import com.valtador.props.utils.medal.MedalsDownloadClient

internal suspend fun downloadVipFile(url: String?, fileName: String?) {
    url?.let {
        MedalsDownloadClient.getInstance().downMedalFileByUrl(
            fileName!!,
            url,
            {},
            {}
        )
    }
}
