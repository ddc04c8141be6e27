package com.obnetra.gochat.lib.common.widget.load

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewLoadingBinding
import com.obnetra.gochat.lib.common.databinding.ViewNetworkErrorBinding

/**
 * Swaps a content view for a state view in the same place of its parent: empty, network error,
 * loading or a placeholder. restore() puts the content back. The state views are inflated on first
 * use, with the content view's layout params, so they take exactly its space.
 */
class LoadViewHelper(private val view: View) {

    private val context = view.context
    private val inflater = LayoutInflater.from(context)

    /** The view currently shown in the content's place. */
    private var currentView: View = view

    /** True while the content view itself is shown. */
    val isShowNormal: Boolean
        get() = currentView === view

    private var emptyLayoutRes: Int = R.layout.view_empty
    private var mEmptyView: View? = null

    /**
     * The empty state view; a layout set with setEmptyVewRes must keep the ivEmpty and tvEmpty ids
     * for setEmptyMessage to fill it.
     */
    val emptyView: View
        get() = mEmptyView ?: inflater.inflate(emptyLayoutRes, null, false).also { mEmptyView = it }

    private var networkBinding: ViewNetworkErrorBinding? = null
    private var loadingView: View? = null
    private var placeHolderRes: Int = 0
    private var placeHolderView: View? = null
    private var transparent = false

    /** The custom network-error look from setImageEmpty / setNetworkEmpty, used by showNetWorkError(..., true). */
    private var netIcon: Int = 0
    private var netText: String? = null
    private var netTextColor: Int = 0
    private var netRetry: (() -> Unit)? = null

    fun setEmptyView(emptyView: View) {
        val shown = currentView === mEmptyView
        mEmptyView = emptyView
        if (shown) showLayout(emptyView)
    }

    fun setEmptyVewRes(@LayoutRes layoutRes: Int) {
        emptyLayoutRes = layoutRes
        mEmptyView = null
    }

    fun setPlaceHolderView(@LayoutRes layoutRes: Int) {
        placeHolderRes = layoutRes
        placeHolderView = null
    }

    /** State views get no background of their own, so the page behind shows through. */
    fun setBackgroundTransparent() {
        transparent = true
        mEmptyView?.setBackgroundResource(0)
        networkBinding?.root?.setBackgroundResource(0)
        loadingView?.setBackgroundResource(0)
    }

    fun setEmptyMessage(message: String?) {
        emptyView.findViewById<TextView?>(R.id.tvEmpty)?.text = message ?: ""
    }

    fun setEmptyMessage(@DrawableRes icon: Int, message: String?) {
        setEmptyMessage(message)
        if (icon != 0) emptyView.findViewById<ImageView?>(R.id.ivEmpty)?.setImageResource(icon)
    }

    /**
     * icon null or 0 keeps the layout's icon; textColor null or 0 keeps the layout's colour;
     * backgroundColor (a colour, as textColor) null or 0 leaves the empty view without a background.
     */
    fun setEmptyMessage(@DrawableRes icon: Int?, message: String?, @ColorInt textColor: Int?, @ColorInt backgroundColor: Int?) {
        setEmptyMessage(icon ?: 0, message)
        if (textColor != null && textColor != 0) emptyView.findViewById<TextView?>(R.id.tvEmpty)?.setTextColor(textColor)
        if (backgroundColor != null && backgroundColor != 0) emptyView.setBackgroundColor(backgroundColor) else emptyView.background = null
    }

    /** Sets the icon and text of the network error state. */
    fun setImageEmpty(@DrawableRes icon: Int, message: String?) {
        netIcon = icon
        netText = message
    }

    /** Sets the network error state's icon, text, text colour (0 keeps it) and retry action. */
    fun setNetworkEmpty(@DrawableRes icon: Int, message: String?, textColor: Int, retry: (() -> Unit)?) {
        netIcon = icon
        netText = message
        netTextColor = textColor
        netRetry = retry
    }

    fun showEmpty() {
        showLayout(emptyView)
    }

    fun showEmpty(message: String?, @DrawableRes icon: Int) {
        setEmptyMessage(icon, message)
        showEmpty()
    }

    fun showEmpty(@StringRes message: Int) {
        setEmptyMessage(context.getString(message))
        showEmpty()
    }

    /**
     * Shows the network error with a retry button. The retry restores the content first, then runs
     * the callback. With useCustom, the icon, text and retry set by setImageEmpty/setNetworkEmpty are
     * used where present.
     */
    fun showNetWorkError(retry: (() -> Unit)? = null, useCustom: Boolean = false) {
        val binding = networkBinding ?: ViewNetworkErrorBinding.inflate(inflater).also {
            networkBinding = it
            if (transparent) it.root.setBackgroundResource(0)
        }
        binding.imageView.setImageResource(if (useCustom && netIcon != 0) netIcon else R.drawable.icon_network_error)
        binding.tvContent.text = if (useCustom && netText != null) netText else context.getString(R.string.network_connect_error)
        if (useCustom && netTextColor != 0) binding.tvContent.setTextColor(netTextColor)
        binding.tvConfirm.setText(R.string.base_click_refresh)
        val action = if (useCustom && netRetry != null) netRetry else retry
        binding.tvConfirm.setOnClickListener {
            restore()
            action?.invoke()
        }
        showLayout(binding.root)
    }

    /** Trailing-lambda form: `showNetWorkError { retry() }`. */
    fun showNetWorkError(useCustom: Boolean = false, retry: () -> Unit) {
        showNetWorkError(retry, useCustom)
    }

    fun showLoading() {
        val loading = loadingView ?: ViewLoadingBinding.inflate(inflater).root.also {
            loadingView = it
            if (transparent) it.setBackgroundResource(0)
        }
        showLayout(loading)
    }

    /** Shows the layout set by setPlaceHolderView; does nothing when none was set. */
    fun showPlaceHolder() {
        if (placeHolderRes == 0) return
        val holder = placeHolderView ?: inflater.inflate(placeHolderRes, null, false).also { placeHolderView = it }
        showLayout(holder)
    }

    fun restore() {
        showLayout(view)
    }

    private fun showLayout(layout: View) {
        if (currentView === layout) return
        val parent = currentView.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(currentView)
        val params = view.layoutParams
        (layout.parent as? ViewGroup)?.removeView(layout)
        // The state view takes the content's id too, so constraints that siblings place on the
        // content keep holding.
        if (layout !== view && view.id != View.NO_ID) layout.id = view.id
        parent.removeViewAt(index)
        if (params != null) parent.addView(layout, index, params) else parent.addView(layout, index)
        currentView = layout
    }
}
