/*
 * Stand-in for the location SDK's client options (a device service that no registry serves).
 * The stand-in locates by the location.city property alone, so the options change nothing.
 */
package com.baidu.location;

public class LocationClientOption {
	public void setAddrType(String addrType) {
	}

	public void setCoorType(String coorType) {
	}

	public void a() {
	}

	public void b() {
	}

	public void c() {
	}
}
