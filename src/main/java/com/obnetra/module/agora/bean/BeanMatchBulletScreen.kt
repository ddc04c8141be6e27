/*
 * Holds a list of text lines for match bullet screens.
 */
package com.obnetra.module.agora.bean

/**
 * The list keeps the order of the JSON array.
 */
data class BeanMatchBulletScreen(
    val screens: List<String>
)
