/*
 * Declares an empty class with no members or behavior.
 */
package com.obnetra.gochat.lib.common.widget.magicindicator

class NoBgColorTitleView
