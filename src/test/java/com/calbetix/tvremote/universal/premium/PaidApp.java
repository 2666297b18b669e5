package com.calbetix.tvremote.universal.premium;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.calbetix.tvremote.universal.MyApplication;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

/** The app with a licence key whose private half only the tests hold, so test code alone can make a paid purchase. */
public class PaidApp extends MyApplication {
    public static final KeyPair STORE = keys(), OTHER = keys();

    @Override
    public void onCreate() {
        rsaPublicKey = Base64.getEncoder().encodeToString(STORE.getPublic().getEncoded());
        super.onCreate();
    }

    /** Puts a purchase of productId, signed by signer, in the store stand-in. */
    public static void own(String productId, boolean acknowledged, KeyPair signer) throws Exception {
        String json = "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"t-" + productId
                + "\",\"purchaseState\":0,\"acknowledged\":" + acknowledged + "}";
        Signature s = Signature.getInstance("SHA1withRSA");
        s.initSign(signer.getPrivate());
        s.update(json.getBytes());
        BillingClient.testPurchases.add(new Purchase(json, Base64.getEncoder().encodeToString(s.sign())));
    }

    /** Runs the main looper with its clock keeping pace with real time (the app's time-outs race background threads). */
    public static boolean waitReal(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return true;
    }

    private static KeyPair keys() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
