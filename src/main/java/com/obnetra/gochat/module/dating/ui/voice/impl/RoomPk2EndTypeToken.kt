/*
 * Gson type token that parses room PK2 end JSON into RoomMulPk2End.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.RoomMulPk2End

class RoomPk2EndTypeToken : TypeToken<RoomMulPk2End>() {}
