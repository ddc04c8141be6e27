/*
 * Greeting action kinds; each entry carries an integer value, from 0 for none to 3.
 */
package com.obnetra.gochat.module.mine.bean

enum class GreetingsActionType(val value: Int) {
    pickup_t_none(0),
    pickup_t_word(1),
    pickup_t_voice(2),
    pickup_t_video(3)
}
