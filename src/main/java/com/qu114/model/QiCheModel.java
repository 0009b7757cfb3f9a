/*
 * Holds one listing's detail values, all as Strings, with no constructor or logic. Each field
 * starts null, is set through its setter and is returned unchanged by its getter.
 */
package com.qu114.model;

/**
 * 汽车信息详情Model
 * 
 */
public class QiCheModel {

	/**
	 * chense and chengse are two separate fields with their own accessors, so setting one leaves
	 * the other unchanged.
	 */
	private String chense;
	/**
	 * hs_type, dispose, price and Area_Name reuse field names from CommonViewDataModel or
	 * JiaoYuModel, but the classes share no parent type.
	 */
	private String hs_type;
	private String dispose;
	private String brand;
	private String biansu;
	private String run;
	/**
	 * begin_time and buy_time are text, not date types, so neither their format nor their order is
	 * checked.
	 */
	private String begin_time;
	private String begin_situs;
	private String buy_time;
	private String yanse;
	private String end_situs;
	private String chengse;
	private String Area_Name;
	private String number_plate_address;
	private String pailiang;
	/**
	 * price is text with no unit, so numeric use needs parsing first.
	 */
	private String price;

	public String getArea_Name() {
		return Area_Name;
	}

	public String getBegin_situs() {
		return begin_situs;
	}

	public String getBegin_time() {
		return begin_time;
	}

	public String getBiansu() {
		return biansu;
	}

	public String getBrand() {
		return brand;
	}

	public String getBuy_time() {
		return buy_time;
	}

	public String getChengse() {
		return chengse;
	}

	public String getChense() {
		return chense;
	}

	public String getDispose() {
		return dispose;
	}

	public String getEnd_situs() {
		return end_situs;
	}

	public String getHs_type() {
		return hs_type;
	}

	public String getNumber_plate_address() {
		return number_plate_address;
	}

	public String getPailiang() {
		return pailiang;
	}

	public String getPrice() {
		return price;
	}

	public String getRun() {
		return run;
	}

	public String getYanse() {
		return yanse;
	}

	/**
	 * Area_Name's accessors give it the bean property area_Name.
	 */
	public void setArea_Name(String area_Name) {
		Area_Name = area_Name;
	}

	public void setBegin_situs(String begin_situs) {
		this.begin_situs = begin_situs;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public void setBiansu(String biansu) {
		this.biansu = biansu;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setBuy_time(String buy_time) {
		this.buy_time = buy_time;
	}

	public void setChengse(String chengse) {
		this.chengse = chengse;
	}

	public void setChense(String chense) {
		this.chense = chense;
	}

	public void setDispose(String dispose) {
		this.dispose = dispose;
	}

	public void setEnd_situs(String end_situs) {
		this.end_situs = end_situs;
	}

	public void setHs_type(String hs_type) {
		this.hs_type = hs_type;
	}

	public void setNumber_plate_address(String number_plate_address) {
		this.number_plate_address = number_plate_address;
	}

	public void setPailiang(String pailiang) {
		this.pailiang = pailiang;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRun(String run) {
		this.run = run;
	}

	/**
	 * Like the other setters, this stores null as given.
	 */
	public void setYanse(String yanse) {
		this.yanse = yanse;
	}

}
