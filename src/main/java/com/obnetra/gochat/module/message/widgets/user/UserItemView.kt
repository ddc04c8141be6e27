/*
 * Layout that inflates its user item binding into itself and exposes the binding so callers can
 * fill the child views.
 */
package com.obnetra.gochat.module.message.widgets.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.module.message.databinding.LayoutUserItemBinding

class UserItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views to this layout.
     */
    val binding :LayoutUserItemBinding = LayoutUserItemBinding.inflate(LayoutInflater.from(context),this)
}
