/*
 * Binds each MediaGroup to an album tile showing the cover of its selected item, its item count
 * and the last segment of its name.
 */
package com.calbetix.tvremote.universal.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbetix.tvremote.universal.R;
import app.model.MediaBean;
import app.model.MediaGroup;
import app.util.ScaleTouchListener;

import java.util.List;

public class AlbumAdapter extends BaseQuickAdapter<MediaGroup, BaseViewHolder> {
    public AlbumAdapter(@Nullable List<MediaGroup> data) {
        super(R.layout.item_album, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MediaGroup item) {
        ScaleTouchListener.attachScaleEffect(helper.itemView);

        MediaBean item1 = item.selected;
        Glide.with(mContext).load(item1.filepath).into((ImageView) helper.getView(R.id.iv_album));
        helper.setText(R.id.tv_photo_num,String.valueOf(item.items.size()));
        String path = item.name;
        // The label is the text after the last slash, so a name ending in DCIM/Camera shows
        // Camera; with no slash lastIndexOf is -1 and the whole name is kept.
        int pos = path.lastIndexOf("/");
        String last = path.substring(pos+1);
        helper.setText(R.id.tv_bottom,last);
    }

}
