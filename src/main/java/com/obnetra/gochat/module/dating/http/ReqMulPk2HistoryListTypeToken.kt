/*
 * Gives Gson BeanMulPk2HistoryReply as the target type for parsing.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.dating.bean.BeanMulPk2HistoryReply

class ReqMulPk2HistoryListTypeToken : TypeToken<BeanMulPk2HistoryReply>()
