/*
 * Supplies the CountryRoomListReplyV2 type that PkRoomListCallback hands to Gson.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReplyV2

class PkRoomListToken : TypeToken<CountryRoomListReplyV2>()
