package com.valtador.hlah.module.family.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.FamilyApplyRecordReply

/**
 * Description: 用户申请家族列表返回的数据格式
 */
class GetApplyRecordTypeToken : TypeToken<FamilyApplyRecordReply>() {
}
