/*
 * Mutable upload result handed to the success callback; every field has a default.
 */
package com.obnetra.gochat.lib.upload

data class BeanUploadRes(
    var isSuss: Boolean = false,
    var url: String = "",
    var tag: String = ""
)
