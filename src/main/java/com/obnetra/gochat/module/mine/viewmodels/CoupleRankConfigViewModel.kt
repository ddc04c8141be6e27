/*
 * Fetches the couple rank configuration on request and exposes four of its text fields as
 * read-only state flows. getCoupleRankConfig runs the MineSocketApi call through httpFlow inside
 * viewModelScope, and the next block copies each field into its private flow. A null field becomes
 * an empty string. A failed reply or missing data leaves the earlier values unchanged, so
 * observers keep seeing the empty initial strings until a request succeeds.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.http.MineSocketApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CoupleRankConfigViewModel : ViewModel() {

     private val _cpHeadStateFlow: MutableStateFlow<String> = MutableStateFlow("")
     val cpHeadStateFlow = _cpHeadStateFlow.asStateFlow()
     private val _bffHeadStateFlow: MutableStateFlow<String> = MutableStateFlow("")
     val bffHeadStateFlow = _bffHeadStateFlow.asStateFlow()
     private val _ruleStateFlow: MutableStateFlow<String> = MutableStateFlow("")
     val ruleStateFlow = _ruleStateFlow.asStateFlow()
     private val _intimacyRuleStateFlow: MutableStateFlow<String> = MutableStateFlow("")
     val intimacyRuleStateFlow = _intimacyRuleStateFlow.asStateFlow()

     /**
      * Each call launches a new coroutine, so overlapping calls each write all four flows.
      */
     fun getCoupleRankConfig() {
          viewModelScope.launch {
               httpFlow {
                    MineSocketApi.getCoupleRankConfig()
               }.next {
                    // When ok is false nothing is emitted and no error is exposed to observers.
                    if (it.ok){
                         it.data?.apply {
                              _cpHeadStateFlow.value = cpHead ?: ""
                              _bffHeadStateFlow.value = bffHead ?: ""
                              _ruleStateFlow.value = rule?:""
                              _intimacyRuleStateFlow.value = intimacyRule?:""
                         }
                    }
               }
          }
     }
}
