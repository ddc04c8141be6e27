/*
 * Binds the view_custom_level layout, which is inflated directly into a required parent that then
 * serves as the binding's root. The binding exposes a background view, three CusLevelItemView
 * children and two guidelines. inflate attaches the layout's views to the parent and calls bind on
 * it. bind finds the six children in order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.valtador.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.uikit.R;
import com.valtador.uikit.ui.level.CusLevelItemView;

public final class ViewCustomLevelBinding implements ViewBinding {
    /**
     * Plain View holding whatever was passed to bind; after inflate it is the parent, not a view
     * created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View bgView;

    /**
     * Each CusLevelItemView field is a typed lookup, so a view of another class under its id fails
     * with ClassCastException.
     */
    @NonNull
    public final CusLevelItemView cusCharm;

    @NonNull
    public final CusLevelItemView cusGame;

    @NonNull
    public final CusLevelItemView cusWealth;

    /**
     * Guidelines are bound like any other child, so a layout lacking guideline1 or guideline2
     * makes bind throw.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    private ViewCustomLevelBinding(@NonNull View rootView, @NonNull View bgView,
            @NonNull CusLevelItemView cusCharm, @NonNull CusLevelItemView cusGame,
            @NonNull CusLevelItemView cusWealth, @NonNull Guideline guideline1,
            @NonNull Guideline guideline2) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.cusCharm = cusCharm;
        this.cusGame = cusGame;
        this.cusWealth = cusWealth;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomLevelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent and returns parent; the return value is ignored
        // because bind is given parent directly.
        inflater.inflate(R.layout.view_custom_level, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCustomLevelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.bg_view;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.cus_charm;
            CusLevelItemView cusCharm = ViewBindings.findChildViewById(rootView, id);
            if (cusCharm == null) {
                break missingId;
            }

            id = R.id.cus_game;
            CusLevelItemView cusGame = ViewBindings.findChildViewById(rootView, id);
            if (cusGame == null) {
                break missingId;
            }

            id = R.id.cus_wealth;
            CusLevelItemView cusWealth = ViewBindings.findChildViewById(rootView, id);
            if (cusWealth == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            return new ViewCustomLevelBinding(rootView, bgView, cusCharm, cusGame, cusWealth,
                    guideline1, guideline2);
        }
        // Reached only through a break. Example: with bg_view and cus_charm present but cus_game
        // missing, id is R.id.cus_game and the message names it, while cus_wealth and the
        // guidelines go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
