// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), written from the app's callers.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Adjusts an item for its place: position 0 is centred, -1 / 1 one item to the left / right. */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
