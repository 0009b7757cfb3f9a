/*
 * Opens the item list for the sub category a user taps in Kind2ListActivity. With a network
 * connection, it stores the category's ids, name and urls in the preferences that
 * CommonListActivity reads, clears the area and district filters and resets paging. It then starts
 * CommonListActivity with the parent id. Without a connection, it only shows a short toast asking
 * the user to check the network.
 */
package com.qu114.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.qu114.util.HttpUtil;

final class KindItemClickListener implements AdapterView.OnItemClickListener {
   final Kind2ListActivity activity;

   KindItemClickListener(Kind2ListActivity act) {
      this.activity = act;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	  if (HttpUtil.isNetworkAvailable(this.activity.getApplicationContext())) {
		  this.activity.editor = this.activity.prefs.edit();
	      // The row id, cast to int, indexes childKinds, so ids must match positions in that list.
	      this.activity.editor.putString("iChildId", this.activity.childKinds.get((int)id).getChild_cat_id());
	      this.activity.editor.putString("iLevelId", this.activity.childKinds.get((int)id).getLevel_id());
	      // The area and district keys are emptied so each new category starts unfiltered, which
	      // matches row 0 of the city and district lists.
	      this.activity.editor.putString("strAreaName", "");
	      this.activity.editor.putString("strAreaUrl", "");
	      this.activity.editor.putString("strCatName", this.activity.childKinds.get((int)id).getChild_name());
	      this.activity.editor.putString("strCatUrl", this.activity.childKinds.get((int)id).getChild_cat_url());
	      this.activity.editor.putString("strChildUrl", this.activity.childKinds.get((int)id).getChild_cat_url());
	      this.activity.editor.putString("strDisName", "");
	      this.activity.editor.putString("strDisUrl", "");
	      this.activity.editor.putInt("iPageIndex", 1);
	      this.activity.editor.putInt("iPageSize", 10);
	      // apply writes to disk in the background, but the in-memory preferences already hold the
	      // new values when CommonListActivity starts.
	      this.activity.editor.apply();
	      Intent intent = new Intent(this.activity, CommonListActivity.class);
	      Bundle bundle = new Bundle();
	      bundle.putInt("parentID", this.activity.parentId);
	      intent.putExtras(bundle);
	      this.activity.startActivity(intent);
      } else {
    	  Toast.makeText(this.activity.getApplicationContext(), "请检查网络连接", Toast.LENGTH_SHORT).show();
      }
   }
}
