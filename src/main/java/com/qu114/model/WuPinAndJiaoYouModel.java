/*
 * Holds one listing record: the common listing fields plus two extra groups, all as private
 * Strings. One group covers quality, price, place and begin and end times; the other holds
 * descriptive fields such as age, sex, height and education. Each field has one getter and one
 * setter that store and return the value unchanged, so null, empty or non-numeric text all pass
 * through. Nothing links the groups: a caller fills whichever apply, and the rest stay null.
 */
package com.qu114.model;

public class WuPinAndJiaoYouModel {

    private String Video_id; // 视频id
    private String  	Info_Time; // 发布时间
    private String     Info_Content;  // 详细介绍内容
    private String     Audit_Status; // 审核状态
    private String                   hs_type;
    private String          Title;
    private String          Area_Name;
    private String    quality;
    /**
     * price is text, so "100" and "100.00" are different stored values, and nothing here
     * normalises them.
     */
    private String      price;
    private String      place;
    /**
     * begintime and endtime are independent strings. The class never parses them or relates one to
     * the other, so their format is whatever the setter received.
     */
    private String     begintime;
    private String    endtime;
    private String is_shop;
    private String          hit_count; // 热度
    private String             Author_Nickname; // 用户昵称
    private String       Author_contact;  // 联系人
    private String    Author_mobile; // 用户手机
    private String    Address;  // 联系人地址
    private String   Author_email; // 联系人email

    /**
     * As far as this class goes, the descriptive fields below are optional, and any left unset
     * read back as null.
     */
    private String shengxiao;
    private String constellation;
    /**
     * Hobbies and hobby further down are two separate fields with separate accessors, getHobbies
     * and getHobby. Writing one leaves the other untouched, so a caller must read the one it
     * wrote.
     */
    private String Hobbies;
    private String Vocational;
    private String education;
    /**
     * height and age are strings, so values such as "170cm" or "20-25" are accepted as written.
     * Any numeric check or sorting belongs to the reader.
     */
    private String height;
    private String marry;
    private String Household;
    private String age;
    private String sex;

    private String card_kind;
    private String hobby;

    /**
     * Four thumbnail slots and four large-image slots are matched by their digit. Each is set on
     * its own, so a thumbnail can exist with a null large image, and the reverse.
     */
    private String video_url1; // 缩图地址
    private String video_url2; // 缩图地址
    private String video_url3; // 缩图地址
    private String video_url4; // 缩图地址

    private String video_url1big; // 大图地址
    private String video_url2big; // 大图地址
    private String video_url3big; // 大图地址
    private String video_url4big; // 大图地址

    /**
     * Getters return the stored reference directly; because String is immutable, no caller can
     * change this object through a returned value.
     */
    public String getAddress() {
        return Address;
    }

    public String getAge() {
        return age;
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

    public String getBegintime() {
        return begintime;
    }

    public String getCard_kind() {
        return card_kind;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getEducation() {
        return education;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getHeight() {
        return height;
    }

    public String getHit_count() {
        return hit_count;
    }

    public String getHobbies() {
        return Hobbies;
    }

    public String getHobby() {
        return hobby;
    }

    public String getHousehold() {
        return Household;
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

    public String getIs_shop() {
        return is_shop;
    }

    public String getMarry() {
        return marry;
    }

    public String getPlace() {
        return place;
    }

    public String getPrice() {
        return price;
    }

    public String getQuality() {
        return quality;
    }

    public String getSex() {
        return sex;
    }

    public String getShengxiao() {
        return shengxiao;
    }

    public String getTitle() {
        return Title;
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

    public String getVocational() {
        return Vocational;
    }

    /**
     * Fields whose names start with a capital (Address, Hobbies, Household, Vocational, Title) are
     * assigned without this, because their lower-case parameter names differ. For same-named pairs
     * such as setAge, omitting this. would assign the parameter to itself and leave the field
     * null.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setAge(String age) {
        this.age = age;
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

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public void setCard_kind(String card_kind) {
        this.card_kind = card_kind;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHit_count(String hit_count) {
        this.hit_count = hit_count;
    }

    public void setHobbies(String hobbies) {
        Hobbies = hobbies;
    }

    /**
     * Writes hobby only; getHobbies still returns whatever setHobbies stored.
     */
    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setHousehold(String household) {
        Household = household;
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

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public void setMarry(String marry) {
        this.marry = marry;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShengxiao(String shengxiao) {
        this.shengxiao = shengxiao;
    }

    public void setTitle(String title) {
        Title = title;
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

    public void setVocational(String vocational) {
        Vocational = vocational;
    }
}
