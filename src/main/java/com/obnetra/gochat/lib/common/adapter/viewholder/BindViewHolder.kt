package com.obnetra.gochat.lib.common.adapter.viewholder

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A BaseViewHolder that keeps the binding its item view was inflated with.
 */
class BindViewHolder<VB : ViewBinding>(val viewBinding: VB) : BaseViewHolder(viewBinding.root)
