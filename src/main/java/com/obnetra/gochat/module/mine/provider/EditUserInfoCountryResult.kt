/*
 * Applies the outcome of a country edit on the mMain context. On success it updates the cached
 * user info, posts the refresh and country-change events, and then reports true with an empty
 * message. On failure it reports false with the result's message.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import kotlinx.coroutines.withContext

/**
 * 编辑用户信息的 country 请求的 handle
 *
 * @param result
 * @param country
 * @param resultCallBack
 */
suspend inline fun handleEditUserInfoCountryResult(
        result: BeanResult<BeanUserInfo>,
        country: Country,
        crossinline resultCallBack: (Boolean,String) -> Unit
) {
    if (result.ok) {
        withContext(mMain) {
            // The cached user info may be null; in that case only the events and the callback run.
            UserInfoUtils.getInstance().userInfo?.apply {
                countryCode = country.countryCode
            }
            MineEventHelper.mineRefreshUserInfoEvent.postValue(Any())
            EventHelper.notifyCountryChange().postValue(country)
            resultCallBack(true,"")
        }
    } else {
        withContext(mMain){
            resultCallBack(false,result.msg)
        }
    }
}
