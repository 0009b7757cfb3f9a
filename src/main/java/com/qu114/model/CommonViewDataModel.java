/*
 * Holds each field of one listing's detail page as a String: text and time, housing details, hit
 * count, four numbered video url pairs, author contact data and audit status. It has no
 * constructor or logic, so values start null and pass in and out unchanged through the setters and
 * getters.
 */
package com.qu114.model;

/**
 * 普通页面详情
 * 
 */
public class CommonViewDataModel {

	private String Info_Content;
	/**
	 * Kept as a String, not a date type, and no format is checked when it is set.
	 */
	private String Info_Time;
	private String Title;
	private String address;
	private String cell;
	private String floor;
	/**
	 * countfloor and CountFloor are two different fields because Java names are case-sensitive;
	 * each has its own getter and setter, and writing one leaves the other unchanged.
	 */
	private String countfloor;
	private String CountFloor;
	private String property;
	private String towards;
	private String renovation;
	private String subway;
	/**
	 * area and price are free text with no unit or numeric check, so both null and empty text can
	 * reach readers.
	 */
	private String area;
	private String price;
	private String is_shop;// 是否是网商
	private String info_id1;

	private String hs_type;// 户型
	private String way;// 购房方式
	private String term;// 租期
	private String facilities;// 配套设施
	private String rooms;// 房屋面积
	private String dispose;// 室内配置
	private String sex;// 性别
	/**
	 * A String, so counts compared as text would put "10" before "9".
	 */
	private String hit_count;
	/**
	 * Bus is capitalised, yet getBus and setBus give it the bean property name bus.
	 */
	private String Bus;

	/**
	 * Four video slots, each holding a url and a big url. The slots are independent, so clearing
	 * video_url2 does not touch video_url2big or any other slot.
	 */
	private String Video_id;
	private String video_url1;
	private String video_url1big;
	private String video_url2;
	private String video_url2big;
	private String video_url3;
	private String video_url3big;
	private String video_url4;
	private String video_url4big;

	/**
	 * Author fields are stored exactly as set, with no format check on the mobile number or email.
	 */
	private String Author_mobile;
	private String Author_email;
	private String Author_contact;
	private String Author_Nickname;
	/**
	 * Audit_Status is a plain String; no set of allowed values is enforced here.
	 */
	private String Audit_Status;

	/**
	 * Getters return the stored reference, so a field that was never set reads as null.
	 */
	public String getAddress() {
		return address;
	}

	public String getArea() {
		return area;
	}

	public String getAudit_Status() {
		return Audit_Status;
	}

	public String getAuthor_Nickname() {
		return Author_Nickname;
	}

	public String getAuthor_contact() {
		return Author_contact;
	}

	public String getAuthor_email() {
		return Author_email;
	}

	public String getAuthor_mobile() {
		return Author_mobile;
	}

	public String getBus() {
		return Bus;
	}

	public String getCell() {
		return cell;
	}

	/**
	 * Under JavaBeans rules this is the property countFloor, distinct from countfloor, which
	 * getCountfloor below reads.
	 */
	public String getCountFloor() {
		return CountFloor;
	}

	public String getCountfloor() {
		return countfloor;
	}

	public String getDispose() {
		return dispose;
	}

	public String getFacilities() {
		return facilities;
	}

	public String getFloor() {
		return floor;
	}

	public String getHit_count() {
		return hit_count;
	}

	public String getHs_type() {
		return hs_type;
	}

	public String getInfo_Content() {
		return Info_Content;
	}

	public String getInfo_Time() {
		return Info_Time;
	}

	public String getInfo_id1() {
		return info_id1;
	}

	public String getIs_shop() {
		return is_shop;
	}

	public String getPrice() {
		return price;
	}

	public String getProperty() {
		return property;
	}

	public String getRenovation() {
		return renovation;
	}

	public String getRooms() {
		return rooms;
	}

	public String getSex() {
		return sex;
	}

	public String getSubway() {
		return subway;
	}

	public String getTerm() {
		return term;
	}

	public String getTitle() {
		return Title;
	}

	public String getTowards() {
		return towards;
	}

	public String getVideo_id() {
		return Video_id;
	}

	public String getVideo_url1() {
		return video_url1;
	}

	public String getVideo_url1big() {
		return video_url1big;
	}

	public String getVideo_url2() {
		return video_url2;
	}

	public String getVideo_url2big() {
		return video_url2big;
	}

	public String getVideo_url3() {
		return video_url3;
	}

	public String getVideo_url3big() {
		return video_url3big;
	}

	public String getVideo_url4() {
		return video_url4;
	}

	public String getVideo_url4big() {
		return video_url4big;
	}

	public String getWay() {
		return way;
	}

	/**
	 * Setters store the value as passed, including null, with no trimming.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setAudit_Status(String audit_Status) {
		Audit_Status = audit_Status;
	}

	public void setAuthor_Nickname(String author_Nickname) {
		Author_Nickname = author_Nickname;
	}

	public void setAuthor_contact(String author_contact) {
		Author_contact = author_contact;
	}

	public void setAuthor_email(String author_email) {
		Author_email = author_email;
	}

	public void setAuthor_mobile(String author_mobile) {
		Author_mobile = author_mobile;
	}

	public void setBus(String bus) {
		Bus = bus;
	}

	public void setCell(String cell) {
		this.cell = cell;
	}

	/**
	 * Sets only CountFloor; the lowercase countfloor keeps its own value.
	 */
	public void setCountFloor(String countFloor) {
		CountFloor = countFloor;
	}

	public void setCountfloor(String countfloor) {
		this.countfloor = countfloor;
	}

	public void setDispose(String dispose) {
		this.dispose = dispose;
	}

	public void setFacilities(String facilities) {
		this.facilities = facilities;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public void setHit_count(String hit_count) {
		this.hit_count = hit_count;
	}

	public void setHs_type(String hs_type) {
		this.hs_type = hs_type;
	}

	public void setInfo_Content(String info_Content) {
		Info_Content = info_Content;
	}

	public void setInfo_Time(String info_Time) {
		Info_Time = info_Time;
	}

	public void setInfo_id1(String info_id1) {
		this.info_id1 = info_id1;
	}

	public void setIs_shop(String is_shop) {
		this.is_shop = is_shop;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public void setRenovation(String renovation) {
		this.renovation = renovation;
	}

	public void setRooms(String rooms) {
		this.rooms = rooms;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSubway(String subway) {
		this.subway = subway;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setTowards(String towards) {
		this.towards = towards;
	}

	/**
	 * Video_id is stored apart from the url slots, and setting it fills none of them.
	 */
	public void setVideo_id(String video_id) {
		Video_id = video_id;
	}

	public void setVideo_url1(String video_url1) {
		this.video_url1 = video_url1;
	}

	public void setVideo_url1big(String video_url1big) {
		this.video_url1big = video_url1big;
	}

	public void setVideo_url2(String video_url2) {
		this.video_url2 = video_url2;
	}

	public void setVideo_url2big(String video_url2big) {
		this.video_url2big = video_url2big;
	}

	public void setVideo_url3(String video_url3) {
		this.video_url3 = video_url3;
	}

	public void setVideo_url3big(String video_url3big) {
		this.video_url3big = video_url3big;
	}

	public void setVideo_url4(String video_url4) {
		this.video_url4 = video_url4;
	}

	public void setVideo_url4big(String video_url4big) {
		this.video_url4big = video_url4big;
	}

	public void setWay(String way) {
		this.way = way;
	}

}
