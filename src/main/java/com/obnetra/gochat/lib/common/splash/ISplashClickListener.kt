/*
 * Callbacks for splash skip, automatic entry, and clicks with jump data.
 */
package com.obnetra.gochat.lib.common.splash

import com.obnetra.gochat.lib.base.utils.BeanJump

interface ISplashClickListener {

    fun onSkip()

    fun onAutoEntry()

    fun onClick(info: BeanJump?)
}
