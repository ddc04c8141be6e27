/*
 * Gives Gson the BeanGuildOwnerIncomeDataReply type for parsing owner income replies.
 */
package com.valtador.union.http

import com.google.gson.reflect.TypeToken
import com.valtador.union.bean.BeanGuildOwnerIncomeDataReply

class GetGuildOwnerIncomeTypeToken : TypeToken<BeanGuildOwnerIncomeDataReply>()
