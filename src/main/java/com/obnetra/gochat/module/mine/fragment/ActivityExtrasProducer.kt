/*
 * Supplies ViewModel creation extras: the caller's producer wins; otherwise the host activity's
 * defaults are used, which requires an attached fragment.
 */
package com.obnetra.gochat.module.mine.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
