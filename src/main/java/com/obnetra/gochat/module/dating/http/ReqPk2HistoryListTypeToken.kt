/*
 * Subclassing TypeToken keeps the full generic type BeanPage<BeanPk2HistoryReply>, which erasure
 * would otherwise hide from Gson.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.module.dating.bean.BeanPk2HistoryReply

class ReqPk2HistoryListTypeToken : TypeToken<BeanPage<BeanPk2HistoryReply>>()
