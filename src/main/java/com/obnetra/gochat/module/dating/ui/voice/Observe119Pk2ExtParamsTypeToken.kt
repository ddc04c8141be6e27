/*
 * Captures the BeanPk2ExtParams type so Gson can deserialize JSON into it.
 */
package com.obnetra.gochat.module.dating.ui.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams

class Observe119Pk2ExtParamsTypeToken : TypeToken<BeanPk2ExtParams>()
