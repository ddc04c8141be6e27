/*
 * Gson TypeToken capturing BeanPk2ExtParams, so JSON can be parsed into that bean type.
 */
package com.obnetra.gochat.module.dating.ui.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams

class VoiceChatActivityAdjustGameAreaTypeToken: TypeToken<BeanPk2ExtParams>()
