/*
 * Keeps the generic BeanPage<BeanFruitHistory> type, which erasure would otherwise hide from Gson.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.valtador.game.bean.BeanFruitHistory

class FruitRecordTypeToken : TypeToken<BeanPage<BeanFruitHistory>>()
