/*
 * Holds one listing's detail-page data as Strings: content, time, title, area and address, the
 * Nianji, Tuo_type, Fangshi and yingye_type values, hit count, shop flag, four video url pairs,
 * author contact data and audit status. It has no constructor or logic, so each field is null
 * until set and is returned unchanged.
 */
package com.qu114.model;

/**
 * 教育培训Model
 * 
 */
public class JiaoYuModel {

	/**
	 * The content, time, video, author and audit fields repeat CommonViewDataModel's names and
	 * types, but neither class extends the other, so a change to one is not carried over to the
	 * other.
	 */
	private String Info_Content;
	private String Info_Time;
	private String Title;
	private String Area_Name;
	/**
	 * Address is capitalised, yet its accessors getAddress and setAddress give it the bean
	 * property address.
	 */
	private String Address;
	private String Nianji;
	private String Tuo_type;
	private String Fangshi;
	/**
	 * hit_count is text, so counts compared as Strings would put "10" before "9".
	 */
	private String hit_count;
	/**
	 * is_shop holds whatever String is set; no values are enforced.
	 */
	private String is_shop;
	private String yingye_type;

	/**
	 * Video_id and the four url and big-url pairs are independent fields, so setting one slot
	 * fills no other.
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
	 * No format is checked on any author field.
	 */
	private String Author_mobile;
	private String Author_email;
	private String Author_contact;
	private String Author_Nickname;
	private String Audit_Status;

	public String getAddress() {
		return Address;
	}

	public String getArea_Name() {
		return Area_Name;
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

	public String getFangshi() {
		return Fangshi;
	}

	public String getHit_count() {
		return hit_count;
	}

	public String getInfo_Content() {
		return Info_Content;
	}

	public String getInfo_Time() {
		return Info_Time;
	}

	public String getIs_shop() {
		return is_shop;
	}

	/**
	 * Nianji, Tuo_type and Fangshi are plain Strings with no list of allowed values here.
	 */
	public String getNianji() {
		return Nianji;
	}

	public String getTitle() {
		return Title;
	}

	public String getTuo_type() {
		return Tuo_type;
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

	public String getYingye_type() {
		return yingye_type;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setArea_Name(String area_Name) {
		Area_Name = area_Name;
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

	public void setFangshi(String fangshi) {
		Fangshi = fangshi;
	}

	public void setHit_count(String hit_count) {
		this.hit_count = hit_count;
	}

	public void setInfo_Content(String info_Content) {
		Info_Content = info_Content;
	}

	public void setInfo_Time(String info_Time) {
		Info_Time = info_Time;
	}

	public void setIs_shop(String is_shop) {
		this.is_shop = is_shop;
	}

	public void setNianji(String nianji) {
		Nianji = nianji;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setTuo_type(String tuo_type) {
		Tuo_type = tuo_type;
	}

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

	/**
	 * Like the other setters, this stores null as given.
	 */
	public void setYingye_type(String yingye_type) {
		this.yingye_type = yingye_type;
	}

}
