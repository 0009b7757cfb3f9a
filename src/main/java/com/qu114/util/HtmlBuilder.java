/*
 * Appends labelled fields to a StringBuffer supplied by the caller, as HTML fragments that each
 * start with a line break and a bold label. The highlighted variant also wraps the value in an
 * orange font tag.
 */
package com.qu114.util;

/**
 * 网页构造器
 * 
 */

public final class HtmlBuilder {
	private StringBuffer buffer;

	public HtmlBuilder(StringBuffer buffer) {
		this.buffer = buffer;
	}

	public final void appendField(String id, String value) {
		// Values that are null, empty, or made only of ideographic spaces (U+3000) are skipped, so
		// no label is written for them.
		if (value == null || "".equals(value.replace("\u3000", ""))) {
			return;
		}
		buffer.append(new StringBuilder("<br>").append("<b>").append(id)
				.append(" : ").append("</b>").toString());
		buffer.append(value);
	}

	public final void appendHighlightedField(String id, String value) {
		if (value == null || "".equals(value.replace("\u3000", ""))) {
			return;
		}
		buffer.append(new StringBuilder("<br>").append("<b>").append(id)
				.append(" : ").append("</b>").toString());
		buffer.append(new StringBuilder("<font color=\"#FF6600\">")
				.append(value).append("</font>").toString());
	}

}
