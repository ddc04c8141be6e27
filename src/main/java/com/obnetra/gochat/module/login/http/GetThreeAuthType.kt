/*
 * TypeToken subclass telling Gson to build a ThreeAuthReply.
 */
package com.obnetra.gochat.module.login.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.ThreeAuthReply

class GetThreeAuthType : TypeToken<ThreeAuthReply>()
