/*
 * Gson TypeToken capturing GameWheelProgressData, so JSON can be parsed into that type.
 */
package com.obnetra.gochat.module.dating.ui.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameWheelProgressData

class VoiceChatActivityDealGameJumpTypeToken: TypeToken<GameWheelProgressData>()
