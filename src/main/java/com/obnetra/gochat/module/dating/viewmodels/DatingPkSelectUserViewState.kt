/*
 * Sealed outcomes of picking a PK user: a loaded online-member list, a searched list, or an error
 * message.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class DatingPkSelectUserViewState : BaseViewState() {

    class GetOnlineMemberSuccess(val data: ArrayList<BeanUserInfo>) : DatingPkSelectUserViewState()

    /**
     * A separate type lets observers tell search hits from the full member list.
     */
    class SearchOnlineMemberSuccess(val data: ArrayList<BeanUserInfo>) :
        DatingPkSelectUserViewState()

    class Error(val msg: String) : DatingPkSelectUserViewState()
}
