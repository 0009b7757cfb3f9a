/*
 * Gives Gson the LinkedList<ListInfo> type that PagedListLoadHandler parses each page into.
 */
package com.qu114.ui;

import com.google.gson.reflect.TypeToken;
import com.qu114.model.ListInfo;

import java.util.LinkedList;

final class ListInfoTypeToken extends TypeToken<LinkedList<ListInfo>> {
   final PagedListLoadHandler handler;

   ListInfoTypeToken(PagedListLoadHandler handler) {
      this.handler = handler;
   }
}
