/*
 * Supplies ProfileReply as the Gson runtime type for profile socket replies.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.ProfileReply

class ProfileTypeToken : TypeToken<ProfileReply>() {}
