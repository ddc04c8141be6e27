/*
 * Holds a database row id with a message's attribute, content, nullable send status and content
 * type.
 */
package com.obnetra.gochat.lib.message.core.db

import com.obnetra.im.sdk.model.MOExtData

data class MODBMessageRequest(
    var dbId : Long = 0,
    var attrbute : MOExtData? = null,
    var content : String = "",
    var sendStatus:Int? = null,
    var contentType:Int  = 0
)
