/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): the nodes of a list answer.
 */
package com.facebook.model;

import java.util.ArrayList;
import java.util.List;

public final class GraphObjectList {

	private final List<Object> nodes;

	public GraphObjectList(List<Object> nodes) {
		this.nodes = nodes;
	}

	/** The nodes seen as the given graph type. */
	public <T> List<T> castToListOf(Class<T> type) {
		List<T> list = new ArrayList<T>();
		for (Object node : nodes) {
			list.add(type.cast(node));
		}
		return list;
	}
}
