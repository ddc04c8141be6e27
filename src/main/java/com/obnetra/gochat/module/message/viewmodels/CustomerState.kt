/*
 * A sealed set of view states that a customer-conversation screen can receive, each carrying its
 * own payload.
 */
package com.obnetra.gochat.module.message.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.message.bean.BeanCustomerConversation

sealed class CustomerState : BaseViewState() {
    class GetConversation(val data: List<BeanCustomerConversation>) : CustomerState()
    /**
     * Pairs the checked value with a message when the hide-entry change fails.
     */
    class CustomerHideEntryFailed(val checked: Boolean, val msg: String) : CustomerState()

    class AccessContact(val id: Long) : CustomerState()
}
