/*
 * Energy change kinds as an enum, each holding an Int code.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class EnergyChangeType(val value:Int){
    ect_none(0),
    ect_synthesis(1001),//综合变更
    ect_guard(2001),//守护
    ect_voiceCall(2002),//语音
    ect_videoCall(2003),//视频
}
