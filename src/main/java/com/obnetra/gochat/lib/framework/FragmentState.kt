/*
 * Defines a one-method interface whose implementers supply a callback taking no arguments and
 * returning nothing.
 */
package com.obnetra.gochat.lib.framework

interface FragmentState {
	fun onFragmentChangeSelected(): Unit
}
