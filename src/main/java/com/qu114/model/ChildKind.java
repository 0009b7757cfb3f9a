/*
 * Holds one category row as eleven String values: ids, names and urls for an alias, a parent
 * category and a child category, plus a level, an upper-level id and an order value. It does no
 * checking or conversion. It is filled either by the no-arg constructor plus setters or by the
 * full constructor, and its getters return each value unchanged.
 */
package com.qu114.model;

/**
 * 二级分类实体类
 * 
 */
public class ChildKind {

	// 小区id
	private String Alias_id;

	// 一级分类id
	private String Parent_cat_id;

	// 二级类别id
	private String Child_cat_id;

	// 一级名称
	private String Parent_name;

	// 二级类别名称
	private String Child_name;

	// 小区URl
	private String Alias_url;

	// 小区名称
	private String Alias_name;

	// 类型层级
	private String Level_id;

	// 父类ID
	private String Up_level_id;

	// 二级分类URL
	private String Child_cat_url;

	// 楼盘所在二级分类顺序
	private String Order_By;

	/**
	 * Leaves every field null until its setter is called.
	 */
	public ChildKind() {
	}

	/**
	 * All eleven parameters are Strings taken by position, so swapping two of them still compiles;
	 * the order follows the field declarations, not the alphabetical order of the getters below.
	 */
	public ChildKind(String alias_id, String parent_cat_id, String child_cat_id,
					 String parent_name, String child_name, String alias_url,
					 String alias_name, String level_id, String up_level_id,
					 String child_cat_url, String order_By) {
		Alias_id = alias_id;
		Parent_cat_id = parent_cat_id;
		Child_cat_id = child_cat_id;
		Parent_name = parent_name;
		Child_name = child_name;
		Alias_url = alias_url;
		Alias_name = alias_name;
		Level_id = level_id;
		Up_level_id = up_level_id;
		Child_cat_url = child_cat_url;
		Order_By = order_By;
	}

	public String getAlias_id() {
		return Alias_id;
	}

	public String getAlias_name() {
		return Alias_name;
	}

	public String getAlias_url() {
		return Alias_url;
	}

	public String getChild_cat_id() {
		return Child_cat_id;
	}

	public String getChild_cat_url() {
		return Child_cat_url;
	}

	public String getChild_name() {
		return Child_name;
	}

	public String getLevel_id() {
		return Level_id;
	}

	/**
	 * Order_By is a String, so if two values are compared as text, "10" comes before "9"; numeric
	 * ordering needs the value parsed first.
	 */
	public String getOrder_By() {
		return Order_By;
	}

	/**
	 * Parent_cat_id and Up_level_id are separate fields, and nothing here keeps them in agreement.
	 */
	public String getParent_cat_id() {
		return Parent_cat_id;
	}

	public String getParent_name() {
		return Parent_name;
	}

	public String getUp_level_id() {
		return Up_level_id;
	}

	public void setAlias_id(String alias_id) {
		Alias_id = alias_id;
	}

	public void setAlias_name(String alias_name) {
		Alias_name = alias_name;
	}

	public void setAlias_url(String alias_url) {
		Alias_url = alias_url;
	}

	public void setChild_cat_id(String child_cat_id) {
		Child_cat_id = child_cat_id;
	}

	public void setChild_cat_url(String child_cat_url) {
		Child_cat_url = child_cat_url;
	}

	public void setChild_name(String child_name) {
		Child_name = child_name;
	}

	public void setLevel_id(String level_id) {
		Level_id = level_id;
	}

	public void setOrder_By(String order_By) {
		Order_By = order_By;
	}

	public void setParent_cat_id(String parent_cat_id) {
		Parent_cat_id = parent_cat_id;
	}

	public void setParent_name(String parent_name) {
		Parent_name = parent_name;
	}

	public void setUp_level_id(String up_level_id) {
		Up_level_id = up_level_id;
	}
}
