package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * 验证码校验响应
 * @property pass 是否验证通过
 */
data class ValidateCodeReply(
    @SerializedName("pass") val pass: Boolean
)
