/*
 * Gives typed access to a header layout made of a frame root, a top linear layout and three
 * numbered slots, each with an avatar, nickname, coin text, rookie badge, union badge and two
 * badge groups. A caller builds the binding through either inflate overload or by passing an
 * already inflated tree to bind. Bind resolves all twenty-two children in one fixed order and
 * constructs the binding only when every one is found, otherwise it throws. The binding keeps no
 * state beyond these final references, so each instance stays tied to the one view tree it was
 * built from.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.RookieBadge;
import com.obnetra.gochat.lib.common.badge.UnionBadge;
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Every public field is final and non-null once constructed, because the only constructor call
 * sits behind a null check for each view.
 */
public final class ViewVoiceRankHeadTopThreeBinding implements ViewBinding {
    public final LinearLayout llTop;
    /**
     * The suffixes 1, 2 and 3 follow the same numbering across every field group, so qivAvatar2,
     * tvNickname2, tvCoin2, rookieBadge2, unionBadge2, ubg2 and ubg2Medal are all looked up under
     * ids ending in 2; code that fills one slot must use the same digit everywhere.
     */
    public final QMUIRadiusImageView2 qivAvatar1;
    public final QMUIRadiusImageView2 qivAvatar2;
    public final QMUIRadiusImageView2 qivAvatar3;
    public final RookieBadge rookieBadge1;
    public final RookieBadge rookieBadge2;
    public final RookieBadge rookieBadge3;
    /**
     * Private and typed as FrameLayout because bind casts the root it receives to that type;
     * callers reach it only through getRoot.
     */
    private final FrameLayout rootView;
    public final TextView tvCoin1;
    public final TextView tvCoin2;
    public final TextView tvCoin3;
    public final MTextView tvNickname1;
    public final MTextView tvNickname2;
    public final MTextView tvNickname3;
    /**
     * Each slot has two UniversalBadgeGroup views, a plain one and a Medal one, resolved under
     * separate ids and never shared between slots.
     */
    public final UniversalBadgeGroup ubg1;
    public final UniversalBadgeGroup ubg1Medal;
    public final UniversalBadgeGroup ubg2;
    public final UniversalBadgeGroup ubg2Medal;
    public final UniversalBadgeGroup ubg3;
    public final UniversalBadgeGroup ubg3Medal;
    public final UnionBadge unionBadge1;
    public final UnionBadge unionBadge2;
    public final UnionBadge unionBadge3;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the fields are assigned one for one with no further checks.
     */
    private ViewVoiceRankHeadTopThreeBinding(FrameLayout rootView, LinearLayout llTop, QMUIRadiusImageView2 qivAvatar1, QMUIRadiusImageView2 qivAvatar2, QMUIRadiusImageView2 qivAvatar3, RookieBadge rookieBadge1, RookieBadge rookieBadge2, RookieBadge rookieBadge3, TextView tvCoin1, TextView tvCoin2, TextView tvCoin3, MTextView tvNickname1, MTextView tvNickname2, MTextView tvNickname3, UniversalBadgeGroup ubg1, UniversalBadgeGroup ubg1Medal, UniversalBadgeGroup ubg2, UniversalBadgeGroup ubg2Medal, UniversalBadgeGroup ubg3, UniversalBadgeGroup ubg3Medal, UnionBadge unionBadge1, UnionBadge unionBadge2, UnionBadge unionBadge3) {
        this.rootView = rootView;
        this.llTop = llTop;
        this.qivAvatar1 = qivAvatar1;
        this.qivAvatar2 = qivAvatar2;
        this.qivAvatar3 = qivAvatar3;
        this.rookieBadge1 = rookieBadge1;
        this.rookieBadge2 = rookieBadge2;
        this.rookieBadge3 = rookieBadge3;
        this.tvCoin1 = tvCoin1;
        this.tvCoin2 = tvCoin2;
        this.tvCoin3 = tvCoin3;
        this.tvNickname1 = tvNickname1;
        this.tvNickname2 = tvNickname2;
        this.tvNickname3 = tvNickname3;
        this.ubg1 = ubg1;
        this.ubg1Medal = ubg1Medal;
        this.ubg2 = ubg2;
        this.ubg2Medal = ubg2Medal;
        this.ubg3 = ubg3;
        this.ubg3Medal = ubg3Medal;
        this.unionBadge1 = unionBadge1;
        this.unionBadge2 = unionBadge2;
        this.unionBadge3 = unionBadge3;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use frame methods on the
     * root without casting it themselves.
     */
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and false, so the root is inflated without parent layout parameters and is
     * never attached; the caller must add it to a hierarchy itself.
     */
    public static ViewVoiceRankHeadTopThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewVoiceRankHeadTopThreeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the inflater use the parent for
        // layout parameters while still returning the layout's own root instead of the parent, so
        // the root bound below is the layout root in both branches.
        View root = inflater.inflate(R.layout.view_voice_rank_head_top_three, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, because it is cast when the binding is constructed; a root
     * of another type fails with a ClassCastException only after all twenty-two lookups have
     * succeeded.
     */
    public static ViewVoiceRankHeadTopThreeBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so when any lookup returns null,
        // control drops out of the nested checks to the throw with that id; for example, if
        // ubg2_medal is missing, the message names it and ubg3 through union_badge3 are never
        // searched.
        int id = R.id.ll_top;
        LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llTop != null) {
            id = R.id.qiv_avatar1;
            QMUIRadiusImageView2 qivAvatar1 = (QMUIRadiusImageView2) ViewBindings.findChildViewById(rootView, id);
            if (qivAvatar1 != null) {
                id = R.id.qiv_avatar2;
                QMUIRadiusImageView2 qivAvatar2 = (QMUIRadiusImageView2) ViewBindings.findChildViewById(rootView, id);
                if (qivAvatar2 != null) {
                    id = R.id.qiv_avatar3;
                    QMUIRadiusImageView2 qivAvatar3 = (QMUIRadiusImageView2) ViewBindings.findChildViewById(rootView, id);
                    if (qivAvatar3 != null) {
                        id = R.id.rookie_badge1;
                        RookieBadge rookieBadge1 = (RookieBadge) ViewBindings.findChildViewById(rootView, id);
                        if (rookieBadge1 != null) {
                            id = R.id.rookie_badge2;
                            RookieBadge rookieBadge2 = (RookieBadge) ViewBindings.findChildViewById(rootView, id);
                            if (rookieBadge2 != null) {
                                id = R.id.rookie_badge3;
                                RookieBadge rookieBadge3 = (RookieBadge) ViewBindings.findChildViewById(rootView, id);
                                if (rookieBadge3 != null) {
                                    id = R.id.tv_coin1;
                                    TextView tvCoin1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvCoin1 != null) {
                                        id = R.id.tv_coin2;
                                        TextView tvCoin2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvCoin2 != null) {
                                            id = R.id.tv_coin3;
                                            TextView tvCoin3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvCoin3 != null) {
                                                id = R.id.tv_nickname1;
                                                MTextView tvNickname1 = (MTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvNickname1 != null) {
                                                    id = R.id.tv_nickname2;
                                                    MTextView tvNickname2 = (MTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvNickname2 != null) {
                                                        id = R.id.tv_nickname3;
                                                        MTextView tvNickname3 = (MTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvNickname3 != null) {
                                                            id = R.id.ubg1;
                                                            UniversalBadgeGroup ubg1 = (UniversalBadgeGroup) ViewBindings.findChildViewById(rootView, id);
                                                            if (ubg1 != null) {
                                                                id = R.id.ubg1_medal;
                                                                UniversalBadgeGroup ubg1Medal = (UniversalBadgeGroup) ViewBindings.findChildViewById(rootView, id);
                                                                if (ubg1Medal != null) {
                                                                    id = R.id.ubg2;
                                                                    UniversalBadgeGroup ubg2 = (UniversalBadgeGroup) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ubg2 != null) {
                                                                        id = R.id.ubg2_medal;
                                                                        UniversalBadgeGroup ubg2Medal = (UniversalBadgeGroup) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ubg2Medal != null) {
                                                                            id = R.id.ubg3;
                                                                            UniversalBadgeGroup ubg3 = (UniversalBadgeGroup) ViewBindings.findChildViewById(rootView, id);
                                                                            if (ubg3 != null) {
                                                                                id = R.id.ubg3_medal;
                                                                                UniversalBadgeGroup ubg3Medal = (UniversalBadgeGroup) ViewBindings.findChildViewById(rootView, id);
                                                                                if (ubg3Medal != null) {
                                                                                    id = R.id.union_badge1;
                                                                                    UnionBadge unionBadge1 = (UnionBadge) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (unionBadge1 != null) {
                                                                                        id = R.id.union_badge2;
                                                                                        UnionBadge unionBadge2 = (UnionBadge) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (unionBadge2 != null) {
                                                                                            id = R.id.union_badge3;
                                                                                            UnionBadge unionBadge3 = (UnionBadge) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (unionBadge3 != null) {
                                                                                                // Reached only when all twenty-two lookups returned
                                                                                                // non-null views, so every field of the new binding
                                                                                                // is set.
                                                                                                return new ViewVoiceRankHeadTopThreeBinding((FrameLayout) rootView, llTop, qivAvatar1, qivAvatar2, qivAvatar3, rookieBadge1, rookieBadge2, rookieBadge3, tvCoin1, tvCoin2, tvCoin3, tvNickname1, tvNickname2, tvNickname3, ubg1, ubg1Medal, ubg2, ubg2Medal, ubg3, ubg3Medal, unionBadge1, unionBadge2, unionBadge3);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message reports only the first missing child in lookup order, using the full
        // resource name of id, for example one ending in tv_coin2 when that view is absent, even
        // if later views are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
