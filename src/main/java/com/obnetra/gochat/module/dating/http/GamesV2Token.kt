/*
 * Gives Gson the GamesV2Reply type that GamesV2Callback deserialises into.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GamesV2Reply

class GamesV2Token : TypeToken<GamesV2Reply>()
