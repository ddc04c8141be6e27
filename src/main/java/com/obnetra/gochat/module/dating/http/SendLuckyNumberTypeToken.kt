/*
 * Holds BeanLuckyNumber as the target type for Gson deserialization.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.BeanLuckyNumber

class SendLuckyNumberTypeToken : TypeToken<BeanLuckyNumber>()
