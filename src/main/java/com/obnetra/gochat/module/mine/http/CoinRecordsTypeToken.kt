/*
 * Gives Gson the full generic type BeanRecordReply<BeanCoinRecord>, which a TypeToken subclass
 * keeps at runtime despite erasure.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.mine.bean.BeanCoinRecord
import com.obnetra.gochat.module.mine.bean.BeanRecordReply

class CoinRecordsTypeToken : TypeToken<BeanRecordReply<BeanCoinRecord>>()
