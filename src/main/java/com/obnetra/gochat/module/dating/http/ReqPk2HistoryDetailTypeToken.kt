/*
 * Tells Gson to build a BeanPk2HistoryDetailReply from the reply payload.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.dating.bean.BeanPk2HistoryDetailReply

class ReqPk2HistoryDetailTypeToken : TypeToken<BeanPk2HistoryDetailReply>()
