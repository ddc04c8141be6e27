/*
 * Gson type token whose captured type, BeanDatingRoomListReply, tells fromJson which class to
 * build.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanDatingRoomListReply

class GetDatingRoomListType : TypeToken<BeanDatingRoomListReply>() {

}
