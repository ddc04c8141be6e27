// Stand-in for VAP (com.tencent.qgame.animplayer), written from the app's callers.
package com.tencent.qgame.animplayer

/** Description of the animation being played, handed to IAnimListener.onVideoRender; the callers read none of it. */
class AnimConfig
