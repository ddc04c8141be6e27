package com.valtador.hlah.module.family.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily

/**
 * Description: 创建家族之后返回数据
 */
class CreateFamilyTypeToken : TypeToken<BeanFamily>() {
}
