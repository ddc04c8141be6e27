package com.obnetra.gochat.module.mine.bean

/*
* 事件: 守护匿名设置改变了
* */
data class EventGuardAnonymousChangeParams constructor(
    val anonymous: Boolean
)
