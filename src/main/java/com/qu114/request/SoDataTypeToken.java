/*
 * TypeToken subclass recording LinkedList<SoDataModel> so Gson can parse SoSearchTask results.
 */
package com.qu114.request;

import com.google.gson.reflect.TypeToken;
import com.qu114.model.SoDataModel;

import java.util.LinkedList;

final class SoDataTypeToken extends TypeToken<LinkedList<SoDataModel>> {
	final SoSearchTask owner;

	SoDataTypeToken(SoSearchTask task) {
		owner = task;
	}
}
