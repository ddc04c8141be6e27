/*
 * Lists the two results of a country-list request: an error with a code and message, or a success
 * whose list may be null.
 */
package com.obnetra.gochat.lib.common.countrylist

import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

import java.util.ArrayList

sealed class GetCountryListViewState : BaseViewState() {
    class GetCountryListError(val code: Int, val msg: String) : GetCountryListViewState()
    /**
     * The list is nullable, so observers must check for null as well as empty.
     */
    class GetCountryListSuccess(val countries: ArrayList<Country>?) : GetCountryListViewState()
}
