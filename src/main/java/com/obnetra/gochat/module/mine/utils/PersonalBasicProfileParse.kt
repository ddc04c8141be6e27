/*
 * Turns the integer codes of a user's basic profile into localized display text: car, home
 * ownership, living arrangement, relationship status, education and income. Each nested object
 * holds one mapping function whose when branches resolve a string resource through string(). The
 * functions keep no state and can be called in any order. Codes outside a mapping fall back to one
 * of its labels, or to an empty string for education and income.
 */
package com.obnetra.gochat.module.mine.utils

import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R

object PersonalBasicProfileParse {


    //车辆状态
    object Car {
        /**
         * Codes 1 to 3 give the three purchased-car levels. Code 4 and any unknown code both give
         * the no-car text, so 0 or -1 also shows as no car.
         */
        fun   car2String(carType: Int): String {

            return when (carType) {
                1 -> string(R.string.mine_car_purchasedLuxury)
                2 -> string(R.string.mine_car_purchasedMiddle)
                3 -> string(R.string.mine_car_purchasedEconomical)
                4 -> string(R.string.mine_car_car_none)
                else -> string(R.string.mine_car_car_none)
            }
        }
    }

    //住房
    object House {
        fun   house2String(houseType: Int): String {
            // Unknown codes fall back to the same text as 1, so an unset value such as 0 reads as
            // purchased rather than none.
            return when (houseType) {
                1 -> string(R.string.mine_hs_purchased)
                2 -> string(R.string.mine_hs_none)
                3 -> string(R.string.mine_hs_plan)
                else -> string(R.string.mine_hs_purchased)
            }
        }
    }

    //住房情况
    object Housing {

        fun   housing2String(housingType: Int): String {

            // There is no branch for 1, so code 1 and every unlisted code fall through to else.
            // For example, 1, 0 and 9 all show the self-owned text.
            return when (housingType) {
                2 -> string(R.string.mine_hsi_selfRent)
                3 -> string(R.string.mine_hsi_coRent)
                4 -> string(R.string.mine_hsi_dormitory)
                5 -> string(R.string.mine_hsi_withParents)
                else -> string(R.string.mine_hsi_selfMine)
            }
        }
    }

    //感情状况
    object Emotion {
        fun   type2String(emotionType: Int): String {

            // Codes 1 to 6 map one to one; any other code shows single, the same as 1.
            return when (emotionType) {
                1 -> string(R.string.mine_emotion_single)
                2 -> string(R.string.mine_emotion_in_love)
                3 -> string(R.string.mine_emotion_divorce)
                4 -> string(R.string.mine_emotion_widowed)
                5 -> string(R.string.mine_emotion_married)
                6 -> string(R.string.mine_emotion_secret)
                else -> string(R.string.mine_emotion_single)
            }
        }
    }

    //教育程度
    object Education {
        fun   education2String(educationType: Int): String {

            // Codes 1 to 8 each have a label. Unmapped codes such as 0 return an empty string
            // instead of a fallback label, unlike the mappings above.
            return when (educationType) {
                1 -> string(R.string.mine_edu_junior)
                2 -> string(R.string.mine_edu_technical)
                3 -> string(R.string.mine_edu_high)
                4 -> string(R.string.mine_edu_college)
                5 -> string(R.string.mine_edu_undergraduate)
                6 -> string(R.string.mine_edu_edu_doubleMaster)
                7 -> string(R.string.mine_edu_edu_deu_master)
                8 -> string(R.string.mine_edu_edu_doctor)
                else -> ""
            }
        }
    }

    //收入
    object Income {
        fun   type2String(incomeType: Int): String {

            // Codes 1 to 7 pick the income bands named by their resources, and any other code,
            // such as 0 or 8, returns an empty string.
            return when (incomeType) {
                1 -> string(R.string.mine_inc_five)
                2 -> string(R.string.mine_inc_ten)
                3 -> string(R.string.mine_inc_twenty)
                4 -> string(R.string.mine_inc_thirty)
                5 -> string(R.string.mine_inc_fifty)
                6 -> string(R.string.mine_inc_hundred)
                7 -> string(R.string.mine_inc_hundredAbove)
                else -> ""
            }
        }
    }
}
