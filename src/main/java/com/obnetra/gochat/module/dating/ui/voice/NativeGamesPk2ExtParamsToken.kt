/*
 * Gson type token that captures the nullable BeanPk2ExtParams type for generic deserialization.
 */
package com.obnetra.gochat.module.dating.ui.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams

class NativeGamesPk2ExtParamsToken : TypeToken<BeanPk2ExtParams?>()
