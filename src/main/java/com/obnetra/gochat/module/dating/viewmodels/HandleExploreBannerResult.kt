/*
 * Maps the explore banner result to viewState. Unlike handleBannerResult, it checks only ok, so
 * GetExploreBannerSuccess may carry null data, while failures forward msg and code.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BannerList
import com.obnetra.gochat.lib.framework.https.BeanResult

/**
 * 处理发现页Banner获取结果，更新状态
 * */
internal fun handleExploreBannerResult(model:VoiceDatingViewModel,bannerList: BeanResult<BannerList>){
    if (bannerList.ok){
        model.viewState.value = VoiceDatingViewState.GetExploreBannerSuccess(bannerList.data)
    }else{
        model.viewState.value = VoiceDatingViewState.GetExploreBannerError(bannerList.msg, bannerList.code)
    }
}
