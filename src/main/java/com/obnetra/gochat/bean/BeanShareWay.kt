/*
 * Holds one share option as a name, an integer icon and an integer way.
 */
package com.obnetra.gochat.bean

data class BeanShareWay(val shareName: String, val shareIcon: Int, val way: Int)
