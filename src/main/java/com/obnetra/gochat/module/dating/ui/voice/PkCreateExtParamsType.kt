/*
 * Captures the full generic type of BeanPk2ExtParams for Gson deserialization.
 */
package com.obnetra.gochat.module.dating.ui.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams

class PkCreateExtParamsType : TypeToken<BeanPk2ExtParams>() {}
