/*
 * Preserves the full BeanPage<LuckyBag> type for Gson, which a class literal would lose to
 * erasure.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.LuckyBag

class UnReceivedLuckyListTypeToken : TypeToken<BeanPage<LuckyBag>>()
