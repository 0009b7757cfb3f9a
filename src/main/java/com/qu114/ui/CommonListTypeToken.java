/*
 * Subclassing TypeToken keeps LinkedList<ListInfo> available at run time, so Gson can build
 * listing lists; the token also holds its CommonListActivity.
 */
package com.qu114.ui;

import com.google.gson.reflect.TypeToken;
import com.qu114.model.ListInfo;

import java.util.LinkedList;

/**
 * Gson type token for parsing a LinkedList of ListInfo.
 */
final class CommonListTypeToken extends TypeToken<LinkedList<ListInfo>>{
	final CommonListActivity activity;
	
	CommonListTypeToken(CommonListActivity activity){
		this.activity = activity;
	}
}
