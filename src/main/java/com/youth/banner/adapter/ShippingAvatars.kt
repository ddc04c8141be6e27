/*
 * Holds the avatar strings parsed from a shipping banner's ext JSON.
 */
package com.youth.banner.adapter

data class ShippingAvatars(
    val items: ArrayList<String>
)
