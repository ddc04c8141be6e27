/*
 * Gives Gson the BeanUserPickupReply type for parsing greeting lists.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.mine.bean.BeanUserPickupReply

class GreetingsListType: TypeToken<BeanUserPickupReply>(){
}
