/*
 * Supplies the country list to the selection screen by emitting it as a success state. The list
 * comes from the GlobalConfig singleton.
 */
package com.obnetra.gochat.lib.common.countrylist

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel

class CountryViewModel : StateViewModel<GetCountryListViewState>() {

    override val viewState: MutableLiveData<GetCountryListViewState> = MutableLiveData()


    fun getCountryList() {
        this@CountryViewModel.launch {
            // A success state is always set, even when the list is null or empty. The activity
            // handles that case by showing its empty view.
            viewState.value = GetCountryListViewState.GetCountryListSuccess(GlobalConfig.getInstance().getCountries())
        }
    }

}
