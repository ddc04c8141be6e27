/*
 * Supplies Gson the CountryRoomListReply type used by HotRoomListCallback when parsing.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply

class HotRoomListToken : TypeToken<CountryRoomListReply>()
