/*
 * Gives Gson the GuildStatusReply type for parsing guild status replies.
 */
package com.valtador.union.http

import com.google.gson.reflect.TypeToken
import com.valtador.union.bean.GuildStatusReply

class CheckGuildStatusTypeToken : TypeToken<GuildStatusReply>()
