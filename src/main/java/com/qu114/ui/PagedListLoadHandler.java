/*
 * Appends the next page of results to CommonListActivity's items when more rows are requested.
 * onStart sets loadingMore. onResult shows a toast on "timeout" and shows the empty text on null
 * or "[{}]" if still on the first page. Otherwise it advances page and appends each parsed
 * ListInfo. Every path ends by calling finishLoad and clearing loadingMore.
 */
package com.qu114.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qu114.model.ListInfo;
import com.qu114.request.ItemListListener;

import java.util.Iterator;
import java.util.LinkedList;

final class PagedListLoadHandler implements ItemListListener {
   final CommonListActivity activity;

   PagedListLoadHandler(CommonListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStart() {
      this.activity.loadingMore = true;
   }

   @Override
   public final void onResult(String result) {
      try {
         int count;
         if("timeout".equals(result)) {
            Toast.makeText(this.activity.getApplicationContext(), "请求超时，请稍后重试", Toast.LENGTH_LONG).show();
            count = 0;
         } else if(result != null && !"[{}]".equals(result)) {
            // page moves on before parsing, so a reply that fails to parse still counts as a
            // fetched page.
            ++this.activity.page;
            this.activity.firstPage = false;
            this.activity.emptyText.setVisibility(View.GONE);
            this.activity.xListView.setPullLoadEnable(true);
            this.activity.finishLoad();
            count = 0;

            try {
               // A parse error is logged and swallowed, and count then holds only the items added
               // before the error.
               Iterator iterator = ((LinkedList)new Gson().fromJson(result, new ListInfoTypeToken(this).getType())).iterator();

               while(iterator.hasNext()) {
                  ListInfo info = (ListInfo)iterator.next();
                  this.activity.items.add(info);
                  ++count;
               }
            } catch (Exception e) {
               Log.i("CommonListActivity", "gsonerror");
               e.printStackTrace();
            }
         } else {
            if(this.activity.firstPage) {
               this.activity.emptyText.setVisibility(View.VISIBLE);
            }

            count = 0;
         }

         // A partial page means there is nothing more to load
         if(count < 10 && count > 0) {
            Log.i("i<10", String.valueOf(count));
            Toast.makeText(this.activity.getApplicationContext(), "已到尾页", Toast.LENGTH_LONG).show();
            this.activity.xListView.setPullLoadEnable(false);
         }
      } catch (Exception e) {
         // Any other exception in the steps above also stops the refresh and turns pull loading
         // off.
         e.printStackTrace();
         this.activity.xListView.stopRefresh();
         this.activity.xListView.setPullLoadEnable(false);
      }

      // loadingMore is cleared here on every path, including after an exception, so a further load
      // can start.
      this.activity.finishLoad();
      this.activity.loadingMore = false;
   }
}
