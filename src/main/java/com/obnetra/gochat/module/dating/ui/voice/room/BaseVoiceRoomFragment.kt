/*
 * Base for voice room fragments that must give a location array for a user's mic item, or null.
 */
package com.obnetra.gochat.module.dating.ui.voice.room

import androidx.viewbinding.ViewBinding

import com.obnetra.gochat.lib.framework.base.BaseFragment

abstract class BaseVoiceRoomFragment<VB : ViewBinding> : BaseFragment<VB>() {

    abstract fun getMicItemLoc(userId: Long): IntArray?
}
