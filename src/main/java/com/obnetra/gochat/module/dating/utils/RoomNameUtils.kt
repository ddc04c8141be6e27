/*
 * Supplies two fixed lists of room titles, one for auction rooms and one for blind-date rooms,
 * each holding forty hard-coded entries. The object keeps no state, and the two methods do not
 * depend on each other.
 */
package com.obnetra.gochat.module.dating.utils

object RoomNameUtils {
    /**
     * Each call builds a new array, so a caller may shuffle or overwrite entries without changing
     * what later calls return. A random pick uses indexes 0 to 39.
     */
    fun getAuctionNameList(): Array<String> = arrayOf(
        "盛世之约",
        "为你冠名",
        "甜宠女友待领",
        "甜宠cp",
        "女神聚集地",
        "选美盛会",
        "你的枕边女友",
        "乖一点就抱你",
        "女友请查收",
        "红颜如意坊",
        "男神的爱恋",
        "单身贵族派对",
        "今日限定情缘",
        "限定白月光",
        "心动女嘉宾",
        "你谈心我说爱",
        "仙女基地",
        "别与月老抗衡",
        "仙女只喝露水",
        "此刻你归我",
        "心动拍拍派对",
        "为你情窦初开",
        "你的快乐星球",
        "你我浪漫相约",
        "始于初见",
        "今天锁定你",
        "一见倾心",
        "缘分靠争取",
        "美女姐姐贴贴",
        "往来皆是缘",
        "cp大本营",
        "拥你入怀",
        "亿点点喜欢你",
        "给我你的承诺",
        "偏爱你一人",
        "守护到永远",
        "今日人间值得",
        "久伴不离不弃",
        "闯进你的生活",
        "末日不孤单",
    )

    /**
     * This is the same as the auction list: forty entries in a new array on every call, so a
     * caller may change its copy freely.
     */
    fun getBlindDateNameList(): Array<String> {
        return arrayOf(
            "你的心动现场",
            "为你倾心久久",
            "愿得一人心",
            "今夜真爱来临",
            "刚好遇见你",
            "今生不错过",
            "心动进行时",
            "等风也等你",
            "同频心动",
            "只为伊人笑",
            "单身男女",
            "真心换真心",
            "心动的信号",
            "爱到终身奉献",
            "只为遇见你",
            "独宠你一人",
            "偶遇vs缘分",
            "红娘牵线专场",
            "我们约会吧",
            "非诚勿扰",
            "脱单就现在",
            "交友觅知音",
            "私房情话",
            "脱单联盟",
            "脱单俱乐部",
            "今夜缘分交友",
            "月老阁",
            "等待有缘人",
            "灵魂伴侣",
            "用心遇见你",
            "不期而遇",
            "此生不换",
            "有你一个就好",
            "余生只要你",
            "如初见交友",
            "热恋时光",
            "对象到此领取",
            "爱情桃花源",
            "对你怦然心动",
            "相遇鹊桥",
        )
    }
}
