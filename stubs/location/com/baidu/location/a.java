/*
 * Stand-in for the location SDK's result (a device service that no registry serves).
 * One located position: the result code, and the address in field b.
 */
package com.baidu.location;

public class a {
	public final b b = new b();
	int code;

	/** 结果码：61 GPS，161 网络，其余为失败 */
	public int e() {
		return code;
	}

	public String a() {
		return "";
	}

	public double b() {
		return 0;
	}

	public double c() {
		return 0;
	}

	public float d() {
		return 0;
	}

	public boolean f() {
		return false;
	}

	public String g() {
		return "";
	}
}
