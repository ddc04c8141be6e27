/*
 * Supplies the WealthRankReply type for Gson to deserialize into.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.WealthRankReply

class WealthTopTypeToken : TypeToken<WealthRankReply>()
