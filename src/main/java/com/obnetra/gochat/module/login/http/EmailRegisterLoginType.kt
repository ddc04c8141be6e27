/*
 * TypeToken subclass telling Gson to decode email register-login replies as LoginReply.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.LoginReply

class EmailRegisterLoginType : TypeToken<LoginReply>()
