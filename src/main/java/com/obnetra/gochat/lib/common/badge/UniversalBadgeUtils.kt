/*
 * Maps levels and ids to badge images and colours. Charm, wealth and game levels go through
 * parseLevelRang, which picks one of six nine-entry drawable tables by a type constant. The index
 * into that table comes from one of two level-bucketing functions. Noble images are read from
 * GlobalConfig's noble info by id and can be null. Family levels map directly to drawables and
 * colours through when blocks, and levels outside the handled range fall back to the end values.
 */
package com.obnetra.gochat.lib.common.badge

import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.R

/**
 *    desc   : 徽标工具类
 */
object UniversalBadgeUtils {
    /**
     * Selectors passed to parseLevelRang. Only the six that have a table below resolve to an icon;
     * the others, such as TYPE_CHARM_BIG_ICON, make it return 0.
     */
    const val TYPE_CHARM_ICON = 257
    const val TYPE_CHARM_BIG_ICON = 258
    const val TYPE_WEALTH_ICON = 259
    const val TYPE_WEALTH_BIG_ICON = 260
    const val TYPE_CHARM_RECT_ICON = 261
    const val TYPE_WEALTH_RECT_ICON = 262
    const val TYPE_NOBLE_RECT_ICON = 263
    const val TYPE_GAME_ICON = 264
    const val TYPE_GAME_RECT_ICON = 265


    /**
     * Each table holds nine drawables in ascending level order, matching the indices 0 to 8
     * returned by getIconIndex and getIconIndexV2.
     */
    val charmIcons = intArrayOf(
        R.drawable.icon_charm_level_1,
        R.drawable.icon_charm_level_2,
        R.drawable.icon_charm_level_3,
        R.drawable.icon_charm_level_4,
        R.drawable.icon_charm_level_5,
        R.drawable.icon_charm_level_6,
        R.drawable.icon_charm_level_7,
        R.drawable.icon_charm_level_8,
        R.drawable.icon_charm_level_9,
    )

    val wealthIcons = intArrayOf(
        R.drawable.icon_wealth_level_1,
        R.drawable.icon_wealth_level_2,
        R.drawable.icon_wealth_level_3,
        R.drawable.icon_wealth_level_4,
        R.drawable.icon_wealth_level_5,
        R.drawable.icon_wealth_level_6,
        R.drawable.icon_wealth_level_7,
        R.drawable.icon_wealth_level_8,
        R.drawable.icon_wealth_level_9,
    )

    val gameIcons = intArrayOf(
        R.drawable.icon_game_level_1,
        R.drawable.icon_game_level_2,
        R.drawable.icon_game_level_3,
        R.drawable.icon_game_level_4,
        R.drawable.icon_game_level_5,
        R.drawable.icon_game_level_6,
        R.drawable.icon_game_level_7,
        R.drawable.icon_game_level_8,
        R.drawable.icon_game_level_9
    )

    val wealthRectIcons = intArrayOf(
        R.drawable.icon_rect_wealth_level_1,
        R.drawable.icon_rect_wealth_level_2,
        R.drawable.icon_rect_wealth_level_3,
        R.drawable.icon_rect_wealth_level_4,
        R.drawable.icon_rect_wealth_level_5,
        R.drawable.icon_rect_wealth_level_6,
        R.drawable.icon_rect_wealth_level_7,
        R.drawable.icon_rect_wealth_level_8,
        R.drawable.icon_rect_wealth_level_9,
    )
    val charmRectIcons = intArrayOf(
        R.drawable.icon_rect_charm_level_1,
        R.drawable.icon_rect_charm_level_2,
        R.drawable.icon_rect_charm_level_3,
        R.drawable.icon_rect_charm_level_4,
        R.drawable.icon_rect_charm_level_5,
        R.drawable.icon_rect_charm_level_6,
        R.drawable.icon_rect_charm_level_7,
        R.drawable.icon_rect_charm_level_8,
        R.drawable.icon_rect_charm_level_9,
    )
    val gameRectIcons = intArrayOf(
        R.drawable.icon_rect_game_level_1,
        R.drawable.icon_rect_game_level_2,
        R.drawable.icon_rect_game_level_3,
        R.drawable.icon_rect_game_level_4,
        R.drawable.icon_rect_game_level_5,
        R.drawable.icon_rect_game_level_6,
        R.drawable.icon_rect_game_level_7,
        R.drawable.icon_rect_game_level_8,
        R.drawable.icon_rect_game_level_9,
    )

    /**
     * 获取财富小ICON
     */
    fun getWealthIcon(level: Int) = parseLevelRang(level, TYPE_WEALTH_ICON)

    /**
     * 获取魅力小ICON
     */
    fun getCharmIcon(level: Int) = parseLevelRang(level, TYPE_CHARM_ICON)

    /**
     * 游戏等级Icon
     */
    fun geGameIcon(level: Int) = parseLevelRang(level, TYPE_GAME_ICON)

    /**
     * 获取贵族ICON
     */
    fun getNobleIcon(nobleId: Int) =
        if (nobleId == 0) null else GlobalConfig.instance.getNobleInfo(nobleId)?.icon

    /**
     * 获取财富矩形ICON
     */
    fun getWealthRectIcon(level: Int) = parseLevelRang(level, TYPE_WEALTH_RECT_ICON)

