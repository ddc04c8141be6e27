/*
 * Supplies the generic type BeanPage<BeanUserInfo> for Gson, keeping the type argument that
 * erasure would otherwise drop.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

class ReqLiveSubscribeListTypeToken : TypeToken<BeanPage<BeanUserInfo>>() {}
