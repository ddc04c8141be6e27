/*
 * Loads TV data and publishes the outcome through viewState. getTvData launches a coroutine in
 * viewModelScope, runs the DatingSocketApi request inside httpFlow, and turns the result in next
 * into a success or error TelevisionViewState.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import kotlinx.coroutines.launch

class TelevisionViewModel :StateViewModel<TelevisionViewState>(){
    override val viewState: MutableLiveData<TelevisionViewState>
        = MutableLiveData()

    fun getTvData(){
        viewModelScope.launch {
            httpFlow{
                DatingSocketApi.getTvData(0,100,1)
            }.next {
                // A successful reply with null data posts nothing, so observers keep their
                // previous state.
                if(it.ok){
                    it.data?.let{ data ->
                        viewState.value = TelevisionViewState.GetTvDataSuccess(data)
                    }
                }else{
                    viewState.value = TelevisionViewState.GetTvDataError(it.msg,it.code)
                }
            }
        }
    }
}
