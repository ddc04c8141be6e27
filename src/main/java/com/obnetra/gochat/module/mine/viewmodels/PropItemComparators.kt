package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail

/**
 * Ascending by propInfo position, for the free room backgrounds.
 */
typealias PropItemSortedByComparator = PropMyViewModelGetPropItemByTypeSortedBy<BeanMyPropDetail>

/**
 * Items in use first, for every other prop tab.
 */
typealias PropItemSortedByDescendingComparator = PropMyViewModelGetPropItemByTypeSortedByDescending<BeanMyPropDetail>
