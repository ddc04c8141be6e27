/*
 * create keeps the caller's activity and fragment only through weak references, so the selector
 * does not keep them alive. openGallery and openCamera return a builder that reads them back in
 * forResult. Static helpers pack and unpack the result list under one key and read the saved
 * selection under another, and every reader returns an empty list instead of null when the data is
 * missing.
 */
package com.obnetra.gochat.lib.album.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obnetra.gochat.lib.album.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Entry of the picture selector: opens it from an activity or fragment and reads its result. */
public final class PictureSelector {
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    /**
     * PictureBaseActivity also uses this key for its saved instance state and for the selection
     * sent with a single crop result.
     */
    static final String EXTRA_SELECT_LIST = "selectList";

    private final WeakReference<Activity> mActivity;
    private final WeakReference<Fragment> mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        // getActivity() is null for a fragment that is not attached; forResult then does nothing.
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Picks from the media store; chooseMode is one of PictureMimeType.ofAll/ofImage/ofVideo/ofAudio. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    /** Opens the selector straight on the camera. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            List<LocalMedia> result = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
            return result == null ? new ArrayList<LocalMedia>() : result;
        }
        return new ArrayList<>();
    }

    public static Intent putIntentResult(List<LocalMedia> data) {
        // The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
        // that type.
        return new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, new ArrayList<>(data));
    }

    public static List<LocalMedia> obtainSelectorList(Bundle bundle) {
        if (bundle != null) {
            List<LocalMedia> list = bundle.getParcelableArrayList(EXTRA_SELECT_LIST);
            return list == null ? new ArrayList<LocalMedia>() : list;
        }
        return new ArrayList<>();
    }

    Activity getActivity() {
        return mActivity.get();
    }

    Fragment getFragment() {
        return mFragment.get();
    }
}
