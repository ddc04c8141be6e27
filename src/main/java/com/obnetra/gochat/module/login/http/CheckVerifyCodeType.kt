/*
 * TypeToken subclass giving Gson the ValidateCodeReply type for verify-code replies.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.ValidateCodeReply

class CheckVerifyCodeType : TypeToken<ValidateCodeReply>()
