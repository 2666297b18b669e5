/*
 * Binds a mixed list of MediaBean items where view type 0 is a music track row and type 1 is a
 * native ad slot. Track rows show title, author and formatted duration, and one row is highlighted
 * as the one being cast when shared BaseActivity state points at it. Ad rows load an ad unless a
 * search is running or an interstitial is due.
 */
package com.calbetix.tvremote.universal.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import common.util.ConnectionHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbetix.tvremote.universal.R;
import app.ad.click.AdUnitIds;
import app.model.MediaBean;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.activity.MusicActivity;
import com.calbetix.tvremote.universal.ui.ad.LocalCastAdView;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import app.view.MusicAdViewListener;

import java.util.List;

public class MusicAdapter extends BaseMultiItemQuickAdapter<MediaBean, BaseViewHolder> {
    //先注册需要使用的布局
    public MusicAdapter(@Nullable List<MediaBean> data) {
        super(data);
        // Each item's own item type selects the layout: 0 for a track row, 1 for an ad row.
        addItemType(0, R.layout.item_music);
        addItemType(1, R.layout.item_ad);
    }

    //数据绑定
    @Override
    public void convert(BaseViewHolder helper, MediaBean item) {
        //根据不同的类型进行数据的绑定
        switch (helper.getItemViewType()) {
            case 1:
                LocalCastAdView nativeAdView = helper.getView(R.id.adView);
                // While a search is running the ad row is left as it is.
                if (!MusicActivity.isSearching) {
                    if (BaseFragment.shouldShowInterstitial()) {
                        nativeAdView.setVisibility(View.GONE);
                    } else if (!nativeAdView.isLoading) {
                        nativeAdView.loadAd((Activity) mContext, AdUnitIds.adSet5);
                        nativeAdView.setWifiNativeADListener(new MusicAdViewListener(this, nativeAdView));
                    }
                }
                break;
            case 0:
                ConstraintLayout clRoot = helper.getView(R.id.cl_root);
                ImageView ivCover = helper.getView(R.id.iv_cover);
                ImageView ivForeground = helper.getView(R.id.iv_cover_foreground);
                TextView tvTitle = helper.getView(R.id.video_title);
                TextView tvAuthor = helper.getView(R.id.tv_author);
                ImageView cast = helper.getView(R.id.cast_music);
                TextView tvTime = helper.getView(R.id.tv_time);

                tvTitle.setText(item.filename);
                tvAuthor.setText(item.author);
                tvTime.setText(ConnectionHelper.formatTime(item.duration));

                Glide.with(mContext).load(0).placeholder(R.drawable.music_default_cover).into(ivCover);

                // A row counts as the current one only when some media is set, the selected tab
                // index is 2, and lastStatus is this row's adapter position and not -1.
                if (ConnectionHelper.currentMedia != null && BaseActivity.selectedIndex==2 && BaseActivity.lastStatus == helper.getAdapterPosition() && BaseActivity.lastStatus != -1) {
                    cast.setVisibility(View.VISIBLE);
                    ivForeground.setVisibility(View.VISIBLE);
                    clRoot.setSelected(true);
                    tvTime.setVisibility(View.INVISIBLE);
                } else {
                    // Both branches set all four views, so a recycled row never keeps another
                    // row's highlight.
                    cast.setVisibility(View.INVISIBLE);
                    ivForeground.setVisibility(View.INVISIBLE);
                    clRoot.setSelected(false);
                    tvTime.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
