/*
 * Gson type token that parses room PK2 start JSON into RoomMulPk2Start.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2Start

class RoomPk2StartTypeToken : TypeToken<RoomMulPk2Start>() {}
