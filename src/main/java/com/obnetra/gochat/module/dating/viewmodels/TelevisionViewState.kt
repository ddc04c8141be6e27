/*
 * Outcomes of the TV data request: success carries the TvBean reply, and error carries the server
 * message and code.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.message.bean.TvBean

sealed class TelevisionViewState:BaseViewState(){
    data class GetTvDataSuccess(val reply: TvBean):TelevisionViewState()
    data class GetTvDataError(val msg:String,val code:Int):TelevisionViewState()

}
