/*
 * Gson type token that parses PK2 invite JSON into BeanPk2Params.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params

class Pk2ParamsTypeToken : TypeToken<BeanPk2Params>() {}
