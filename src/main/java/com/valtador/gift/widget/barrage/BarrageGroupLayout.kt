package com.valtador.gift.widget.barrage

/**
 * Values are in milliseconds: 2000L is two seconds.
 */
private const val BARRAGE_HIDE_TIME = 2000L
private const val ANIM_TIME = 120L
