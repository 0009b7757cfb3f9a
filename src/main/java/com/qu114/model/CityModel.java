/*
 * Pairs a CityName with a NameSort string; build it empty and use the setters, or pass both values
 * to the two-argument constructor.
 */
package com.qu114.model;

/**
 * 用来存取城市的相关信息的model类
 * 
 */

public class CityModel {
	private String CityName;
	private String NameSort;

	public CityModel() {

	}

	public CityModel(String cityName, String nameSort) {
		CityName = cityName;
		NameSort = nameSort;
	}

	public String getCityName() {
		return CityName;
	}

	public String getNameSort() {
		return NameSort;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public void setNameSort(String nameSort) {
		NameSort = nameSort;
	}

}
