/*
 * Subclassing TypeToken keeps BeanPk2ExtParams as a type Gson can read at runtime.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams

private class ParseGameListTypeToken : TypeToken<BeanPk2ExtParams>()
