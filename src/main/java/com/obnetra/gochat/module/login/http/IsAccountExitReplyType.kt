/*
 * Holds AccountExistReply as a Gson TypeToken for reading typed replies.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.AccountExistReply

class IsAccountExitReplyType : TypeToken<AccountExistReply>()
