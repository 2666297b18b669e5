package app.widget;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The thin page-load bar shown above the web page (AgentWeb's custom indicator).
 */
public class ProgressIndicator extends ProgressBar {
    public ProgressIndicator(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
