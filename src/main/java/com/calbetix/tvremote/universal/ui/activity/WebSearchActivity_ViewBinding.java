/*
 * Binds views from a WebSearchActivity layout to fields of that activity and sends clicks on
 * fourteen views to its single click(View) method, then undoes both in unbind. The constructor
 * looks up each view by id under the source view and casts the ones stored in typed fields. It
 * also keeps its own reference to every view that got a listener, because the activity has no
 * field for most of them. Binding happens once in the constructor. unbind clears the activity's
 * fields, detaches each listener and drops these references, and a second call throws
 * IllegalStateException.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class WebSearchActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set by the constructor and nulled by unbind. A null value means the
     * bindings are already cleared.
     */
    public WebSearchActivity target;
    /**
     * Each viewXxx field holds a view that has a click listener, including those with no activity
     * field, so that unbind can detach the listener. These fields are non-null from construction
     * until unbind.
     */
    public View viewTvFinish;
    public View viewIvConnect;
    public View viewIvBack;
    public View viewClSearch;
    public View viewClAdd;
    public View viewClYoutube;
    public View viewClGoogle;
    public View viewClFacebook;
    public View viewClDisney;
    public View viewClIns;
    public View viewDeleteRightTopTwo;
    public View viewDeleteRightTopOne;
    public View viewLlEdit;
    public View viewWebCast;

    /**
     * Every lookup here is required. The butterknife Utils helpers throw if the id is absent under
     * source, or, for the typed variants, if the view has another type. The quoted description
     * names the field or method in that error, so the layout must contain every id looked up here.
     */
    @UiThread
    public WebSearchActivity_ViewBinding(final WebSearchActivity target, View source) {
        this.target = target;

        target.mRvWeb = Utils.findRequiredViewAsType(source, R.id.rv_web, "field 'mRvWeb'", RecyclerView.class);
        target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
        target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
        // tv_finish is both a field and a click source. It is found once as a plain View, cast for
        // mTvFinish, and the same instance is kept in viewTvFinish for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'click'");
        target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
        viewTvFinish = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes the listener. The handler passes on the clicked view, which is how click
        // tells the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The two delete views are bound as plain View with no cast and no listener. The clickable
        // delete views are delete_right_top_one and delete_right_top_two further down.
        target.mDeleteOne = Utils.findRequiredView(source, R.id.delete_one, "field 'mDeleteOne'");
        target.mDeleteTwo = Utils.findRequiredView(source, R.id.delete_two, "field 'mDeleteTwo'");
        target.mClOther1 = Utils.findRequiredViewAsType(source, R.id.cl_other_1, "field 'mClOther1'", ConstraintLayout.class);
        target.mClOther2 = Utils.findRequiredViewAsType(source, R.id.cl_other_2, "field 'mClOther2'", ConstraintLayout.class);
        target.mTvWebsite1 = Utils.findRequiredViewAsType(source, R.id.tv_website_1, "field 'mTvWebsite1'", TextView.class);
        target.mTvWebsite2 = Utils.findRequiredViewAsType(source, R.id.tv_website_2, "field 'mTvWebsite2'", TextView.class);
        // The local view variable is reused for each click source, and its value is copied into
        // the matching viewXxx field before it is reassigned.
        view = Utils.findRequiredView(source, R.id.iv_connect, "field 'mConnect' and method 'click'");
        target.mConnect = Utils.castView(view, R.id.iv_connect, "field 'mConnect'", ImageView.class);
        viewIvConnect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mWebsiteOne = Utils.findRequiredViewAsType(source, R.id.iv_website_one, "field 'mWebsiteOne'", ImageView.class);
        target.mWebsiteTwo = Utils.findRequiredViewAsType(source, R.id.iv_website_two, "field 'mWebsiteTwo'", ImageView.class);
        // mVip is kept as a plain View, so any view type under the vip id is accepted.
        target.mVip = Utils.findRequiredView(source, R.id.vip, "field 'mVip'");
        // From here on, each view gets only a click listener and no activity field, so its viewXxx
        // field is the only reference this class keeps to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_search, "method 'click'");
        viewClSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_add, "method 'click'");
        viewClAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_youtube, "method 'click'");
        viewClYoutube = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_google, "method 'click'");
        viewClGoogle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_facebook, "method 'click'");
        viewClFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_disney, "method 'click'");
        viewClDisney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_ins, "method 'click'");
        viewClIns = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_right_top_two, "method 'click'");
        viewDeleteRightTopTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_right_top_one, "method 'click'");
        viewDeleteRightTopOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit, "method 'click'");
        viewLlEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.web_cast, "method 'click'");
        viewWebCast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebSearchActivity target = this.target;
        // A repeated unbind finds target null and throws here, before it reaches the view fields
        // that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is copied to a local and then cleared at once, so the field shows the cleared
        // state while the local is used below.
        this.target = null;

        // Clearing the activity's fields stops it from holding views of a layout it no longer
        // uses.
        target.mRvWeb = null;
        target.mTvEdit = null;
        target.mIvEdit = null;
        target.mTvFinish = null;
        target.mDeleteOne = null;
        target.mDeleteTwo = null;
        target.mClOther1 = null;
        target.mClOther2 = null;
        target.mTvWebsite1 = null;
        target.mTvWebsite2 = null;
        target.mConnect = null;
        target.mWebsiteOne = null;
        target.mWebsiteTwo = null;
        target.mVip = null;

        // Each listener is removed before its reference is dropped, because the listener captures
        // the activity and would otherwise keep it reachable from the view.
        viewTvFinish.setOnClickListener(null);
        viewTvFinish = null;
        viewIvConnect.setOnClickListener(null);
        viewIvConnect = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewClSearch.setOnClickListener(null);
        viewClSearch = null;
        viewClAdd.setOnClickListener(null);
        viewClAdd = null;
        viewClYoutube.setOnClickListener(null);
        viewClYoutube = null;
        viewClGoogle.setOnClickListener(null);
        viewClGoogle = null;
        viewClFacebook.setOnClickListener(null);
        viewClFacebook = null;
        viewClDisney.setOnClickListener(null);
        viewClDisney = null;
        viewClIns.setOnClickListener(null);
        viewClIns = null;
        viewDeleteRightTopTwo.setOnClickListener(null);
        viewDeleteRightTopTwo = null;
        viewDeleteRightTopOne.setOnClickListener(null);
        viewDeleteRightTopOne = null;
        viewLlEdit.setOnClickListener(null);
        viewLlEdit = null;
        viewWebCast.setOnClickListener(null);
        viewWebCast = null;
    }
}
