/*
 * Renders each AppInfo as a text tile whose background cycles through six drawables by adapter
 * position, with the app whose id is 8888 shown as a logo instead of its name.
 */
package com.calbetix.tvremote.universal.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.connectsdk.core.AppInfo;
import com.calbetix.tvremote.universal.R;

public class AppAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    public AppAdapter() {
        super(R.layout.item_app);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, AppInfo item) {

        item.getName();
        TextView tvApp = helper.getView(R.id.tv_app);
        // For the 8888 entry the logo is set as background and no text is set; unless the item
        // sits at position 0, the background chosen below overwrites that logo.
        if (!item.getId().equals("8888")) tvApp.setText(item.getName());
        else tvApp.setBackground(mContext.getResources().getDrawable(R.drawable.lg_google));

        Drawable mDrawable = null;

        int pos = helper.getAdapterPosition();
        // ModNum is the position modulo 6. Past position 5 it maps 0..5 to lg_bg_1..6, so position
        // 6 gets lg_bg_1 and position 11 gets lg_bg_6.
        int ModNum = helper.getAdapterPosition()%6;
        if (pos> 5) {
            if (ModNum == 0) {
                mDrawable = mContext.getResources().getDrawable(R.drawable.lg_bg_1);
            } else if (ModNum == 1) {
                mDrawable = mContext.getResources().getDrawable(R.drawable.lg_bg_2);
            } else if (ModNum == 2) {
                mDrawable = mContext.getResources().getDrawable(R.drawable.lg_bg_3);
            } else if (ModNum == 3) {
                mDrawable = mContext.getResources().getDrawable(R.drawable.lg_bg_4);
            } else if (ModNum == 4) {
                mDrawable = mContext.getResources().getDrawable(R.drawable.lg_bg_5);
            } else if (ModNum == 5) {
                mDrawable = mContext.getResources().getDrawable(R.drawable.lg_bg_6);
            } else return;
        } else {
            // Here position equals ModNum, so positions 1 to 5 get lg_bg_1 to lg_bg_5, and
            // position 0 returns without setting any background from this block.
            switch (ModNum) {
                case 1:
                    mDrawable = mContext.getResources().getDrawable(R.drawable.lg_bg_1);
                    break;
                case 2:
                    mDrawable = mContext.getResources().getDrawable(R.drawable.lg_bg_2);
                    break;
                case 3:
                    mDrawable = mContext.getResources().getDrawable(R.drawable.lg_bg_3);
                    break;
                case 4:
                    mDrawable = mContext.getResources().getDrawable(R.drawable.lg_bg_4);
                    break;
                case 5:
                    mDrawable = mContext.getResources().getDrawable(R.drawable.lg_bg_5);
                    break;
                case 6:
                    mDrawable = mContext.getResources().getDrawable(R.drawable.lg_bg_6);
                    break;
                default:
                    return;
            }
        }
        tvApp.setBackground(mDrawable);
    }

}
