/*
 * Supplies CoupleInfoItem2 as the Gson runtime type for couple info data.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.CoupleInfoItem2

class CoupleInfoTypeToken : TypeToken<CoupleInfoItem2>() {}
