/*
 * Holds the listing fields that QiuzhiModel and WuPinAndJiaoYouModel also carry, as plain mutable
 * strings. It declares no supertype and shares no code with those two classes, which repeat these
 * fields on their own, so changing a common field here does not change theirs. Accessors store and
 * return values unchanged, and anything never set reads as null.
 */
package com.qu114.model;

public class SameModel {

    private String Video_id; // 视频id
    private String  	Info_Time; // 发布时间
    private String     Info_Content;  // 详细介绍内容
    private String     Audit_Status; // 审核状态
    private String           Title;
    private String       Area_Name;
    /**
     * Kept as text rather than a number, so a value like "1,024" or "" is stored as given, and
     * parsing falls to whoever reads it.
     */
    private String         hit_count; // 热度
    private String       Author_Nickname; // 用户昵称
    private String  Author_contact;  // 联系人
    private String    Author_mobile; // 用户手机
    private String   Address;  // 联系人地址
    private String   Author_email; // 联系人email
    /**
     * A string, not a boolean, so whatever flag encoding the caller picks passes through; null
     * means it was never set.
     */
    private String     is_shop;
    /**
     * Slot numbers 1 to 4 match between these thumbnail fields and the large-image fields below,
     * but each field is set and read separately.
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
     * Capitalised fields such as Address are assigned without this, because the lower-case
     * parameter name cannot hide them. Setters whose parameter matches the field exactly, like
     * setHit_count, rely on this. to reach the field.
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
