/*
 * Declares a single check, isLogin, which reports a login state as a Boolean.
 */
package com.obnetra.gochat.lib.api.arouter

interface ILoginFragment {
    fun isLogin():Boolean
}
