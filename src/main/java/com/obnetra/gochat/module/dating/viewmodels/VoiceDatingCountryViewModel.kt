/*
 * Drives a country-based voice room list: it takes the user's country as the first selection,
 * builds a short tab list of recommended countries, and loads rooms for the selected country page
 * by page. initData runs these steps in an order that matters, because getUserCountry sets the
 * selected code that the tab builder and the first page request both read. Loaded rooms build up
 * in countryListArray, and countryIndex holds the next page number. Page results reach the UI
 * through viewState as success or error states, while the selected code and the tabs are exposed
 * as StateFlows.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReplyV2
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VoiceDatingCountryViewModel : StateViewModel<VoiceDatingCountryViewState>() {

    /**
     * Next page number to request: it starts at 1, goes back to 1 on refresh, and goes up only
     * after a non-empty page.
     */
    private var countryIndex = 1L
    private var size = 20L
    /**
     * Holds the rooms from every page loaded since the last refresh, so that later pages can drop
     * rooms already shown.
     */
    private var countryListArray = arrayListOf<CountryRoom>()

    private val _selectedCountryCodeStateFlow = MutableStateFlow("")
    val selectedCountryCodeStateFlow: StateFlow<String> =
        _selectedCountryCodeStateFlow.asStateFlow()

    private val _countriesListFlow = MutableStateFlow<List<Country>>(emptyList())
    val countriesListFlow: StateFlow<List<Country>> = _countriesListFlow.asStateFlow()

    private val _roomListFlow = MutableStateFlow<List<CountryRoom>>(emptyList())
    val roomListFlow: StateFlow<List<CountryRoom>> = _roomListFlow.asStateFlow()


    /**
     * The user's country is set first, so the tabs and the first refresh page use it.
     */
    fun initData() {
        getUserCountry()
        getTabCountryList()
        getCountryRoomList(true, _selectedCountryCodeStateFlow.value)
    }

    private fun getUserCountry() {
        val userInfo = UserInfoUtils.instance.getUserInfo()
        if (null != userInfo) {
            Mloger.d("userCountryCode:${userInfo.countryCode}")
            // A null country code becomes an empty string, which getCountryRoomList treats as
            // "keep the current selection".
            _selectedCountryCodeStateFlow.value = userInfo.countryCode ?: ""
        }
    }

    private fun getTabCountryList() {
        launch {
            // If the config has no countries, the tab list ends up holding only the trailing
            // placeholder entry.
            val globalCountries = GlobalConfig.instance.getCountries() ?: emptyList()
            val tempCountryList = globalCountries.toMutableList()
            // The user's country is taken out of the list here so it is not listed twice when it
            // is put back at the front.
            val firstCountry = tempCountryList.firstOrNull {
                it.countryCode == _selectedCountryCodeStateFlow.value
            }

            firstCountry?.let {
                tempCountryList.remove(it)
            }

            // Countries that are not recommended are dropped, and the rest are sorted by ascending
            // recommendRank.
            val countryList = tempCountryList.filter { it.recommend }.sortedBy { it.recommendRank }
                .toMutableList()

            // the user's own country always leads the tabs
            firstCountry?.let {
                countryList.add(0, it)
            }
            // At most seven real countries are kept, for example the user's country plus the six
            // best-ranked recommended ones, and then one fixed entry is added at the end.
            val countryTabList = countryList.take(7).toMutableList()
            countryTabList.add(Country("", "", "", 0, 0, false, 0, 1))
            _countriesListFlow.value = countryTabList
        }
    }

    /**
     * An empty countryCode keeps the current selection, but the emitted states still carry the
     * countryCode argument as passed, which may be empty.
     */
    fun getCountryRoomList(isRefresh: Boolean, countryCode: String) {
        if (countryCode.isNotEmpty()) {
            _selectedCountryCodeStateFlow.value = countryCode
        }
        if (isRefresh) {
            countryIndex = 1L //刷新请求置为1
        }


        viewModelScope.launch {
            httpFlow {
                DatingSocketApi.getCountryRoomListV2(
                    countryIndex,
                    size,
                    _selectedCountryCodeStateFlow.value
                )
            }.next {
                if (ok) {
                    // An ok reply whose data is null emits no state at all.
                    this.data?.let { data ->
                        if (!data.roomList.isNullOrEmpty()) {
                            if (!data.roomList.isNullOrEmpty()) {
                                // The page number advances only for a non-empty page, so an empty
                                // or failed page is requested again on the next load.
                                countryIndex++
                            }

                            if (isRefresh) {
                                countryListArray.clear()
                            }

                            // drop rooms that are already in the list
                            for (room in countryListArray) {
                                // For each room already kept, every incoming room with the same id
                                // is removed from data.roomList itself, so the reply that is
                                // emitted holds only new rooms.
                                val iterator = data.roomList?.iterator()
                                if (iterator != null) {
                                    while (iterator.hasNext()) {
                                        val newRoom = iterator.next()
                                        if (room.id == newRoom.id) {
                                            iterator.remove()
                                        }
                                    }
                                }
                            }

                            // After de-duplication this list may be empty, and then nothing new is
                            // added.
                            countryListArray.addAll(data.roomList!!)

                            // The last argument reflects the page before de-duplication, so a
                            // page of only known rooms still reports more, as the index advanced.
                            viewState.value =
                                VoiceDatingCountryViewState.GetCountryRoomListSuccess(
                                    data,
                                    isRefresh,
                                    countryCode,
                                    true
                                )

                        } else {
                            // An empty or null page is reported as an empty reply with the last
                            // flag set to false.
                            viewState.value =
                                VoiceDatingCountryViewState.GetCountryRoomListSuccess(
                                    CountryRoomListReplyV2(arrayListOf()),
                                    isRefresh,
                                    countryCode,
                                    false
                                )
                        }
                    }
                } else {
                    // On failure the page number and the kept rooms stay as they were.
                    viewState.value =
                        VoiceDatingCountryViewState.GetCountryRoomListError(
                            msg,
                            code,
                            isRefresh
                        )
                }
            }

        }
    }

    override val viewState: MutableLiveData<VoiceDatingCountryViewState> = MutableLiveData()

}
