/*
 * Binds the fragment_guild_submit layout to thirteen typed views: a checkbox, six input labels, an
 * action bar, a clear icon, two linear containers, an avatar image and a submit text. Either
 * inflate overload loads the layout without letting the inflater attach it and passes the root to
 * bind. bind looks up every view in a fixed order, stops at the first one missing, and throws with
 * that view's resource name. An instance is built only when all thirteen are present. The root
 * must be a ConstraintLayout, since bind casts it before constructing the binding.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.union.R;
import com.valtador.union.widget.CusInputLabel;

public final class FragmentGuildSubmitBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the same view bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbProtocol;

    /**
     * cilBdCode through cilPhone all share the CusInputLabel type, so nothing but their ids in
     * bind tells them apart.
     */
    @NonNull
    public final CusInputLabel cilBdCode;

    @NonNull
    public final CusInputLabel cilGuildName;

    @NonNull
    public final CusInputLabel cilIdCard;

    @NonNull
    public final CusInputLabel cilInstro;

    @NonNull
    public final CusInputLabel cilName;

    @NonNull
    public final CusInputLabel cilPhone;

    @NonNull
    public final CusActionBar cusActionBar;

    @NonNull
    public final ImageView ivClear;

    /**
     * llBottomContainer and llManagerSubmit are both LinearLayoutCompat and are told apart only by
     * their ids.
     */
    @NonNull
    public final LinearLayoutCompat llBottomContainer;

    @NonNull
    public final LinearLayoutCompat llManagerSubmit;

    @NonNull
    public final QMUIRadiusImageView2 qivGuildAvatar;

    @NonNull
    public final TextView tvSubmit;

    /**
     * The constructor takes fourteen positional arguments, with six CusInputLabels in a row and
     * two LinearLayoutCompats; the compiler cannot catch a swap between same-typed arguments, so
     * the call in bind must keep this exact order.
     */
    private FragmentGuildSubmitBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbProtocol, @NonNull CusInputLabel cilBdCode,
            @NonNull CusInputLabel cilGuildName, @NonNull CusInputLabel cilIdCard,
            @NonNull CusInputLabel cilInstro, @NonNull CusInputLabel cilName,
            @NonNull CusInputLabel cilPhone, @NonNull CusActionBar cusActionBar,
            @NonNull ImageView ivClear, @NonNull LinearLayoutCompat llBottomContainer,
            @NonNull LinearLayoutCompat llManagerSubmit,
            @NonNull QMUIRadiusImageView2 qivGuildAvatar, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.cbProtocol = cbProtocol;
        this.cilBdCode = cilBdCode;
        this.cilGuildName = cilGuildName;
        this.cilIdCard = cilIdCard;
        this.cilInstro = cilInstro;
        this.cilName = cilName;
        this.cilPhone = cilPhone;
        this.cusActionBar = cusActionBar;
        this.ivClear = ivClear;
        this.llBottomContainer = llBottomContainer;
        this.llManagerSubmit = llManagerSubmit;
        this.qivGuildAvatar = qivGuildAvatar;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuildSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root keeps default layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuildSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the next step so that bind always receives the layout's own
        // root; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_guild_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuildSubmitBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        // This block holds thirteen lookups, each of which breaks out on null. The first absent id
        // wins: if cil_id_card and tv_submit are both missing, the message names cil_id_card,
        // because lookups run in field order and tv_submit is never reached.
        missingId: {
            id = R.id.cb_protocol;
            CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
            if (cbProtocol == null) {
                break missingId;
            }

            id = R.id.cil_bd_code;
            CusInputLabel cilBdCode = ViewBindings.findChildViewById(rootView, id);
            if (cilBdCode == null) {
                break missingId;
            }

            id = R.id.cil_guild_name;
            CusInputLabel cilGuildName = ViewBindings.findChildViewById(rootView, id);
            if (cilGuildName == null) {
                break missingId;
            }

            id = R.id.cil_id_card;
            CusInputLabel cilIdCard = ViewBindings.findChildViewById(rootView, id);
            if (cilIdCard == null) {
                break missingId;
            }

            id = R.id.cil_instro;
            CusInputLabel cilInstro = ViewBindings.findChildViewById(rootView, id);
            if (cilInstro == null) {
                break missingId;
            }

            id = R.id.cil_name;
            CusInputLabel cilName = ViewBindings.findChildViewById(rootView, id);
            if (cilName == null) {
                break missingId;
            }

            id = R.id.cil_phone;
            CusInputLabel cilPhone = ViewBindings.findChildViewById(rootView, id);
            if (cilPhone == null) {
                break missingId;
            }

            id = R.id.cusActionBar;
            CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
            if (cusActionBar == null) {
                break missingId;
            }

            // From here on, the lookups cover the non-label views; a failure at any of them still
            // reports only its own id, since id is reassigned before each search.
            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ll_bottom_container;
            LinearLayoutCompat llBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBottomContainer == null) {
                break missingId;
            }

            id = R.id.ll_manager_submit;
            LinearLayoutCompat llManagerSubmit = ViewBindings.findChildViewById(rootView, id);
            if (llManagerSubmit == null) {
                break missingId;
            }

            id = R.id.qiv_guild_avatar;
            QMUIRadiusImageView2 qivGuildAvatar = ViewBindings.findChildViewById(rootView, id);
            if (qivGuildAvatar == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null; the arguments follow the
            // constructor's order exactly.
            return new FragmentGuildSubmitBinding((ConstraintLayout) rootView, cbProtocol, cilBdCode,
                    cilGuildName, cilIdCard, cilInstro, cilName, cilPhone, cusActionBar, ivClear,
                    llBottomContainer, llManagerSubmit, qivGuildAvatar, tvSubmit);
        }
        // id holds the value assigned just before the failed lookup, so the name identifies that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers compile without handling it, and a
        // layout lacking any of these ids fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
