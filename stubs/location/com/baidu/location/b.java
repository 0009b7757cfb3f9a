/*
 * Stand-in for the location SDK's address of a result (a device service that no registry serves):
 * province a, city b, district c, the whole address g.
 */
package com.baidu.location;

public class b {
	public String a = "";
	public String b = "";
	public String c = "";
	public String g = "";
}
