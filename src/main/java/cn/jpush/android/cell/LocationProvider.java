/*
 * Wraps LocationManager to keep the latest fix as a formatted text line, plus latitude, longitude
 * and fix time. requestUpdates picks the best enabled provider for fine accuracy at low power,
 * seeds the text from that provider's last known location and registers the listener. The listener
 * rewrites the text on each fix and restarts updates when a provider is enabled; when one is
 * disabled, it clears the text and stops updates. LocationCollector reads getLocationText and
 * getLastFixTime to judge freshness.
 */
package cn.jpush.android.cell;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import cn.jpush.android.util.JLog;

public final class LocationProvider {
    private Context context;

    private LocationManager locationManager;

    public double latitude;
    public double longitude;

    private String locationText;

    public LocationProvider(Context context) {
        this.context = context;
        // The service name comes from strings[4]; every later use of locationManager sits inside a
        // try block or a null check.
        locationManager = (LocationManager) this.context.getSystemService(strings[4]);
    }

    /**
     * Wall-clock milliseconds of the last successful update. It stays 0 until the first fix, so a
     * 30-second freshness check against it fails.
     */
    private long lastFixTime;

    private final LocationListener listener = new LocationListener() {

        @Override
        public void onLocationChanged(Location loc) {
            updateLocation(loc);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
            requestUpdates();
        }

        @Override
        public void onProviderDisabled(String provider) {
            updateLocation(null);
            stopUpdates();
        }
    };

    /**
     * On success the text is strings[0] formatted with latitude, longitude, altitude, bearing and
     * accuracy. A null location or any exception sets the text to empty rather than null.
     */
    private void updateLocation(Location loc) {
        if (loc != null) {
            try {
                latitude = loc.getLatitude();
                longitude = loc.getLongitude();
                lastFixTime = System.currentTimeMillis();
                locationText
                        = String.format(strings[0], latitude,
                        longitude, loc.getAltitude(),
                        loc.getBearing(),
                        loc.getAccuracy());
                return;
            } catch (Exception e) {
                e.getMessage();
                JLog.error();
            }
        }
        locationText = "";
    }
    private Location lastLocation;
    /**
     * True if any of the three providers named in slots 3, 2 and 1 is enabled; a null manager or a
     * thrown security or argument exception gives false.
     */
    public final boolean isProviderEnabled() {
        try {

            if (locationManager != null) {
                return locationManager.isProviderEnabled(strings[3]) ||
                        locationManager.isProviderEnabled(strings[2]) ||
                        locationManager.isProviderEnabled(strings[1]);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            JLog.warn();
        }

        return false;
    }

    /**
     * Registers for updates at most every 2000 ms and 10 m. If no enabled provider meets the
     * criteria, nothing is registered, and failures are only logged.
     */
    public final void requestUpdates() {
        try {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setCostAllowed(true);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            String provider = locationManager.getBestProvider(criteria, true);
            if (provider != null) {
                lastLocation = locationManager.getLastKnownLocation(provider);
                if (lastLocation != null) {
                    updateLocation(lastLocation);
                }
                locationManager.requestLocationUpdates(provider, 2000, 10, listener);
            }
        } catch (SecurityException e) {
            JLog.warn();
        } catch (Exception e) {
            JLog.warn();
        }
    }

    /**
     * Unregisters the listener; exceptions, for example from a null locationManager, are printed
     * and swallowed.
     */
    public final void stopUpdates() {
        try {
            if (listener != null) {
                locationManager.removeUpdates(listener);
            } else {
                JLog.warn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getLocationText() {
        return locationText;
    }

    public final long getLastFixTime() {
        return lastFixTime;
    }

    static {
        // Fills slots 0 to 4 with the per-position XOR scheme; positions with remainder 3 and 4
        // share one mask.
        String encoded = "";
        int step = -1;
        String[] decoded = new String[5];
        int index = 0;
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            while (pos < length) {
                char c = chars[pos];
                int mask;
                switch (pos % 5) {
                    case 0:
                        mask = 56;
                        break;
                    case 1:
                        mask = 95;
                        break;
                    case 2:
                        mask = 66;
                        break;
                    case 3:
                    default:
                        mask = 121;
                        break;
                }
                chars[pos] = (char) (c ^ mask);
                pos++;
            }
            String intern = new String(chars).intern();
            switch (step) {
                case 0:
                    decoded[index] = intern;
                    index = 2;
                    encoded = "";
                    step = 1;
                    continue;
                case 1:
                    decoded[index] = intern;
                    index = 3;
                    encoded = "";
                    step = 2;
                    continue;
                case 2:
                    decoded[index] = intern;
                    index = 4;
                    encoded = "";
                    step = 3;
                    continue;
                case 3:
                    decoded[index] = intern;
                    break;
                default:
                    decoded[index] = intern;
                    index = 1;
                    encoded = "";
                    step = 0;
                    continue;
            }
            break;
        }
        strings = decoded;
    }

    private static final String[] strings;
}
