// Stand-in for RecyclerViewDivider (com.fondesa.recyclerviewdivider), written from the app's callers.
package com.fondesa.recyclerviewdivider

import androidx.recyclerview.widget.RecyclerView

/** An item decoration that can add itself to a RecyclerView once. */
abstract class BaseDividerItemDecoration : RecyclerView.ItemDecoration() {

    /** Adds this decoration to [recyclerView], replacing it if it was already added. */
    fun addTo(recyclerView: RecyclerView) {
        removeFrom(recyclerView)
        recyclerView.addItemDecoration(this)
    }

    fun removeFrom(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
    }
}
