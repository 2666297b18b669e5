/*
 * Handles taps on bookmark list items in the web search screen. An item with an address is turned
 * into a loadable URL and opened in WebCastActivity. An item with no address opens the add-website
 * dialog instead. The dialog callback stores its two text fields and two indicator views on the
 * activity, then attaches focus, text and editor listeners. On save it validates both fields
 * before inserting a bookmark or marking an existing one collected through LitePal. onSave and
 * SearchFocusListener read the activity fields set in onViewsBound, so onViewsBound must run
 * first.
 */
package app.callbacks;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.util.AppHelper;

import ads.analytics.Analytics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbetix.tvremote.universal.bean.BookmarkBean;
import com.calbetix.tvremote.universal.ui.activity.WebCastActivity;
import com.calbetix.tvremote.universal.ui.activity.WebSearchActivity;
import com.calbetix.tvremote.universal.ui.dialog.AddWebsiteDialog;
import com.calbetix.tvremote.universal.ui.view.ClearEditText;

import common.util.ConnectionHelper;

import org.litepal.LitePal;

public class BookmarkItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The activity that owns the list. The dialog callbacks and the focus listeners read and write
     * its fields.
     */
    public final WebSearchActivity searchActivity;

    public BookmarkItemClickListener(WebSearchActivity webSearchActivity) {
        this.searchActivity=webSearchActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter's data is expected to hold BookmarkBean objects, indexed directly by the
        // tapped position.
        BookmarkBean bean= (BookmarkBean) baseQuickAdapter.getData().get(i);
        // The tap is logged before the edit-mode check, so it is recorded even when edit mode
        // makes it do nothing else.
        Analytics.logEvent("web_main_btn_click","bookmarks");
        // In edit mode a tap has no further effect in this listener.
        if (WebSearchActivity.editMode){

        }else{
            // An empty or null address skips navigation and opens the add-website dialog.
            if (!TextUtils.isEmpty(bean.getAddress())) {
                String url = bean.getAddress();
                if (TextUtils.isEmpty(bean.getAddress())) {
                    url = "https://www.google.com/";
                } else if (!ConnectionHelper.isCompleteUrl(bean.getAddress())) {
                    url = "https://www.google.com/search?q=" + bean.getAddress();
                } else if (!ConnectionHelper.isUrlWithScheme(bean.getAddress())) {
                    url = "https://" + bean.getAddress();
                }
                // WebCastActivity receives the final URL under "link" and the bookmark's collect
                // flag under "collect".
                Intent intent = new Intent(searchActivity, WebCastActivity.class);
                intent.putExtra("link", url);
                intent.putExtra("collect",bean.isCollect());
                searchActivity.startActivity(intent);
            }else{
                // The "add" event is logged only on the path that opens the dialog.
                Analytics.logEvent("web_main_btn_click","add");
                AddWebsiteDialog.showAddWebsiteDialog(searchActivity, new AddWebsiteDialog.Callback() {
                    @Override
                    public void onViewsBound(ClearEditText clearEditText, ClearEditText clearEditText2, View view, View view2) {
                        // The first field becomes searchInput, the second becomes urlInput, and
                        // the two views become footerView and editBar. onSave and the focus
                        // listeners read them from the activity.
                        searchActivity.searchInput=clearEditText;
                        searchActivity.urlInput=clearEditText2;
                        searchActivity.footerView=view;
                        searchActivity.editBar=view2;
                        clearEditText.setFocusableInTouchMode(true);
                        searchActivity.searchInput.requestFocus();
                        // showKeyboard runs 500 ms after focus is requested, on the looper of the thread
                        // that built this Handler.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ConnectionHelper.showKeyboard(searchActivity);
                            }
                        }, 500);
                        // WebsiteFocusListener receives this click listener, giving it a path to
                        // the activity.
                        searchActivity.searchInput.setOnFocusChangeListener(new WebsiteFocusListener(BookmarkItemClickListener.this));
                        searchActivity.searchInput.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // footerView is selected while the first field is empty and
                                // deselected once it has text.
                                if (TextUtils.isEmpty(s.toString())) {
                                    searchActivity.footerView.setSelected(true);

                                } else {
                                    searchActivity.footerView.setSelected(false);
                                }

                            }
                        });
                        // Next or Done on the first field hides the keyboard through a shared
                        // stateless singleton.
                        searchActivity.searchInput.setOnEditorActionListener(KeyboardDismissEditorActionThirdListener.INSTANCE);

                        // SearchFocusListener changes the URL field's text colour and shows or
                        // hides editBar as focus changes.
                        searchActivity.urlInput.setOnFocusChangeListener(new SearchFocusListener(BookmarkItemClickListener.this));
                        searchActivity.urlInput.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // editBar tracks the second field in the same way footerView
                                // tracks the first: selected only while it is empty.
                                if (TextUtils.isEmpty(s.toString())) {
                                    searchActivity.editBar.setSelected(true);
                                } else {
                                    searchActivity.editBar.setSelected(false);
                                }

                            }
                        });
                        searchActivity.urlInput.setOnEditorActionListener(KeyboardDismissListener.INSTANCE);
                    }

                    @Override
                    public void onSave() {
                        // Clearing focus fires the fields' focus listeners with hasFocus false.
                        // For the URL field this makes editBar invisible, and the checks below can
                        // make it visible again.
                        searchActivity.searchInput.clearFocus();
                        searchActivity.urlInput.clearFocus();
                        // The raw URL text is logged before any validation.
                        Analytics.logEvent("web_bookmarks",searchActivity.urlInput.getText().toString());
                        // An empty first field leaves footerView visible and selected.
                        if (searchActivity.searchInput!=null&& TextUtils.isEmpty(searchActivity.searchInput.getText().toString())){
                            searchActivity.footerView.setVisibility(View.VISIBLE);
                            searchActivity.footerView.setSelected(true);
                        }
                        if (searchActivity.urlInput!=null&&searchActivity.urlInput.getText().toString().equals("https://")){
                            searchActivity.editBar.setVisibility(View.VISIBLE);
                            searchActivity.editBar.setSelected(true);
                        }else if (searchActivity.urlInput!=null&&searchActivity.urlInput.getText().toString().isEmpty()|| !ConnectionHelper.isCompleteUrl(searchActivity.urlInput.getText().toString())){
                            searchActivity.editBar.setVisibility(View.VISIBLE);
                            searchActivity.editBar.setSelected(true);
                        }
                        if (searchActivity.searchInput!=null&&searchActivity.urlInput!=null) {
                            if (!TextUtils.isEmpty(searchActivity.searchInput.getText().toString().trim())
                                    && !TextUtils.isEmpty(searchActivity.urlInput.getText().toString().trim())&&!searchActivity.urlInput.getText().toString().equals("https://")
                                    && ConnectionHelper.isValidUrl(searchActivity.urlInput.getText().toString())&& ConnectionHelper.isCompleteUrl(searchActivity.urlInput.getText().toString())) {
                                if (!AppHelper.isBookmarked(searchActivity.urlInput.getText().toString())) {
                                    // A new address is inserted with both boolean flags true.
                                    BookmarkBean bookmarkBean = new BookmarkBean(searchActivity.searchInput.getText().toString(), searchActivity.urlInput.getText().toString(),
                                            true,true);
                                    bookmarkBean.save();
                                }else{
                                    // An address that AppHelper.isBookmarked reports as stored
                                    // keeps its row and only has isCollect set to true.
                                    ContentValues values=new ContentValues();
                                    values.put("isCollect",true);
                                    // The match is on exact address text, so every row with this
                                    // address is updated.
                                    LitePal.updateAll(BookmarkBean.class,values,"address= ?",searchActivity.urlInput.getText().toString());
                                }
                                // showHints is a static field on WebSearchActivity, so it outlives
                                // this dialog. It is false after a successful save and true after
                                // a rejected one.
                                WebSearchActivity.showHints=false;
                                // The bookmark list is refreshed only after a successful save.
                                searchActivity.refreshBookmarks();
                            }else{
                                WebSearchActivity.showHints=true;
                            }
                        }
                    }

                    // Cancelling does nothing here; the views stored on the activity in
                    // onViewsBound stay assigned.
                    @Override
                    public void cancel() {

                    }
                });
            }

        }
    }
}
