/*
 * Captures BeanDice as a runtime type for Gson's fromJson call.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.BeanDice

class SendDiceTypeToken : TypeToken<BeanDice>()
