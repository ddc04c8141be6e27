/*
 * Tells Gson to build a LuckyBagReceiveReply from the reply payload.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.LuckyBagReceiveReply

class RequestLuckyBagReceiveDetailTypeToken : TypeToken<LuckyBagReceiveReply>()
