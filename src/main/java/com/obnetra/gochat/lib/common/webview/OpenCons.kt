/*
 * Holds fixed error codes and one error message in a singleton. The recording codes sit at 4001 to
 * 4003, and the voice codes run from 4010 upward.
 */
package com.obnetra.gochat.lib.common.webview

object OpenCons {

    /** 其他服务错误 */
    val ERROR_CODE_TYPE_NET = 303
    /** 参数为空 */
    val ERROR_CODE_TYPE_PARAM_EMPTY = 304
    /** key不存在 */
    val ERROR_MSG_TYPE_KEY_EMPTY = "appKey不存在,请先执行初始化函数 config"

    val ERROR_CODE_TYPE_STOP = 400
    /** 录制异常 */
    val ERROR_CODE_TYPE_RECORD = 4001
    /** 还未开始录音 */
    val ERROR_CODE_TYPE_RECORD_NOT_START = 4002

    val ERROR_CODE_TYPE_RECORD_NOT_PERMISSIONS = 4003
    /** 语音为空 */
    val ERROR_CODE_TYPE_VOICE_EMPTY = 4010
    /** 下载失败 */
    val ERROR_CODE_TYPE_VOICE_DOWN = 4011
    /** 语音异常 */
    val ERROR_CODE_TYPE_VOICE_E = 4012

    val ERROR_CODE_TYPE_VOICE_UPLOAD = 4021

}
