/*
 * Captures TvBean as a Gson target type through its type property.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.TvBean

class TvAnimationTypeToken : TypeToken<TvBean>()
