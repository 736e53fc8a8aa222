/*
 * Keeps one shared fix in location. The constructor seeds it from the last-known fixes;
 * requestLocationUpdates registers this object with each enabled provider and reads those fixes
 * again; onLocationChanged overwrites it with every new fix. canGetLocation is set at construction
 * and set again by the provider callbacks, which arrive only after updates are requested. The
 * LocationManager keeps this listener until removeLocationUpdates is called.
 */
package com.peltano.nashik.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Location from the device's GPS and network providers. canGetLocation tells whether either
 * provider is on and the app holds a location permission; the position is the last fix known, 0/0
 * until there is one. requestLocationUpdates keeps it current until removeLocationUpdates.
 */
public class GPSTracker implements LocationListener {
    /**
     * The minimum interval (one minute) and minimum distance (10 m) passed with each update
     * request.
     */
    private static final long MIN_TIME_MS = 60000;
    private static final float MIN_DISTANCE_M = 10;
    /**
     * The order does not matter when reading last-known fixes, because the newest one wins.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    public boolean canGetLocation;
    private final Context context;
    private final LocationManager locationManager;
    /**
     * Package-visible so GetLocationUsingGoogleApi can hand it out; null until a fix is known.
     */
    Location location;

    public GPSTracker(Context context) {
        // Uses the application context, so the tracker does not keep a screen alive.
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        canGetLocation = hasPermission() && (isEnabled(LocationManager.GPS_PROVIDER) || isEnabled(LocationManager.NETWORK_PROVIDER));
        if (canGetLocation) {
            readLastKnownLocation();
        }
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates() {
        // Without fine or coarse permission, nothing is registered and the stored fix is not
        // refreshed.
        if (!hasPermission()) {
            return;
        }
        for (String provider : PROVIDERS) {
            if (isEnabled(provider)) {
                // Both providers report to the same listener, so the latest update from either
                // replaces location, not the most accurate one.
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
            }
        }
        // Read again so a fix can be available before the first update arrives.
        readLastKnownLocation();
    }

    public void removeLocationUpdates() {
        // Removes this listener from every provider at once.
        locationManager.removeUpdates(this);
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        this.location = location;
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        // Set to true when any provider comes on, provided a location permission is held.
        canGetLocation = hasPermission();
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        // Both providers are checked again, because the other one may still be on.
        canGetLocation = hasPermission() && (isEnabled(LocationManager.GPS_PROVIDER) || isEnabled(LocationManager.NETWORK_PROVIDER));
    }

    boolean isEnabled(String provider) {
        return locationManager != null && locationManager.isProviderEnabled(provider);
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Keeps the newest of the providers' last fixes.
     */
    @SuppressLint("MissingPermission")
    private void readLastKnownLocation() {
        for (String provider : PROVIDERS) {
            if (isEnabled(provider)) {
                Location last = locationManager.getLastKnownLocation(provider);
                // Fix times are compared, and a stored fix newer than both is kept. For example, a
                // GPS fix 10 minutes old and a network fix 1 minute old leave the network fix.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        }
    }
}
