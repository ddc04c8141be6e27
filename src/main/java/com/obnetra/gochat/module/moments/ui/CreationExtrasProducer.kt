package com.obnetra.gochat.module.moments.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] of the given producer, falling back to the
 * [default CreationExtras][ComponentActivity.getDefaultViewModelCreationExtras] of the given [ComponentActivity]
 */
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras by ({
    extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
})
