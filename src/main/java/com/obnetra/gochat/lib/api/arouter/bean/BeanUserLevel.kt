package com.obnetra.gochat.lib.api.arouter.bean

data class BeanUserLevel(
    val exp: Long = 0L,
    val level: Int = 0,
    val name: String = "",
    val nextLevelExp: Long = 0L,
    val type: Int = 0,
    val id: Int = 0,
    val speedRatio: String = "",
    val rectIcon:Int = 0,
    val bgColor:Int = 0,
    val textColor:Int = 0,
    val text:String = "",
    val levelColor:Int = 0
) : java.io.Serializable {
    /**
     * The profile card's form: levelType is the type, nobleId the id, noteSpeed the speedRatio, levelIcon the
     * rectIcon, levelBg the bgColor, levelTextColor the textColor, levelName the text and levelNameColor the levelColor.
     */
    constructor(
        exp: Long,
        level: Int,
        nextLevelExp: Long,
        levelType: Int,
        nobleId: Int,
        noteSpeed: String,
        levelIcon: Int,
        levelBg: Int,
        levelTextColor: Int,
        levelName: String,
        levelNameColor: Int
    ) : this(
        exp = exp, level = level, nextLevelExp = nextLevelExp, type = levelType, id = nobleId, speedRatio = noteSpeed,
        rectIcon = levelIcon, bgColor = levelBg, textColor = levelTextColor, text = levelName, levelColor = levelNameColor
    )
}
