/*
 * Gives Gson a TypeToken subclass describing BeanPk2ExtParams for deserialization.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams

internal class Pk2ExtParamsType : TypeToken<BeanPk2ExtParams>() {
}
