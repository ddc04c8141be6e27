/*
 * Gives Gson BeanMulPk2DetailReply as the target type for parsing.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.dating.bean.BeanMulPk2DetailReply

class ReqMulPk2DetailTypeToken : TypeToken<BeanMulPk2DetailReply>()
