/*
 * A closed set of contact-screen UI events. Because the class is sealed, a when over it can be
 * exhaustive without an else branch.
 */
package com.obnetra.gochat.module.message.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class ContactUIViewState : BaseViewState() {

    /**
     * Only this case carries a whole contact; the removal cases carry just a user id.
     */
    data class AddFollows(val contact: BeanContactInfo) : ContactUIViewState()
    data class RemoveIntimate(val userId: Long) : ContactUIViewState()
    data class RemoveFollow(val userId: Long) : ContactUIViewState()
    data class RemoveFriend(val userId: Long) : ContactUIViewState()
    data class RemoveFans(val userId: Long) : ContactUIViewState()
    data class IntimateOrderBy(val orderBy: Boolean) : ContactUIViewState()
    /**
     * It has no data, so one shared instance serves every refresh.
     */
    object RefreshData : ContactUIViewState()
    data class ShowFriendPosition(val position: String): ContactUIViewState()

}
