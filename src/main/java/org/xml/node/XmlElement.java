package org.xml.node;

import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.b;

/**
 * xml元素: 保存父节点、命名空间声明和属性
 */
public final class XmlElement extends XmlNode {
	protected XmlNode parent;

	protected Vector attributes;
	protected String name;
	protected String text;
	protected Vector children;

	public final String getName() {
		return name;
	}

	public final String getText() {
		return text;
	}

	@Override
	public final XmlElement createElement(String namespace, String name) {
		// Creation goes up the parent chain, so only the root uses XmlNode's own createElement.
		return parent == null ? super.createElement(namespace, name) : parent.createElement(
				namespace, name);
	}

	protected final void setParent(XmlNode parent) {
		this.parent = parent;
	}

	@Override
	public final void parse(XmlPullParser parser) {

		parser.d();

		int depth = parser.a();
		String namespace;
		String localName;
		parser.d();
		while (depth < parser.a()) {
			namespace = parser.b();
			localName = parser.c();
			if (children == null) {
				children = new Vector();
			}
			// children holds {namespace, localName} String arrays, not nodes.
			children.addElement(new String[] { namespace, localName });
			depth++;
			parser.d();
		}
		String namespace1;
		String name1;
		String value;
		// Attributes go through addAttribute, so a repeated namespace and name keeps only the last
		// value.
		for (int i = 0; i < parser.getAttributeCount(); i++) {
			namespace1 = parser.k();
			name1 = parser.getAttributeName(i);
			value = parser.getAttributeValue(i);
			addAttribute(namespace1, name1, value);
		}

		if (parser.j()) {
			parser.n();
		} else {

			parser.n();
			super.parse(parser);
			// 没有子节点时补一个类型为7的空子节点
			if (getChildCount() == 0) {
				addChild(7, "");
			}
		}
		String endText = text;
		String endName = name;

		parser.o();
		parser.n();
	}

	@Override
	public final void write(b out) {
		if (children != null) {
			for (int i = 0; i < children.size(); i++) {
				children.elementAt(i);
				children.elementAt(i);
			}
		}
		String startText = text;
		String startName = name;
		// attributes is created lazily, so null means no attributes.
		int size = attributes == null ? 0 : attributes.size();
		for (int i = 0; i < size; i++) {
			attributes.elementAt(i);
			attributes.elementAt(i);
			attributes.elementAt(i);
		}

		writeChildren(out);
		String endText = text;
		String endName = name;
	}

	/**
	 * Entries are {namespace, name, value} arrays, and a null namespace is stored as "". A
	 * matching pair gets its value replaced, or is removed when value is null. A null value with
	 * no match is still added.
	 */
	private void addAttribute(String namespace, String name, String value) {
		if (attributes == null) {
			attributes = new Vector();
		}
		if (namespace == null) {
			namespace = "";
		}
		for (int i = attributes.size() - 1; i >= 0; i--) {
			String[] nv = (String[]) attributes.elementAt(i);
			if (nv[0].equals(namespace) && nv[1].equals(name)) {
				if (value == null) {
					attributes.removeElementAt(i);
				} else {
					nv[2] = value;
				}
				return;
			}
		}
		attributes.addElement(new String[] { namespace, name, value });
	}
}
