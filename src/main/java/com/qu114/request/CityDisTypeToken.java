/*
 * TypeToken subclass giving Gson the LinkedList<CityDisModel> type used by CityDisTask.
 */
package com.qu114.request;

import com.google.gson.reflect.TypeToken;
import com.qu114.model.CityDisModel;

import java.util.LinkedList;

final class CityDisTypeToken extends TypeToken<LinkedList<CityDisModel>> {
	final CityDisTask owner;

	CityDisTypeToken(CityDisTask task) {
		owner = task;
	}
}
