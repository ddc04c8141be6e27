// Stand-in for VAP (com.tencent.qgame.animplayer), written from the app's callers.
package com.tencent.qgame.animplayer.util

/** How the animation is fitted into the view. */
enum class ScaleType {
    CENTER_CROP
}
