/*
 * Extends the library's classic load-more footer and assigns an empty string to
 * REFRESH_FOOTER_NOTHING whenever one is constructed.
 */
package com.obnetra.gochat.lib.common.widget.refresh

import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.footer.ClassicsFooter

class CustomRefreshFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ClassicsFooter(context, attrs) {

    init {
        REFRESH_FOOTER_NOTHING = ""
    }

}
