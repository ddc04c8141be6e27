/*
 * Builds the ordered label and value rows for a user's basic personal profile, and splits the
 * user's label string into tags. A row is added only when its field has a meaningful value: a
 * non-zero code, a positive measure or non-empty text. So the list can be anywhere from empty to
 * full. Numeric codes are turned into text through PersonalBasicProfileParse, and location is
 * handled differently for the signed-in user.
 */
package com.obnetra.gochat.module.mine.bean

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.utils.PersonalBasicProfileParse

/**
 * @param [isHideLocal] 在本地是否隐藏定位
 * @return [MutableList]<[PersonalBasicProfile]>
 */
fun BeanUserInfo.assemblePersonalBasicProfile(
  realTimeLocation: String?,
  isHideLocal: Boolean = false
) = mutableListOf<PersonalBasicProfile>().apply {
  // For emotion, education, income, housing, house and car, a code of 0 means unset and the row is
  // skipped.
  if (emotion != 0) {
    add(
      PersonalBasicProfile(
        name = string(R.string.mine_personal_emotion),
        content = PersonalBasicProfileParse.Emotion.type2String(emotion)
      )
    )
  }
  if (height > 0) {
    add(
      PersonalBasicProfile(
        name = string(R.string.mine_height),
        content = "${height}cm"
      )
    )
  }
  if (weight > 0) {
    add(
      PersonalBasicProfile(
        name = string(R.string.mine_weight),
        content = "${weight}kg"
      )
    )
  }
  (if (id == UserInfoUtils.getInstance().getUserId()) {
    // For the signed-in user, hiding yields null so no location row is added; otherwise the live
    // location wins, falling back to the stored city.
    if (isHideLocal) null
    else realTimeLocation ?: loc?.city
  } else {
    // Other users only ever show their stored city.
    loc?.city
  })?.let {
    if (it.isNotEmpty()) {
      add(
        PersonalBasicProfile(
          name = string(R.string.mine_location),
          content = it
        )
      )
    }
  }

  if (education != 0) {
    add(
      PersonalBasicProfile(
        name = string(R.string.mine_education),
        content = PersonalBasicProfileParse.Education.education2String(education)
      )
    )
  }
  if (income != 0) {
    add(
      PersonalBasicProfile(
        name = string(R.string.mine_income),
        content = PersonalBasicProfileParse.Income.type2String(income)
      )
    )
  }
  profession?.let {
    if (it.isNotEmpty()) {
      val split = it.split("-")
      // For a profession like "A-B", B is shown unless it equals the unlimited string, in which
      // case A is shown; a value without a dash adds no row.
      if (split.size > 1) {
        val content = if (split.last() == string(com.obnetra.gochat.lib.common.R.string.unlimit)) split.first() else split.last()
        add(
          PersonalBasicProfile(
            name = string(R.string.mine_profession),
            content = content
          )
        )
      }
    }
  }
  school?.let {
    if (it.isNotEmpty()) {
      add(
        PersonalBasicProfile(
          name = string(R.string.mine_school),
          content = school!!
        )
      )
    }
  }
  hometown?.let {
    if (it.isNotEmpty()) {
      val split = it.split("-")
      // Only two-part hometowns are shown: for the listed city names the first part alone is kept,
      // otherwise the parts are concatenated, e.g. "A-B" becomes "AB".
      if (split.size == 2) {
        var content: String = when (split.first()) {
          "上海", "北京", "天津", "澳门", "重庆", "香港" -> {
            split.first()
          }
          else -> {
            split.reduce { acc, s -> acc + s }
          }
        }
        add(
          PersonalBasicProfile(
            name = string(R.string.mine_hometown),
            content = content
          )
        )
      }
    }
  }
  if (housing != 0) {
    add(
      PersonalBasicProfile(
        name = string(R.string.mine_housing),
        content = PersonalBasicProfileParse.Housing.housing2String(housing)
      )
    )
  }
  if (house != 0) {
    add(
      PersonalBasicProfile(
        name = string(R.string.mine_house),
        content = PersonalBasicProfileParse.House.house2String(house)
      )
    )
  }
  if (car != 0) {
    add(
      PersonalBasicProfile(
        name = string(R.string.mine_car),
        content = PersonalBasicProfileParse.Car.car2String(car)
      )
    )
  }
}

/**
 * 标签转数组
 */
fun BeanUserInfo.label2UserLabel(): List<String> {
  label?.let {
    // An empty label or a bracketed array-like string yields no tags; otherwise the label is split
    // on commas.
    return if (it.isEmpty()) listOf()
    else if (it.startsWith("[") && it.endsWith("]")) {
      listOf()
    } else it.split(",")
  }
  return listOf()
}
