/*
 * Bottom tabs, plus the MAIN and ALL scopes that a header guide bar may target.
 */
package com.obnetra.gochat.module.dating.ui.mainguide

/** 各个底tab页面的头部可能需要显示的引导条*/
enum class MainTab {
    MAIN_HOME,
    MAIN_SOCIAL,
    MAIN_GAME,
    MAIN_CHAT,
    MAIN_MINE,
    MAIN,//主页
    ALL,//全局

}
