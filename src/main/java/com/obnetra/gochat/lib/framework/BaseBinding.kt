/*
 * Declares the setup hooks a ViewBinding-based screen implements: initUI is required, while
 * initViewBefore, initOther and isHideSoftInput (which returns true) have default bodies.
 */
package com.obnetra.gochat.lib.framework

import androidx.viewbinding.ViewBinding

interface BaseBinding<VB : ViewBinding> {
    /**
     * 初始化ui，设置view等
     */
    fun initUI()

    /**
     * 在初始化ui之前，一些基本的参数处理，如接收参数等
     */
    fun initViewBefore() {

    }

    /**
     * 初始化其它，如 事件监听，数据请求等
     */
    fun initOther() {

    }

    /**
     * 是否隐藏键盘
     * @return Boolean
     */
    fun isHideSoftInput(): Boolean {
        return true
    }
}
