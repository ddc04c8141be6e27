/*
 * Lists the ways to set a password, each carrying an integer value from 0 to 3.
 */
package com.obnetra.gochat.module.mine.bean

enum class SetPasswordType(val value: Int) {
    spt_none(0),
    spt_byPwd(1),
    spt_byEmailCode(2),//申请邮箱验证码 然后设置
    spt_byDirect(3)//直接设置密码
}
