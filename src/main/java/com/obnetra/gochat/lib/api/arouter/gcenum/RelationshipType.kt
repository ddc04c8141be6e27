/*
 * Ties each relationship kind to an Int code from 1 to 7 and looks entries up by code.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class RelationshipType(val type: Int) {
    single_type_cp(1),
    single_type_best_friend(2),
    single_type_childhood_friend(3),
    single_type_brother(4),
    single_type_sister(5),
    twoway_teacher_and_student(6),
    custom(7);

    companion object {
        /**
         * Unknown codes, such as 0, give null.
         */
        fun fromInt(type: Int): RelationshipType? {
            val values = values()
            return values.find { it.type == type }
        }
    }
}
