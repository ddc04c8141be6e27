/*
 * Message item with three nullable slots, two of contact-info type and one of photo-reply type.
 * Each starts null, and nothing in this class sets or reads them.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanPhotoReply
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem

class HeadMessageItem(imMessage: MOMessage):BaseMessageItem(imMessage) {
    var refreshInfo:BeanContactInfo?=null
    var beanPhotoReply: BeanPhotoReply? = null
    var beanContactInfo: BeanContactInfo? = null
}
