/*
 * Lists videos mixed with native ad rows in one RecyclerView. Video rows show title, format,
 * resolution, duration and a Glide thumbnail. They read static casting state from BaseActivity and
 * ConnectionHelper to mark the row being cast. Ad rows start a native ad load, or hide the ad view
 * when BaseFragment.shouldShowInterstitial() returns true.
 */
package com.calbetix.tvremote.universal.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.ad.LocalCastAdView;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import roku.session.ConnectSession;
import app.ad.click.AdUnitIds;
import app.view.VideoAdViewListener;
import app.model.MediaBean;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

public class VideoAdapter extends BaseMultiItemQuickAdapter<MediaBean, BaseViewHolder> {

    /**
     * View type 0 maps to the video row and 1 to the ad row; MediaBean's item type picks both the
     * layout and the convert branch.
     */
    public VideoAdapter(@Nullable List<MediaBean> data) {
        super(null);

        addItemType(0, R.layout.item_video);
        addItemType(1, R.layout.item_ad);
    }

    @Override
    public void convert(BaseViewHolder helper, MediaBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                ConstraintLayout clRoot = helper.getView(R.id.cl_root);
                ImageView ivCover = helper.getView(R.id.iv_cover);
                //TextViews
                TextView tvDuration = helper.getView(R.id.video_time);
                TextView tvTitle = helper.getView(R.id.video_title);
                TextView tvFormat = helper.getView(R.id.tv_format);
                TextView tvResolution = helper.getView(R.id.tv_resolution);

                ImageView castView = helper.getView(R.id.cast_video);

                //title
                tvTitle.setText(item.filename);

                // A null or empty resolution removes the label from the layout instead of leaving
                // a blank gap.
                if (!TextUtils.isEmpty(item.resolution)) {
                    tvResolution.setVisibility(View.VISIBLE);
                    tvResolution.setText(item.resolution);
                } else {
                    tvResolution.setVisibility(View.GONE);
                }
                // Shows the part after the slash, so "video/mp4" becomes "mp4"; with no slash,
                // indexOf gives -1 and the whole string shows. mimeType must be non-null.
                tvFormat.setText(item.mimeType.substring(item.mimeType.indexOf("/") + 1));

                // duration is in milliseconds and the int cast truncates to whole seconds:
                // 3,725,000 ms gives 3725 s, so hour 1, minute 2, second 5 and "1:02:05"; 65,000
                // ms gives "1:05".
                int duration = (int) (item.duration / 1000);
                int hour = duration / 3600;
                int minute = (duration % 3600) / 60;
                int second = (duration % 3600) % 60;
                if (hour > 0) {
                    // Locale.US keeps ASCII digits whatever the device language.
                    tvDuration.setText(String.format(Locale.US, "%d:%02d:%02d", hour, minute, second));
                } else {
                    tvDuration.setText(String.format(Locale.US, "%d:%02d", minute, second));
                }

                Glide.with(mContext).load(item.filepath).into(ivCover);

                //casting lock
                boolean isCasting = BaseActivity.mediaPlaying;
                int selectedIndex = BaseActivity.selectedIndex;
                int lastStatus = BaseActivity.lastStatus;
                helper.getAdapterPosition();
                ConnectSession remoteClient = BaseFragment.remoteClient;
                // The cast marker appears only on the row whose adapter position equals
                // BaseActivity.lastStatus, while selectedIndex is 3 and ConnectionHelper.currentMedia is
                // non-null. A lastStatus of -1 marks no row.
                if (common.util.ConnectionHelper.currentMedia != null
                        && BaseActivity.selectedIndex == 3
                        && BaseActivity.lastStatus == helper.getAdapterPosition()
                        && BaseActivity.lastStatus != -1) {
                    // INVISIBLE in the else branch keeps the cast icon's space, so the row does
                    // not shift when the marker moves.
                    castView.setVisibility(View.VISIBLE);
                    clRoot.setSelected(true);
                } else {
                    castView.setVisibility(View.INVISIBLE);
                    clRoot.setSelected(false);
                }
                break;
            case 1:
                LocalCastAdView adView = helper.getView(R.id.adView);
                if (BaseFragment.shouldShowInterstitial()) {
                    adView.setVisibility(View.GONE);
                } else {
                    //restart ad
                    if(!adView.isLoading){
                        // Skipping while isLoading avoids a second request each time the row is
                        // rebound. mContext must be an Activity for this cast.
                        adView.loadAd((Activity) mContext, AdUnitIds.adSet4);
                        adView.setWifiNativeADListener(new VideoAdViewListener(this, adView));
                    }
                }
                break;
            default:
                break;
        }
    }
}
