/*
 * Named TypeToken subclass that captures GameWheelProgressData as a runtime Type for Gson.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameWheelProgressData

class GameWheelDataTypeToken  : TypeToken<GameWheelProgressData>() {}
