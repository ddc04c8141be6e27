/*
 * Pairs each medal scene with its integer code held in scene.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class MedalScene(val scene: Int) {
    USER_MEDAL(1),  //用户勋章
    ROOM_MEDAL(2),  //房间勋章
}
