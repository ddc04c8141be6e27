/*
 * Sends the country-code edit request through httpFlow, then passes the resulting BeanResult,
 * available as this inside next, to handleEditUserInfoCountryResult along with the caller's
 * callback.
 */
package com.obnetra.gochat.module.mine.provider

import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

/**
 * 编辑用户信息的 country
 *
 * @param country
 * @param resultCallBack
 */
suspend inline fun updateUserInfoCountry(
        country: Country,
        crossinline resultCallBack: (Boolean,String) -> Unit
) {
   httpFlow {
       editUserInfoCountryRequest(country)
   }.next {
       handleEditUserInfoCountryResult(this,country,resultCallBack)
   }
}
