/*
 * Empty abstract base that every view-state type used with StateViewModel must extend.
 */
package com.obnetra.gochat.lib.framework.viewmodel

abstract class BaseViewState {

}
