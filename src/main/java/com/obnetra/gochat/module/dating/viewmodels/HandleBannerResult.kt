/*
 * Maps a banner BeanResult to viewState: success needs both ok and non-null data, so an ok reply
 * without data is reported as GetBannerError with its msg and code.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BannerList
import com.obnetra.gochat.lib.framework.https.BeanResult

/**
 * 处理Banner获取结果，更新状态
 * */
internal fun handleBannerResult(model:VoiceDatingViewModel,bannerList: BeanResult<BannerList>){
    if (bannerList.ok && bannerList.data != null) {
        model.viewState.value = VoiceDatingViewState.GetBannerSuccess(bannerList.data!!)
    } else {
        model.viewState.value = VoiceDatingViewState.GetBannerError(bannerList.msg, bannerList.code)
    }
}
