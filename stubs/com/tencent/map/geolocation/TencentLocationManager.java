// Stand-in for the Tencent location SDK's manager (the served AAR's classes fail bytecode
// verification under Robolectric), a device service: a single fresh location is the device's last
// known position from Android's LocationManager with its address from Android's Geocoder, handed to
// the listener on the given looper; without a position or address the listener gets an error code.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class TencentLocationManager {
    private static final int ERROR_NO_FIX = 1;
    private static TencentLocationManager instance;

    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /** Returns 0: the request was taken. */
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        final Handler handler = new Handler(looper);
        new Thread(() -> {
            final String address = locate();
            handler.post(() -> {
                if (address != null) {
                    listener.onLocationChanged(() -> address, TencentLocation.ERROR_OK, "OK");
                } else {
                    listener.onLocationChanged(null, ERROR_NO_FIX, "no location fix");
                }
            });
        }, "TencentLocation").start();
        return 0;
    }

    private String locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best == null || !Geocoder.isPresent()) {
                return null;
            }
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getAddressLine(0);
        } catch (Exception e) {
            // no location permission, or the geocoder could not be reached
            return null;
        }
    }
}
