/*
 * Immutable value holding a moment id and the id of the deleted comment.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class EventDeleteComment(val momentId:Long,val deleteCommentId:Long)
