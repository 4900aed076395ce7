// Stand-in for the Tencent location SDK: what a location request asks for (the app passes none).
package com.tencent.map.geolocation;

public class TencentLocationRequest {
}
