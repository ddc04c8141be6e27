/*
 * Keeps BeanPage's BeanUserInfo type argument, which erasure would hide from Gson.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

class ShippingListTypeToken : TypeToken<BeanPage<BeanUserInfo>>() {}
