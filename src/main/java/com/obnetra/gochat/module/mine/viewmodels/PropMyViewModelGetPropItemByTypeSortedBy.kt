/*
 * Orders prop details ascending by propInfo position, and a null propInfo or position sorts first
 * through compareValues.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail

class PropMyViewModelGetPropItemByTypeSortedBy<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as BeanMyPropDetail).propInfo?.position,
            (o2 as BeanMyPropDetail).propInfo?.position)
}
