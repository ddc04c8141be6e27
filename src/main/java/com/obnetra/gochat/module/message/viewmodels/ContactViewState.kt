/*
 * Results of contact loading and of follow or remove operations, with GetFail carrying a code and
 * a message. Being sealed, they can all be handled in one when.
 */
package com.obnetra.gochat.module.message.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.common.widget.contact.BeanContact
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class ContactViewState : BaseViewState() {

    data class GetContacts(val data: List<BeanContact>) : ContactViewState()

    data class FollowAddSuss(val userId: Long) : ContactViewState()

    /**
     * Unlike GetContacts, this carries BeanContactInfo items plus a Long nextPos.
     */
    data class GetList(val data: List<BeanContactInfo>, val nextPos: Long) : ContactViewState()

    data class RemoveUserSuss(val userId: Long) : ContactViewState()

    data class GetFail(val code: Int, val msg: String) : ContactViewState()

}
