/*
 * TypeToken subclass carrying the BindPhoneRep target type for Gson decoding.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BindPhoneRep

class BindPhoneByNumType : TypeToken<BindPhoneRep>()
