/*
 * States the member-selection screen receives: the full online list, a search-filtered list, or an
 * error message.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class Pk2SelectUserViewState : BaseViewState() {
    class GetOnlineMemberSuccess(val data: ArrayList<BeanUserInfo>) : Pk2SelectUserViewState()
    class SearchOnlineMemberSuccess(val data: ArrayList<BeanUserInfo>) : Pk2SelectUserViewState()

    class Error(val msg: String) : Pk2SelectUserViewState()
}
