/*
 * Maps the integer relationship types from RelationshipType to the labels, drawables and colors
 * used to show them, and builds the list of types a user can pick when creating a relationship.
 * Each lookup is a when over the type with an else branch, so an unmatched type never throws and
 * mostly falls back to the custom resources. The teacher/student type carries two names, and the
 * methods that take relationshipName pass it to isTeacher to pick the teacher or student variant.
 * getWayType classifies each type, and getRelationshipList uses that to flag which entries are not
 * single-sided.
 */
package com.obnetra.gochat.module.mine.utils

import com.obnetra.gochat.lib.api.arouter.bean.BeanRelationshipBuildType
import com.obnetra.gochat.lib.api.arouter.gcenum.RelationshipType
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import kotlin.jvm.JvmStatic

object RelationshipUtils {
    /**
     * Values returned by getWayType. getRelationshipList compares against TYPE_SINGLE only, and
     * BuildRelationshipDialog branches on all three.
     */
    const val TYPE_SINGLE = 1
    const val TYPE_TWOWAY = 2
    const val TYPE_CUSTOM = 3

    @JvmStatic
    fun getRelationshipList(hasCouple: Boolean): List<BeanRelationshipBuildType> {
        // Order matters here: the hasCouple branch below touches list[0], which is best friend
        // only while it stays first.
        val list = arrayListOf(
            BeanRelationshipBuildType(
                RelationshipType.single_type_best_friend.type,
                getWayType(RelationshipType.single_type_best_friend.type) != TYPE_SINGLE,
                string(R.string.mine_relationship_best_friend),
                string(R.string.mine_relationship_best_friend),
                false,
                false
            ),
            BeanRelationshipBuildType(
                RelationshipType.single_type_childhood_friend.type,
                getWayType(RelationshipType.single_type_childhood_friend.type) != TYPE_SINGLE,
                string(R.string.mine_relationship_childhood_friend),
                string(R.string.mine_relationship_childhood_friend),
                false,
                false
            ),
            BeanRelationshipBuildType(
                RelationshipType.single_type_brother.type,
                getWayType(RelationshipType.single_type_brother.type) != TYPE_SINGLE,
                string(R.string.mine_relationship_brother),
                string(R.string.mine_relationship_brother),
                false,
                false
            ),
            BeanRelationshipBuildType(
                RelationshipType.single_type_sister.type,
                getWayType(RelationshipType.single_type_sister.type) != TYPE_SINGLE,
                string(R.string.mine_relationship_sister),
                string(R.string.mine_relationship_sister),
                false,
                false
            ),
            BeanRelationshipBuildType(
                RelationshipType.twoway_teacher_and_student.type,
                getWayType(RelationshipType.twoway_teacher_and_student.type) != TYPE_SINGLE,
                string(com.obnetra.gochat.lib.common.R.string.common_relationship_teacher),
                string(com.obnetra.gochat.lib.common.R.string.common_relationship_student),
                false,
                false
            ),
            BeanRelationshipBuildType(
                RelationshipType.custom.type,
                getWayType(RelationshipType.custom.type) != TYPE_SINGLE,
                "",
                "",
                false,
                false
            )
        )
        // With hasCouple true the result has six entries and no cp entry, and best friend at index
        // 0 gets isSelected and preSelected set.
        if (hasCouple) {
            list[0].isSelected = true
            list[0].preSelected = true
        } else {
            // With hasCouple false, cp is inserted ahead of best friend, giving seven entries with
            // cp first and built with both trailing flags true.
            list.add(
                0,
                BeanRelationshipBuildType(
                    RelationshipType.single_type_cp.type,
                    getWayType(RelationshipType.single_type_cp.type) != TYPE_SINGLE,
                    string(R.string.mine_personal_cp),
                    string(R.string.mine_personal_cp),
                    true,
                    true
                )
            )
        }
        return list
    }

