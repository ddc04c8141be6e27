/*
 * Declares an ARouter service for login helpers. It requests an email code, opens country
 * selection and shows the kicked-off notice.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface ILoginProvider:IProvider {
    /**
     * Both callbacks are optional and default to null. errorCallback receives a String.
     */
    fun getEmailCode(
        email: String,
        type: Int,
        successCallback: (() -> Unit)? = null,
        errorCallback: ((String) -> Unit)? = null
    )

    fun goCountrySelectActivity()
    fun showAccountKickOff()
}
