/*
 * Models the two outcomes of loading one country's room list, success with the reply and paging
 * flags or failure with message and code, each marked with whether it was a refresh.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReplyV2
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class VoiceDatingCountryViewState : BaseViewState() {
    /**
     * Keeps the country code the reply belongs to and whether a further page exists.
     */
    class GetCountryRoomListSuccess(val data: CountryRoomListReplyV2,
                                    val isRefresh: Boolean,
                                    val countryCode: String,
                                    val hasNext: Boolean,
    ): VoiceDatingCountryViewState()
    /**
     * Errors carry isRefresh too, so a failed refresh can be told apart from a failed later page.
     */
    class GetCountryRoomListError(val msg: String, val code: Int,val isRefresh: Boolean): VoiceDatingCountryViewState()
}
