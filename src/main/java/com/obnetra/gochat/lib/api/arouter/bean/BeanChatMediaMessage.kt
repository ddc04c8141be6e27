/*
 * Carries a media object of any type, overriding the media property of BaseBeanMedia.
 */
package com.obnetra.gochat.lib.api.arouter.bean

data class BeanChatMediaMessage(
    override val media: Any,
) : BaseBeanMedia(media)
