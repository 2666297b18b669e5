/*
 * Binds each BookmarkBean to a grid cell: an empty address turns the cell into an add tile,
 * otherwise it shows the bookmark's name with a site icon. Edit mode comes from the static
 * WebSearchActivity.editMode flag, read at bind time, so rows reflect a change only when they are
 * rebound.
 */
package com.calbetix.tvremote.universal.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.bean.BookmarkBean;
import com.calbetix.tvremote.universal.ui.activity.WebSearchActivity;
import app.view.ImageViewTarget;

import java.util.List;

public class BookAdapter extends BaseQuickAdapter<BookmarkBean, BaseViewHolder> {

    public BookAdapter(List<BookmarkBean> data,int t) {
        super(R.layout.item_book,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BookmarkBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Taps on delete_top_right are forwarded to the adapter's child-click listener for this
        // row.
        helper.addOnClickListener(R.id.delete_top_right);
        ImageView ic = helper.getView(R.id.iv_icon);
        // Hiding delete first resets recycled cells; it becomes visible again only for
        // user-created bookmarks while edit mode is on.
        helper.setVisible(R.id.delete,false);
        if (TextUtils.isEmpty(item.getAddress())){
            if (!WebSearchActivity.editMode) ic.setImageResource(R.drawable.web_add);
            else ic.setImageResource(R.drawable.web_add_gray);
        }else {
            if (item.isUserCreate()) {
                helper.setVisible(R.id.delete, WebSearchActivity.editMode);
            }

            if (!TextUtils.isEmpty(item.getAddress())) {
                int v = R.drawable.default_web_logo;
                // Names are compared exactly after trimming, case-sensitive, and addresses by
                // substring; the first of the five sites to match wins.
                if (item.getName().trim().equals("Youtube") || item.getAddress().trim().contains("https://m.youtube.com/")) {
                    v = R.drawable.web_youtube;
                } else if (item.getName().trim().equals("Google") || item.getAddress().trim().contains("https://www.google.com/")) {
                    v = R.drawable.web_google;
                } else if (item.getName().trim().equals("Facebook") || item.getAddress().trim().contains("https://m.facebook.com/")) {
                    v = R.drawable.web_facebook;
                } else if (item.getName().trim().equals("Disney") || item.getAddress().trim().contains("https://www.disneyplus.com/")) {
                    v = R.drawable.web_disney;
                } else if (item.getName().trim().equals("Instagram") || item.getAddress().trim().contains("https://www.instagram.com/")) {
                    v = R.drawable.web_ins;
                }
                // Only bookmarks matching none of the known sites fall through to the favicon
                // fetch.
                if (v != R.drawable.default_web_logo) ic.setImageResource(v);
                else {
                ic.setImageResource(R.drawable.default_web_logo);
                String url = item.getAddress();
                // load the site's favicon.ico relative to the bookmark address
                if (!TextUtils.isEmpty(url) && url.charAt(url.length() - 1) != '/') {
                    url = url + "/";
                }
                // The default logo stays as placeholder while the favicon loads; the bitmap is
                // delivered to an ImageViewTarget built from this adapter and ic.
                Glide.with(mContext).asBitmap().placeholder(R.drawable.default_web_logo).load(url + "favicon.ico").into(new ImageViewTarget(this, ic));
                }
            } else {
                if (!WebSearchActivity.editMode) ic.setImageResource(R.drawable.web_add);
                else ic.setImageResource(R.drawable.web_add_gray);
            }
        }
    }
}
