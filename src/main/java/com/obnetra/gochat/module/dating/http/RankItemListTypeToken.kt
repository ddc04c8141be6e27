/*
 * Captures BeanPage<BeanRankItem> so Gson keeps its generic argument despite erasure.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.BeanRankItem

class RankItemListTypeToken : TypeToken<BeanPage<BeanRankItem>>()
