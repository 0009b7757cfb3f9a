/*
 * TypeToken subclass capturing LinkedList<CityAreaModel> for Gson deserialization in CityAreaTask.
 */
package com.qu114.request;

import com.google.gson.reflect.TypeToken;
import com.qu114.model.CityAreaModel;

import java.util.LinkedList;

final class CityAreaTypeToken extends TypeToken<LinkedList<CityAreaModel>> {
	final CityAreaTask owner;

	CityAreaTypeToken(CityAreaTask task) {
		owner = task;
	}
}
