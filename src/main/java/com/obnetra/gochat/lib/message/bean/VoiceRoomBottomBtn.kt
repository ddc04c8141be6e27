/*
 * Immutable snapshot of the voice room's bottom-bar buttons. Two getters expose existing flags
 * under other names, so they always match those fields.
 */
package com.obnetra.gochat.lib.message.bean

/**
 * 语聊房底部(及个人资料卡)按钮的状态
 */
data class VoiceRoomBottomBtn(
    /** 是否显示麦克风按钮(在麦上) */
    val microphoneVisible: Boolean = false,
    /** 麦克风是否已关闭 */
    val microphoneSelect: Boolean = false,
    /** 是否显示上下麦/申请上麦按钮 */
    val micUpDownVisible: Boolean = false,
    /** 上下麦按钮的文字 */
    val micUpDownTxt: String = "",
    /** 是否显示表情按钮 */
    val faceVisible: Boolean = false,
    /** 上麦申请数(角标) */
    val micApplyCount: Int = 0,
    /** 是否已静音房间声音 */
    val needShowVoiceOperator: Boolean = false,
    /** 是否显示平台声音选项 */
    val isShowPlatformVoice: Boolean = false,
    /** 闭麦按钮的文字 */
    val micMuteTxt: String = ""
) {
    /**
     * This is the same value as micUpDownVisible, so the apply badge shows exactly when the mic
     * up/down button does.
     */
    val micApplyVisible: Boolean get() = micUpDownVisible

    /**
     * This reads needShowVoiceOperator, so the speaker-mute state follows the room-sound-muted
     * flag.
     */
    val speakerMuteSelect: Boolean get() = needShowVoiceOperator
}
