/*
 * Supplies the activity's default ViewModelProvider.Factory, read each time invoke runs rather
 * than when this producer is built.
 */
package com.obnetra.gochat.module.moments.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the [default Factory][ComponentActivity.getDefaultViewModelProviderFactory]
 * of the given [ComponentActivity]
 */
class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
