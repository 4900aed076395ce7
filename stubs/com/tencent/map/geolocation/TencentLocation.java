// Stand-in for the Tencent location SDK: a location fix with its address.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    String getAddress();
}
