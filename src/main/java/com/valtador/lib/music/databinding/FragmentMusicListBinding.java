/*
 * Binds the fragment_music_list layout, whose root is a RelativeLayout, to eleven typed fields.
 * inflate builds the view tree and passes it to bind. bind looks up ten children by id in field
 * order and throws a NullPointerException naming the first one that is absent. The eleventh field,
 * llRoot, is not looked up: it is the root itself, so llRoot and getRoot() return the same object.
 * The private constructor runs only after every lookup has succeeded.
 */
package com.valtador.lib.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.valtador.lib.music.R;

public final class FragmentMusicListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CusActionBar cusActionBar;

    @NonNull
    public final EditText etMusic;

    @NonNull
    public final FrameLayout flAddMusic;

    @NonNull
    public final FrameLayout flAddRoot;

    @NonNull
    public final RelativeLayout flClickToSearch;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivSearchClear;

    /**
     * Same object as rootView; bind assigns it by a cast instead of an id lookup.
     */
    @NonNull
    public final RelativeLayout llRoot;

    @NonNull
    public final RecyclerView musicList;

    @NonNull
    public final RelativeLayout rlMusicSearch;

    @NonNull
    public final RecyclerView searchList;

    /**
     * Called only by bind, with every argument already checked non-null and llRoot being the same
     * view as rootView.
     */
    private FragmentMusicListBinding(@NonNull RelativeLayout rootView,
            @NonNull CusActionBar cusActionBar, @NonNull EditText etMusic,
            @NonNull FrameLayout flAddMusic, @NonNull FrameLayout flAddRoot,
            @NonNull RelativeLayout flClickToSearch, @NonNull ImageView ivSearch,
            @NonNull ImageView ivSearchClear, @NonNull RelativeLayout llRoot,
            @NonNull RecyclerView musicList, @NonNull RelativeLayout rlMusicSearch,
            @NonNull RecyclerView searchList) {
        this.rootView = rootView;
        this.cusActionBar = cusActionBar;
        this.etMusic = etMusic;
        this.flAddMusic = flAddMusic;
        this.flAddRoot = flAddRoot;
        this.flClickToSearch = flClickToSearch;
        this.ivSearch = ivSearch;
        this.ivSearchClear = ivSearchClear;
        this.llRoot = llRoot;
        this.musicList = musicList;
        this.rlMusicSearch = rlMusicSearch;
        this.searchList = searchList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the root take layout parameters
        // from that parent; when attachToParent is true, parent must not be null, since addView is
        // then called on it.
        View root = inflater.inflate(R.layout.fragment_music_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order, so when several views are missing the message names the
            // earliest; a layout lacking both et_music and search_list reports et_music.
            id = R.id.cusActionBar;
            CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
            if (cusActionBar == null) {
                break missingId;
            }

            id = R.id.et_music;
            EditText etMusic = ViewBindings.findChildViewById(rootView, id);
            if (etMusic == null) {
                break missingId;
            }

            id = R.id.fl_add_music;
            FrameLayout flAddMusic = ViewBindings.findChildViewById(rootView, id);
            if (flAddMusic == null) {
                break missingId;
            }

            id = R.id.fl_add_root;
            FrameLayout flAddRoot = ViewBindings.findChildViewById(rootView, id);
            if (flAddRoot == null) {
                break missingId;
            }

            id = R.id.fl_click_to_search;
            RelativeLayout flClickToSearch = ViewBindings.findChildViewById(rootView, id);
            if (flClickToSearch == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_search_clear;
            ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchClear == null) {
                break missingId;
            }

            // The root is the llRoot view itself, so it is taken by a cast instead of a search; a
            // root that is not a RelativeLayout throws ClassCastException here, before music_list
            // is looked up.
            RelativeLayout llRoot = (RelativeLayout) rootView;

            id = R.id.music_list;
            RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
            if (musicList == null) {
                break missingId;
            }

            id = R.id.rl_music_search;
            RelativeLayout rlMusicSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlMusicSearch == null) {
                break missingId;
            }

            id = R.id.search_list;
            RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
            if (searchList == null) {
                break missingId;
            }

            // The same root is cast again for the rootView argument, so llRoot and rootView refer
            // to one object.
            return new FragmentMusicListBinding((RelativeLayout) rootView, cusActionBar, etMusic,
                    flAddMusic, flAddRoot, flClickToSearch, ivSearch, ivSearchClear, llRoot,
                    musicList, rlMusicSearch, searchList);
        }
        // Reached only by a break, with id holding the view that was not found; its resource name
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
