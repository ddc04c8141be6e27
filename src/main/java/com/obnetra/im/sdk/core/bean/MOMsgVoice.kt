package com.obnetra.im.sdk.core.bean

/**
 * Content of a voice message: the audio address (or local path) and its length in seconds.
 * pass is the review result, as in MOMsgVideo (101: failed review); null until reviewed.
 */
data class MOMsgVoice(
    var url: String = "",
    var duration: Int = 0,
    var pass: Int? = null
)
