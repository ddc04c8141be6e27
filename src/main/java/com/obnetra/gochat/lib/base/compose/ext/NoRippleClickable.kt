/*
 * Adds a click handler to a Modifier that shows no press indication, so taps produce no ripple.
 */
package com.obnetra.gochat.lib.base.compose.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * 区域点击无水波纹效果
 */
fun Modifier.noRippleClickable(onClick: () -> Unit) = composed {
    clickable(
        indication = null,
        interactionSource = remember {
            MutableInteractionSource()
        }
    ) {
        onClick.invoke()
    }
}
