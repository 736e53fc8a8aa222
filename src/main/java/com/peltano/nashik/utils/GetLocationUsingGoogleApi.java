package com.peltano.nashik.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The screens' second location source, with its own fix. It reads the same device providers as
 * GPSTracker. The app cannot switch GPS on by itself, so enableGps only reports whether it is on,
 * and the callers then offer the system location settings.
 */
public class GetLocationUsingGoogleApi extends GPSTracker {

    public GetLocationUsingGoogleApi(Context context, Activity activity) {
        super(context);
    }

    public boolean enableGps(Activity activity) {
        return isEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    /**
     * The last fix, or null when there is none yet.
     */
    public Location getLocation() {
        return location;
    }

    public void mRequestLocationUpdates() {
        requestLocationUpdates();
    }
}
