/*
 * Holds version-update details as four strings that are set and read without parsing.
 */
package com.qu114.model;

/**
 * 版本更新实体类
 */
public class UpdataInfo {
    /**
     * version and dbversion stay as text, so no ordering between versions happens here.
     */
    private String version;
    private String description;
    private String apkurl;
    private String dbversion;

    public String getApkurl() {
        return apkurl;
    }

    public String getDbversion() {
        return dbversion;
    }

    public String getDescription() {
        return description;
    }

    public String getVersion() {
        return version;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }

    public void setDbversion(String dbversion) {
        this.dbversion = dbversion;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
