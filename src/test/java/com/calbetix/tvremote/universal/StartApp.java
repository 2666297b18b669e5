/*
 * main passes the optional TV name to the test as the lower-cased system property start.tv, runs
 * start through JUnitCore, prints every failure trace and exits with 0 or 1. start looks up the
 * launcher activity through the package manager and waits until the splash shows Continue or a
 * dialog. It then answers the dialog and follows the intent that Continue fires into the next
 * activity. show and dump print the view tree of an activity and of any dialog that is showing.
 */
package com.calbetix.tvremote.universal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetix.tvremote.universal.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The start command (not a test: surefire skips the name): starts the stand-in TVs, turns Wi-Fi on, starts the app
 * from its LAUNCHER activity under Robolectric, lets the splash count down, answers the TV dialog (picks the TV
 * whose name contains the first argument, or cancels without one), taps Continue and prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) {
        // The argument travels as a system property because JUnitCore passes nothing to the test.
        // It is lower-cased here, and row names are lower-cased below, so the match ignores case.
        if (args.length > 0) System.setProperty("start.tv", args[0].toLowerCase());
        Result r = new JUnitCore().run(StartApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        TestSupport.startTvs();
        TestSupport.wifi(true);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // The first match is taken; if nothing matches, get(0) throws IndexOutOfBoundsException
        // and the run fails.
        String launcher = found.get(0).activityInfo.name;
        System.out.println("Launcher activity: " + launcher);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher);
        // setup() takes the activity through create, start and resume, so the splash's countdown
        // begins here.
        Activity splash = Robolectric.buildActivity(cls, main.setClassName(app, launcher)).setup().get();
        // The wait ends as soon as Continue is visible or a dialog is showing, whichever comes
        // first; the cast assumes the launcher activity is SplashActivity.
        TestSupport.waitFor(() -> ((SplashActivity) splash).tvContinue.getVisibility() == View.VISIBLE
                || dialog() != null, 15000);
        show(splash);
        Dialog dialog = dialog();
        String pick = System.getProperty("start.tv");
        if (dialog != null) {
            RecyclerView list = dialog.findViewById(R.id.rv_device);
            View picked = null;
            // Only rows the RecyclerView has laid out as children are scanned, and the last row
            // whose name contains the pick wins; with no pick, nothing is picked.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
                if (pick != null && name != null && name.getText().toString().toLowerCase().contains(pick)) picked = list.getChildAt(i);
            }
            System.out.println(picked != null ? "== picking the TV \"" + pick + "\"" : "== Cancel in the TV dialog");
            (picked != null ? picked : dialog.findViewById(R.id.tv_cancel)).performClick();
            TestSupport.idle(1000);
        }
        System.out.println("== tapping Continue");
        ((SplashActivity) splash).tvContinue.performClick();
        // Robolectric records the started intent instead of launching it, so the next activity is
        // built and set up by hand from that intent's component.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity mainScreen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        TestSupport.idle(2000);
        show(mainScreen);
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so isShowing filters it out.
        return d != null && d.isShowing() ? d : null;
    }

    static void show(Activity activity) {
        System.out.println("== Screen: " + activity.getClass().getSimpleName());
        dump(activity.getWindow().getDecorView(), "");
        if (dialog() != null) {
            System.out.println("== Dialog: " + dialog().getClass().getSimpleName());
            dump(dialog().getWindow().getDecorView(), "");
        }
    }

    /** Prints the shown views: class, id and text. */
    static void dump(View v, String indent) {
        // Views that are not visible or have no visible area on screen are skipped, together with
        // their whole subtree.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        String id = "";
        try {
            // Only ids with a nonzero top byte, the package part of a resource id, are looked up.
            // Ids made at runtime, such as those from View.generateViewId, print without a name.
            if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            // no name for this id
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        System.out.println(indent + v.getClass().getSimpleName() + id + (text != null && text.length() > 0 ? " \"" + text + "\"" : ""));
        if (v instanceof ViewGroup) {
            // Each level of children is indented two more spaces than its parent.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
