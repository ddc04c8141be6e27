/*
 * Keeps the generic BeanPage<BeanVoiceRoomBlock> type so Gson builds typed page items.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.module.dating.bean.BeanVoiceRoomBlock

class KitoffListToken : TypeToken<BeanPage<BeanVoiceRoomBlock>>()