    @JvmStatic
    fun getRelationshipIcon(type: Int): Int {
        return when (type) {
            RelationshipType.single_type_cp.type -> {
                R.drawable.icon_relationship_cp
            }
            RelationshipType.single_type_best_friend.type -> {
                R.drawable.icon_relationship_best_friend
            }
            RelationshipType.single_type_childhood_friend.type -> {
                R.drawable.icon_relationship_childhood_friend
            }
            RelationshipType.single_type_brother.type -> {
                R.drawable.icon_relationship_brother
            }
            RelationshipType.single_type_sister.type -> {
                R.drawable.icon_relationship_sister
            }
            RelationshipType.twoway_teacher_and_student.type -> {
                R.drawable.icon_relationship_teacher_and_student
            }
            RelationshipType.custom.type -> {
                R.drawable.icon_relationship_custom
            }
            else -> {
                R.drawable.icon_relationship_custom
            }
        }
    }

    @JvmStatic
    fun getRelationshipChainItemBg(type: Int, relationshipName: String): Int {
        return when (type) {
            RelationshipType.single_type_best_friend.type -> {
                R.drawable.icon_relationship_best_friend_bg
            }
            RelationshipType.single_type_childhood_friend.type -> {
                R.drawable.icon_relationship_childhood_friend_bg
            }
            RelationshipType.single_type_brother.type -> {
                R.drawable.icon_relationship_brother_bg
            }
            RelationshipType.single_type_sister.type -> {
                R.drawable.icon_relationship_sister_bg
            }
            RelationshipType.twoway_teacher_and_student.type -> {
                if (isTeacher(relationshipName))
                    R.drawable.icon_relationship_teacher_bg
                else
                    R.drawable.icon_relationship_student_bg
            }
            RelationshipType.custom.type -> {
                R.drawable.icon_relationship_custom_bg
            }
            else -> {
                R.drawable.icon_relationship_custom_bg
            }
        }
    }

    @JvmStatic
    fun isTeacher(relationshipName: String): Boolean {
        return relationshipName == string(com.obnetra.gochat.lib.common.R.string.common_relationship_teacher)
    }

    @JvmStatic
    fun getRelationshipLocalName(type: Int): String {
        return when (type) {
            RelationshipType.single_type_cp.type -> {
                string(R.string.mine_personal_cp)
            }
            RelationshipType.single_type_best_friend.type -> {
                string(R.string.mine_relationship_best_friend)
            }
            RelationshipType.single_type_childhood_friend.type -> {
                string(R.string.mine_relationship_childhood_friend)
            }
            RelationshipType.single_type_brother.type -> {
                string(R.string.mine_relationship_brother)
            }
            RelationshipType.single_type_sister.type -> {
                string(R.string.mine_relationship_sister)
            }
            RelationshipType.twoway_teacher_and_student.type -> {
                string(R.string.mine_relationship_teacher_and_student)
            }
            RelationshipType.custom.type -> {
                string(R.string.prop_custom_bg)
            }
            else -> {
                string(R.string.prop_custom_bg)
            }
        }
    }

    @JvmStatic
    fun getWayType(type: Int): Int {
        return when (type) {
            RelationshipType.single_type_cp.type -> TYPE_SINGLE
            RelationshipType.single_type_best_friend.type -> TYPE_SINGLE
            RelationshipType.single_type_childhood_friend.type -> TYPE_SINGLE
            RelationshipType.single_type_brother.type -> TYPE_SINGLE
            RelationshipType.single_type_sister.type -> TYPE_SINGLE
            RelationshipType.twoway_teacher_and_student.type -> TYPE_TWOWAY
            RelationshipType.custom.type -> TYPE_CUSTOM
            else -> TYPE_CUSTOM
        }
    }

