package com.valtador.hlah.module.family.http

import com.google.gson.reflect.TypeToken
import com.valtador.hlah.module.family.bean.BeanFamilyRank

/**
 * Description: 家族排行榜返回的数据格式
 */
class GetFamilyRankTypeToken : TypeToken<BeanFamilyRank>()
