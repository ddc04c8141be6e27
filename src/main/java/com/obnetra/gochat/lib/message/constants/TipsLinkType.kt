/*
 * Gives names to the Int codes that say what tapping a tips or system message link does, such as
 * opening a profile, recharge, a voice room or customer service. The values are not consecutive,
 * so handlers must match exact codes.
 */
package com.obnetra.gochat.lib.message.constants

/**
 * @describe 链接类型
 *
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class TipsLinkType {
    companion object {
        const val normal = 0                     //正常系统消息
        const val toUserDetail = 1               //跳转至个人主页
        const val goPersonalAlbum = 2            //跳转至个人相册
        const val goVoiceSign = 3                //跳转至录音签名
        const val goBill = 4                     //跳转至我的账单/我的钻石页面
        const val goTasks = 5                    //悬赏令
        const val goRecharge = 6                 //储值页面
        const val goGeneral = 9                  //通用跳转H5
        const val goMyIncome = 10                //跳转至我的收益
        const val goPointRecord = 13             //跳转至月/年礼点记录
        const val sendGift = 15                  //打开赠送礼物弹窗
        const val goAppeal = 16                  //跳转至对应申诉页
        const val welcome = 18                   //欢迎页
        const val chatUpAround = 21              //一键搭讪
        const val videoMatch = 22                //视频速配
        const val voiceMatch = 23                //语音速配
        const val completeInfo = 24              //完善资料
        const val goChargingSet = 25             //去充能设置
        const val goMyMoment = 26                //跳转至我的/他人的动态页面
        /**
         * goHisMoment has no comment of its own; the comment on goMyMoment above covers both the
         * user's own moments page and other users' pages.
         */
        const val goHisMoment = 27
        const val goIntroEdit = 28               //完善个人介绍
        const val goSeeOtherWrite = 29           //查看对方正在输入
        const val goShareMakeMoney = 30          //跳转至分享赚钱
        /**
         * goSingleChat is declared out of numeric order; its value 20 falls between welcome (18)
         * and chatUpAround (21).
         */
        const val goSingleChat = 20              //跳转至单聊
        /**
         * goSingleChatCall (34) has no comment, and nothing here says how it differs from
         * goSingleChat.
         */
        const val goSingleChatCall = 34
        const val copyHighlightText = 35         //复制高亮text内容到剪贴板
        const val goMyVoiceRoom = 36             //跳转我的语音房
        const val goCreateVoiceRoom = 37         //跳转创建语音房
        const val goMyProp = 38                  //跳转我的道具
        const val goWebView = 39                 //打开缓存H5
        const val coupleInvite = 40              //邀请情侣/情侣详情
        /**
         * Codes 41, 42, 43 and 49 all lead to customer service; only the names tell apart the app
         * link, external link, native and plain variants.
         */
        const val goCustomerAppLink = 41         //跳转客服
        const val goCustomerExternalLink = 42    //跳转客服
        const val goCustomerAppNative = 43       //跳转客服
        const val goCoinMerchant = 44            //跳转币商
        const val goFamilyRank = 45              //跳转家族排行榜
        const val goFamilyJoinApply = 46         //跳转加入家族申请
        const val goFamilyDetail = 47            //跳转家族详情
        const val goFamilyManager = 48           //跳转家族管理
        const val goCustomer = 49                //跳转至客服
        const val goVoiceRoom = 50               //跳转至语音聊天房
        /**
         * reedit is the only negative code, so it cannot collide with any of the positive jump
         * codes above.
         */
        const val reedit = -901                  // 违禁词编辑
    }
}
