package unnamed

import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.widget.TextView

/**
 * Shows a TextView's content cut to a number of lines, ending in a suffix such as "...".
 * The cut is measured against the view's width once it is laid out; content that already fits
 * is shown whole, without the suffix.
 */
class TextViewSuffixWrapper(private val textView: TextView) {

    private var mainContent: CharSequence = ""
    private var suffix: CharSequence = ""
    private var targetLineCount: Int = 1

    fun setMainContent(content: CharSequence?) {
        mainContent = content ?: ""
    }

    fun setTargetLineCount(lineCount: Int) {
        targetLineCount = lineCount
    }

    fun setSuffix(suffix: CharSequence?) {
        this.suffix = suffix ?: ""
    }

    /**
     * Sets the cut text on the view. The text is replaced directly; animate only decides whether
     * the change waits for the next frame.
     */
    fun collapse(animate: Boolean) {
        if (animate || textView.width == 0) {
            textView.post { textView.text = collapsedText() }
        } else {
            textView.text = collapsedText()
        }
    }

    private fun collapsedText(): CharSequence {
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        if (width <= 0 || targetLineCount <= 0) {
            return mainContent
        }
        if (layoutOf(mainContent, width).lineCount <= targetLineCount) {
            return mainContent
        }
        // Binary search for the longest prefix that still fits in the lines together with the suffix.
        var low = 0
        var high = mainContent.length
        while (low < high) {
            val mid = (low + high + 1) / 2
            if (layoutOf(withSuffix(mid), width).lineCount <= targetLineCount) {
                low = mid
            } else {
                high = mid - 1
            }
        }
        return withSuffix(low)
    }

    private fun withSuffix(end: Int): CharSequence =
        SpannableStringBuilder(mainContent.subSequence(0, end)).append(suffix)

    @Suppress("DEPRECATION")
    private fun layoutOf(text: CharSequence, width: Int): StaticLayout =
        StaticLayout(
            text, textView.paint, width, Layout.Alignment.ALIGN_NORMAL,
            textView.lineSpacingMultiplier, textView.lineSpacingExtra, textView.includeFontPadding
        )
}
