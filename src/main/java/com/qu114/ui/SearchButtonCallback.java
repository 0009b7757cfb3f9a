/*
 * Handles the reply of a search started by the search button, and shows the loading layout while
 * the request runs. If any result's keyword equals the typed text and its parent id is in kindIds,
 * the category, parent code and level are stored, the place filters are cleared and
 * CommonListActivity opens. Otherwise the text is stored as a keyword with the child, area and
 * district filters cleared, and SoCommonListActivity opens. loadingFlag lives on the activity and
 * is reset here before the category list opens.
 */
package com.qu114.ui;

import android.content.Intent;
import android.view.View;

import com.qu114.model.SoDataModel;
import com.qu114.request.SoSearchListener;

import java.util.ArrayList;

/**
 * 搜索点击的回调重写，如果关键词与某个分类匹配，跳转到该分类的列表界面。
 * 否则按关键词跳转到搜索结果的列表界面
 *
 */
final class SearchButtonCallback implements SoSearchListener {

    final SearchButtonClickListener owner;

    SearchButtonCallback(final SearchButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        owner.activity.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResult(final ArrayList<SoDataModel> result) {
        if (result != null) {
            // Every exact keyword match under a parent id of kindIds sets loadingFlag and rewrites
            // the stored category. With several matches the last one's values stay, and history is
            // saved once per match. A match under another parent is searched as a keyword.
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getKeyWords()
                		.equals(owner.activity.searchInput.getText().toString())
                		&& owner.activity.kindIds.contains(result.get(i).getParent_cat_id())) {
                    owner.activity.loadingFlag = true;
                    owner.activity.prefsEditor = owner.activity.commonPrefs.edit();
                    int iParentId = result.get(i).getParent_cat_id();
                    // j is the position of the parent id in kindIds and picks the matching entry
                    // of categoryCodes, so the two must be index-aligned. The contains check above
                    // keeps j non-negative. For example, a parent id at kindIds index 3 stores
                    // categoryCodes[3] as strParentUrl.
                    int j = owner.activity.kindIds.indexOf(iParentId);
                    owner.activity.prefsEditor.putString("strChildUrl",
                    		result.get(i).getRedirectCategory());
                    owner.activity.prefsEditor.putString("strCatUrl",
                    		result.get(i).getRedirectCategory());
                    owner.activity.prefsEditor.putString("strParentUrl",
                    		owner.activity.categoryCodes[j]);
                    owner.activity.prefsEditor.putString("strCatName",
                    		result.get(i).getChild_name());
                    owner.activity.prefsEditor.putString("iChildId",
                    		result.get(i).getChild_cat_id());
                    owner.activity.prefsEditor.putInt("parentID",
                    		iParentId);
                    // The level is fixed at "2" and the district and area filters are blanked, so
                    // the category list starts without a place filter.
                    owner.activity.prefsEditor.putString("iLevelId", "2");
                    owner.activity.prefsEditor.putString("strDisName", "");
                    owner.activity.prefsEditor.putString("strDisUrl", "");
                    owner.activity.prefsEditor.putString("strAreaUrl", "");
                    owner.activity.prefsEditor.putString("strAreaName", "");
                    owner.activity.prefsEditor.commit();
                    owner.activity.saveHistory(
                    		owner.activity.searchInput.getText().toString());
                }
            }
        }
        // loadingFlag is set back to false before leaving, so the next search starts with no match
        // recorded.
        if (owner.activity.loadingFlag) {
            owner.activity.loadingFlag = false;
            owner.activity.loadingLayout.setVisibility(View.GONE);
            owner.activity.startActivity(new Intent(owner.activity, CommonListActivity.class));
        } else {
            // strKeyWords is only written on this path. The category path leaves any earlier
            // keyword stored.
            owner.activity.prefsEditor = owner.activity.commonPrefs.edit();
            owner.activity.prefsEditor.putString("strKeyWords",
            		owner.activity.searchInput.getText().toString());
            owner.activity.prefsEditor.putString("strChildUrl", "");
            owner.activity.prefsEditor.putString("strAreaUrl", "");
            owner.activity.prefsEditor.putString("strDisUrl", "");
            owner.activity.prefsEditor.commit();
            owner.activity.saveHistory(
            		owner.activity.searchInput.getText().toString());
            owner.activity.startActivity(
                    new Intent(owner.activity, SoCommonListActivity.class));
            owner.activity.loadingLayout.setVisibility(View.GONE);
        }
    }

}
