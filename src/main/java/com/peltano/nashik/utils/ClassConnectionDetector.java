package com.peltano.nashik.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * This class has the method, which will check connectiivty of the device and returns true or false depending on the presence of connection.
 *
 */
public class ClassConnectionDetector {

    /**
     * _context is used to look up the connectivity service and to show toasts.
     */
    private Context _context;

    /**
     * Constructor initialises the _context.
     * @param context: context used for the connectivity check.
     */
    public ClassConnectionDetector(Context context) {
        _context = context;
    }

    /**The method checks all networks; if any of them is connected it returns true, otherwise it shows a toast and returns false.
     *
     * @return boolean
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        Toast.makeText(_context, "No Internet Connection..!", Toast.LENGTH_SHORT).show();
        return false;
    }
}
