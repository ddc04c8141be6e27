/*
 * Packages the banner fetch as a parameterless suspend function. It returns the config API's
 * BeanResult for argument 3 unchanged.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BannerList
import com.obnetra.gochat.lib.base.http.ConfigSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult

internal class BannerRequest : suspend () -> BeanResult<BannerList> {
    override suspend fun invoke(): BeanResult<BannerList> {
        return ConfigSocketApi.getBanner(3)
    }
}
