/*
 * TypeToken subclass recording LinkedList<ChildKind> so Gson builds ChildKind elements, not
 * generic maps.
 */
package com.qu114.request;

import com.google.gson.reflect.TypeToken;
import com.qu114.model.ChildKind;

import java.util.LinkedList;

final class ChildKindTypeToken extends TypeToken<LinkedList<ChildKind>> {
	final ChildKindTask owner;

	ChildKindTypeToken(ChildKindTask task) {
		owner = task;
	}
}
