/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): an answer that lists nodes.
 */
package com.facebook.model;

public interface GraphMultiResult {

	GraphObjectList getData();
}
