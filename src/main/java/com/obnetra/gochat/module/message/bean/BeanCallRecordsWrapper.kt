package com.obnetra.gochat.module.message.bean

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.message.model.MOMessage

/**
 * A row of the call records: the call message and the other person.
 */
data class BeanCallRecordsWrapper(
    val imMessage: MOMessage,
    var beanContactInfo: BeanContactInfo? = null
)
