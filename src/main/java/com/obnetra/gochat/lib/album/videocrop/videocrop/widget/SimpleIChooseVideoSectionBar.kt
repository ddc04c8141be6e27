/*
 * Gives empty bodies for the section-bar listener callbacks, and being open it lets a listener
 * subclass it and override only the events it cares about.
 */
package com.obnetra.gochat.lib.album.videocrop.videocrop.widget

open class SimpleIChooseVideoSectionBar : ChooseVideoSectionBar.IChooseVideoSectionBar {

    override fun onTouchDown(view: ChooseVideoSectionBar, x: Float, y: Float) {
    }

    override fun onStartScroll() {
    }

    override fun onScrollingSeekPosition(timeAt: Long) {
    }

    override fun onScrollStoped() {
    }

    override fun notifyHanlerTouchDown() {
    }

    override fun notifyHanlerTouchUp() {
    }

    override fun notifyHandlerLeftTimePos(timeAt: Long) {
    }

    override fun notifyHandlerRightTimePos(timeAt: Long) {
    }

    override fun notifySectionTimeLen(duration: Long) {
    }
}
