/*
 * Keeps the BeanPage<BeanGuildAudit> generic argument visible to Gson despite erasure.
 */
package com.valtador.union.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.valtador.union.bean.BeanGuildAudit

class GetExitGuildAuditListTypeToken : TypeToken<BeanPage<BeanGuildAudit>>()
