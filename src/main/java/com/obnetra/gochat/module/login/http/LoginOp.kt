package com.obnetra.gochat.module.login.http

/**
 * These are fixed codes rather than a sequence, so don't renumber them.
 */
object LoginOp {
    //登录接口
   const val LOGIN = 4
    //验证码
   const val GET_VERIFY_CODE = 3
    //绑定手机号
   const val BIND_OR_EDIT_PHONE = 9
    //三方登录
   const val THREE_AUTH = 7
    //完善信息
   const val IMPROVE_USER_INFO = 10
    //检查账号是否存在
const val IS_ACCOUNT_EXIT = 24
    //检查验证码是否匹配
const val CHECK_VERIFY_CODE = 25

}
