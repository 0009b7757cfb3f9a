/*
 * Fills Kind2ListActivity's sub category list from the first ParentListTask reply. onStart shows
 * the top loading view. onResult tells three cases apart: a "timeout" reply shows the retry text
 * and hides the loading bar, and a null or "[{}]" reply shows the retry text. Any other reply is
 * parsed with Gson into ChildKind objects, whose names go into an AddressListAdapter on
 * kind2listview. The top loading view is hidden after every case.
 */
package com.qu114.ui;

import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.qu114.R;
import com.qu114.adapter.AddressListAdapter;
import com.qu114.model.ChildKind;
import com.qu114.request.ParentListListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

final class KindLoadHandler implements ParentListListener {
   final Kind2ListActivity activity;

   KindLoadHandler(Kind2ListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStart() {
      this.activity.topLoading.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onResult(String result) {
      if("timeout".equals(result)) {
         this.activity.retryText.setVisibility(View.VISIBLE);
         this.activity.loadingBar.setVisibility(View.GONE);
      } else if(result != null && !"[{}]".equals(result)) {
         // childKinds is replaced before parsing. If parsing throws, it stays empty or partly
         // filled, the list view is not updated and the retry text shows.
         this.activity.childKinds = new ArrayList();

         try {
            // KindTypeToken carries the LinkedList<ChildKind> type, so Gson builds ChildKind
            // objects and the cast to LinkedList holds.
            LinkedList kinds = (LinkedList)(new Gson()).fromJson(result, (new KindTypeToken(this)).getType());
            Iterator iterator = kinds.iterator();

            while(iterator.hasNext()) {
               ChildKind kind = (ChildKind)iterator.next();
               this.activity.childKinds.add(kind);
            }

            // nameList is built from childKinds, so the row order in the view matches childKinds,
            // which KindItemClickListener indexes by row id.
            this.activity.nameList = this.activity.collectChildNames(this.activity.childKinds);
            AddressListAdapter listAdapter = new AddressListAdapter(this.activity.getApplicationContext(), this.activity.nameList);
            this.activity.listView = (ListView)this.activity.findViewById(R.id.kind2listview);
            this.activity.listView.setAdapter(listAdapter);
         } catch (Exception e) {
            e.printStackTrace();
            this.activity.retryText.setVisibility(View.VISIBLE);
            this.activity.loadingBar.setVisibility(View.GONE);
         }
      } else {
         // On this path the loading bar is left as it was; only the retry text changes.
         this.activity.retryText.setVisibility(View.VISIBLE);
      }

      this.activity.topLoading.setVisibility(View.GONE);
   }
}
