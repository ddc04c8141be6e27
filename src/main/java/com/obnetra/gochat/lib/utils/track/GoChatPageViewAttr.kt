package com.obnetra.gochat.lib.utils.track

/**
 *  埋点专用
 * eg
 * @GoChatPageViewAttr("PageNameChat")
 * class ChatActivity : BKBaseActivityA() {...}
 *
 * 规范： 页面名+事件
 * Page::pageName + EventName
 *
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class GoChatPageViewAttr(val title: String = "")
