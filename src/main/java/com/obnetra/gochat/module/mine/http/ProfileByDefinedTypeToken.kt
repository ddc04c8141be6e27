/*
 * Supplies ProfileByDefinedReply as the Gson runtime type for its socket reply.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.ProfileByDefinedReply

class ProfileByDefinedTypeToken : TypeToken<ProfileByDefinedReply>() {}
