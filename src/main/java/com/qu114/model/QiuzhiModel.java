/*
 * Holds one listing record as plain mutable text: every field is a private String that starts out
 * null and is read or written only through its own getter and setter. No method validates, trims,
 * parses or copies anything, so whatever a caller stores is exactly what later reads return,
 * including null or an empty string. Nothing here ties fields together or requires an order of
 * calls, so a half-filled instance is as valid to this class as a full one.
 */
package com.qu114.model;

public class QiuzhiModel {

    /**
     * Field names mix leading capitals and lower case, and the accessor names add get or set and
     * upper-case the first letter: Video_id pairs with getVideo_id, and hit_count pairs with
     * getHit_count.
     */
    private String Video_id; // 视频id
    private String  	Info_Time; // 发布时间
    private String     Info_Content;  // 详细介绍内容
    private String     Audit_Status; // 审核状态
    private String     hs_type;     // 类型 个人　公司
    private String           Title;
    private String       Area_Name;
    private String           period;  // 时期
    private String      professional;     // 专业
    private String        education;       // 学历
    /**
     * number and price are kept as strings, so a value such as "12.5" stays text. Arithmetic or
     * sorting needs the caller to parse it, and a non-numeric value is accepted without complaint.
     */
    private String     number;
    private String    price;
    private String     is_shop;
    /**
     * Compared as text, counts order by character, not by value, so "9" sorts after "10".
     */
    private String       hit_count; // 热度
    private String       Author_Nickname; // 用户昵称
    private String  Author_contact;  // 联系人
    private String    Author_mobile; // 用户手机
    private String   Address;  // 联系人地址
    private String   Author_email; // 联系人email

    private String sex;

    /**
     * The four thumbnail slots and the four large-image slots below are independent fields. Slot
     * N's thumbnail and large image are linked only by the caller setting both, and an unset slot
     * reads back as null.
     */
    private String video_url1; // 缩图地址
    private String video_url2; // 缩图地址
    private String video_url3; // 缩图地址
    private String video_url4; // 缩图地址

    private String video_url1big; // 大图地址
    private String video_url2big; // 大图地址
    private String video_url3big; // 大图地址
    private String video_url4big; // 大图地址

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

    public String getEducation() {
        return education;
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

    public String getIs_shop() {
        return is_shop;
    }

    public String getNumber() {
        return number;
    }

    public String getPeriod() {
        return period;
    }

    public String getPrice() {
        return price;
    }

    public String getProfessional() {
        return professional;
    }

    public String getSex() {
        return sex;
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

    /**
     * A setter whose parameter differs from its field only in the case of the first letter, as
     * here, can assign without this. Where the parameter has the field's exact name, as in
     * setEducation, this. is required; dropping it would turn the line into a self-assignment that
     * leaves the field null.
     */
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

    public void setEducation(String education) {
        this.education = education;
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

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public void setSex(String sex) {
        this.sex = sex;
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
}
