/*
 * Gson type token that captures CountryRoomListReply, the parse target of FollowRoomCallback.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply

class FollowRoomType : TypeToken<CountryRoomListReply>() {

}
