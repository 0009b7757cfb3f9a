/*
 * Stand-in for the location SDK's result (a device service that no registry serves).
 * One located position: the result code and the address.
 */
package com.baidu.location;

public class BDLocation {
	int locType;
	String province = "";
	String city = "";
	String district = "";
	String addrStr = "";

	/** 结果码：61 GPS，161 网络，其余为失败 */
	public int getLocType() {
		return locType;
	}

	public String getTime() {
		return "";
	}

	/**
	 * Always 0 here, as are longitude and radius, unlike the location SDK, which reports the
	 * located fix.
	 */
	public double getLatitude() {
		return 0;
	}

	public double getLongitude() {
		return 0;
	}

	public float getRadius() {
		return 0;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public boolean hasPoi() {
		return false;
	}

	public String getPoi() {
		return "";
	}
}
