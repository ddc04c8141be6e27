/*
 * Record operation codes; each entry carries an integer value, from 0 for none to 3.
 */
package com.obnetra.gochat.module.mine.bean

enum class GreetingsOperateType(val value: Int) {
    operate_none(0),
    operate_insert(1),
    operate_update(2),
    operate_delete(3)
}
