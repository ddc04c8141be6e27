/*
 * Supplies CountryRoomListReply as the Gson target type for RecentRoomListCallback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply

class RecentRoomListTypeToken : TypeToken<CountryRoomListReply>()
