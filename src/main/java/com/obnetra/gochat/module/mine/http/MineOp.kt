/*
 * Holds integer operation codes for the mine module's requests, grouped by feature: account, voice
 * signature, identity verification, profile page, guard, recharge and wallet, album, block list,
 * settings and greetings. The codes carry no behaviour themselves. NotifyMsg keeps a separate
 * decimal notification id apart from them.
 */
package com.obnetra.gochat.module.mine.http

object MineOp {
    const val ACCOUNT_LOGIN_OUT = 0x05
    const val GET_VERIFY_CODE = 0x03
    const val PASSWORD_MODIFY = 0x08
    const val AUTH_BIND_PHONE = 0x09
    const val EDIT_PROFILE = 0x0B

    // 语聊签名
    const val VOICE_SIGNATURE_STATUS = 0x28
    const val VOICE_SIGNATURE_TEMPLATE = 0x29
    const val VOICE_SIGNATURE = 0x2A
    const val VOICE_SIGNATURE_THUMB_UP = 0x2E
    const val VOICE_SIGNATURE_THUMB_UP_STATUS = 0x2F

    // 实名认证
    const val AUTH_ID_TOKEN = 0x2B
    const val AUTH_ID_RESULT = 0x2C
    const val AUTH_FACE_COMPARE = 0x2D
    const val AUTH_MY_RECORD = 0x30
    const val ACCOUNT_CANCEL = 0x31

    // 本人主页
    const val USER_SIMPLE_PROFILE = 0x96
    /**
     * Shares 0x96 with USER_SIMPLE_PROFILE, so any comparison by value treats the two names as the
     * same code.
     */
    const val QUERY_PROFILE = 0x96
    const val USER_GIFT_WALL = 0x9C
    const val MINE_TAB_PAGE = 0x95

    const val VISIT_LIST            = 0xBD       // 访客列表
    const val PERSONAL_TAG_LIST = 0x8C
    const val PERSONAL_HEARTBEAT = 0x9A
    const val PERSONAL_MOMENT_LIST = 0x9B
    const val GUARD_LIST = 0xC2
    const val GUARD_CLEAR = 0xC3
    const val GUARD_CONDITION = 0xC4
    const val GUARD_BECOME = 0xC5
    const val GUARD_ANONYMOUS = 0xC6

    //充值页
    const val RECHARGE_INFO         = 0x1F4       // 充值页面的配置接口
    const val RECHARGE_ORDER        = 0x1F5       // 创建充值订单
    const val RECHARGE_COIN_RECORD  = 0x1F6       // 金币收支明细
    const val WALLET_INFO           = 0x1F7       // 钱包信息
    const val NOBLE_LIST            = 0x1FA       // 贵族列表
    const val NOBLE_ORDER_PRE       = 0x1FB       // 贵族下单
    const val NOBLE_COIN            = 0xE44
    const val RECHARGE_POINT_RECORD  = 0x1FD      //云币收入明细
    const val RECHARGE_POINT_WithdrawalsDetail  = 0x1FF      //云币提现明细
    //相册
    const val ALBUM_ADD             = 0x258       // 添加个人相册
    const val ALBUM_DEL             = 0x259       // 删除个人相册
    const val ALBUM_MOVE            = 0x25B       // 移动相册到真实相册
    const val ALBUM_LIST            = 0x25C       // 相册列表
    const val ALBUM_REAL_LIST       = 0x25D       // 真实相册列表

    const val BLOCK_ACTION          = 0xFA        // 拉黑操作
    const val BLOCK_USER_LIST       = 0xFB        // 拉黑列表

    //设置-基本相关
    const val USER_SETTING_FEE = 0x2BC
    const val USER_SETTING_BEAUTY = 0x2BD
    const val USER_SETTING_NOBEL = 0x2BE
    const val USER_SETTING_PRIVACY = 0x2BF
    const val USER_SETTING_GENERAL = 0x2C0
    const val USER_SETTING_NOTIFY = 0x2C1
    const val USER_SETTING_CONFIG = 0x2C2
    const val USER_SETTING_FEE_LIST = 0x2C3
    const val GREETINGS_LIST            = 0x514      // 招呼语列表
    const val GREETINGS_ACTION          = 0x515      // 一键招呼

    /**
     * The id here is written in decimal, unlike the hex operation codes, and is kept in its own
     * nested object so it is not confused with them.
     */
    object NotifyMsg {

        /**
         * @property MINE_TAB_RED_BADGE 我的tab红点更新
         */
        const val MINE_TAB_RED_BADGE = 90002
    }
}
