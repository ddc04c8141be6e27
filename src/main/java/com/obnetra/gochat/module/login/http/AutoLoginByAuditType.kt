/*
 * Gson TypeToken subclass telling fromJson to build a LoginReply for auto-login replies.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.LoginReply

class AutoLoginByAuditType : TypeToken<LoginReply>()
