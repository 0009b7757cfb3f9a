/*
 * Gives Gson the LinkedList<ChildKind> type that KindReloadHandler parses its replies into.
 */
package com.qu114.ui;

import com.google.gson.reflect.TypeToken;
import com.qu114.model.ChildKind;

import java.util.LinkedList;

final class KindReloadTypeToken extends TypeToken<LinkedList<ChildKind>> {
   final KindReloadHandler handler;

   KindReloadTypeToken(KindReloadHandler handler) {
      this.handler = handler;
   }
}
