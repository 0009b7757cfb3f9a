/*
 * Turns Baidu location results into a city name, which it stores under "here" in the app's
 * preferences and shows in app.textView with a " ▼" suffix. For results that carry an address, it
 * also shows the province, city and district in a toast.
 */
package com.qu114.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 监听百度的定位结果
 * 
 */
public final class LocationListener implements BDLocationListener {
	final Location app;

	public LocationListener(Location app) {
		this.app = app;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		StringBuffer sb = new StringBuffer(256);
		StringBuffer sb_addr = new StringBuffer(256);
		// Only location types 61 and 161 fill sb. Any other type leaves it empty, so "here" is
		// stored as an empty string and the label shows only " ▼".
		if (location.getLocType() == 61) {// GPS定位结果
			sb.append(location.getCity());

		} else if (location.getLocType() == 161) {// 网络定位结果
			sb.append(location.getCity());
			sb_addr.append(location.getProvince()).append(location.getCity())
					.append(location.getDistrict());// 位置说明
		}

		String location_equal = sb.toString();
		// The name is cut before the first 市, so 北京市 becomes 北京. Stored names therefore lack that
		// suffix.
		if (location_equal.contains("市")) {
			app.prefsEditor.putString("here", location_equal.substring(0,
					sb.toString().indexOf("市")));
			// apply writes asynchronously, while the other branch uses commit, which writes
			// synchronously.
			app.prefsEditor.apply();

			// textView is assigned elsewhere and may be null; when it is, only the preference is
			// updated.
			if (app.textView != null) {
				app.textView.setText(new StringBuilder(sb.toString().substring(0, sb.toString().indexOf("市")))
						.append(" ▼"));
			}
		} else {
			app.prefsEditor.putString("here", location_equal);
			app.prefsEditor.commit();

			if (app.textView != null) {
				app.textView.setText(new StringBuilder(sb.toString()).append(" ▼"));
			}
		}
		// sb_addr is filled only for type 161, so other results produce no toast.
		if (!"".equals(sb_addr.toString())) {
			app.showToast(new StringBuilder("您的位置：")
					.append(sb_addr.toString()).toString());
		}
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
		if (poiLocation == null) {
			return;
		}
		StringBuffer sb = new StringBuffer(256);
		sb.append("Poi time : ");
		sb.append(poiLocation.getTime());
		sb.append("\nerror code : ");
		sb.append(poiLocation.getLocType());
		sb.append("\nlatitude : ");
		sb.append(poiLocation.getLatitude());
		sb.append("\nlontitude : ");
		sb.append(poiLocation.getLongitude());
		sb.append("\nradius : ");
		sb.append(poiLocation.getRadius());
		if (poiLocation.getLocType() == 161) {
			sb
					.append("\naddr : ")
					.append(poiLocation.getAddrStr());
		}
		if (poiLocation.hasPoi()) {
			sb.append("\nPoi:");
			sb.append(poiLocation.getPoi());
		} else {
			sb.append("noPoi information");
		}
	}
}
