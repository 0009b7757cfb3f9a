/*
 * Stand-in for the location SDK's notify listener (a device service that no registry serves).
 */
package com.baidu.location;

public abstract class BDNotifyListener {
	public abstract void onNotify(BDLocation location, float distance);
}
