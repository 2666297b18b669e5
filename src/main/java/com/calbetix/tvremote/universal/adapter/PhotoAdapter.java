/*
 * Shows each MediaBean as a photo thumbnail loaded by Glide from its file path, with a touch scale
 * effect on each item view.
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
import app.util.ScaleTouchListener;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {
    public PhotoAdapter(@Nullable List<MediaBean> data) {
        super(R.layout.item_photo, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MediaBean item) {
        // Called on each bind, so a recycled view gets the effect attached again.
        ScaleTouchListener.attachScaleEffect(helper.itemView);

        Glide.with(mContext).load(item.filepath).into((ImageView) helper.getView(R.id.iv_photo));
    }

}
