/*
 * Opens the Setting tab and taps each entry in turn (share, more apps, feedback, premium,
 * privacy), checking the intent it starts or the dialog it opens. The entries are
 * ButterKnife-bound, so the click helper runs the main looper after each tap. Each started intent
 * is taken off Robolectric's queue before the next tap, so every check reads the intent from its
 * own tap.
 */
package com.calbetix.tvremote.universal.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.SettingFragment;

import com.calbetix.tvremote.universal.TestSupport;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/** Job 19: the Setting tab's share, privacy policy, more apps, feedback and premium entries. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void resetApp() {
        TestSupport.reset();
    }

    /**
     * Taps a view inside the fragment's layout by id; getView is non-null only after the tab has
     * been shown.
     */
    private static void click(SettingFragment s, int id) {
        s.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per frame
    }

    @Test
    public void shareMoreFeedbackPremiumAndPrivacy() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the tab and idling creates fragments[3] before it is cast.
        a.bottomNavigation.setSelectedItemId(R.id.navigation_setting);
        ShadowLooper.idleMainLooper();
        SettingFragment s = (SettingFragment) a.fragments[3];

        click(s, R.id.share);
        // Share is wrapped in a chooser intent, and the real send intent travels in EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + a.getPackageName()));

        click(s, R.id.more);
        // More apps opens a market search by publisher, checked as the exact data string.
        assertEquals("market://search?q=pub:DemoDev", shadowOf(a).getNextStartedActivity().getDataString());

        click(s, R.id.feedback);
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));
        // The feedback subject must carry a ",version:" marker; the mail address itself is not
        // checked.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(",version:"));

        click(s, R.id.skip);
        Intent premium = shadowOf(a).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), premium.getComponent().getClassName());
        // The premium entry opens SubscribeActivity with page extra 2.
        assertEquals(2, premium.getIntExtra("page", 0));

        click(s, R.id.privacy);
        // Privacy opens a MaterialDialog whose custom view is a WebView; the URL it last loaded is
        // checked, then the positive button must close the dialog.
        MaterialDialog privacy = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertEquals("https://privacy-policy.example/home", shadowOf((WebView) privacy.getCustomView()).getLastLoadedUrl());
        privacy.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(privacy.isShowing());
    }
}
