/*
 * Carries one row of a listing list: ids, title, content, time, address and area names, child url,
 * city and district codes, and a listvideo string. Values are set one by one and read back
 * unchanged, with nothing computed or checked.
 */
package com.qu114.model;

/**
 * 信息详细Model
 * 
 */
public class ListInfo {

	private String Area_Name;
	/**
	 * info_id and parent_cat_id are Strings, so any numeric use must parse them.
	 */
	private String info_id;
	private String title;
	private String parent_cat_id;
	private String info_content;
	private String infotime;
	private String addressname;
	private String childurl;
	/**
	 * city_code and District_Code are separate fields, and nothing here checks that a district
	 * belongs to the city.
	 */
	private String city_code;
	
	private String District_Code;
	
	/**
	 * listvideo is a single String, unlike the separate video url fields of the detail models.
	 */
	private String listvideo;

	public String getAddressname() {
		return addressname;
	}

	public String getArea_Name() {
		return Area_Name;
	}

	public String getChildurl() {
		return childurl;
	}

	public String getCity_code() {
		return city_code;
	}

	public String getDistrict_Code() {
		return District_Code;
	}

	public String getInfo_content() {
		return info_content;
	}

	public String getInfo_id() {
		return info_id;
	}

	public String getInfotime() {
		return infotime;
	}

	public String getListvideo() {
		return listvideo;
	}

	public String getParent_cat_id() {
		return parent_cat_id;
	}

	public String getTitle() {
		return title;
	}

	public void setAddressname(String addressname) {
		this.addressname = addressname;
	}

	public void setArea_Name(String area_Name) {
		Area_Name = area_Name;
	}

	public void setChildurl(String childurl) {
		this.childurl = childurl;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	/**
	 * District_Code starts with a capital, but its accessors give it the bean property
	 * district_Code.
	 */
	public void setDistrict_Code(String district_Code) {
		District_Code = district_Code;
	}

	public void setInfo_content(String info_content) {
		this.info_content = info_content;
	}

	public void setInfo_id(String info_id) {
		this.info_id = info_id;
	}

	public void setInfotime(String infotime) {
		this.infotime = infotime;
	}

	public void setListvideo(String listvideo) {
		this.listvideo = listvideo;
	}

	public void setParent_cat_id(String parent_cat_id) {
		this.parent_cat_id = parent_cat_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
