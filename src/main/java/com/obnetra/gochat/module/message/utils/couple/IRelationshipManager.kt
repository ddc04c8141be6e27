package com.obnetra.gochat.module.message.utils.couple

import com.obnetra.im.sdk.core.bean.MOMsgRelationshipInvite

/**
 * Invitations to a relationship title (one-way, both ways or custom), and their answers.
 */
interface IRelationshipManager {
    fun sendRelationshipInvite(
        targetId: Long, bothway: Boolean, leftName: String, rightName: String,
        custom: Boolean, type: Int
    )

    fun answerRelationshipInvite(targetId: Long, relationship: MOMsgRelationshipInvite)
}
