/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): the answer to a graph request.
 */
package com.facebook;

import java.util.Map;

/** The graph object answered (as the JSON fields of the node), or the error. */
public class Response {

	private final Map<String, Object> graphObject;
	private final FacebookRequestError error;

	Response(Map<String, Object> graphObject, FacebookRequestError error) {
		this.graphObject = graphObject;
		this.error = error;
	}

	public FacebookRequestError getError() {
		return error;
	}

	/** The answer seen as the given graph type (GraphUser, GraphMultiResult); null on an error. */
	public <T> T getGraphObjectAs(Class<T> type) {
		return graphObject == null ? null : type.cast(new GraphNode(graphObject));
	}
}
