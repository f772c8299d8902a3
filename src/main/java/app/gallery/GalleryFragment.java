/*
 * Shows the download folder as a two-column grid. onCreateView binds the layout, hooks
 * pull-to-refresh to a listener and lists the folder. A tap on a cell opens
 * GalleryFullViewActivity with a copy of the list and the tapped position. The adapter is an inner
 * class that reads the fragment's files field, so replacing that field and setting a new adapter
 * happen together.
 */
package app.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britezo.fbdownloader.R;
import com.britezo.fbdownloader.activity.GalleryFullViewActivity;
import com.bumptech.glide.Glide;

import app.downloader.core.binding.FileViewBinding;
import app.downloader.core.binding.GalleryFragmentBinding;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The gallery tab: a grid of the files in the download folder.
 */
public class GalleryFragment extends Fragment {

    public GalleryFragmentBinding binding;
    public ArrayList<File> files = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        // binding must already be set here, because loadGallery reads it.
        loadGallery();
        return binding.getRoot();
    }

    /**
     * Lists the download folder, sorted by name, into a new list and a new adapter; a missing
     * folder gives an empty list.
     */
    public void loadGallery() {
        files = new ArrayList<>();
        // listFiles returns null when the folder is missing or can't be read, hence the check
        // below.
        File[] list = AppUtils.downloadDir.listFiles();
        if (list != null) {
            // Files sort by their path names; within one folder that orders them by file name.
            Arrays.sort(list);
            files.addAll(Arrays.asList(list));
        }
        // A fresh adapter on each load shows the new list without a separate change notification.
        binding.recyclerView.setAdapter(new FileAdapter());
    }

    public class FileAdapter extends RecyclerView.Adapter<FileHolder> {

        @Override
        public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.items_file_view, parent, false));
        }

        @Override
        public void onBindViewHolder(FileHolder holder, int position) {
            // Glide shows an image, or a video's frame.
            Glide.with(holder.itemView.getContext()).load(files.get(position)).into(holder.binding.image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), GalleryFullViewActivity.class);
                    // A copy, as Android would deliver it: the full view deletes from its own list.
                    intent.putExtra("ImageDataFile", new ArrayList<>(files));
                    // position is the one at bind time; the list changes only when loadGallery
                    // runs, and that also sets a new adapter, so the position matches the copied
                    // list.
                    intent.putExtra("Position", position);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }

    public static class FileHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the cell binding so onBindViewHolder reaches the image view without a lookup.
         */
        public final FileViewBinding binding;

        public FileHolder(FileViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
