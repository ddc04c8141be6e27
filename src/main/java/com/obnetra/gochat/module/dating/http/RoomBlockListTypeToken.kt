/*
 * Captures BeanPage<BeanVoiceRoomBlock> so Gson can build the page with its element type intact.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.module.dating.bean.BeanVoiceRoomBlock

class RoomBlockListTypeToken : TypeToken<BeanPage<BeanVoiceRoomBlock>>()
