/*
 * Turns a banner fetch result into the view model's bannerState. Success needs both the ok flag
 * and non-null data; anything else becomes an error that carries the server message.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BannerList
import com.obnetra.gochat.lib.framework.https.BeanResult

internal class BannerResultHandler(
    private val model: VoiceChatViewModel
) : suspend (BeanResult<BannerList>) -> Unit {
    override suspend fun invoke(result: BeanResult<BannerList>) {
        if (result.ok && result.data != null) {
            model.bannerState.value = BannerState.GetBusinessSuccess(result.data!!)
        } else {
            model.bannerState.value = BannerState.GetBusinessError(result.msg)
        }
    }
}
