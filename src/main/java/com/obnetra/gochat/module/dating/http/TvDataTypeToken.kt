/*
 * Supplies the TvBean type that TvDataCallback hands to Gson.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.TvBean

class TvDataTypeToken : TypeToken<TvBean>()
