/*
 * Greeting status codes; each entry carries an integer value, from 0 for none to 3.
 */
package com.obnetra.gochat.module.mine.bean

enum class GreetingsActionStatus(val value: Int) {
    pickup_s_none(0),
    pickup_s_word(1),
    pickup_s_voice(2),
    pickup_s_video(3)
}
