/*
 * Declares two constants, START and END, with no behavior attached to either.
 */
package com.obnetra.gochat.module.dating.widget

enum class AnimOp {
    START,END
}
