/*
 * Shows image folders from device storage in a two-column grid. onCreateView inflates the layout;
 * onViewCreated then sets up the RecyclerView with spacing decoration, loads folders through
 * MediaScanner, keeps those with more than one item, and hands them to an AlbumAdapter whose
 * clicks go to an AlbumItemClickListener built on this fragment.
 */
package com.calbetix.tvremote.universal.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.AlbumAdapter;
import com.calbetix.tvremote.universal.ui.view.RlvItemDecoration;

import app.model.MediaGroup;
import app.ui.callback.AlbumItemClickListener;
import app.util.MediaScanner;

import java.util.ArrayList;

public class AlbumFragment extends BaseFragment {

    public AlbumAdapter adapter;

    public RecyclerView albumRecyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        albumRecyclerView = (RecyclerView) view.findViewById(R.id.rv_all_album);

        Context context = requireContext();

        RecyclerView.LayoutManager layoutManager;

            // Two cells per row.
            layoutManager = new GridLayoutManager(context, 2);


        context = requireContext();

        RecyclerView.ItemDecoration itemDecoration = new RlvItemDecoration(context, 6.0F, 8.0F, 6.0F, 8.0F);
        // The decoration is added before the layout manager and adapter are set, so spacing
        // applies to the first layout pass.
        this.albumRecyclerView.addItemDecoration(itemDecoration);

        this.albumRecyclerView.setLayoutManager(layoutManager);
        context = requireContext();

        ArrayList<MediaGroup> listresult = new ArrayList<>();

        // Folder loading runs here on the calling thread during view creation, before any adapter
        // exists.
        ArrayList<MediaGroup> folders = MediaScanner.loadImageFolders(context, null);

        // Only folders holding more than one item are shown.
        for(int count = 0; count < folders.size(); ++count) {
            MediaGroup folder = folders.get(count);
            // For folders with 1, 3 and 2 items, only the last two are listed; a folder with
            // exactly one item is dropped, and an empty scan yields an empty grid.
            if (folder.items.size() > 1) {
                listresult.add(folder);
            }
        }

        this.adapter = new AlbumAdapter(listresult);
        this.albumRecyclerView.setAdapter(this.adapter);
        // The listener gets this fragment, so item clicks are handled with access to it.
        this.adapter.setOnItemClickListener(new AlbumItemClickListener(this));
    }


}
