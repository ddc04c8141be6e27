package com.obnetra.im.sdk.core.bean

/**
 * The offline push sent with a message ("push_body" of a request): the server shows title and
 * content to a receiver that is not connected.
 */
data class MOPushModel(
    var title: String? = null,
    var content: String? = null
)
