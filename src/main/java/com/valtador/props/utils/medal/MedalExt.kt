package com.valtador.props.utils.medal

import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply

// Levels are 1-based; a level of 0 or below maps to the first entry
fun BeanMedalsReply.getLvContent(level: Int): BeanMedalLvContent? {
    // A level past the end of lvContent, or a null lvContent, gives null.
    val mLevel = if (level <= 0) 0 else level - 1
    val medalLv = lvContent?.filterIndexed { index, bean ->
        index == mLevel
    }?.firstOrNull()
    return medalLv
}

// Highest level whose required exp is reached, otherwise the first level
fun BeanMedalsReply.getLvContentByExp(exp: Long): BeanMedalLvContent? {
    // Takes the last entry whose exp is reached: with exps 0, 100, 500, an exp of 250 gives index
    // 1. A null lvContent falls through to a null result.
    val index = lvContent?.indexOfLast { item ->
        exp >= item.exp
    } ?: 0
    if(index == -1){
        return lvContent?.firstOrNull()
    }
    return lvContent?.get(index)
}
