// Stand-in for Drake Spannable (com.drake.spannable), written from the app's callers.
package com.drake.spannable.span

import android.text.style.ForegroundColorSpan

/** Text colour. */
class ColorSpan(color: Int) : ForegroundColorSpan(color)
