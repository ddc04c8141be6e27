/*
 * Sorts prop details with inUse descending, because o2 is compared against o1 rather than o1
 * against o2.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail

 class PropMyViewModelGetPropItemByTypeSortedByDescending<T:Any> :Comparator<T>{
    override fun compare(o1: T, o2: T): Int
              = ((o2 as BeanMyPropDetail).inUse).compareTo((o1 as
            BeanMyPropDetail).inUse)


}
