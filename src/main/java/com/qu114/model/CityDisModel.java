/*
 * Has the same two String fields as CityAreaModel, but it is a separate type with no shared
 * parent.
 */
package com.qu114.model;

/**
 * 主页商圈
 * 
 */
public class CityDisModel {

	// 区的名字
	private String Alias_name;

	// 区的url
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
