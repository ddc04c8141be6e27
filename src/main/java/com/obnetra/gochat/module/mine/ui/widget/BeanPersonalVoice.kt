/*
 * Holds a voice clip's URL, duration, like count and like state.
 */
package com.obnetra.gochat.module.mine.ui.widget

data class BeanPersonalVoice(
    var voiceUrl: String? = "",
    var duration: Int? = 0,
    var likeCount: Long? = 0,
    var isLike: Boolean? = false
)
