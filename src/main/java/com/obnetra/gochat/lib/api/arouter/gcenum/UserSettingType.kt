package com.obnetra.gochat.lib.api.arouter.gcenum

/**
 * Values start at 1, so value is ordinal plus one; ust_fee has ordinal 3 and value 4.
 */
enum class UserSettingType(val value: Int) {
    //隐私设置
    ust_privacy(1),
    //贵族权益
    ust_noble(2),
    //常规设置
    ust_general(3),
    //费用设置
    ust_fee(4),
    //通知设置
    ust_notify(5),
    //账号与安全
    ust_account_security(6)
}
