/*
 * Fetches the banner list with one suspending ConfigSocketApi.getBanner call, using the fixed
 * arguments 1 and false, and returns its BeanResult as is.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BannerList
import com.obnetra.gochat.lib.base.http.ConfigSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult

/**
* 从服务端获取Banner数据
* */
internal suspend fun fetchBanner():BeanResult<BannerList>{
    return ConfigSocketApi.getBanner(1, false)
}
