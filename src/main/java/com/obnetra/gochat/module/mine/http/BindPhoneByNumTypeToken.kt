/*
 * Supplies the BindPhoneRep type that BindPhoneByNumCallback passes to Gson.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BindPhoneRep

class BindPhoneByNumTypeToken : TypeToken<BindPhoneRep>()
