/*
 * Holds a shared string constant in a singleton object.
 */
package com.obnetra.gochat.lib.common

object CommonConstants {

    /**
     * 微信账号
     */
    const val WE_CHAT_ACCOUNT = "DemoOfficial"

}
