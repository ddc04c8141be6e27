/*
 * Wraps content in Material 3 theming. It picks the stock dark color scheme or a light scheme with
 * custom primary, background and surface colors, depending on the darkTheme flag, which defaults
 * to light.
 */
package com.obnetra.gochat.lib.base.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val DarkColorPalette = darkColorScheme()

private val LightColorPalette = lightColorScheme(
    primary = Color(0xFF6200EE),
    background = Color(247, 247, 248, 254),
    onBackground = Color(12, 16, 27),
    surface = Color.White,
    onSurface = Color(12, 16, 27, 254)
)

@Composable
fun AppTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorPalette else LightColorPalette,
        content = content
    )
}
