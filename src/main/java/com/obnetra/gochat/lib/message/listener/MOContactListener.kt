/*
 * Declares callbacks for contact invitations, agreements, refusals, deletions and block-list
 * changes, each keyed by a Long user id.
 */
package com.obnetra.gochat.lib.message.listener

import com.obnetra.im.sdk.model.MOExtData

interface MOContactListener {
    fun onContactAgreed(userName: Long, requestId: String)
    fun onContactDeleted(userName: Long)
    fun onContactInvited(userName: Long,requestId: String,ext: MOExtData)
    fun onContactRefused(userName: Long,requestId: String)
    fun onBlackAdded(userName: Long)
    fun onBlackRemoved(userName: Long)
}
