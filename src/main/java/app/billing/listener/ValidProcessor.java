package app.billing.listener;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Decides whether the user counts as paid, given the local VIP flag and the purchases. */
public interface ValidProcessor {
    boolean isValid(boolean valid, List<Purchase> purchases, List<Purchase> subs);
}
