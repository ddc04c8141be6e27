/*
 * Gson type token that captures CountryRoomListReply, the parse target of
 * GetCountryRoomListCallback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply

class GetCountryRoomListType : TypeToken<CountryRoomListReply>() {

}
