/*
 * Wraps exactly one non-null comment item in an immutable value.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class EventAddComment(val comment: CommentItem)