    @JvmStatic
    fun isTwoway(type: Int): Boolean {
        return when (type) {
            RelationshipType.single_type_cp.type -> false
            RelationshipType.single_type_best_friend.type -> false
            RelationshipType.single_type_childhood_friend.type -> false
            RelationshipType.single_type_brother.type -> false
            RelationshipType.single_type_sister.type -> false
            RelationshipType.twoway_teacher_and_student.type -> true
            RelationshipType.custom.type -> true
            else -> {
                false
            }
        }
    }

    @JvmStatic
    fun getRelationshipColor(type: Int, relationshipName: String): Int {
        return when (type) {
            RelationshipType.single_type_best_friend.type -> {
                color(com.obnetra.gochat.lib.common.R.color.brown_610B09)
            }
            RelationshipType.single_type_childhood_friend.type -> {
                color(com.obnetra.gochat.lib.common.R.color.blue_425CB9)
            }
            RelationshipType.single_type_brother.type -> {
                color(com.obnetra.gochat.lib.common.R.color.green_22431A)
            }
            RelationshipType.single_type_sister.type -> {
                color(com.obnetra.gochat.lib.common.R.color.red_DC4254)
            }
            RelationshipType.twoway_teacher_and_student.type -> {
                if (isTeacher(relationshipName))
                    color(com.obnetra.gochat.lib.common.R.color.purple_9346B3)
                else
                    color(com.obnetra.gochat.lib.common.R.color.blue_2C94E7)

            }
            RelationshipType.custom.type -> {
                color(com.obnetra.gochat.lib.common.R.color.black_353338)
            }
            else -> {
                color(com.obnetra.gochat.lib.common.R.color.theme_design_Pure_color)
            }
        }
    }

    @JvmStatic
    fun getRelationshipBg(type: Int, relationshipName: String): Int {
        return when (type) {
            RelationshipType.single_type_best_friend.type -> {
                R.drawable.rect_relationship_bf_round50
            }
            RelationshipType.single_type_childhood_friend.type -> {
                R.drawable.rect_relationship_childhood_round50
            }
            RelationshipType.single_type_brother.type -> {
                R.drawable.rect_relationship_brother_round50
            }
            RelationshipType.single_type_sister.type -> {
                R.drawable.rect_relationship_sister_round50
            }
            RelationshipType.twoway_teacher_and_student.type -> {
                if (isTeacher(relationshipName))
                    R.drawable.rect_relationship_mentor_round50
                else
                    R.drawable.rect_relationship_student_round50
            }
            RelationshipType.custom.type -> {
                R.drawable.rect_relationship_custom_round50
            }
            else -> {
                R.drawable.rect_relationship_custom_round50
            }
        }
    }

    @JvmStatic
    fun getRelationshipLine(type: Int, relationshipName: String): Int {
        return when (type) {
            RelationshipType.single_type_best_friend.type -> {
                R.drawable.icon_relationship_line_bf
            }
            RelationshipType.single_type_childhood_friend.type -> {
                R.drawable.icon_relationship_line_cf
            }
            RelationshipType.single_type_brother.type -> {
                R.drawable.icon_relationship_line_br
            }
            RelationshipType.single_type_sister.type -> {
                R.drawable.icon_relationship_line_si
            }
            RelationshipType.twoway_teacher_and_student.type -> {
                if (isTeacher(relationshipName))
                    R.drawable.icon_relationship_line_th
                else
                    R.drawable.icon_relationship_line_st
            }
            RelationshipType.custom.type -> {
                R.drawable.icon_relationship_line_cs
            }
            else -> {
                R.drawable.icon_relationship_line_cs
            }
        }
    }

    @JvmStatic
    fun getRelationshipTopIcon(type: Int, relationshipName: String): Int {
        return if (type == RelationshipType.twoway_teacher_and_student.type) {
            if (isTeacher(relationshipName))
                R.drawable.icon_relationship_teacher
            else
                R.drawable.icon_relationship_student
        } else {
            getRelationshipIcon(type)
        }
    }
}
