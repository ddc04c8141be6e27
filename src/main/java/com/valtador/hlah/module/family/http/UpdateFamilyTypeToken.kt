/*
 * Captures the BeanFamily type as a reusable Gson TypeToken subclass.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily

class UpdateFamilyTypeToken : TypeToken<BeanFamily>() {

}
