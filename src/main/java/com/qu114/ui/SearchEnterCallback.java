/*
 * Handles the reply of a search started from the keyboard's editor action, the same way as the
 * search-button path. An exact keyword match under a known parent category stores that category
 * and opens CommonListActivity. Anything else is searched as a keyword in SoCommonListActivity.
 * The loading layout shows from onStart until one of those screens is started. Preferences are
 * written with apply, which saves in the background, while the search-button path uses commit.
 */
package com.qu114.ui;

import android.content.Intent;
import android.view.View;

import com.qu114.model.SoDataModel;
import com.qu114.request.SoSearchListener;

import java.util.ArrayList;

final class SearchEnterCallback implements SoSearchListener {

    final SearchEditorActionListener owner;

    SearchEnterCallback(final SearchEditorActionListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        owner.activity.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResult(final ArrayList<SoDataModel> result) {
        // Each result whose keyword exactly equals the input, under a parent id of kindIds, sets
        // loadingFlag and rewrites the stored category. With several matches the last one's values
        // win, and history is saved once per match. A match under another parent is searched as a
        // keyword.
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getKeyWords()
                		.equals(owner.activity.searchInput.getText().toString())
                		&& owner.activity.kindIds.contains(result.get(i).getParent_cat_id())) {
                    owner.activity.loadingFlag = true;
                    owner.activity.prefsEditor = owner.activity.commonPrefs.edit();
                    int iParentId = result.get(i).getParent_cat_id();
                    // kindIds and categoryCodes must share indexes, because j, the position of the
                    // parent id in kindIds, picks the parent code. The contains check above rules
                    // out j being -1. For example, a parent id found at index 2 stores
                    // categoryCodes[2].
                    int j = owner.activity.kindIds.indexOf(iParentId);
                    owner.activity.prefsEditor.putString("strChildUrl",
                    		result.get(i).getRedirectCategory());
                    owner.activity.prefsEditor.putString("strParentUrl",
                    		owner.activity.categoryCodes[j]);
                    owner.activity.prefsEditor.putString("strCatUrl",
                    		result.get(i).getRedirectCategory());
                    owner.activity.prefsEditor.putString("strCatName",
                    		result.get(i).getChild_name());
                    owner.activity.prefsEditor.putString("iChildId",
                    		result.get(i).getChild_cat_id());
                    owner.activity.prefsEditor.putInt("parentID",
                    		iParentId);
                    // Clearing the district and area keeps an earlier place filter from narrowing
                    // the newly chosen category.
                    owner.activity.prefsEditor.putString("strDisName",
                    		"");
                    owner.activity.prefsEditor.putString("strDisUrl",
                    		"");
                    owner.activity.prefsEditor.putString("strAreaUrl",
                    		"");
                    owner.activity.prefsEditor.putString("strAreaName",
                    		"");
                    owner.activity.prefsEditor.putString("iLevelId", "2");
                    owner.activity.prefsEditor.apply();
                    owner.activity.saveHistory(
                    		owner.activity.searchInput.getText().toString());
                }
            }
        }
        // loadingFlag is shared state on the activity and is cleared here, so a later search
        // without a match takes the keyword path.
        if (owner.activity.loadingFlag) {
            owner.activity.loadingFlag = false;
            owner.activity.loadingLayout.setVisibility(View.GONE);
            owner.activity.startActivity(
                    new Intent(owner.activity, CommonListActivity.class));
        } else {
            // On this path the keyword is stored and the child, area and district filters are
            // blanked. strParentUrl and strCatName keep their earlier values.
            owner.activity.prefsEditor = owner.activity.commonPrefs.edit();
            owner.activity.prefsEditor.putString("strKeyWords",
            		owner.activity.searchInput.getText().toString());
            owner.activity.prefsEditor.putString("strChildUrl", "");
            owner.activity.prefsEditor.putString("strAreaUrl", "");
            owner.activity.prefsEditor.putString("strDisUrl", "");
            owner.activity.prefsEditor.apply();
            owner.activity.saveHistory(
            		owner.activity.searchInput.getText().toString());
            owner.activity.loadingLayout.setVisibility(View.GONE);
            owner.activity.startActivity(
                    new Intent(owner.activity, SoCommonListActivity.class));
        }
    }

}
