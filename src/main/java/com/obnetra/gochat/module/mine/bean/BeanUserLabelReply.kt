/*
 * Wraps the list of user labels found under the labels key.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserLabel

data class BeanUserLabelReply(@SerializedName("labels") val labels: List<BeanUserLabel>)
