/*
 * Maps upload categories to integer type codes, whose declaration order differs from numeric
 * order.
 */
package com.obnetra.gochat.lib.upload

enum class UpEnum(var type : Int) {
    COMMON(1),//普通（1）
    CHATIMAGE(4),//聊天图片（type = 4）
    CHATVIDEO(5),//聊天视频（type = 5）
    CHATVOICE(2),//聊天语音（type = 2）
    ALBUM(7),//相册图片（type = 7）
    MOMENT(8),//朋友圈（type = 8）
    TRANSFILE(3),//传送文件（type = 3）
    VOICE_SIGNATURE(6),//语音签名（type = 6）
    GUILD(9);//工会（type = 9）

    companion object{
        /**
         * Returns the first entry with a matching code, else COMMON; for example, 5 gives
         * CHATVIDEO and 42 gives COMMON.
         */
        fun convert(type:Int) : UpEnum{
            for (ret in UpEnum.values()){
                if (ret.type == type){
                    return ret
                }
            }
            return COMMON
        }
    }



}