    /**
     * 获取魅力矩形ICON
     */
    fun getCharmRectIcon(level: Int) = parseLevelRang(level, TYPE_CHARM_RECT_ICON)


    /**
     * 获取游戏等级矩形ICON
     */
    fun getGameRectIcon(level: Int) = parseLevelRang(level, TYPE_GAME_RECT_ICON)


    /***
     * 获取贵族矩形图标
     * */
    fun getNobleRectIcon(nobleId: Int) =
        GlobalConfig.instance.getNobleInfo(nobleId)?.bigIcon


    /***
     * 获取贵族背景图
     * */
    fun getNobleBgIcon(nobleId: Int) =
        GlobalConfig.instance.getNobleInfo(nobleId)?.bg

    /***
     * 获取动画
     * */
    fun getNobleAnimRes(nobleId: Int) =
        GlobalConfig.instance.getNobleInfo(nobleId)?.animRes

    /***
     * 获取头像底图
     * */
    fun getBaseImg(nobleId: Int) =
        GlobalConfig.instance.getNobleInfo(nobleId)?.baseImg
     /****
      * 获取家族等级Icon
      * @param level Int
      * @return Int
      */
    fun getFamilyLevelIcon(level: Int):Int{
      // Delegates to parseFamilyLevel, so levels above 7 give the level 7 icon and negative levels
      // give the level 0 icon.
      return  parseFamilyLevel(level)
    }

    /**
     * A null level, any level above 6 and any negative level all reach the else branch and get the
     * level 7 background.
     */
    fun getFamilyLevelBg(level:Int ?=0):Int{
        return when (level) {
            0 -> R.drawable.family_level_name_0_bg
            1 -> R.drawable.family_level_name_1_bg
            2 -> R.drawable.family_level_name_2_bg
            3 -> R.drawable.family_level_name_3_bg
            4 -> R.drawable.family_level_name_4_bg
            5 -> R.drawable.family_level_name_5_bg
            // Level 6 and the fallback use drawables with an icon_ prefix, unlike levels 0 to 5.
            6 -> R.drawable.icon_family_level_name_6_bg
            else -> {
                R.drawable.icon_family_level_name_7_bg
            }
        }
    }


    fun getFamilyNameColor(level:Int ?=0):Int{
       // Levels 0 to 4 get white from the lib_track module's colours. Null, negative and higher
       // levels get yellow_ffedae.
       return if (level in 0..4){
            com.obnetra.lib_track.R.color.white
        }else R.color.yellow_ffedae
    }

    /**
     * 获取各等级ICON
     */
    private fun parseLevelRang(level: Int, type: Int): Int {
        // Example: charm level 45 goes through getIconIndexV2, falls in 41..50 and gives index 4,
        // the fifth charm icon. Game level 45 goes through getIconIndex, falls in 37..45 and gives
        // index 6.
        return when (type) {
            TYPE_CHARM_ICON -> charmIcons[getIconIndexV2(level)]
            TYPE_WEALTH_ICON -> wealthIcons[getIconIndexV2(level)]
            TYPE_GAME_ICON -> gameIcons[getIconIndex(level)]
            //////矩形ICON
            TYPE_CHARM_RECT_ICON -> charmRectIcons[getIconIndexV2(level)]
            TYPE_WEALTH_RECT_ICON -> wealthRectIcons[getIconIndexV2(level)]
            TYPE_GAME_RECT_ICON -> gameRectIcons[getIconIndex(level)]
            else -> 0
        }
    }

    /**
     * 解析家族等级
     */
    private fun parseFamilyLevel(level: Int): Int {
        // Levels 0 to 7 each have their own icon. The else branch sends levels above 7 to level 7
        // and levels below 0 to level 0.
        val icon = when (level) {
            0 -> {
                R.drawable.family_level_0
            }
            1 -> {
                R.drawable.family_level_1
            }
            2 -> {
                R.drawable.family_level_2
            }
            3 -> {
                R.drawable.family_level_3
            }
            4 -> {
                R.drawable.family_level_4
            }
            5 -> {
                R.drawable.family_level_5
            }
            6 -> {
                R.drawable.family_level_6
            }
            7 -> {
                R.drawable.family_level_7
            }
            else -> {
                if (level > 0) {
                    R.drawable.family_level_7
                }else R.drawable.family_level_0
            }
        }
        return icon
    }
    /**
     * Game-level buckets start four levels wide (0..3), then widen to six and later nine. Anything
     * above 54 maps to index 8.
     */
    private fun getIconIndex(level: Int): Int {
        var index = 0
        // Negative levels match no range and land in the last bucket, index 8, the same as the
        // highest levels.
        index = if (level in 0..3) 0
        else if (level in 4..9) 1
        else if (level in 10..15) 2
        else if (level in 16..21) 3
        else if (level in 22..27) 4
        else if (level in 28..36) 5
        else if (level in 37..45) 6
        else if (level in 46..54) 7
        else 8

        return index
    }

    private fun getIconIndexV2(level: Int): Int {
        var index = 0

        // Levels 0..10 share index 0, and from 11 upward each bucket covers ten levels. Levels
        // above 80 and negative levels both give index 8.
        index = if (level in 0..10) 0
        else if (level in 11..20) 1
        else if (level in 21..30) 2
        else if (level in 31..40) 3
        else if (level in 41..50) 4
        else if (level in 51..60) 5
        else if (level in 61..70) 6
        else if (level in 71..80) 7
        else 8

        return index
    }
}
