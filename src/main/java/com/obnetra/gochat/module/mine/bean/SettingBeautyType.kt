/*
 * Lists beauty setting kinds with integer codes: sbt_none is 0 and sbt_beauty is 1.
 */
package com.obnetra.gochat.module.mine.bean

enum class SettingBeautyType(val value: Int) {
    sbt_none(0),
    sbt_beauty(1)//美颜
}
