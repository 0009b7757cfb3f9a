/*
 * Carries one Alias_name and Alias_url pair; with no constructor arguments, both stay null until
 * their setters run.
 */
package com.qu114.model;

/**
 * 城市的所有区和镇的model弄
 * 
 */
public class CityAreaModel {

	// 区镇的名字
	private String Alias_name;

	// 区镇的url
	private String Alias_url;

	public String getAlias_name() {
		return Alias_name;
	}

	public String getAlias_url() {
		return Alias_url;
	}

	public void setAlias_name(String alias_name) {
		Alias_name = alias_name;
	}

	public void setAlias_url(String alias_url) {
		Alias_url = alias_url;
	}

}
