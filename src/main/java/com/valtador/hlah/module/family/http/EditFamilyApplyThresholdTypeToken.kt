/*
 * Captures the generic type BeanPage<FamilyMember> so Gson can parse paged member lists.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.api.arouter.bean.FamilyMember

class EditFamilyApplyThresholdTypeToken : TypeToken<BeanPage<FamilyMember>>()
