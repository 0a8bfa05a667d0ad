/*
 * Reports whether the device has an active Wi-Fi or mobile connection that is not in the
 * VERIFYING_POOR_LINK state. Any other network type, no active network, or any exception (logged)
 * gives false.
 */
package com.torvitro.Classes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtils {

    public static boolean isConnectivityOk(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, which falls through to
            // false.
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    if (networkInfo.getDetailedState() != NetworkInfo.DetailedState.VERIFYING_POOR_LINK)
                        return true;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (networkInfo.getDetailedState() != NetworkInfo.DetailedState.VERIFYING_POOR_LINK)
                        return true;
                }
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e);
        }
        return false;
    }
}
