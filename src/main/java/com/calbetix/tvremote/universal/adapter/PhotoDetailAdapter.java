/*
 * Binds MediaBean items to the large photo row layout, loading each item's file path into the
 * cover image with Glide.
 */
package com.calbetix.tvremote.universal.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbetix.tvremote.universal.R;

import app.model.MediaBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class PhotoDetailAdapter extends BaseQuickAdapter<MediaBean,BaseViewHolder> {

    public PhotoDetailAdapter(@Nullable List<MediaBean> data) {
        super(R.layout.item_photo_detail_big,data);
    }

    /**
     * item is dereferenced for its filepath, so every row needs a non-null entry; Glide ties each
     * load to mContext.
     */
    @Override
    public void convert(BaseViewHolder helper, @Nullable MediaBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover_big);
        Glide.with(mContext).load(item.filepath).into(imageView);
    }
}
