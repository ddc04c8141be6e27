/*
 * Holds a list of avatar strings in one data class.
 */
package com.obnetra.gochat.module.dating.ui.dapter

data class ShippingAvatars(val items: ArrayList<String>)
