/*
 * Stand-in for the location SDK's client options (a device service that no registry serves).
 * The stand-in locates by the location.city property alone, so the options are only kept.
 */
package com.baidu.location;

public class k {
	String addrType = "";
	String coorType = "";

	public void b(String addrType) {
		this.addrType = addrType;
	}

	public void a(String coorType) {
		this.coorType = coorType;
	}

	public void a() {
	}

	public void b() {
	}

	public void c() {
	}
}
