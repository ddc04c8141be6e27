/*
 * Gson type token that parses PK2 value-update JSON into BeanPk2ValueUpdate.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ValueUpdate

class PkValueUpdateTypeToken : TypeToken<BeanPk2ValueUpdate>() {}
