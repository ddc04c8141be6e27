/*
 * Gives Gson the BeanGuildOwnerMemberDataReply type for parsing member income replies.
 */
package com.valtador.union.http

import com.google.gson.reflect.TypeToken
import com.valtador.union.bean.BeanGuildOwnerMemberDataReply

class GetGuildMemberIncomeTypeToken : TypeToken<BeanGuildOwnerMemberDataReply>()
