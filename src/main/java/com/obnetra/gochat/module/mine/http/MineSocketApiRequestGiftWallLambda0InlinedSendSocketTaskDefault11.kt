package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.mine.bean.UserGiftWallReply

/**
 * The reply type of the gift-wall request; the subclass keeps UserGiftWallReply past erasure so Gson
 * builds the typed reply.
 */
class MineSocketApiRequestGiftWallLambda0InlinedSendSocketTaskDefault11 : TypeToken<UserGiftWallReply>()
