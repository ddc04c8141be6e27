package com.obnetra.gochat.lib.base.utils

import com.obnetra.gochat.lib.utils.track.GoTrackUtils
import org.json.JSONObject

/**
 * Each tracking call is passed on to MODataHelper. The attributes lambda fills the event's
 * JSONObject.
 */
abstract class BaseTrack {
    /**
     * @description: 用户事件埋点
     * @param action:埋点事件名称
     * @param attributes:扩展属性
     */
    fun trackAction(
        action: String,
        attributes: JSONObject.() -> Unit = {},
    ) = MODataHelper.trackAction(action, attributes)
    /**
     * @description: 用户事件+曝光事件埋点
     * @param action:埋点事件名称
     * @param attributes:买点扩展参数
     **/
    fun trackClickAction(
        action: String,
        btnName: String,
        attributes: JSONObject.() -> Unit = {},
    ) = MODataHelper.trackClickAction(action, btnName, attributes)

    /**
     * @description: 开始追踪用户行为时长
     * @param action:事件名称
     * @return timerId:计时器id
     */
    fun startTrackTimerAction(action: String) = MODataHelper.startTrackTimerAction(action)

    /**
     * @description: 结束追踪用户行为事件时长
     * @param action:开始追踪行为事件时长返回的id
     */
    fun endTrackTimerAction(action: String) = MODataHelper.endTrackTimerAction(action)

    /**
     * 界面标题
     */
    fun setCurrentScreenTitle(title: String) {
        // The title goes to both tracking helpers, so the two stay in step.
        MODataHelper.setCurrentScreenTitle(title)
        GoTrackUtils.setPageViewTitle(title)
    }
}
