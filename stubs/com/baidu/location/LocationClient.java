// Stand-in for the Baidu location SDK's client (a device service): on start() it takes the device's
// last known position from Android's LocationManager, looks its address up with Android's Geocoder
// when the option asks for it, and hands the listeners one location on the main thread. Without a
// position or an address the location's fields stay null, as with a failed fix.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final boolean needAddress = option.needAddress;
        new Thread(() -> {
            final BDLocation location = locate(needAddress);
            mainHandler.post(() -> {
                if (started) {
                    for (BDAbstractLocationListener listener : listeners) {
                        listener.onReceiveLocation(location);
                    }
                }
            });
        }, "LocationClient").start();
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate(boolean needAddress) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            // no location permission: no fix
        }
        if (best == null || !needAddress || !Geocoder.isPresent()) {
            return new BDLocation(null, null, null);
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                return new BDLocation(address.getAdminArea(), address.getLocality(), address.getSubLocality());
            }
        } catch (Exception e) {
            // the geocoder could not be reached: a fix without an address
        }
        return new BDLocation(null, null, null);
    }
}
