package com.qu114.request;

import com.google.gson.reflect.TypeToken;
import com.qu114.model.LevelFourCatDataModel;

import java.util.LinkedList;

/**
 * TypeToken subclass that supplies LinkedList<LevelFourCatDataModel> as Gson's target type for
 * LevelFourCatTask.
 */
final class LevelFourCatTypeToken extends TypeToken<LinkedList<LevelFourCatDataModel>> {
	final LevelFourCatTask owner;

	LevelFourCatTypeToken(LevelFourCatTask task) {
		owner = task;
	}
}
