/*
 * TypeToken subclass carrying LoginReply as the Gson target for password replies.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.LoginReply

class ForPasswordType : TypeToken<LoginReply>()
