/*
 * Stand-in for the location SDK's listener type (a device service that no registry serves).
 */
package com.baidu.location;

public interface BDLocationListener {
	/** 定位结果 */
	void onReceiveLocation(BDLocation location);

	/** POI 结果 */
	void onReceivePoi(BDLocation poiLocation);
}
