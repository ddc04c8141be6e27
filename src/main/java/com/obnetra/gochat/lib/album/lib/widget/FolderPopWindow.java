/*
 * Presents album folders as a full-width, content-high popup list and hands the tapped folder's
 * media to a listener. The adapter keeps its own list of folders: bindFolder replaces it,
 * getFolderData exposes it, and updateFolderCheckStatus writes selection counts into its folders
 * before redrawing. Showing and dismissing through this class turn an optional arrow view to 180°
 * and back, and a tap on the root background view dismisses.
 */
package com.obnetra.gochat.lib.album.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnetra.gochat.lib.album.lib.config.PictureSelectionConfig;
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia;
import com.obnetra.gochat.lib.album.lib.entity.LocalMediaFolder;
import com.obnetra.gochat.lib.tool.databinding.PictureAlbumFolderItemBinding;
import com.obnetra.gochat.lib.tool.databinding.PictureWindowFolderBinding;

import java.util.ArrayList;
import java.util.List;

/** Drop-down list of the albums; picking one hands its items to the listener. */
public class FolderPopWindow extends PopupWindow {
    public interface OnAlbumItemClickListener {
        void onItemClick(boolean isCameraFolder, String folderName, List<LocalMedia> images);
    }

    private final Context context;
    private final PictureSelectionConfig config;
    /**
     * Created with the popup, so getFolderData returns an empty list rather than null before the
     * first bindFolder.
     */
    private final FolderAdapter adapter = new FolderAdapter();
    private ImageView ivArrowView;
    private OnAlbumItemClickListener onItemClickListener;

    public FolderPopWindow(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
        PictureWindowFolderBinding binding = PictureWindowFolderBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable and outside-touchable with a non-null background, so a touch outside the popup
        // closes it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.folderList.setLayoutManager(new LinearLayoutManager(context));
        binding.folderList.setAdapter(adapter);
        binding.rootViewBg.setOnClickListener(v -> dismiss());
    }

    public void setArrowImageView(ImageView ivArrowView) {
        this.ivArrowView = ivArrowView;
    }

    public void setOnItemClickListener(OnAlbumItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void bindFolder(List<LocalMediaFolder> folders) {
        adapter.bind(folders);
    }

    public List<LocalMediaFolder> getFolderData() {
        // Returns the adapter's live list, not a copy; changes made by a caller appear only after
        // the next refresh.
        return adapter.folders;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        if (ivArrowView != null) {
            // Rotation is an absolute angle, so repeated shows do not add up: each show turns the
            // arrow to 180° and each dismiss back to 0°, both over 200 ms.
            ivArrowView.animate().rotation(180).setDuration(200).start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (ivArrowView != null) {
            ivArrowView.animate().rotation(0).setDuration(200).start();
        }
    }

    /** Marks each folder with how many of its items are selected. */
    public void updateFolderCheckStatus(List<LocalMedia> result) {
        for (LocalMediaFolder folder : adapter.folders) {
            int num = 0;
            for (LocalMedia media : folder.getImages()) {
                for (LocalMedia selected : result) {
                    // Since && binds tighter than ||, an item counts when its path is non-null and
                    // equals the selected path, or when the ids are equal whatever the paths;
                    // break makes one item count once even if several selected entries match it. A
                    // folder of 5 items with 2 of them in result gets 2.
                    if (media.path != null && media.path.equals(selected.path) || media.id == selected.id) {
                        num++;
                        break;
                    }
                }
            }
            folder.setCheckedNum(num);
        }
        // One full refresh after every folder is counted, so onBindViewHolder shows the tvSign
        // marker for each folder whose count is above zero.
        adapter.notifyDataSetChanged();
    }

    private class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {
        final List<LocalMediaFolder> folders = new ArrayList<>();

        void bind(List<LocalMediaFolder> data) {
            folders.clear();
            // A null list just empties the popup.
            if (data != null) {
                folders.addAll(data);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(PictureAlbumFolderItemBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            LocalMediaFolder folder = folders.get(position);
            holder.binding.tvFolderName.setText(folder.getName());
            holder.binding.tvFolderNum.setText(String.valueOf(folder.getImageNum()));
            // The marker is INVISIBLE when unused, keeping its space, while the check icon is
            // GONE.
            holder.binding.tvSign.setVisibility(folder.getCheckedNum() > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.binding.ivChecked.setVisibility(folder.isChecked() ? View.VISIBLE : View.GONE);
            // The engine is a static of the config; without one, no cover picture is loaded.
            if (PictureSelectionConfig.imageEngine != null) {
                PictureSelectionConfig.imageEngine.loadFolderImage(context, folder.getFirstImagePath(), holder.binding.firstImage);
            }
            // Single choice: every folder's checked flag is cleared, this one set, the list
            // redrawn, then the listener told; tapping the already checked folder notifies again.
            holder.itemView.setOnClickListener(v -> {
                for (LocalMediaFolder f : folders) {
                    f.setChecked(false);
                }
                folder.setChecked(true);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(folder.isCameraFolder(), folder.getName(), folder.getImages());
                }
            });
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final PictureAlbumFolderItemBinding binding;

            Holder(PictureAlbumFolderItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
