/*
 * On editor action 5 or 6 from the history search field, takes the typed text as a link, clears
 * the field and hides the soft keyboard if it is active. It then opens WebCastActivity with that
 * link and collect set to false. Any other action returns false, so default handling continues.
 */
package app.callbacks;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.calbetix.tvremote.universal.ui.activity.HistoryActivity;
import com.calbetix.tvremote.universal.ui.activity.WebCastActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import roku.session.ConnectSession;

public class HistorySearchListener implements TextView.OnEditorActionListener {

    /**
     * Activity context
     */
    public final HistoryActivity activity;

    @Override
    public boolean onEditorAction(TextView targetView, int event, KeyEvent keyEvent) {
        if (event != 5 && event != 6) {
            return false;
        } else {
            // Read the typed link before the field is cleared
            String link = activity.mEtSearch.getText().toString();
            activity.mEtSearch.setText("");
            ConnectSession session = BaseFragment.remoteClient;
            // The input method manager comes from the context of the view that raised the action,
            // not from the activity.
            InputMethodManager imm = (InputMethodManager)targetView.getContext().getSystemService("input_method");
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(targetView.getApplicationWindowToken(), 0);
            }

            Intent intent = new Intent(activity, WebCastActivity.class);
            intent.putExtra("link", link);
            // An empty field still starts WebCastActivity, with an empty link.
            intent.putExtra("collect", false);
            activity.startActivity(intent);
            return true;
        }
    }

    /**
     * @param activity Activity context
     */
    public HistorySearchListener(HistoryActivity activity) {
        super();
        this.activity = activity;
    }
}
