/*
 * Gson type token that captures CountryRoomListReplyV2, the parse target of
 * GetCountryRoomListV2Callback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReplyV2

class GetCountryRoomListV2Type : TypeToken<CountryRoomListReplyV2>() {

}
