/*
 * Captures BeanPage<BeanRankTabItem> for Gson, which otherwise loses generic arguments to erasure.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.BeanRankTabItem

class RankTabListTypeToken : TypeToken<BeanPage<BeanRankTabItem>>()
