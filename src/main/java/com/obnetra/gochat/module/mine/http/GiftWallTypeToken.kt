/*
 * Supplies UserGiftWallReply as a Gson runtime type for decoding gift wall replies.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.mine.bean.UserGiftWallReply

class GiftWallTypeToken : TypeToken<UserGiftWallReply>() {}
