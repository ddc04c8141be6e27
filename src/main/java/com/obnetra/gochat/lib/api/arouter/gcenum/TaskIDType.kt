package com.obnetra.gochat.lib.api.arouter.gcenum

/**
 * Two id families live here: five-digit tit_ ids and four-digit t_ ids. Apart from the shared 0,
 * no id repeats.
 */
enum class TaskIDType(val taskId: Int) {
    //新手任务
    tit_none(0),
    /**
     * Going by the comments, the leading digit groups tit_ ids: 1xxxx and 2xxxx are female tasks,
     * 3xxxx and 4xxxx are male tasks.
     */
    tit_female_follow(10001),          //关注主播
    tit_female_greet(10002),           //打招呼
    tit_female_momentAc(10004),        //主播天天动态
    tit_female_avatar(10006),          //更改头像
    tit_female_completePhoto(10007),   //完成自拍
    tit_female_completeInfo(10008),         //完成资料
    tit_female_voiceSign(10009),            //提交语音签名
    tit_female_introduce(10011),             //提交自我介绍
    tit_female_dailySignUp(20012),           //每日签到
    tit_female_dailyPubAc(20013),            //每日发布动态
    tit_female_dailyVoiceMatch(20014),       //每日语音匹配
    tit_female_dailyVideoMatch(20015),       //每日视频匹配
    tit_male_follow(30016),           //关注主播
    tit_male_greet(30017),            //打招呼
    tit_male_squareAc(30018),         //广场活跃
    tit_male_momentAc(30019),         //男性天天动态
    tit_male_joinFm(30020),           //加入或创建家族
    tit_male_avatar(30021),           //更改头像
    tit_male_completePhoto(30022),    //完成自拍
    tit_male_completeInfo(30023),           //完成资料
    tit_male_voiceSign(30024),              //提交声音签名
    tit_male_face(30025),                   //性别认证
    tit_male_voiceMatch(30026),             //语音匹配
    tit_male_videoMatch(30027),             //视频匹配
    tit_male_guardFemale(30028),            //守护主播
    tit_male_completeIntroduce(30029),      //完善自我介绍
    tit_male_register(30032),               //注册

    //每日任务
    tit_male_daily_signUp(40030),    //每日签到
    tit_male_daily_pubAc(40031),            //发布动态
    tit_male_daily_accosted(40032),         //被搭讪
    tit_male_daily_singleChat(40033),       //单聊
    tit_male_daily_voice(40034),            //语聊
    tit_male_daily_video(40035),            //视频聊天


    //新手任务
    t_none(0),
    t_n_createRoom(1001),           //创建房间

    t_n_uploadAlbum(1002),          //1、完成自拍

    t_n_bindFacebook(1003),         //绑定facebook

    t_n_bindGoogle(1004),           //绑定google

    t_n_bindEmail(1005),            //绑定email

    t_n_recharge (1006),            //首次充值

    t_n_joinOrCreateFamily(1007),   //加入或创建家族

    t_n_bindCP(1008),               //绑定cp

    t_n_publishMoment(1009),        //发布动态

    t_n_becomeVip(1010),            // 成为vip

    t_n_inTop(1011),                // 上榜

    //单日任务
    t_d_finishTask(2001),           //完成新手任务

    t_d_micUp(2002),                //上麦

    t_d_sendRoomNormalGift(2003),    //send_room_normal_gift

    t_d_sendLuckyCoin(2004),            //send_lucky_coin

    t_d_follow(2005),             //follow

    t_d_shareFission(2006),       //share_fission

    t_d_treasureBoxWin(2007),     //treasureBoxWin

    t_d_joinGame(2008),           //joinGame

    t_d_chatInRoom(2009),         //chatInRoom

    /**
     * This semicolon ends the constant list; the companion object below needs it.
     */
    ;

    companion object {
        /**
         * Searches in declaration order, so the first match wins; unknown ids return null.
         */
        fun parseTaskId(taskId: Int): TaskIDType? {
            return values().find { it.taskId == taskId }
        }
    }
}
