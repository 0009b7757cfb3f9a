/*
 * Handles the reply of a retried sub category request started by KindRefreshClickListener, and
 * reaches Kind2ListActivity through that listener. onStart shows the loading bar and hides the
 * retry text. onResult parses a usable reply with Gson into ChildKind objects, rebuilds nameList
 * and a new AddressListAdapter on kind2listview, then hides the loading bar. Unlike
 * KindLoadHandler, it never touches the top loading view.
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

final class KindReloadHandler implements ParentListListener {
   final KindRefreshClickListener handler;

   KindReloadHandler(KindRefreshClickListener handler) {
      this.handler = handler;
   }

   @Override
   public final void onStart() {
      this.handler.activity.loadingBar.setVisibility(View.VISIBLE);
      this.handler.activity.retryText.setVisibility(View.GONE);
   }

   @Override
   public final void onResult(String result) {
      // Null, "timeout" and "[{}]" count as failure, as does a reply that fails to parse: each
      // shows the retry text again.
      if(result != null && !"timeout".equals(result) && !"[{}]".equals(result)) {
         // childKinds is replaced before parsing, so a reply that throws part way leaves it empty
         // or partly filled while the view keeps its old adapter.
         this.handler.activity.childKinds = new ArrayList();

         try {
            // KindReloadTypeToken supplies the LinkedList<ChildKind> type that makes the
            // LinkedList cast hold.
            LinkedList kinds = (LinkedList)(new Gson()).fromJson(result, (new KindReloadTypeToken(this)).getType());
            Iterator iterator = kinds.iterator();

            while(iterator.hasNext()) {
               ChildKind kind = (ChildKind)iterator.next();
               this.handler.activity.childKinds.add(kind);
            }

            this.handler.activity.nameList = this.handler.activity.collectChildNames(this.handler.activity.childKinds);
            AddressListAdapter listAdapter = new AddressListAdapter(this.handler.activity.getApplicationContext(), this.handler.activity.nameList);
            // The list view is looked up again on each success and stored on the activity.
            this.handler.activity.listView = (ListView)this.handler.activity.findViewById(R.id.kind2listview);
            this.handler.activity.listView.setAdapter(listAdapter);
            this.handler.activity.loadingBar.setVisibility(View.GONE);
         } catch (Exception e) {
            e.printStackTrace();
            this.handler.activity.retryText.setVisibility(View.VISIBLE);
            this.handler.activity.loadingBar.setVisibility(View.GONE);
         }
      } else {
         this.handler.activity.retryText.setVisibility(View.VISIBLE);
         this.handler.activity.loadingBar.setVisibility(View.GONE);
      }

   }
}
