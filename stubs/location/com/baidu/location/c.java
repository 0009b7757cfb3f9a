/*
 * Stand-in for the location SDK's listener type (a device service that no registry serves).
 */
package com.baidu.location;

public interface c {
	/** 定位结果 */
	void a(a location);

	/** POI 结果 */
	void b(a poiLocation);
}
