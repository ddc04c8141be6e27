/*
 * Extension functions that pick between the default and English text fields of medal, medal-level,
 * gift, noble-authority and prop beans. Each one checks LanguageHelper.isEnglish() on every call,
 * so the result follows a language switch.
 */
package com.obnetra.gochat.lib.base.utils

import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanNobleAuthority
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo

// 根据当前语言返回对应字段，英文时取 nameEng / descEng

fun BeanMedalsReply.getDisplayName(): String? {
    // The nullable field is returned as it is, so a missing translation gives null rather than the
    // other language's text.
    return if (LanguageHelper.isEnglish()) {
        this.nameEng
    } else {
        this.name
    }
}

fun BeanMedalLvContent.getDisplayDesc(): String {
    return if (LanguageHelper.isEnglish()) {
        // A null description becomes an empty string in either language, so this function never
        // returns null.
        this.descEng?:""
    } else {
        this.desc?:""
    }
}

fun GiftInfo.getDisplayName(): String? {
    return if (LanguageHelper.isEnglish()) {
        // Only gifts fall back: a null English name returns the default name, which may itself be
        // null.
        this.nameEng?:name
    } else {
        this.name?:""
    }
}

fun BeanNobleAuthority.getDisplayDesc(): String? {
    return if (LanguageHelper.isEnglish()) {
        this.descEng
    } else {
        this.desc
    }
}

fun BeanPropsReply.getDisplayName(): String {
    return if (LanguageHelper.isEnglish()) {
        this.nameEng
    } else {
        this.name
    }
}

/** getDisplayName(prop): the same as prop.getDisplayName(). */
@JvmName("getDisplayNameOf")
fun getDisplayName(prop: BeanPropsReply): String = prop.getDisplayName()

// Property forms of the functions above, as most callers read them.
val BeanMedalsReply.displayName @JvmName("displayNameOfBeanMedalsReply") get() = getDisplayName()
val BeanMedalLvContent.displayDesc @JvmName("displayDescOfBeanMedalLvContent") get() = getDisplayDesc()
val GiftInfo.displayName @JvmName("displayNameOfGiftInfo") get() = getDisplayName()
val BeanNobleAuthority.displayDesc @JvmName("displayDescOfBeanNobleAuthority") get() = getDisplayDesc()
val BeanPropsReply.displayName @JvmName("displayNameOfBeanPropsReply") get() = getDisplayName()
