/*
 * Binds the view_magic_card_container layout, whose root is a FrameLayout, to a MagicCardView and
 * a PAG image view inside it. inflate creates the layout, attaches it only when asked, and passes
 * the root to bind. bind casts the root first, then finds mcv_info_card and pag_view in that
 * order, throwing for the first one absent.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.widget.prop.MagicCardView;

import org.libpag.PAGImageView;

public final class ViewMagicCardContainerBinding implements ViewBinding {
    
    private final FrameLayout rootView;

    
    /**
     * This is the same object as rootView, exposed publicly under its own name.
     */
    public final FrameLayout flRoot;

    
    public final MagicCardView mcvInfoCard;

    
    public final PAGImageView pagView;

    private ViewMagicCardContainerBinding(FrameLayout rootView, FrameLayout flRoot,
            MagicCardView mcvInfoCard, PAGImageView pagView) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.mcvInfoCard = mcvInfoCard;
        this.pagView = pagView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    
    public static ViewMagicCardContainerBinding inflate(LayoutInflater inflater) {
        // This overload has no parent, so the card is returned detached.
        return inflate(inflater, null, false);
    }

    
    public static ViewMagicCardContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false leaves adding to the caller. This avoids attaching
        // twice when addView runs below.
        View root = inflater.inflate(R.layout.view_magic_card_container, parent, false);
        if (attachToParent) {
            // This call needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewMagicCardContainerBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException and never reaches the missing-view path.
            FrameLayout flRoot = (FrameLayout) rootView;


            id = R.id.mcv_info_card;
            // The generic return of findChildViewById is cast to MagicCardView on assignment. A
            // view of another class under this ID throws ClassCastException.
            MagicCardView mcvInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (mcvInfoCard == null) {
                break missingId;
            }


            id = R.id.pag_view;
            // If pag_view is missing, the break leaves id set to pag_view, even though
            // mcv_info_card was found.
            PAGImageView pagView = ViewBindings.findChildViewById(rootView, id);
            if (pagView == null) {
                break missingId;
            }

            // Both rootView and flRoot receive the same FrameLayout.
            return new ViewMagicCardContainerBinding((FrameLayout) rootView, flRoot, mcvInfoCard,
                    pagView);
        }
        // The numeric ID is turned into its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
