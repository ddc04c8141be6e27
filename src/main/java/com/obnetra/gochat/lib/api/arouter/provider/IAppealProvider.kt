package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * showToast and hasLogin default to true, so a caller that has not logged in must pass hasLogin =
 * false explicitly.
 */
interface IAppealProvider:IProvider {
    /**
     * 跳转申诉页面
     *
     * @param id 用户id
     * @param account 用户账号
     * @param context
     * @param fromType 申诉入口
     */
    fun goAppealActivity(id: Long, account: String, context: Context, fromType: Int)

    /**
     * 是否处于永久封禁状态
     */
    fun isAccountAllBan(): Boolean

    /**
     * 是否处于部分封禁状态
     */
    fun isAccountPartBan(showToast: Boolean = true): Boolean

    /**
     * 若被永久封禁则弹出封禁提示窗
     */
    fun isAccountAllBanWithDialog(context: Context, hasLogin: Boolean = true): Boolean

    /**
     * 永久封禁处理窗
     * @param context
     * @param userId 用户id
     * @param userAccount 用户账号
     * @param hasLogin 是否已登录
     */
    fun showAccountAllBanDialog(
        context: Context,
        userId: Long,
        userAccount: String, hasLogin: Boolean = true
    )
}
