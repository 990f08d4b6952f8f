/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): a node of the graph as an answer
 * carries it.
 */
package com.facebook;

import com.facebook.model.GraphMultiResult;
import com.facebook.model.GraphObjectList;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A node's fields; a list answer keeps its nodes under "data". */
final class GraphNode implements GraphUser, GraphMultiResult {

	private final Map<String, Object> fields;

	GraphNode(Map<String, Object> fields) {
		this.fields = fields;
	}

	@Override
	public Object getProperty(String name) {
		return fields.get(name);
	}

	@Override
	public String getId() {
		return (String) fields.get("id");
	}

	@Override
	public String getName() {
		return (String) fields.get("name");
	}

	@Override
	@SuppressWarnings("unchecked")
	public GraphObjectList getData() {
		List<Object> nodes = new ArrayList<Object>();
		for (Object item : (List<Object>) fields.get("data")) {
			nodes.add(new GraphNode((Map<String, Object>) item));
		}
		return new GraphObjectList(nodes);
	}
}
