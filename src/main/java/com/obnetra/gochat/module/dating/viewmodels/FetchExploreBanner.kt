/*
 * Fetches the explore-page banner list with one suspending ConfigSocketApi.getBanner call, using
 * the single argument 5, and returns its BeanResult as is.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BannerList
import com.obnetra.gochat.lib.base.http.ConfigSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult

/**
* 从服务端获取发现页Banner数据
* */
internal suspend fun fetchExploreBanner():BeanResult<BannerList>{
    return ConfigSocketApi.getBanner(5)
}
