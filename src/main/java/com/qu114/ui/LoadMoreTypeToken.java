/*
 * Gson type token for a LinkedList of ListInfo that keeps the LoadMoreCallback that created it.
 */
package com.qu114.ui;

import com.google.gson.reflect.TypeToken;
import com.qu114.model.ListInfo;

import java.util.LinkedList;

final class LoadMoreTypeToken extends TypeToken<LinkedList<ListInfo>> {
    final LoadMoreCallback loader;

    LoadMoreTypeToken(LoadMoreCallback loadMoreCallback) {
        this.loader = loadMoreCallback;
    }

}
