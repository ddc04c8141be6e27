/*
 * Holds LoginReply as a Gson TypeToken for parsing Facebook login replies.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.LoginReply

class LoginByFaceBookReplyType : TypeToken<LoginReply>()
