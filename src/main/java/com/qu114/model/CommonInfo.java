/*
 * Bundles the values one request needs: child and level ids, paging numbers, and the url and name
 * strings for category, child, city, district and area. Callers fill it through the ten-argument
 * constructor or through setters, then read the fields back. The class itself computes nothing.
 */
package com.qu114.model;

/**
 * 用来传递参数对象等
 * 
 */
public class CommonInfo {

	private int iChildId;// 二级类别id号
	/**
	 * Neither page field is set by the constructor, so both read 0 unless setiPageIndex and
	 * setiPageSize are called.
	 */
	private int iPageIndex;// 页数
	private int iPageSize;// 页尺寸
	private int iLevelId;// 级别id

	private String strCatUrl;// 一级url
	private String strCatName;// 一级名称
	private String strChildUrl;// 二级url
	private String strCityCode;// Citycode（洛阳、郑州等）
	private String strDisUrl;// 区域url
	private String strAreaUrl;// 商圈url
	private String strDisName;// 区域名称
	private String strAreaName;// 商圈名称

	public CommonInfo() {
		super();
	}

	/**
	 * iChildId and iLevelId arrive as short and widen to int. A method call never narrows an int,
	 * so new CommonInfo(url, 5, ...) fails to compile and needs (short) 5, and ids above 32767 can
	 * only be stored through the int setters.
	 */
	public CommonInfo(String strChildUrl, short iChildId, String strCityCode,
			String strDisUrl, String strAreaUrl, String strDisName,
			String strAreaName, short iLevelId, String strCatUrl,
			String strCatName) {
		// Calls Object's constructor, which does nothing here; the same holds for the no-arg
		// constructor above.
		super();
		this.strChildUrl = strChildUrl;
		this.iChildId = iChildId;
		this.strCityCode = strCityCode;
		this.strDisUrl = strDisUrl;
		this.strAreaUrl = strAreaUrl;
		this.strDisName = strDisName;
		this.strAreaName = strAreaName;
		this.iLevelId = iLevelId;
		this.strCatUrl = strCatUrl;
		this.strCatName = strCatName;
	}

	public String getStrAreaName() {
		return strAreaName;
	}

	public String getStrAreaUrl() {
		return strAreaUrl;
	}

	public String getStrCatName() {
		return strCatName;
	}

	public String getStrCatUrl() {
		return strCatUrl;
	}

	public String getStrChildUrl() {
		return strChildUrl;
	}

	public String getStrCityCode() {
		return strCityCode;
	}

	public String getStrDisName() {
		return strDisName;
	}

	public String getStrDisUrl() {
		return strDisUrl;
	}

	public int getiChildId() {
		return iChildId;
	}

	public int getiLevelId() {
		return iLevelId;
	}

	public int getiPageIndex() {
		return iPageIndex;
	}

	public int getiPageSize() {
		return iPageSize;
	}

	public void setStrAreaName(String strAreaName) {
		this.strAreaName = strAreaName;
	}

	public void setStrAreaUrl(String strAreaUrl) {
		this.strAreaUrl = strAreaUrl;
	}

	public void setStrCatName(String strCatName) {
		this.strCatName = strCatName;
	}

	public void setStrCatUrl(String strCatUrl) {
		this.strCatUrl = strCatUrl;
	}

	public void setStrChildUrl(String strChildUrl) {
		this.strChildUrl = strChildUrl;
	}

	public void setStrCityCode(String strCityCode) {
		this.strCityCode = strCityCode;
	}

	public void setStrDisName(String strDisName) {
		this.strDisName = strDisName;
	}

	public void setStrDisUrl(String strDisUrl) {
		this.strDisUrl = strDisUrl;
	}

	public void setiChildId(int iChildId) {
		this.iChildId = iChildId;
	}

	public void setiLevelId(int iLevelId) {
		this.iLevelId = iLevelId;
	}

	public void setiPageIndex(int iPageIndex) {
		this.iPageIndex = iPageIndex;
	}

	public void setiPageSize(int iPageSize) {
		this.iPageSize = iPageSize;
	}

}
