/*
 * Pairs a Parent_name with a Child_cat_url; both are Strings that stay null until their setters
 * run.
 */
package com.qu114.model;

/**
 * 房产二手房分类
 * 
 */
public class ParentModel {

	private String Parent_name;

	private String Child_cat_url;

	public String getChild_cat_url() {
		return Child_cat_url;
	}

	public String getParent_name() {
		return Parent_name;
	}

	public void setChild_cat_url(String child_cat_url) {
		Child_cat_url = child_cat_url;
	}

	public void setParent_name(String parent_name) {
		Parent_name = parent_name;
	}

}
