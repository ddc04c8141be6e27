/*
 * Lists the vehicle types available when exploring space.
 */
package com.nortevex.tika.common.analytics

//探索太空类型（翻译：进入太空类型）
enum class SearchSpaceType(val type: String) {
    AIRPLANE("飞机"),
    SATELLITE("卫星"),
    SPACESHIP("飞船")
}
