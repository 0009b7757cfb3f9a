/*
 * Holds one entry's Alias_name, Alias_url and Level_id as Strings, each null until set; Level_id
 * is stored as given, with no range check.
 */
package com.qu114.model;

/**
 * 三级数据列表Model
 * 
 */
public class LevelFourCatDataModel {
//汽车分类
	private String  Alias_name;
	private String  Alias_url;
	private String  Level_id;
	

	
	public String getAlias_name() {
		return Alias_name;
	}
	public String getAlias_url() {
		return Alias_url;
	}
	public String getLevel_id() {
		return Level_id;
	}
	public void setAlias_name(String alias_name) {
		Alias_name = alias_name;
	}
	public void setAlias_url(String alias_url) {
		Alias_url = alias_url;
	}
	public void setLevel_id(String level_id) {
		Level_id = level_id;
	}

}
