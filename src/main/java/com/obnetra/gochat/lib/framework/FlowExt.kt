package com.obnetra.gochat.lib.framework

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Run a block in a coroutine when the lifecycle of the viewLifecycle is at least in a minimum given state. If the state
 * goes back lower than that, then the coroutine will be canceled. A typical use case is to collect from a cold flow.
 */
fun Fragment.launchAndRepeatWithViewLifecycle(
	minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
	block: suspend CoroutineScope.() -> Unit
): Unit {
	// viewLifecycleOwner throws before onCreateView; scoping to the view lifecycle ends work with
	// the view.
	viewLifecycleOwner.lifecycleScope.launch {
		viewLifecycleOwner.repeatOnLifecycle(minActiveState) { block() }
	}
}

/**
 * Collects the flow while the lifecycle is at least in the given state, restarting collection each time it is reached.
 */
fun <T> LifecycleOwner.collectOnLifecycle(
	flow: Flow<T>,
	minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
	action: suspend CoroutineScope.(T) -> Unit
): Unit {
	lifecycleScope.launch {
		repeatOnLifecycle(minActiveState) {
			// Each restart re-collects, so a cold flow runs again from its start.
			flow.collect { action(it) }
		}
	}
}

/**
 * Collects the flow once the lifecycle has been started.
 */
fun <T> LifecycleOwner.scopeLaunchStart(
	flow: Flow<T>,
	action: suspend CoroutineScope.(T) -> Unit
): Unit {
	// Below STARTED collection is suspended, not cancelled, and resumes rather than restarting.
	lifecycleScope.launchWhenStarted {
		flow.collect { action(it) }
	}
}
