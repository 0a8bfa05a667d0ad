// Stand-in for the Mobile Ads SDK, which no registry here serves and which is not rebuilt: no
// network, no ads. It only lets the app's ad calls run.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
