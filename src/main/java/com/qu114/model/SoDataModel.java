/*
 * Carries one category entry as mutable fields: a child category's name, id and keywords, two
 * redirect values and a parent id. Each field has a plain getter and setter with no checks.
 */
package com.qu114.model;

public class SoDataModel {

    private String Child_name;
    private String Child_cat_id;
    private String keyWords;
    private String RedirectCategory;
    private String RedirectParentCategory;
    /**
     * The parent id is an int while the child id is a String. An unset parent therefore reads as
     * 0, not null, and cannot be told apart from a real id of 0. Comparing the two ids needs a
     * conversion.
     */
    private int Parent_cat_id;

    public String getChild_cat_id() {
        return Child_cat_id;
    }

    public String getChild_name() {
        return Child_name;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public int getParent_cat_id() {
        return Parent_cat_id;
    }

    public String getRedirectCategory() {
        return RedirectCategory;
    }

    public String getRedirectParentCategory() {
        return RedirectParentCategory;
    }

    public void setChild_cat_id(String child_cat_id) {
        Child_cat_id = child_cat_id;
    }

    public void setChild_name(String child_name) {
        Child_name = child_name;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setParent_cat_id(int parent_cat_id) {
        Parent_cat_id = parent_cat_id;
    }

    public void setRedirectCategory(String redirectCategory) {
        RedirectCategory = redirectCategory;
    }

    public void setRedirectParentCategory(String redirectParentCategory) {
        RedirectParentCategory = redirectParentCategory;
    }
}
