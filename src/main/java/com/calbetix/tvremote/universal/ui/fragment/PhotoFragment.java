/*
 * Shows a three-column grid of photos in a RecyclerView: onCreateView inflates the layout, and
 * onViewCreated then finds the list, sets its layout and spacing, fills an adapter from
 * AppHelper.getAllImages, and routes item clicks to a PhotoItemClickListener built around this
 * fragment.
 */
package com.calbetix.tvremote.universal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.PhotoAdapter;
import com.calbetix.tvremote.universal.ui.view.RlvItemDecoration;

import app.callbacks.PhotoItemClickListener;
import app.util.AppHelper;

public class PhotoFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public PhotoAdapter photoAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_all_photos);
        // Three columns per row; item height and ordering come from the adapter and the
        // decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        RlvItemDecoration itemDecoration = new RlvItemDecoration(requireContext(), 6.0F, 8.0F, 6.0F, 8.0F);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        // The image list is read once, when the view is created, so the grid does not change while
        // the view exists.
        photoAdapter = new PhotoAdapter(AppHelper.getAllImages(requireContext()));
        recyclerView.setAdapter(photoAdapter);
        // The listener is given this fragment, so it can act on the fragment when an item is
        // tapped.
        photoAdapter.setOnItemClickListener(new PhotoItemClickListener(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo, container, false);
    }
}
