/*
 * Shows one folder's media as a RecyclerView grid and keeps the user's picked items in its own
 * selection list. When the camera cell is shown, adapter positions are shifted by one, so
 * onBindViewHolder maps each position back to an index in images before reading it. Each change to
 * the selection renumbers the picked items through subSelectPosition, redraws the grid and passes
 * the list to OnPhotoSelectChangedListener. Limits, kinds and video lengths come from the
 * PictureSelectionConfig given at construction, or from the shared instance when none is given.
 */
package com.obnetra.gochat.lib.album.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnetra.gochat.lib.album.lib.config.PictureMimeType;
import com.obnetra.gochat.lib.album.lib.config.PictureSelectionConfig;
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia;
import com.obnetra.gochat.lib.album.lib.tools.AlbumToastUtils;
import com.obnetra.gochat.lib.album.lib.tools.StringUtils;
import com.obnetra.gochat.lib.tool.R;
import com.obnetra.gochat.lib.tool.databinding.PictureImageGridItemBinding;
import com.obnetra.gochat.lib.tool.databinding.PictureItemCameraBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Grid of the media of one folder, with an optional camera entry first. Tapping the check box
 * selects or deselects an item within the session's limits; tapping the picture opens it.
 */
public class PictureImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; TYPE_CAMERA only ever goes to position 0.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    /**
     * Callbacks to the owning screen: a tap on the camera cell, a change of the selection, and a
     * tap on a picture that should open it.
     */
    public interface OnPhotoSelectChangedListener {
        void onTakePhoto();

        void onChange(List<LocalMedia> selectImages);

        void onPictureClick(LocalMedia media, int position);
    }

    private final Context context;
    private final PictureSelectionConfig config;
    /**
     * Starts from config.isCamera; setShowCamera changes it without a refresh, so the caller has
     * to redraw the grid before the position shift shows.
     */
    private boolean showCamera;
    /**
     * Both lists are the adapter's own copies, filled by the bind methods, so a list a caller
     * passes in is never changed here.
     */
    private final List<LocalMedia> images = new ArrayList<>();
    private final List<LocalMedia> selectImages = new ArrayList<>();
    private OnPhotoSelectChangedListener listener;

    public PictureImageGridAdapter(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config != null ? config : PictureSelectionConfig.getInstance();
        this.showCamera = this.config.isCamera;
    }

    public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener listener) {
        this.listener = listener;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * Replaces the whole grid content; a null list leaves the grid empty.
     */
    public void bindImagesData(List<LocalMedia> data) {
        images.clear();
        if (data != null) {
            images.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Renumbers the copied selection so each item's num matches its place, then reports it to the
     * listener.
     */
    public void bindSelectImages(List<LocalMedia> data) {
        selectImages.clear();
        if (data != null) {
            selectImages.addAll(data);
        }
        subSelectPosition();
        if (listener != null) {
            listener.onChange(selectImages);
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller alter the adapter's
     * selection.
     */
    public List<LocalMedia> getSelectedImages() {
        return selectImages;
    }

    public List<LocalMedia> getMedias() {
        return images;
    }

    public List<LocalMedia> getallItems() {
        return images;
    }

    /**
     * Builds a new list that leaves out only video items, so audio and images stay.
     */
    public List<LocalMedia> getImagesWithoutVideo() {
        List<LocalMedia> list = new ArrayList<>();
        for (LocalMedia media : images) {
            if (!PictureMimeType.eqVideo(media.mimeType)) {
                list.add(media);
            }
        }
        return list;
    }

    /**
     * An item counts as picked when its path equals a picked item's path, or when both share a
     * non-zero id; && binds tighter than ||, so the id test stands on its own. Example: a picked
     * item with a null path and id 42 matches any item whose id is 42.
     */
    public boolean isSelected(LocalMedia media) {
        for (LocalMedia m : selectImages) {
            if (m.path != null && m.path.equals(media.path) || m.id != 0 && m.id == media.id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        // The extra row is the camera cell: 10 images give 11 rows with it and 10 without.
        return showCamera ? images.size() + 1 : images.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_CAMERA) {
            return new CameraHolder(PictureItemCameraBinding.inflate(inflater, parent, false));
        }
        return new ViewHolder(PictureImageGridItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The camera cell has no data, so binding only sets its click.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTakePhoto();
                }
            });
            return;
        }
        ViewHolder vh = (ViewHolder) holder;
        // Removes the camera offset: with the camera shown, position 3 reads images[2].
        final int index = showCamera ? position - 1 : position;
        final LocalMedia media = images.get(index);
        // Stores the adapter position, camera row included, while onPictureClick below gets the
        // index without the offset.
        media.position = position;
        boolean selected = isSelected(media);
        vh.binding.tvCheck.setSelected(selected);
        vh.binding.ivPictureBorder.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The badge shows the 1-based order in the selection, e.g. "2" for the second picked item,
        // and is blank when the item is not picked.
        vh.binding.tvCheck.setText(selected ? String.valueOf(indexOfSelected(media) + 1) : "");
        // The check controls are hidden when selection is turned off or when a single tap returns
        // the item directly.
        vh.binding.btnCheck.setVisibility(config.isShowSelect && !config.isSingleDirectReturn ? View.VISIBLE : View.GONE);
        vh.binding.tvCheck.setVisibility(config.isShowSelect && !config.isSingleDirectReturn ? View.VISIBLE : View.GONE);
        vh.binding.tvIsGif.setVisibility(PictureMimeType.isGif(media.mimeType) ? View.VISIBLE : View.GONE);
        // Marks tall pictures whose height is more than three times their width: 400×1300 counts
        // because 1300 > 1200, and a width of 0 never counts.
        vh.binding.tvLongChart.setVisibility(media.width > 0 && media.height > media.width * 3 ? View.VISIBLE : View.GONE);
        // The duration is shown for audio as well as video.
        boolean isVideo = PictureMimeType.eqVideo(media.mimeType) || PictureMimeType.eqAudio(media.mimeType);
        vh.binding.tvDuration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        vh.binding.tvDuration.setText(formatDuration(media.duration));
        // The image engine is a static field set outside the adapter; without one, no picture is
        // requested for the cell.
        if (PictureSelectionConfig.imageEngine != null) {
            PictureSelectionConfig.imageEngine.loadGridImage(context, media.path, vh.binding.ivPicture);
        }
        // The position is read at tap time, not at bind time, so it stays right if rows have moved
        // since binding.
        vh.binding.btnCheck.setOnClickListener(v -> changeCheckboxState(media, vh.getAbsoluteAdapterPosition()));
        vh.itemView.setOnClickListener(v -> {
            // With preview off and no direct return, a tap on the picture toggles it like the
            // check box; otherwise the listener opens it.
            if (!config.enablePreview && !config.isSingleDirectReturn) {
                changeCheckboxState(media, vh.getAbsoluteAdapterPosition());
                return;
            }
            if (listener != null) {
                listener.onPictureClick(media, index);
            }
        });
    }

    /**
     * Uses the same match rule as isSelected and returns the item's place in selectImages, or -1
     * when it is not picked.
     */
    private int indexOfSelected(LocalMedia media) {
        for (int i = 0; i < selectImages.size(); i++) {
            LocalMedia m = selectImages.get(i);
            if (m.path != null && m.path.equals(media.path) || m.id != 0 && m.id == media.id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Toggles the item. A new item is refused when the selection is full, when it is of another
     * kind than the items already picked (unless images and videos may mix), or when a video is
     * outside the length limits; in single mode it replaces the item picked before.
     */
    private void changeCheckboxState(LocalMedia media, int adapterPosition) {
        // An item that is already picked is removed, and the remaining items are renumbered.
        int index = indexOfSelected(media);
        if (index >= 0) {
            selectImages.remove(index);
            subSelectPosition();
            notifyDataSetChanged();
            if (listener != null) {
                listener.onChange(selectImages);
            }
            return;
        }
        // With nothing picked, firstType is empty, which isMimeTypeSame accepts, so the first item
        // of any kind passes.
        String firstType = selectImages.isEmpty() ? "" : selectImages.get(0).mimeType;
        if (!config.isWithVideoImage && !PictureMimeType.isMimeTypeSame(firstType, media.mimeType)) {
            AlbumToastUtils.s(context, context.getString(R.string.picture_rule));
            return;
        }
        if (PictureMimeType.eqVideo(media.mimeType)) {
            // The limits are compared directly with the duration and are divided by 1000 only for
            // the message, so they hold milliseconds like the duration; e.g. 15000 reads as 15.
            if (config.videoMaxSecond > 0 && media.duration > config.videoMaxSecond) {
                AlbumToastUtils.s(context, context.getString(R.string.picture_choose_max_seconds, config.videoMaxSecond / 1000));
                return;
            }
            if (config.videoMinSecond > 0 && media.duration < config.videoMinSecond) {
                AlbumToastUtils.s(context, context.getString(R.string.picture_choose_min_seconds, config.videoMinSecond / 1000));
                return;
            }
        }
        // A maxSize of 0 or below, such as the default -1, turns this check off.
        if (config.maxSize > 0 && media.size > config.maxSize) {
            return;
        }
        // Single mode swaps the old pick for the new one; only multiple mode checks maxSelectNum,
        // so with 9 picked and a limit of 9 the tenth item is refused.
        if (config.selectionMode == 1) {
            selectImages.clear();
        } else if (selectImages.size() >= config.maxSelectNum) {
            AlbumToastUtils.s(context, StringUtils.getMsg(context, firstType, config.maxSelectNum));
            return;
        }
        selectImages.add(media);
        media.isChecked = true;
        subSelectPosition();
        notifyDataSetChanged();
        if (listener != null) {
            listener.onChange(selectImages);
        }
    }

    /**
     * Numbers the picked items from 1 in list order; removing the second of a, b, c leaves a = 1
     * and c = 2.
     */
    private void subSelectPosition() {
        for (int i = 0; i < selectImages.size(); i++) {
            selectImages.get(i).num = i + 1;
        }
    }

    /**
     * Minutes are not capped at 59: 125000 ms gives "02:05" and 3725000 ms gives "62:05".
     * Locale.US keeps the digits ASCII.
     */
    private static String formatDuration(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    static class CameraHolder extends RecyclerView.ViewHolder {
        CameraHolder(PictureItemCameraBinding binding) {
            super(binding.getRoot());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final PictureImageGridItemBinding binding;

        ViewHolder(PictureImageGridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
