// Stand-in for AdMob 19.x (com.google.android.gms.ads), written for this project: no ad network can be
// reached, so every ad request answers "no fill" through its listener.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
