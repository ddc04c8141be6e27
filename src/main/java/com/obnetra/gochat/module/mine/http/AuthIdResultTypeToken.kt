/*
 * Supplies the BeanAuthIdResult type that AuthIdResultCallback passes to Gson.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.mine.bean.BeanAuthIdResult

class AuthIdResultTypeToken : TypeToken<BeanAuthIdResult>()
