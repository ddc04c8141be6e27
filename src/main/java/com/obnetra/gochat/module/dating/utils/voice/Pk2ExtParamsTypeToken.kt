/*
 * Gson type token that keeps BeanPk2ExtParams as the deserialization target type.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams

class Pk2ExtParamsTypeToken : TypeToken<BeanPk2ExtParams>()
