/*
 * Captures the generic type LinkedList of ListInfo so that Gson can read a JSON array into that
 * list type.
 */
package com.qu114.ui;

import com.google.gson.reflect.TypeToken;
import com.qu114.model.ListInfo;

import java.util.LinkedList;

final class ListInfoListTypeToken extends TypeToken<LinkedList<ListInfo>> {

    final SoCommonListActivity activity;

    ListInfoListTypeToken(final SoCommonListActivity activity) {
        super();
        this.activity = activity;
    }
}
